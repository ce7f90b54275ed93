/*
 * Connects the bind-phone layout to a BindPhoneViewModel: four EditTexts show and write back
 * oldMobile, oldCode, newMobile and newCode, and five views fire the oldSend, newSend, verify,
 * error and commit commands on click. Observed-field changes, view-model swaps and the first pass
 * set bits in mDirtyFlags following the flag mapping at the bottom. executeBindings takes and
 * clears those bits under the lock, then updates only the views whose masks match. Typed text
 * flows back through four InverseBindingListeners into the matching ObservableFields.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is mapped by id, to index 10; indexes 0 to 9 are the views that carry
        // bindings.
        sViewsWithIds.put(R.id.bind_phone_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView1's text changes and copies it into viewModel.oldMobile; nothing is
        // stored if the view model or field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldMobile.get()
            //         is viewModel.oldMobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel viewModel = mViewModel;
            // viewModel.oldMobile
            androidx.databinding.ObservableField<java.lang.String> viewModelOldMobile = null;

            // These null checks let typing happen before a view model is attached without
            // throwing.
            if ((viewModel) != (null)) {
                viewModelOldMobile = viewModel.oldMobile;
                if ((viewModelOldMobile) != (null)) {
                    viewModelOldMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies mboundView2's text into viewModel.oldCode under the same null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldCode.get()
            //         is viewModel.oldCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel viewModel = mViewModel;
            // viewModel.oldCode
            androidx.databinding.ObservableField<java.lang.String> viewModelOldCode = null;

            if ((viewModel) != (null)) {
                viewModelOldCode = viewModel.oldCode;
                if ((viewModelOldCode) != (null)) {
                    viewModelOldCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies mboundView4's text into viewModel.newMobile; index 3 is skipped because it holds
        // the old send-code button.
        @Override
        public void onChange() {
            // Inverse of viewModel.newMobile.get()
            //         is viewModel.newMobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel viewModel = mViewModel;
            // viewModel.newMobile
            androidx.databinding.ObservableField<java.lang.String> viewModelNewMobile = null;

            if ((viewModel) != (null)) {
                viewModelNewMobile = viewModel.newMobile;
                if ((viewModelNewMobile) != (null)) {
                    viewModelNewMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies mboundView5's text into viewModel.newCode; index 6, the new send-code button, is
        // not an EditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.newCode.get()
            //         is viewModel.newCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel viewModel = mViewModel;
            // viewModel.newCode
            androidx.databinding.ObservableField<java.lang.String> viewModelNewCode = null;

            if ((viewModel) != (null)) {
                viewModelNewCode = viewModel.newCode;
                if ((viewModelNewCode) != (null)) {
                    viewModelNewCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 to 10, with index 10 being the title bar from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, matching localFieldId 0 to 3; index 6 becomes the
        // new send-code button and index 3 the old one, so swapping them would bind each command
        // to the wrong button.
        super(bindingComponent, root, 4
            , (com.evsatro.res.bar.TitleBar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on every bound view, including the two send buttons held by the parent
        // class.
        this.modMobileNewSendSmscodeBtn.setTag(null);
        this.modMobileOldSendSmscodeBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the setup bit; 0x31, 0x32, 0x30, 0x34, 0x38 and 0x20 all contain it, so
                // this forces every block to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every field mask and in 0x30, so a new view model refreshes all four
            // texts and all five click commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateRegistration calls: 0 oldMobile, 1 oldCode, 2 newMobile, 3
        // newCode; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNewCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelOldMobile, int fieldId) {
        // Only a whole-value change (BR._all) marks oldMobile dirty with 0x1; other property ids
        // leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldCode(androidx.databinding.ObservableField<java.lang.String> ViewModelOldCode, int fieldId) {
        // Same rule for oldCode, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelNewMobile, int fieldId) {
        // Same rule for newMobile, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewCode(androidx.databinding.ObservableField<java.lang.String> ViewModelNewCode, int fieldId) {
        // Same rule for newCode, with bit 0x8.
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
        // The flags are copied and cleared inside the lock, so changes made during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldMobile = null;
        java.lang.String viewModelOldMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldCode = null;
        java.lang.String viewModelOldCodeGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOldSend = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewMobile = null;
        java.lang.String viewModelNewMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewCode = null;
        java.lang.String viewModelNewCodeGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelNewSend = null;
        com.evsatro.core.binding.command.BindingCommand viewModelVerify = null;
        com.evsatro.core.binding.command.BindingCommand viewModelError = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;

        // 0x3f covers all six bits; a newCode-only change (0x8) passes here, then matches only the
        // 0x38 blocks below.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is oldMobile plus view model plus setup, so an oldCode-only change (0x2) skips
            // this and mboundView1 keeps its text.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oldMobile
                        viewModelOldMobile = viewModel.oldMobile;
                    }
                    // Runs even when the field is null; passing null drops the previous listener
                    // for slot 0 after a view-model swap.
                    updateRegistration(0, viewModelOldMobile);
                    if (viewModelOldMobile != null) {
                        // read viewModel.oldMobile.get()
                        viewModelOldMobileGet = viewModelOldMobile.get();
                    }
            }
            // 0x32 adds the oldCode bit to the view-model and setup bits; slot 1 is re-registered
            // the same way.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oldCode
                        viewModelOldCode = viewModel.oldCode;
                    }
                    updateRegistration(1, viewModelOldCode);
                    if (viewModelOldCode != null) {
                        // read viewModel.oldCode.get()
                        viewModelOldCodeGet = viewModelOldCode.get();
                    }
            }
            // Commands are plain fields and are not observed, so they are read again only on a
            // view-model swap or the setup pass (0x30).
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oldSend
                        viewModelOldSend = viewModel.oldSend;
                    }
            }
            // 0x34 adds the newMobile bit; registration uses slot 2, matching case 2 in
            // onFieldChange.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newMobile
                        viewModelNewMobile = viewModel.newMobile;
                    }
                    updateRegistration(2, viewModelNewMobile);
                    if (viewModelNewMobile != null) {
                        // read viewModel.newMobile.get()
                        viewModelNewMobileGet = viewModelNewMobile.get();
                    }
            }
            // 0x38 adds the newCode bit; registration uses slot 3, matching case 3 in
            // onFieldChange.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newCode
                        viewModelNewCode = viewModel.newCode;
                    }
                    updateRegistration(3, viewModelNewCode);
                    if (viewModelNewCode != null) {
                        // read viewModel.newCode.get()
                        viewModelNewCodeGet = viewModelNewCode.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newSend
                        viewModelNewSend = viewModel.newSend;
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verify
                        viewModelVerify = viewModel.verify;
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.error;
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commit
                        viewModelCommit = viewModel.commit;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOldMobileGet);
        }
        // Text watchers go on only in the setup pass, so each of the four EditTexts gets a single
        // inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        // An oldCode change, view-model swap or setup rewrites mboundView2; other field changes
        // leave it alone.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOldCodeGet);
        }
        // All five click commands are reset together on a view-model swap or setup; with a null
        // view model each gets a null command.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.modMobileOldSendSmscodeBtn, viewModelOldSend, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.modMobileNewSendSmscodeBtn, viewModelNewSend, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelVerify, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelError, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelCommit, false);
        }
        // Only newMobile, view-model or setup bits rewrite mboundView4.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNewMobileGet);
        }
        // Only newCode, view-model or setup bits rewrite mboundView5.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNewCodeGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oldMobile
        flag 1 (0x2L): viewModel.oldCode
        flag 2 (0x4L): viewModel.newMobile
        flag 3 (0x8L): viewModel.newCode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
