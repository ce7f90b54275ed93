/*
 * Concrete binding for activity_consult_respone that looks its views up once and binds no data.
 * The static table assigns ten view ids to slots 1–10 of the array that mapBindings fills, and
 * slot 0 holds the root LinearLayout. The private constructor casts those slots into the parent's
 * fields in its declared order. setViewModel only stores the model, no field is observed, and
 * executeBindings just clears the dirty flags, so the views change only through direct calls on
 * the fields.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;

public class ActivityConsultResponeBindingImpl extends ActivityConsultResponeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evsatro.other.R.id.tab_parent, 1);
        sViewsWithIds.put(com.evsatro.other.R.id.closeImg, 2);
        sViewsWithIds.put(com.evsatro.other.R.id.rela_my_consultation, 3);
        sViewsWithIds.put(com.evsatro.other.R.id.my_consultation, 4);
        sViewsWithIds.put(com.evsatro.other.R.id.my_consultation_line, 5);
        sViewsWithIds.put(com.evsatro.other.R.id.rela_consultation_me, 6);
        sViewsWithIds.put(com.evsatro.other.R.id.consultation_me, 7);
        sViewsWithIds.put(com.evsatro.other.R.id.consultation_me_line, 8);
        sViewsWithIds.put(com.evsatro.other.R.id.consultation_tab, 9);
        sViewsWithIds.put(com.evsatro.other.R.id.frameLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConsultResponeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at index 0 plus the ten listed views at 1–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityConsultResponeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable field is tracked, matching onFieldChange's constant
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root drops the tag mapBindings used to find it; setRootTag then marks it with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set; hasPendingBindings reports true until executeBindings
                // zeroes it.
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
        // viewModel is the only variable here; other ids return false so the caller knows they
        // were not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeViewModel ViewModel) {
        // No dirty bit or rebind follows, so a new model has no effect on the views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: there are no expressions to evaluate.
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
