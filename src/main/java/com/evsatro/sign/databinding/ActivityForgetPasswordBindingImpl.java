/*
 * Keeps four text fields and two buttons of the password reset screen in step with a
 * ForgetPasswordViewModel. Changes arrive as bits in mDirtyFlags: setViewModel sets one bit, each
 * watched ObservableField sets its own bit through onFieldChange, and invalidateAll sets the
 * first-pass bit. executeBindings takes and clears those bits under the lock, then re-reads and
 * re-registers only the fields whose bits are set, pushes their text into the views and rebinds
 * the click commands. In the other direction, four InverseBindingListener fields copy typed text
 * back into the matching ObservableField, which in turn marks that field dirty.
 */
package com.evsatro.sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.sign.BR;
import com.evsatro.sign.R;

/**
 * Two-way binds the phone, code and both password fields to the view model's observable fields,
 * and puts the send-code and save commands on their buttons (as the data binding compiler writes
 * it).
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 7 to 12 of the bindings array to views that have an id but no expression; slots
     * 0 to 6 hold the root and the bound views, which are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array index passed to the super constructor, e.g. forget_password_bar
        // lands in slot 7, the TitleBar argument.
        sViewsWithIds.put(R.id.forget_password_bar, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.ll_code, 9);
        sViewsWithIds.put(R.id.iv_password_visible, 10);
        sViewsWithIds.put(R.id.iv_password_again_visible, 11);
        sViewsWithIds.put(R.id.tv_hint, 12);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the phone field's text changes and stores that text in viewModel.mobile; the
        // two null checks drop the input while no view model or field is present. The set marks
        // bit 0x1 through onFieldChange, and the rebind it causes writes the same text back, which
        // setText skips because the text is equal, so no loop forms.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.evsatro.sign.ui.activity.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;

            if ((viewModel) != (null)) {
                viewModelMobile = viewModel.mobile;
                if ((viewModelMobile) != (null)) {
                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the code field into viewModel.smsCode, marking bit 0x2.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            com.evsatro.sign.ui.activity.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;

            if ((viewModel) != (null)) {
                viewModelSmsCode = viewModel.smsCode;
                if ((viewModelSmsCode) != (null)) {
                    viewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the password field into viewModel.passWord, marking bit 0x4.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passWord.get()
            //         is viewModel.passWord.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            com.evsatro.sign.ui.activity.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.passWord
            androidx.databinding.ObservableField<java.lang.String> viewModelPassWord = null;

            if ((viewModel) != (null)) {
                viewModelPassWord = viewModel.passWord;
                if ((viewModelPassWord) != (null)) {
                    viewModelPassWord.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the repeated password field into viewModel.rePassWord, marking bit 0x8.
     */
    private InverseBindingListener etPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rePassWord.get()
            //         is viewModel.rePassWord.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordAgain);
            // localize variables for thread safety
            // viewModel
            com.evsatro.sign.ui.activity.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.rePassWord
            androidx.databinding.ObservableField<java.lang.String> viewModelRePassWord = null;

            if ((viewModel) != (null)) {
                viewModelRePassWord = viewModel.rePassWord;
                if ((viewModelRePassWord) != (null)) {
                    viewModelRePassWord.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into 13 slots, indices 0 to 12: bound views are
        // found by tag, and the rest by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, that updateRegistration and onFieldChange
        // use; the casts must follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 4
            , (com.evsatro.res.edittext.ClearEditText) bindings[2]
            , (com.evsatro.res.edittext.ClearEditText) bindings[4]
            , (com.evsatro.res.edittext.ClearEditText) bindings[5]
            , (com.evsatro.res.edittext.ClearEditText) bindings[1]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[6]
            );
        // Clears the tags that were used to find the bound views, now that each view sits in its
        // field.
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etPasswordAgain.setTag(null);
        this.etPhone.setTag(null);
        this.forgetPasswordSendSmsBtn.setTag(null);
        this.rlRoot.setTag(null);
        this.tvSave.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because observable changes can set bits from any thread while executeBindings
        // reads and clears them.
        synchronized(this) {
                // 0x20 is the first-pass bit. It is part of every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38, 0x30 and 0x20), so the first pass reads every field and also
                // attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this object's own dirty bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // this layout lacks it, and a view model of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.sign.ui.activity.ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.sign.ui.activity.ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the five read masks but not of 0x20, so a new view model
            // re-reads and re-registers all four fields and both commands without attaching the
            // watchers again.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that viewModel changed, before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 mobile, 1
        // smsCode, 2 passWord, 3 rePassWord. Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRePassWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        // Only a whole-object change, the id that ObservableField.set reports, marks the field
        // dirty; true asks the caller to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        // Same rule for smsCode with bit 0x2; passWord and rePassWord below use 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassWord(androidx.databinding.ObservableField<java.lang.String> ViewModelPassWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRePassWord(androidx.databinding.ObservableField<java.lang.String> ViewModelRePassWord, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses the same one even if
        // setViewModel runs meanwhile.
        com.evsatro.sign.ui.activity.ForgetPasswordViewModel viewModel = mViewModel;
        BindingCommand viewModelSendSmsCode = null;
        BindingCommand viewModelSave = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        java.lang.String viewModelSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassWord = null;
        java.lang.String viewModelPassWordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRePassWord = null;
        java.lang.String viewModelRePassWordGet = null;

        // 0x3f covers all six bits, so the reads below run whenever any bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 means the mobile bit, the view model bit or the first-pass bit; e.g. dirty
                // 0x2 from a code change skips this block and leaves the phone text alone.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mobile
                            viewModelMobile = viewModel.mobile;
                        }
                        // Moves slot 0's change listener from the previous field to this one, or
                        // drops it when the field is null, so later sets reach onFieldChange; with
                        // no view model, the phone view is given null text.
                        updateRegistration(0, viewModelMobile);

                        if (viewModelMobile != null) {
                            // read viewModel.mobile.get()
                            viewModelMobileGet = viewModelMobile.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.smsCode
                            viewModelSmsCode = viewModel.smsCode;
                        }
                        updateRegistration(1, viewModelSmsCode);

                        if (viewModelSmsCode != null) {
                            // read viewModel.smsCode.get()
                            viewModelSmsCodeGet = viewModelSmsCode.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passWord
                            viewModelPassWord = viewModel.passWord;
                        }
                        updateRegistration(2, viewModelPassWord);

                        if (viewModelPassWord != null) {
                            // read viewModel.passWord.get()
                            viewModelPassWordGet = viewModelPassWord.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rePassWord
                            viewModelRePassWord = viewModel.rePassWord;
                        }
                        updateRegistration(3, viewModelRePassWord);

                        if (viewModelRePassWord != null) {
                            // read viewModel.rePassWord.get()
                            viewModelRePassWordGet = viewModelRePassWord.get();
                        }
                }
                // The commands are plain fields that are not observed, so they are read only for a
                // new view model or on the first pass.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sendSmsCode
                            viewModelSendSmsCode = viewModel.sendSmsCode;
                            // read viewModel.save
                            viewModelSave = viewModel.save;
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setText leaves the view untouched when the text is equal, which keeps the cursor in
            // place and breaks the loop with the inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelMobileGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelSmsCodeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassWordGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordAgain, viewModelRePassWordGet);
        }
        // The watchers are attached only on the first pass; they read mViewModel at the moment the
        // text changes, so they serve any later view model too.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordAgainandroidTextAttrChanged);
        }
        // Both buttons get the commands of the current view model; with no view model, both
        // commands are null.
        if ((dirtyFlags & 0x30L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.forgetPasswordSendSmsBtn, viewModelSendSmsCode, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSave, viewModelSave, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.smsCode
        flag 2 (0x4L): viewModel.passWord
        flag 3 (0x8L): viewModel.rePassWord
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
