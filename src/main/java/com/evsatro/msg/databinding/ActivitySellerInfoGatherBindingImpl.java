/*
 * Connects a seller-info form to a SellerInfoGatherViewModel in both directions. executeBindings
 * reads seven ObservableField strings and three BindingCommand fields into text views, edit texts
 * and click handlers. Six InverseBindingListener fields copy edited text back into the matching
 * fields. All of this is driven by the mDirtyFlags bitmask: setViewModel and the
 * onChangeViewModel* handlers set bits under the instance lock, invalidateAll sets 0x100, and
 * executeBindings takes a snapshot, clears the mask and refreshes only the views whose bits were
 * set. The constructor must capture and untag the views before invalidateAll, so that the first
 * pass can install the text watchers.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Binds the layout's views in slots 0–10 to the view model; the views in slots 11–17 are only
 * handed to the superclass as plain references.
 */
public class ActivitySellerInfoGatherBindingImpl extends ActivitySellerInfoGatherBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array that mapBindings fills; only views with
     * no binding expression are listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11–17 must match the indexes the private constructor casts: 11 is the TitleBar, 12
        // the RelativeLayout, and 13, 15, 16 and 17 are LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seller_info_gather_bar, 11);
        sViewsWithIds.put(R.id.seller_info_gather_content_layout, 12);
        sViewsWithIds.put(R.id.seller_info_gather_bottom_layout, 13);
        sViewsWithIds.put(R.id.seller_info_name_text, 14);
        sViewsWithIds.put(R.id.seller_info_zfb_layout, 15);
        sViewsWithIds.put(R.id.seller_info_bank_no_layout, 16);
        sViewsWithIds.put(R.id.seller_info_bank_name_layout, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the viewModel.reSet click command; it has no text binding.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows viewModel.bankName, and edits flow back through mboundView10androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    /**
     * Two-way bound to viewModel.mobile.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Two-way bound to viewModel.qq.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Two-way bound to viewModel.weChat.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Receives the viewModel.picker click command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Shows viewModel.accountTypeText one way only; no inverse listener writes it back.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Two-way bound to viewModel.aliAccount.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * Two-way bound to viewModel.bankAccount.
     */
    @NonNull
    private final android.widget.EditText mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of mboundView10 once executeBindings has attached it as a text
        // watcher. It stores the current text in viewModel.bankName, and does nothing when the
        // view model or that field is null, so edits made before a view model is set are not kept.
        @Override
        public void onChange() {
            // Inverse of viewModel.bankName.get()
            //         is viewModel.bankName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel.bankName != null
            boolean viewModelBankNameJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel viewModel = mViewModel;
            // viewModel.bankName
            androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read at edit time rather than cached, so a view model swapped in by
                // setViewModel receives later edits without reinstalling the watcher.
                viewModelBankName = viewModel.bankName;

                viewModelBankNameJavaLangObjectNull = (viewModelBankName) != (null);
                if (viewModelBankNameJavaLangObjectNull) {




                    // Setting the field makes it report a change, which sets bit 0x2 through
                    // onChangeViewModelBankName and schedules a pass that writes the same text
                    // back to mboundView10.
                    viewModelBankName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView3 and viewModel.mobile: the current text is copied into the field
     * only when both the view model and the field are non-null.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel viewModel = mViewModel;
            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Read fresh on each edit, so it follows whichever view model setViewModel last
                // stored.
                viewModelMobile = viewModel.mobile;

                // viewModel.mobile != null
                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    // The change this fires sets bit 0x4 via onChangeViewModelMobile, and the next
                    // pass refreshes mboundView3.
                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView4's text into viewModel.qq, skipping the write when the view model or the
     * field is null.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.qq.get()
            //         is viewModel.qq.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel viewModel = mViewModel;
            // viewModel.qq != null
            boolean viewModelQqJavaLangObjectNull = false;
            // viewModel.qq
            androidx.databinding.ObservableField<java.lang.String> viewModelQq = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQq = viewModel.qq;

                // viewModel.qq != null
                viewModelQqJavaLangObjectNull = (viewModelQq) != (null);
                if (viewModelQqJavaLangObjectNull) {




                    // Triggers onChangeViewModelQq, which sets bit 0x1.
                    viewModelQq.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView5's text into viewModel.weChat under the same null guards.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weChat.get()
            //         is viewModel.weChat.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel.weChat
            androidx.databinding.ObservableField<java.lang.String> viewModelWeChat = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel viewModel = mViewModel;
            // viewModel.weChat != null
            boolean viewModelWeChatJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeChat = viewModel.weChat;

                // viewModel.weChat != null
                viewModelWeChatJavaLangObjectNull = (viewModelWeChat) != (null);
                if (viewModelWeChatJavaLangObjectNull) {




                    // Triggers onChangeViewModelWeChat, which sets bit 0x20.
                    viewModelWeChat.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView8's text into viewModel.aliAccount under the same null guards.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.aliAccount.get()
            //         is viewModel.aliAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel
            com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel viewModel = mViewModel;
            // viewModel.aliAccount != null
            boolean viewModelAliAccountJavaLangObjectNull = false;
            // viewModel.aliAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelAliAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAliAccount = viewModel.aliAccount;

                viewModelAliAccountJavaLangObjectNull = (viewModelAliAccount) != (null);
                if (viewModelAliAccountJavaLangObjectNull) {




                    // Triggers onChangeViewModelAliAccount, which sets bit 0x10.
                    viewModelAliAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView9's text into viewModel.bankAccount under the same null guards.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bankAccount.get()
            //         is viewModel.bankAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel.bankAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelBankAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bankAccount != null
            boolean viewModelBankAccountJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBankAccount = viewModel.bankAccount;

                // viewModel.bankAccount != null
                viewModelBankAccountJavaLangObjectNull = (viewModelBankAccount) != (null);
                if (viewModelBankAccountJavaLangObjectNull) {




                    // Triggers onChangeViewModelBankAccount, which sets bit 0x40.
                    viewModelBankAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills an 18-slot array: slots 0–10 hold the
     * bound views, and slots 11–17 come from sViewsWithIds.
     */
    public ActivitySellerInfoGatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySellerInfoGatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed field slots, 0 to 6, that updateRegistration and
        // onFieldChange use. Slot 2 becomes accountFromSubmit, the only bound view stored in the
        // superclass.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.evsatro.res.bar.TitleBar) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Each captured bound view has its tag cleared, so no mapping tag values stay on the
        // views.
        this.accountFromSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Schedules the first pass with bit 0x100. Every block in executeBindings includes that
        // bit, so all values are read and the text watchers are installed.
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of OR-ing into it. Any pending field bits are still covered,
     * because each sub-mask tested in executeBindings contains 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, meaning a pass is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false, changing nothing, for any other id. A value of
     * another type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every value and command mask of executeBindings. A new view model therefore
     * re-reads all seven fields, moves their observers to the new fields and reapplies the three
     * click commands; for example, 0x80 & 0x182 is non-zero, so bankName is refreshed. The
     * reference itself is stored outside the lock.
     */
    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's viewModel property see the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index passed to updateRegistration in executeBindings: 0 qq, 1
     * bankName, 2 mobile, 3 accountTypeText, 4 aliAccount, 5 weChat, 6 bankAccount. A true result
     * asks for a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQq((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBankName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAccountTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAliAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelWeChat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBankAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its field dirty only for BR._all, the id an ObservableField reports when
     * its value changes. The bit is 1 shifted left by the slot index, here slot 0 giving 0x1, and
     * any other id returns false with no rebind.
     */
    private boolean onChangeViewModelQq(androidx.databinding.ObservableField<java.lang.String> ViewModelQq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2.
     */
    private boolean onChangeViewModelBankName(androidx.databinding.ObservableField<java.lang.String> ViewModelBankName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4.
     */
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8; it only refreshes the one-way text in mboundView7.
     */
    private boolean onChangeViewModelAccountTypeText(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10.
     */
    private boolean onChangeViewModelAliAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAliAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20.
     */
    private boolean onChangeViewModelWeChat(androidx.databinding.ObservableField<java.lang.String> ViewModelWeChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40.
     */
    private boolean onChangeViewModelBankAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelBankAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every value whose bit is set, then writes those values
     * to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives during the pass
        // sets a fresh bit and is handled in a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel viewModel = mViewModel;
        // viewModel.submit
        com.evsatro.core.binding.command.BindingCommand viewModelSubmit = null;
        // viewModel.bankName
        androidx.databinding.ObservableField<java.lang.String> viewModelBankName = null;
        // viewModel.mobile.get()
        java.lang.String viewModelMobileGet = null;
        // viewModel.qq.get()
        java.lang.String viewModelQqGet = null;
        // viewModel.accountTypeText.get()
        java.lang.String viewModelAccountTypeTextGet = null;
        // viewModel.aliAccount
        androidx.databinding.ObservableField<java.lang.String> viewModelAliAccount = null;
        // viewModel.picker
        com.evsatro.core.binding.command.BindingCommand viewModelPicker = null;
        // viewModel.bankName.get()
        java.lang.String viewModelBankNameGet = null;
        // viewModel.bankAccount.get()
        java.lang.String viewModelBankAccountGet = null;
        // viewModel.bankAccount
        androidx.databinding.ObservableField<java.lang.String> viewModelBankAccount = null;
        // viewModel.reSet
        com.evsatro.core.binding.command.BindingCommand viewModelReSet = null;
        // viewModel.qq
        androidx.databinding.ObservableField<java.lang.String> viewModelQq = null;
        // viewModel.aliAccount.get()
        java.lang.String viewModelAliAccountGet = null;
        // viewModel.mobile
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        // viewModel.weChat
        androidx.databinding.ObservableField<java.lang.String> viewModelWeChat = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.weChat.get()
        java.lang.String viewModelWeChatGet = null;
        // viewModel.accountTypeText
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountTypeText = null;

        // 0x1ff covers all nine bits; when none is set, nothing is read and the locals stay null.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each read block tests its own bit OR-ed with 0x80 and 0x100. For example, a qq
            // change sets 0x1: 0x1 & 0x181 is non-zero, but 0x1 & 0x182 is zero, so only qq is
            // re-read and only mboundView4 is updated.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qq
                        viewModelQq = viewModel.qq;
                    }

                    // Registration happens even when the view model is null: passing null drops
                    // the observer left on a previous view model's field, so old fields stop
                    // marking this binding dirty.
                    updateRegistration(0, viewModelQq);


                    if (viewModelQq != null) {
                        // read viewModel.qq.get()
                        viewModelQqGet = viewModelQq.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.bankName;
                    }

                    updateRegistration(1, viewModelBankName);


                    if (viewModelBankName != null) {
                        // read viewModel.bankName.get()
                        viewModelBankNameGet = viewModelBankName.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }

                    updateRegistration(2, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGet = viewModelMobile.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountTypeText
                        viewModelAccountTypeText = viewModel.accountTypeText;
                    }

                    updateRegistration(3, viewModelAccountTypeText);


                    if (viewModelAccountTypeText != null) {
                        // read viewModel.accountTypeText.get()
                        viewModelAccountTypeTextGet = viewModelAccountTypeText.get();
                    }
            }
            // Commands are not observed, so they are re-read only when the view model is replaced
            // or everything is invalidated (0x180); with a null view model they stay null.
            if ((dirtyFlags & 0x180L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.reSet
                    viewModelReSet = viewModel.reSet;
                    // read viewModel.picker
                    viewModelPicker = viewModel.picker;
                    // read viewModel.submit
                    viewModelSubmit = viewModel.submit;
                }
            }
            // Same read-and-register pattern for aliAccount in slot 4.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aliAccount
                        viewModelAliAccount = viewModel.aliAccount;
                    }

                    updateRegistration(4, viewModelAliAccount);


                    if (viewModelAliAccount != null) {
                        // read viewModel.aliAccount.get()
                        viewModelAliAccountGet = viewModelAliAccount.get();
                    }
            }
            // Same read-and-register pattern for weChat in slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weChat
                        viewModelWeChat = viewModel.weChat;
                    }

                    updateRegistration(5, viewModelWeChat);


                    if (viewModelWeChat != null) {
                        // read viewModel.weChat.get()
                        viewModelWeChatGet = viewModelWeChat.get();
                    }
            }
            // Same read-and-register pattern for bankAccount in slot 6.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankAccount
                        viewModelBankAccount = viewModel.bankAccount;
                    }

                    updateRegistration(6, viewModelBankAccount);


                    if (viewModelBankAccount != null) {
                        // read viewModel.bankAccount.get()
                        viewModelBankAccountGet = viewModelBankAccount.get();
                    }
            }
        }
        // Binds submit to accountFromSubmit, reSet to mboundView1 and picker to mboundView6. All
        // three are passed as null when there is no view model.
        if ((dirtyFlags & 0x180L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.accountFromSubmit, viewModelSubmit, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelReSet, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelPicker, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Runs on a bankName change, a view model change or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelBankNameGet);
        }
        // Watchers are installed only under bit 0x100, which only invalidateAll sets. They stay
        // attached across view model swaps because each listener reads mViewModel at edit time.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMobileGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelQqGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelWeChatGet);
        }
        // mboundView7 gets accountTypeText in one direction only, since no watcher is attached to
        // it.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAccountTypeTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelAliAccountGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Runs on a bankAccount change (0x40), a view model change or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelBankAccountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qq
        flag 1 (0x2L): viewModel.bankName
        flag 2 (0x4L): viewModel.mobile
        flag 3 (0x8L): viewModel.accountTypeText
        flag 4 (0x10L): viewModel.aliAccount
        flag 5 (0x20L): viewModel.weChat
        flag 6 (0x40L): viewModel.bankAccount
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
