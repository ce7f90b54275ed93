/*
 * Connects the wallet screen's views to its view model: the amount text watches an observable
 * string, and four clickable views receive command objects from the model. State flows through
 * mDirtyFlags. setViewModel sets bit 0x2, a change to the observed amount sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes a snapshot of the bits and
 * clears them under a lock, then updates only the views whose inputs changed. The
 * updateRegistration call inside executeBindings moves the amount listener whenever the model or
 * its field is replaced.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.myWallet.MyWalletViewModel;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the content layout and the title bar are found by id, in slots 6 and 7. Slots 1 to
        // 5 hold the views with binding expressions, and slot 0 is the NestedScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.setting_bar, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, slot 0, which executeBindings fills with the
        // model's amount field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each bound view's tag is reset to null once the view has been located in the bindings
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 0x4 so the first executeBindings refreshes both the amount text
        // and all four click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((MyWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ed so that a pending amount change (0x1) is kept alongside the model change.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its viewModel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot falls through to false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        // ObservableField reports its changes with BR._all; any other field id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule executeBindings.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives while bindings
            // run sets a fresh bit and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAmount = null;
        com.evsatro.core.binding.command.BindingCommand viewModelClickApplyFor = null;
        com.evsatro.core.binding.command.BindingCommand viewModelClickWithdBillDetail = null;
        com.evsatro.core.binding.command.BindingCommand viewModelClickAccount = null;
        com.evsatro.other.ui.activity.wallet.myWallet.MyWalletViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelClickPayPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountField = null;

        // 0x7 covers the amount, the model and invalidate-all. For example, an amount change alone
        // sets 0x1, which passes this test but fails the 0x6 test below, so only the text is
        // rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {


            // The click commands depend only on the model object itself, so they are read only
            // when bit 0x2 or 0x4 is set.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickApplyFor
                        viewModelClickApplyFor = viewModel.clickApplyFor;
                        // read viewModel.clickWithdBillDetail
                        viewModelClickWithdBillDetail = viewModel.clickWithdBillDetail;
                        // read viewModel.clickAccount
                        viewModelClickAccount = viewModel.clickAccount;
                        // read viewModel.clickPayPassword
                        viewModelClickPayPassword = viewModel.clickPayPassword;
                    }
            }
            if (viewModel != null) {
                // read viewModel.amount
                viewModelAmountField = viewModel.amount;
            }
            // Registers slot 0 on the current amount field, or clears the slot when that field is
            // null, so later set calls on the field reach onChangeViewModelAmount.
            updateRegistration(0, viewModelAmountField);


            if (viewModelAmountField != null) {
                // read viewModel.amount.get()
                viewModelAmount = viewModelAmountField.get();
            }


                // read '￥' + viewModel.amount.get()
                viewModelAmount = '￥' + viewModelAmount;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read above, so the text is reset only when its value
            // was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Views 2 to 5 each get one command from the model; with a null model, all four
            // receive null commands.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelClickApplyFor, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelClickWithdBillDetail, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelClickAccount, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelClickPayPassword, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.amount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
