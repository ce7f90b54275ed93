/*
 * Concrete binding for the confirm-order-info layout: it locates each view once, hands the typed
 * handles to the superclass, and keeps two clickable text views wired to the view model's
 * commands. Changes flow through a bit set. setViewModel sets bit 0 and invalidateAll sets bit 1;
 * both call requestRebind. executeBindings later snapshots and clears the bits under the object
 * lock. If either bit was set, it reads confirm and query from the current model and installs them
 * as click handlers on accountFromSubmit and the slot-1 text view.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.confirm.ConfirmOrderInfoViewModel;

public class ActivityConfirmOrderInfoBindingImpl extends ActivityConfirmOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 19 are reserved for id-tagged views, and slots 0 to 2 belong to the root and
        // the two views that carry expressions, giving 20 slots. Example:
        // confirm_order_info_buyerPrice maps to slot 18, so bindings[18] becomes
        // confirmOrderInfoBuyerPrice, the fourth view argument below.
        sViewsWithIds.put(R.id.buyer_confirm_order_bar, 3);
        sViewsWithIds.put(R.id.confirm_order_info_content_layout, 4);
        sViewsWithIds.put(R.id.buyer_confirm_order_bottom_layout, 5);
        sViewsWithIds.put(R.id.confirm_order_info_goodNo, 6);
        sViewsWithIds.put(R.id.confirm_order_info_gameName, 7);
        sViewsWithIds.put(R.id.confirm_order_info_goodsType, 8);
        sViewsWithIds.put(R.id.confirm_order_info_price, 9);
        sViewsWithIds.put(R.id.confirm_order_info_compensation_layout, 10);
        sViewsWithIds.put(R.id.confirm_order_info_compensationType, 11);
        sViewsWithIds.put(R.id.confirm_order_info_contract_layout, 12);
        sViewsWithIds.put(R.id.confirm_order_info_contract, 13);
        sViewsWithIds.put(R.id.confirm_order_info_compensationPrice_layout, 14);
        sViewsWithIds.put(R.id.confirm_order_info_compensationPrice, 15);
        sViewsWithIds.put(R.id.confirm_order_info_orderNo, 16);
        sViewsWithIds.put(R.id.confirm_order_info_sellerPrice, 17);
        sViewsWithIds.put(R.id.confirm_order_info_buyerPrice, 18);
        sViewsWithIds.put(R.id.confirm_order_info_remark, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityConfirmOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.evsatro.res.bar.TitleBar) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        // These three views were located by their binding tags; clearing the tags afterwards
        // leaves each view's tag free for other use.
        this.accountFromSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 1 alone is enough, since executeBindings reruns
                // everything when either bit 0 or bit 1 is set.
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
        // Only the viewModel id is accepted; any other id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmOrderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConfirmOrderInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0 under the same lock that executeBindings uses to snapshot and clear
            // keeps the request from being lost. notifyPropertyChanged then reports the change to
            // observers of this binding before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so query and confirm are plain field reads.
        // Replacing them on the model has no effect until setViewModel or invalidateAll triggers
        // another pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed inside the lock. Requests that arrive during
            // this pass set fresh bits and schedule another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.confirm.ConfirmOrderInfoViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelQueryJavaLangObject = null;
        com.evsatro.core.binding.command.BindingCommand viewModelConfirmJavaLangObject = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both commands stay null and are still passed to the adapter.
                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQueryJavaLangObject = viewModel.query;
                    // read viewModel.confirm
                    viewModelConfirmJavaLangObject = viewModel.confirm;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.accountFromSubmit, viewModelConfirmJavaLangObject, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelQueryJavaLangObject, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
