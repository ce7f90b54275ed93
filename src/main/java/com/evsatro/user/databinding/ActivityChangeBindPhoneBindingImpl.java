/*
 * Two-way binding for the change-bind-phone screen: two EditTexts mirror viewModel.mobile and
 * viewModel.smsCode, and two TextViews run the send and save commands on click. Data flows from
 * model to view in executeBindings, which registers observers on the two ObservableFields, reads
 * their values and writes them into the EditTexts. It flows from view to model through two
 * InverseBindingListeners, attached as text watchers, which push typed text back into the fields.
 * A four-bit dirty mask guarded by synchronized(this) links these paths: field changes,
 * setViewModel and invalidateAll set bits, and executeBindings consumes them to decide which views
 * to update.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityChangeBindPhoneBindingImpl extends ActivityChangeBindPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id, at slot 5. Slots 0 to 4 hold views found through
        // binding tags, so mapBindings still needs 6 slots.
        sViewsWithIds.put(R.id.bind_title_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView2 are the mobile and SMS-code inputs, and mboundView4 is the save
     * button.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneViewModel viewModel = mViewModel;
            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;

            // If no model is set yet, or its field is null, the typed text is dropped and not
            // stored anywhere.
            if ((viewModel) != (null)) {
                viewModelMobile = viewModel.mobile;
                if ((viewModelMobile) != (null)) {
                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the mobile listener, but for the SMS-code input and
     * viewModel.smsCode.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneViewModel viewModel = mViewModel;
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

    public ActivityChangeBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the tagged views at 1 to 4 and the title bar at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes viewModel.mobile and slot 1 observes
        // viewModel.smsCode. These slot numbers must match the updateRegistration calls and the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evsatro.res.bar.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // bindings[3] is the send-code view handed to the superclass, and its tag is cleared like
        // those of the other tagged views.
        this.modMobileOldSendSmscodeBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the everything-changed bit. Every update branch in executeBindings tests
                // a mask that contains it, so all views refresh, and it alone causes the text
                // watchers to be installed.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes everything derived from the model: both text values (masks 0xd and
            // 0xe) and both commands (0xc). It does not reinstall the watchers, which stay
            // attached when the model is swapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration, and object is
        // whichever field is registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        // Only BR._all counts, since ObservableField.set announces its change with that id.
        // Returning true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets 0x1, which matches only mask 0xd, so the next pass rereads mobile
                    // without touching smsCode or the commands.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets 0x2, which matches only mask 0xe, so the next pass rewrites just the
                    // SMS-code input.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so bits set while binding runs
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        java.lang.String viewModelSmsCodeGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSend = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSave = null;

        // 0xf covers every bit; when no bit is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is mobile 0x1, viewModel 0x4 and all 0x8 combined. For example, typing in the
            // SMS field sets only 0x2, so this branch is skipped and the mobile input is not
            // rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    // Called even with null, so the observer in slot 0 moves to the current field,
                    // or is dropped when the model or its field is null. Changes to a replaced
                    // field then no longer reach this binding.
                    updateRegistration(0, viewModelMobile);
                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGet = viewModelMobile.get();
                    }
            }
            // 0xe is smsCode 0x2, viewModel 0x4 and all 0x8 combined, and slot 1 is re-registered
            // the same way as slot 0.
            if ((dirtyFlags & 0xeL) != 0) {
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
            // 0xc is viewModel combined with all. The commands are read only when the model is set
            // or everything is invalidated, because they are not observed.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.send
                        viewModelSend = viewModel.send;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.save
                        viewModelSave = viewModel.save;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMobileGet);
        }
        // Watchers are installed only on an everything-changed pass, that is, after construction
        // or invalidateAll, so a model change alone does not reinstall them.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSmsCodeGet);
        }
        // When the model changes, both click handlers are rewired to its send and save commands,
        // or given null when the model is null.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.modMobileOldSendSmscodeBtn, viewModelSend, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSave, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.smsCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
