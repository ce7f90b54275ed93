/*
 * Binds the after-sale application success layout to an AfterSaleApplySuccessViewModel. It
 * attaches the model's details and finish commands as click handlers on two TextViews. No
 * observable field is registered, so a rebind happens only when the view model is set (bit 0) or
 * invalidateAll runs (bit 1). executeBindings takes and clears the flags under the object lock,
 * then reads both commands and hands them to the click adapter.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class ActivityApplyAfterSaleSuccessBindingImpl extends ActivityApplyAfterSaleSuccessBinding  {

    /**
     * Stays null: no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id: the title bar in slot 3 and the message TextView in slot 4. Slots
     * 0 to 2 are the root and the two clickable TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_success_bar, 3);
        sViewsWithIds.put(R.id.apply_after_sale_success_msg, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clicking it runs the view model's details command.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Clicking it runs the view model's finish command.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Resolves the layout into five slots, 0 to 4.
     */
    public ActivityApplyAfterSaleSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityApplyAfterSaleSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.evsatro.res.bar.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 1 so the first pass attaches both click
        // handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.evsatro.order.ui.activity.aftersale.AfterSaleApplySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0 is inside the 0x3 mask, so a new model always reattaches both commands. A null model
     * attaches null commands.
     */
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.aftersale.AfterSaleApplySuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.core.binding.command.BindingCommand viewModelFinish = null;
        com.evsatro.order.ui.activity.aftersale.AfterSaleApplySuccessViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelDetails = null;

        // 0x3 matches bit 0 or bit 1. Reading and applying share this mask, so both happen
        // together or not at all.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.finish
                    viewModelFinish = viewModel.finish;
                    // read viewModel.details
                    viewModelDetails = viewModel.details;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The details command goes to slot 1 and the finish command to slot 2; the third
            // argument is false for both.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDetails, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelFinish, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
