/*
 * Concrete binding for activity_consult that finds its views once and binds no data. The static
 * table assigns seven view ids to slots 1–7 of the array that mapBindings fills, and slot 0 holds
 * the root RelativeLayout. The private constructor casts those slots into the parent's fields. The
 * view model is only stored: no field is observed and executeBindings just clears the dirty flags,
 * so a model change never alters the views.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;

public class ActivityConsultBindingImpl extends ActivityConsultBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evsatro.other.R.id.title_bar, 1);
        sViewsWithIds.put(com.evsatro.other.R.id.relaTop, 2);
        sViewsWithIds.put(com.evsatro.other.R.id.txtInstructions, 3);
        sViewsWithIds.put(com.evsatro.other.R.id.linear, 4);
        sViewsWithIds.put(com.evsatro.other.R.id.rc_refresh, 5);
        sViewsWithIds.put(com.evsatro.other.R.id.recycle, 6);
        sViewsWithIds.put(com.evsatro.other.R.id.img_no_data, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityConsultBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root at index 0 plus the seven listed views at 1–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityConsultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.evsatro.res.sideslip.SlideRecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root drops the tag mapBindings used to find it, then setRootTag marks it with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit; any non-zero value keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is this layout's only variable; any other id returns false to show it was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.consult.ConsultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.evsatro.other.ui.activity.consult.ConsultViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
