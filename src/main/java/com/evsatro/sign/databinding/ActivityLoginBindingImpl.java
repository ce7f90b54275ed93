/*
 * Keeps the login screen's views and a LoginViewModel in step in both directions. setViewModel
 * stores the model and sets a bit in mDirtyFlags. Each observed ObservableField reports changes
 * through onFieldChange, which sets its own bit. requestRebind leads to executeBindings, which
 * takes and clears those bits under the object lock and pushes only the affected values into the
 * views. Text typed into four edit texts flows back through the InverseBindingListener fields,
 * which set the matching ObservableField. The loginType Boolean switches the visibility of three
 * views, and eight click commands are attached to their views. mDirtyFlags is the state shared by
 * all these paths, always read or changed inside synchronized(this).
 */
package com.evsatro.sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evsatro.sign.BR;
import com.evsatro.sign.R;

/**
 * Bit meanings for mDirtyFlags are listed in the flag mapping comment at the end of the class.
 * Bits 0x100 to 0x800 are set only on the local copy inside executeBindings.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot for each view that is found by id rather than by binding tag:
     * slots 14 to 19 here. Slots 0 to 13 are located through the tags that the constructor later
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static block, before any instance exists, so every instance shares
        // the same table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_switch_line, 14);
        sViewsWithIds.put(R.id.login_switch_sms_text, 15);
        sViewsWithIds.put(R.id.login_switch_sms_view, 16);
        sViewsWithIds.put(R.id.login_switch_account_text, 17);
        sViewsWithIds.put(R.id.login_switch_account_view, 18);
        sViewsWithIds.put(R.id.login_agreement_text, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the forget command and hides or shows with loginType, opposite to mboundView5.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Receives the wxLoginClick command only.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Two-way bound to viewModel.mobile: setText under bits 0x61, read back by
     * mboundView4androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Only its visibility is bound: VISIBLE when loginType is true, GONE otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Two-way bound to viewModel.smsCode under bits 0x62.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Two-way bound to viewModel.passWord under bits 0x64; it is hidden when loginType is true.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    // listeners
    private InverseBindingListener inviteCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in the inviteCode view and copies the text into
        // viewModel.inviteCode. If no view model is set, or its inviteCode field is null, the text
        // is dropped and no model changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteCode.get()
            //         is viewModel.inviteCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inviteCode);
            // localize variables for thread safety
            // viewModel.inviteCode != null
            boolean viewModelInviteCodeJavaLangObjectNull = false;
            // viewModel.inviteCode
            androidx.databinding.ObservableField<java.lang.String> viewModelInviteCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.sign.ui.activity.LoginViewModel viewModel = mViewModel;



            // mViewModel is read once into a local so that the null check and the use see the same
            // reference even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInviteCode = viewModel.inviteCode;

                viewModelInviteCodeJavaLangObjectNull = (viewModelInviteCode) != (null);
                if (viewModelInviteCodeJavaLangObjectNull) {




                    // ObservableField.set notifies its callbacks, so this reaches onFieldChange
                    // case 4 and sets bit 0x10. The next executeBindings then writes the same text
                    // back, and TextViewBindingAdapter.setText skips it because the text is
                    // unchanged, which ends the loop.
                    viewModelInviteCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the invite-code listener, for mboundView4 and viewModel.mobile. A set here
     * marks bit 0x1 through onFieldChange case 0.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.sign.ui.activity.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMobile = viewModel.mobile;

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView6 text into viewModel.smsCode, marking bit 0x2 through case 1. Text is
     * dropped when the model or field is null.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.sign.ui.activity.LoginViewModel viewModel = mViewModel;
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSmsCode = viewModel.smsCode;

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    viewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView8 text into viewModel.passWord, marking bit 0x4 through case 2. Text is
     * dropped when the model or field is null.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passWord.get()
            //         is viewModel.passWord.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel.passWord != null
            boolean viewModelPassWordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.sign.ui.activity.LoginViewModel viewModel = mViewModel;
            // viewModel.passWord
            androidx.databinding.ObservableField<java.lang.String> viewModelPassWord = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassWord = viewModel.passWord;

                viewModelPassWordJavaLangObjectNull = (viewModelPassWord) != (null);
                if (viewModelPassWordJavaLangObjectNull) {




                    viewModelPassWord.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree once and returns an array of 20 slots, one per tagged
     * or id-mapped view.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4. These are the ids used by
        // updateRegistration and by the onFieldChange switch.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view,
        // leaving the tag free for other code.
        this.inviteCode.setTag(null);
        this.loginBtn.setTag(null);
        this.loginClose.setTag(null);
        this.loginReadImg.setTag(null);
        this.loginSwitchAccountLayout.setTag(null);
        this.loginSwitchSmsLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mobileLoginSendSmsBtn.setTag(null);
        // Links the root view to this binding so later lookups from the root find this instance.
        setRootTag(root);
        // Starts with only bit 0x40, which schedules the first executeBindings. That pass reads
        // every value and installs the text watchers.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x40. Every mask in executeBindings includes 0x40, so the next
     * pass redoes all work. Example: 0x40 & 0x61 is nonzero, so mobile is read and set again, and
     * the 0x40-only block installs the four text watchers once more.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Before the first pass mDirtyFlags still holds all ones, so this returns true until
     * executeBindings clears it.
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
     * Only BR.viewModel is accepted. For any other id, nothing is stored and false is returned. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.sign.ui.activity.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.sign.ui.activity.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding itself that the viewModel property changed. This is
        // separate from the rebind request on the next line.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that updateRegistration gave the field in executeBindings: 0 mobile,
     * 1 smsCode, 2 passWord, 3 loginType, 4 inviteCode. Unknown ids return false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInviteCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which ObservableField.set reports, sets bit 0x1. Returning true makes the base
     * class schedule a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for mobile, with bit 0x2 for smsCode.
     */
    private boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for passWord.
     */
    private boolean onChangeViewModelPassWord(androidx.databinding.ObservableField<java.lang.String> ViewModelPassWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8 for loginType. That bit drives the three visibility changes.
     */
    private boolean onChangeViewModelLoginType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoginType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x10 for inviteCode.
     */
    private boolean onChangeViewModelInviteCode(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies to the views only the values whose dirty bits are set. Each value is read from the
     * model in the first part, and views are written in the second.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits. That change then leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMobileGet = null;
        com.evsatro.sign.ui.activity.LoginViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelSmsLoginClick = null;
        java.lang.String viewModelSmsCodeGet = null;
        java.lang.String viewModelPassWordGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelLoginClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSendSmsCode = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReadClick = null;
        int viewModelLoginTypeGetBooleanJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCode = null;
        boolean viewModelLoginTypeGetBooleanJavaLangBooleanTrue = false;
        com.evsatro.core.binding.command.BindingCommand viewModelAccountLoginClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelForgetClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelWxLoginClick = null;
        java.lang.String viewModelInviteCodeGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelFinishClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassWord = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoginType = null;
        java.lang.Boolean viewModelLoginTypeGet = null;
        int viewModelLoginTypeGetBooleanJavaLangBooleanFalseViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;

        // 0x7f covers bits 0 to 6. The higher branch bits are never set on mDirtyFlags itself.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means mobile, viewModel or full invalidate. Example: after setViewModel the
            // flags are 0x20, and 0x20 & 0x61 is nonzero, so mobile is read and registered again.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelMobile = viewModel.mobile;
                }
                // Moves the change listener for id 0 onto the current mobile field, or drops it
                // when the field is null. Later set calls then reach onFieldChange case 0.
                updateRegistration(0, viewModelMobile);
                if (viewModelMobile != null) {
                    viewModelMobileGet = viewModelMobile.get();
                }
            }
            // The commands are plain fields with no observation, so they are read again only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelSmsLoginClick = viewModel.smsLoginClick;
                    viewModelLoginClick = viewModel.loginClick;
                    viewModelSendSmsCode = viewModel.sendSmsCode;
                    viewModelReadClick = viewModel.readClick;
                    viewModelAccountLoginClick = viewModel.accountLoginClick;
                    viewModelForgetClick = viewModel.forgetClick;
                    viewModelWxLoginClick = viewModel.wxLoginClick;
                    viewModelFinishClick = viewModel.finishClick;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelSmsCode = viewModel.smsCode;
                }
                updateRegistration(1, viewModelSmsCode);
                if (viewModelSmsCode != null) {
                    viewModelSmsCodeGet = viewModelSmsCode.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelPassWord = viewModel.passWord;
                }
                updateRegistration(2, viewModelPassWord);
                if (viewModelPassWord != null) {
                    viewModelPassWordGet = viewModelPassWord.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelLoginType = viewModel.loginType;
                }
                updateRegistration(3, viewModelLoginType);
                if (viewModelLoginType != null) {
                    viewModelLoginTypeGet = viewModelLoginType.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing loginType field or value
                // shows the false layout.
                viewModelLoginTypeGetBooleanJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginTypeGet);
                // mark the branch flags of the visibility ternaries
                if (viewModelLoginTypeGetBooleanJavaLangBooleanTrue) {
                    dirtyFlags |= 0x500L;
                }
                else {
                    dirtyFlags |= 0x280L;
                }
                // With loginType true, mboundView5 becomes VISIBLE and mboundView12 and
                // mboundView8 become GONE. With false, the reverse happens.
                viewModelLoginTypeGetBooleanJavaLangBooleanFalseViewVISIBLEViewGONE = ((viewModelLoginTypeGetBooleanJavaLangBooleanTrue) ? (View.VISIBLE) : (View.GONE));
                viewModelLoginTypeGetBooleanJavaLangBooleanFalseViewGONEViewVISIBLE = ((viewModelLoginTypeGetBooleanJavaLangBooleanTrue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelInviteCode = viewModel.inviteCode;
                }
                // Registration happens even when inviteCode is null, so any listener left on a
                // field from an earlier view model is removed.
                updateRegistration(4, viewModelInviteCode);
                if (viewModelInviteCode != null) {
                    viewModelInviteCodeGet = viewModelInviteCode.get();
                }
            }
        }
        // The inviteCode view is written only for bit 0x10 or a view model or full refresh. This
        // is its 0x70 mask.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCode, viewModelInviteCodeGet);
        }
        // The watchers feed typed text back into the model. Installing them only under 0x40 means
        // they are set on the first pass and after invalidateAll, but not after setViewModel.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inviteCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inviteCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // When the view model is null, every command here is null. How a null command is treated
        // is decided by ViewAdapter.onClickCommand.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginBtn, viewModelLoginClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginClose, viewModelFinishClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginReadImg, viewModelReadClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginSwitchAccountLayout, viewModelAccountLoginClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginSwitchSmsLayout, viewModelSmsLoginClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelForgetClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelWxLoginClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mobileLoginSendSmsBtn, viewModelSendSmsCode, false);
        }
        // Both visibility values were computed together in the 0x68 block above, so they are
        // always applied as one consistent pair.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView12.setVisibility(viewModelLoginTypeGetBooleanJavaLangBooleanFalseViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelLoginTypeGetBooleanJavaLangBooleanFalseViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelLoginTypeGetBooleanJavaLangBooleanFalseViewGONEViewVISIBLE);
        }
        // The text setters come after the watcher block, so on the first pass the watchers are
        // already attached when the initial model text is written.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMobileGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSmsCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPassWordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.smsCode
        flag 2 (0x4L): viewModel.passWord
        flag 3 (0x8L): viewModel.loginType
        flag 4 (0x10L): viewModel.inviteCode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
