/*
 * Implements the activity_modify_the_price binding. mapBindings locates the root and seven
 * id-mapped views, the seven go to the base class, and the root is kept here. A bit mask records
 * pending work: 0x1 for a new view model and 0x2 for a full refresh. setViewModel, which
 * setVariable also reaches for BR.viewModel, stores the model, sets 0x1, notifies listeners and
 * requests a rebind. The library then runs executeBindings, which takes the mask and zeroes it.
 * Nothing is observed, because the local field count is 0 and onFieldChange returns false.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Binds activity_modify_the_price: the view model's commands, texts and lists to their views.
 */
public class ActivityModifyThePriceBindingImpl extends ActivityModifyThePriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_tip_price, 2);
        sViewsWithIds.put(R.id.tv_order_number_price, 3);
        sViewsWithIds.put(R.id.tv_tip_compensation, 4);
        sViewsWithIds.put(R.id.tv_order_compensation, 5);
        sViewsWithIds.put(R.id.rc_content, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityModifyThePriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids mapped to 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityModifyThePriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Constructor order matters: views are stored and tags are set before invalidateAll asks
        // for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment wipes the all-ones start value, so the mask is exactly 0x2 after
                // construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other id falls through to false, and the variable is ignored.
            setViewModel((com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with the mask at 0x2, setting a model gives 0x3; once a pass has run,
            // setting another model gives 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock makes the read and the reset one step, so a bit set by another thread is
            // not dropped before the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceViewModel viewModel = mViewModel;

        // 0x3 is the union of the model bit and the refresh bit, so either cause enters this
        // branch.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
