/*
 * Wires the new bargain center layout to its view model, turning two view-model commands into
 * click handlers on the clear-message icon and on a text view that has no id. Setting a view model
 * or invalidating everything raises a bit in mDirtyFlags and asks for a rebind. Later,
 * executeBindings snapshots and clears those bits under the binding's lock, reads both commands
 * and passes them to ViewAdapter.onClickCommand. The view model's fields are read again on each
 * rebind but are not observed, so changes to them appear only after another rebind.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class ActivityBargainCenterNewBindingImpl extends ActivityBargainCenterNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_parent, 3);
        sViewsWithIds.put(R.id.closeImg, 4);
        sViewsWithIds.put(R.id.rela_buyer_offer, 5);
        sViewsWithIds.put(R.id.buyer_offer, 6);
        sViewsWithIds.put(R.id.rela_seller_offer, 7);
        sViewsWithIds.put(R.id.seller_offer, 8);
        sViewsWithIds.put(R.id.bargain_tab, 9);
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.account_bottom_pop, 11);
        sViewsWithIds.put(R.id.wx_icon_new, 12);
        sViewsWithIds.put(R.id.icon_cancel_grey_white, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityBargainCenterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBargainCenterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the binding tags on the three expression-bound views once they have been
        // collected.
        this.clearMsg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Setting the full-invalidate bit lets the first executeBindings attach both click
        // commands even before a view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1; under the 0x3 mask in executeBindings, this
                // alone forces both commands to be read again.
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
            setViewModel((com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.BargainCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.BargainCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is OR-ed in rather than assigned, so a pending full invalidate survives: 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the viewModel property changed, then schedules
        // executeBindings.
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
            // Copying and clearing under the lock means a flag set while the bindings run is kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.BargainCenterViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelSellerCancelDotAndroidxDatabindingViewAdapterWidgetViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand viewModelJumpWeChatBindAndroidxDatabindingViewAdapterWidgetViewOnClickCommand = null;

        // 0x3 tests both bits: after setViewModel alone the flags are 0x1, after invalidateAll
        // they are 0x2, and either case re-reads the commands.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both commands stay null and null is what gets bound to
                // the two views.
                if (viewModel != null) {
                    // read viewModel.sellerCancelDot
                    viewModelSellerCancelDotAndroidxDatabindingViewAdapterWidgetViewOnClickCommand = viewModel.sellerCancelDot;
                    // read viewModel.JumpWeChatBind
                    viewModelJumpWeChatBindAndroidxDatabindingViewAdapterWidgetViewOnClickCommand = viewModel.JumpWeChatBind;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask is tested again, so whenever the commands are read they are also
            // applied, null ones included.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clearMsg, viewModelSellerCancelDotAndroidxDatabindingViewAdapterWidgetViewOnClickCommand, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelJumpWeChatBindAndroidxDatabindingViewAdapterWidgetViewOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
