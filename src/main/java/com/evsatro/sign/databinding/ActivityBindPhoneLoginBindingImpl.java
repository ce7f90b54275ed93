/*
 * Concrete binding for the bind-phone screen. It keeps the code and phone EditTexts in two-way
 * sync with the view model's smsCode and mobile fields, and it wires the login and send-code
 * buttons to the save and sendSmsCode commands. Field changes, a new view model and the first pass
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the
 * bits and refreshes only the views those bits cover. Text watchers flow edits back into the
 * fields, which sets dirty bits again.
 */
package com.evsatro.sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.sign.BR;
import com.evsatro.sign.R;

public class ActivityBindPhoneLoginBindingImpl extends ActivityBindPhoneLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions get fixed slots 5 to 7 in the bindings array.
        // The bound views take slots 0 to 4 from the tags the layout carries.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forget_password_bar, 5);
        sViewsWithIds.put(R.id.iv_top_bg, 6);
        sViewsWithIds.put(R.id.ll_code, 7);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Reverse half of the two-way code binding: on each edit it copies the EditText's text
        // into viewModel.smsCode. Setting the field fires onFieldChange, which sets bit 0x1 and
        // schedules a rebind that writes the same text back. TextViewBindingAdapter.setText skips
        // unchanged text, so the loop stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
            // viewModel
            com.evsatro.sign.ui.activity.BindPhoneViewModel viewModel = mViewModel;



            // If no view model is bound, or its smsCode field is null, the typed text is not
            // stored anywhere.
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
     * The same reverse binding for the phone field, which feeds viewModel.mobile and dirty bit
     * 0x2.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.sign.ui.activity.BindPhoneViewModel viewModel = mViewModel;
            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;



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

    public ActivityBindPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots from the view tree: 0 is the root, 1 the phone
        // field, 2 the code field, 3 the send-code button, 4 the login button, and 5 to 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: registration slot 0 watches viewModel.smsCode and
        // slot 1 watches viewModel.mobile.
        super(bindingComponent, root, 2
            , (com.evsatro.res.edittext.ClearEditText) bindings[2]
            , (com.evsatro.res.edittext.ClearEditText) bindings[1]
            , (com.evsatro.res.bar.TitleBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[4]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find the bound views, then tags the root so
        // bind can later find this binding from it.
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.loginBtn.setTag(null);
        this.mobileLoginSendSmsBtn.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x8 alone. That bit is in the 0xd, 0xe and 0xc masks, so
                // one pass re-reads every value, and it is the only bit that installs the text
                // watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit that has not yet been executed, such as one from setViewModel or a
            // field change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable in this layout. Any other id returns false, so the caller
        // can tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.sign.ui.activity.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.sign.ui.activity.BindPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model. It is in all three read masks, so the next pass
            // re-reads smsCode, mobile and both commands and moves the field registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for smsCode and 1 for
        // mobile.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        // Only BR._all marks the field dirty, and that is the id ObservableField.set notifies
        // with. Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive while
        // bindings run then set fresh bits and get their own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSmsCodeGet = null;
        com.evsatro.sign.ui.activity.BindPhoneViewModel viewModel = mViewModel;
        java.lang.String viewModelMobileGet = null;
        BindingCommand viewModelSendSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        BindingCommand viewModelSave = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;

        // 0xf is the union of all four bits, so any dirty bit enters this read block.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers smsCode, viewModel and the first pass. Example: after setViewModel
                // the flags are 0x4, and 0x4 & 0xd is 0x4, so the code field is read again.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.smsCode
                            viewModelSmsCode = viewModel.smsCode;
                        }
                        // Points registration slot 0 at the current field. A null value drops the
                        // old listener, so a replaced view model's field no longer triggers
                        // rebinds.
                        updateRegistration(0, viewModelSmsCode);

                        if (viewModelSmsCode != null) {
                            // read viewModel.smsCode.get()
                            viewModelSmsCodeGet = viewModelSmsCode.get();
                        }
                }
                // 0xe covers mobile, viewModel and the first pass, so a change to smsCode alone
                // (0x1) skips this block.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mobile
                            viewModelMobile = viewModel.mobile;
                        }
                        updateRegistration(1, viewModelMobile);

                        if (viewModelMobile != null) {
                            // read viewModel.mobile.get()
                            viewModelMobileGet = viewModelMobile.get();
                        }
                }
                // The commands are plain fields, not observables, so they are read only on the
                // first pass or when the view model is replaced. Reassigning them later on the
                // same view model does not reach the buttons.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sendSmsCode
                            viewModelSendSmsCode = viewModel.sendSmsCode;
                            // read viewModel.save
                            viewModelSave = viewModel.save;
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelSmsCodeGet);
        }
        // Watchers are attached only on the first pass, so each EditText gets its listener once.
        // Each watcher reads mViewModel at every edit, so swapping the view model needs no new
        // watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelMobileGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When no view model is bound, both commands are null, and null is passed to both
            // buttons.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginBtn, viewModelSave, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mobileLoginSendSmsBtn, viewModelSendSmsCode, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smsCode
        flag 1 (0x2L): viewModel.mobile
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
