/*
 * Keeps the account form in step with a CancelAccountGatherViewModel in both directions. The view
 * model's bankName, bankAccount, aliAccount and accountTypeText observable strings flow into the
 * text views. Three InverseBindingListener instances copy what the user types in the three
 * EditText fields back into bankName, bankAccount and aliAccount. Each change sets a bit in
 * mDirtyFlags, whether it comes from setViewModel, from an onChange handler reached through
 * onFieldChange, or from invalidateAll. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match, and it also hooks the reSet, picker and submit
 * commands to clicks on three views.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ActivityBuyerAccountGatherBindingImpl extends ActivityBuyerAccountGatherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buyer_account_gather_bar, 8);
        sViewsWithIds.put(R.id.buyer_account_content_view, 9);
        sViewsWithIds.put(R.id.buyer_account_name_text_layout, 10);
        sViewsWithIds.put(R.id.buyer_account_name, 11);
        sViewsWithIds.put(R.id.buyer_account_zfb_layout, 12);
        sViewsWithIds.put(R.id.buyer_account_bank_no_layout, 13);
        sViewsWithIds.put(R.id.buyer_account_bank_name_layout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row that receives the picker command as its click handler.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows accountTypeText; it has no inverse listener, so that value only flows from the view
     * model to the view.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the reSet command as its click handler.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener buyerAccountBankNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the bank name text changes. It reads the current text and stores it in
        // viewModel.bankName; with no view model, or with a null bankName field, the typed text is
        // not stored anywhere, although the view keeps showing it.
        @Override
        public void onChange() {
            // Inverse of viewModel.bankName.get()
            //         is viewModel.bankName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buyerAccountBankName);
            // localize variables for thread safety
            // viewModel.bankName
            androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.gather.CancelAccountGatherViewModel viewModel = mViewModel;
            // viewModel.bankName != null
            boolean viewModelBankNameJavaLangObjectNull = false;


            // Turns a missing view model into a no-op instead of a NullPointerException.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBankName = viewModel.bankName;

                viewModelBankNameJavaLangObjectNull = (viewModelBankName) != (null);
                if (viewModelBankNameJavaLangObjectNull) {




                    // Setting the field notifies its observers, which include this binding through
                    // registration slot 0, so onChangeViewModelBankName sets bit 0x1 and the next
                    // executeBindings passes the same text back to TextViewBindingAdapter.setText
                    // for this field.
                    viewModelBankName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the bank name listener, feeding the buyerAccountBankNo text into
     * viewModel.bankAccount.
     */
    private InverseBindingListener buyerAccountBankNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bankAccount.get()
            //         is viewModel.bankAccount.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buyerAccountBankNo);
            // localize variables for thread safety
            // viewModel.bankAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelBankAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.gather.CancelAccountGatherViewModel viewModel = mViewModel;
            // viewModel.bankAccount != null
            boolean viewModelBankAccountJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBankAccount = viewModel.bankAccount;

                viewModelBankAccountJavaLangObjectNull = (viewModelBankAccount) != (null);
                if (viewModelBankAccountJavaLangObjectNull) {




                    viewModelBankAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, feeding the buyerAccountZfb text into viewModel.aliAccount.
     */
    private InverseBindingListener buyerAccountZfbandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.aliAccount.get()
            //         is viewModel.aliAccount.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buyerAccountZfb);
            // localize variables for thread safety
            // viewModel.aliAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelAliAccount = null;
            // viewModel.aliAccount != null
            boolean viewModelAliAccountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.gather.CancelAccountGatherViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAliAccount = viewModel.aliAccount;

                viewModelAliAccountJavaLangObjectNull = (viewModelAliAccount) != (null);
                if (viewModelAliAccountJavaLangObjectNull) {




                    viewModelAliAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * the first pass. Bits 0x1, 0x2, 0x4 and 0x8 mark the four observable fields, 0x10 marks a new
     * view model and 0x20 marks a full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds all 15 views in one pass over root, using the id table and the binding tags, then
     * hands the array to the private constructor.
     */
    public ActivityBuyerAccountGatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBuyerAccountGatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable-field slots and matches registration ids 0 to 3 in
        // updateRegistration. The array indices used here must agree with sViewsWithIds and with
        // the tags in the layout.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[9]
                , (com.evsatro.res.bar.TitleBar) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                );
        // Clears the tags used to locate these views; setRootTag then tags the root with this
        // binding so that a later bind on the same view can find it.
        this.accountFromSubmit.setTag(null);
        this.buyerAccountBankName.setTag(null);
        this.buyerAccountBankNo.setTag(null);
        this.buyerAccountZfb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views are filled and the text watchers installed
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 is part of every mask executeBindings tests, so a full
        // refresh already covers any bits that were pending.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Any variable id other than BR.viewModel returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.gather.CancelAccountGatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.gather.CancelAccountGatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every field mask. A new view model therefore makes the next pass
            // re-read and re-register all four fields and rebind the three click commands, but it
            // does not reinstall the text watchers, which depend only on 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 bankName, 1 accountTypeText, 2
        // aliAccount, 3 bankAccount. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAliAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBankAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBankName(androidx.databinding.ObservableField<java.lang.String> ViewModelBankName, int fieldId) {
        // Only a BR._all notification marks the field dirty, and any other field id is ignored.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the bank name handler, setting bit 0x2 for accountTypeText.
     */
    private boolean onChangeViewModelAccountTypeText(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for aliAccount.
     */
    private boolean onChangeViewModelAliAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAliAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8 for bankAccount.
     */
    private boolean onChangeViewModelBankAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelBankAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountTypeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
        java.lang.String viewModelBankNameGet = null;
        // The view model is read once, so the whole pass works with a single instance even if
        // setViewModel runs in between.
        com.evsatro.msg.ui.activity.gather.CancelAccountGatherViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAliAccount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountTypeText = null;
        java.lang.String viewModelAliAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBankAccount = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReSet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPicker = null;
        java.lang.String viewModelBankAccountGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSubmit = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the bankName bit, the view-model bit and the full-refresh bit. For
            // example, after bankName.set fires the flags are 0x1, which matches 0x31 but not
            // 0x30, so only the bank name text is refreshed and the click commands stay as they
            // are.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.bankName;
                    }
                    // Registers slot 0 on the current field object. When the view model or its
                    // field is missing, null is passed, which drops the old registration so that a
                    // replaced field stops triggering updates.
                    updateRegistration(0, viewModelBankName);


                    if (viewModelBankName != null) {
                        // read viewModel.bankName.get()
                        viewModelBankNameGet = viewModelBankName.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountTypeText
                        viewModelAccountTypeText = viewModel.accountTypeText;
                    }
                    updateRegistration(1, viewModelAccountTypeText);


                    if (viewModelAccountTypeText != null) {
                        // read viewModel.accountTypeText.get()
                        viewModelAccountTypeTextGet = viewModelAccountTypeText.get();
                    }
            }
            // The commands are not observable themselves, so they are read again only when a new
            // view model or a full refresh is flagged.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.reSet
                        viewModelReSet = viewModel.reSet;
                        // read viewModel.picker
                        viewModelPicker = viewModel.picker;
                        // read viewModel.submit
                        viewModelSubmit = viewModel.submit;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aliAccount
                        viewModelAliAccount = viewModel.aliAccount;
                    }
                    updateRegistration(2, viewModelAliAccount);


                    if (viewModelAliAccount != null) {
                        // read viewModel.aliAccount.get()
                        viewModelAliAccountGet = viewModelAliAccount.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankAccount
                        viewModelBankAccount = viewModel.bankAccount;
                    }
                    updateRegistration(3, viewModelBankAccount);


                    if (viewModelBankAccount != null) {
                        // read viewModel.bankAccount.get()
                        viewModelBankAccountGet = viewModelBankAccount.get();
                    }
            }
        }
        // With no view model, the commands passed here are null.
        if ((dirtyFlags & 0x30L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.accountFromSubmit, viewModelSubmit, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelPicker, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelReSet, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerAccountBankName, viewModelBankNameGet);
        }
        // Installed only on a full refresh, because the listener objects are fixed fields of this
        // binding and do not change with the view model.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buyerAccountBankName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buyerAccountBankNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buyerAccountBankNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buyerAccountBankNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buyerAccountZfb, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buyerAccountZfbandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // With no view model, or with a null bankAccount field, the text passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerAccountBankNo, viewModelBankAccountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerAccountZfb, viewModelAliAccountGet);
        }
        // mboundView2 has no watcher, so accountTypeText only ever flows from the view model to
        // this view.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountTypeTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bankName
        flag 1 (0x2L): viewModel.accountTypeText
        flag 2 (0x4L): viewModel.aliAccount
        flag 3 (0x8L): viewModel.bankAccount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
