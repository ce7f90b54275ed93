/*
 * Binds a form of four text inputs (mobile, qq, weChat and bindAccount), a submit view and a reset
 * view to a BuyerInfoGatherViewModedl. Each input works both ways: its ObservableField fills the
 * EditText, and an inverse listener writes typed text back into the same field. executeBindings
 * uses one dirty bit per field, one for the view model and one for full invalidation, so it can
 * rewrite only the inputs whose field changed. Observers use slots 0 to 3 in the order mobile, qq,
 * weChat, bindAccount, and onFieldChange maps each slot to its bit, so these orders must stay
 * aligned.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Binds activity_buyer_info_gather: the view model's commands, texts and lists to their views.
 */
public class ActivityBuyerInfoGatherBindingImpl extends ActivityBuyerInfoGatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar and bottom layout carry no expressions and are found by id. They land in
        // slots 7 and 8, after the seven tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.buyer_info_gather_bar, 7);
        sViewsWithIds.put(R.id.buyer_info_gather_bottom_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // Inverse binding: typing in the view writes viewModel.mobile.
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Every input's listener follows the same pattern: read the text, then store it only
            // if both the view model and the target field exist.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.evsatro.msg.ui.activity.gather.BuyerInfoGatherViewModedl viewModel = mViewModel;
            // If the view model or mobile is null, the typed text stays only in the view.
            if (viewModel != null && viewModel.mobile != null) {
                viewModel.mobile.set(value);
            }
        }
    };
    // Inverse binding: typing in the view writes viewModel.qq.
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.evsatro.msg.ui.activity.gather.BuyerInfoGatherViewModedl viewModel = mViewModel;
            if (viewModel != null && viewModel.qq != null) {
                viewModel.qq.set(value);
            }
        }
    };
    // Inverse binding: typing in the view writes viewModel.weChat.
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.evsatro.msg.ui.activity.gather.BuyerInfoGatherViewModedl viewModel = mViewModel;
            if (viewModel != null && viewModel.weChat != null) {
                viewModel.weChat.set(value);
            }
        }
    };
    // Inverse binding: typing in the view writes viewModel.bindAccount.
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.evsatro.msg.ui.activity.gather.BuyerInfoGatherViewModedl viewModel = mViewModel;
            if (viewModel != null && viewModel.bindAccount != null) {
                viewModel.bindAccount.set(value);
            }
        }
    };

    public ActivityBuyerInfoGatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 6 for the tagged views, and 7 and 8 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBuyerInfoGatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per text field. onFieldChange's cases 0 to 3 and the
        // updateRegistration calls use the same numbering.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Views the base class does not expose are kept as private fields here. bindings[1],
        // bindings[7] and bindings[8] were already passed to the base constructor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountFromSubmit.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs the first full pass, which fills all four inputs and attaches the four text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings, from 0x3f down to the per-input
                // masks 0x31 through 0x38.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.gather.BuyerInfoGatherViewModedl) variable);
        }
        else {
            // Any id other than viewModel is refused with false, so the caller can tell it was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.gather.BuyerInfoGatherViewModedl ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except the lone 0x20. A new view model therefore re-reads
            // and re-registers all fields, rewrites all four texts and rebinds both click
            // commands, but leaves the text watchers in place.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case returns whether a rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile(fieldId);
            case 1 :
                return onChangeViewModelQq(fieldId);
            case 2 :
                return onChangeViewModelWeChat(fieldId);
            case 3 :
                return onChangeViewModelBindAccount(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(int fieldId) {
        // ObservableField.set notifies with the whole-object id, so a set on mobile lands here and
        // marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQq(int fieldId) {
        // Bit 0x2 is tested only by masks 0x3f and 0x32, so a qq change rewrites just the second
        // input.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeChat(int fieldId) {
        // Bit 0x4 reaches only masks 0x3f and 0x34, so only the weChat input is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindAccount(int fieldId) {
        // Bit 0x8 reaches only masks 0x3f and 0x38, so only the bindAccount input is refreshed.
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
        // Flags are copied and cleared under the lock, so a change made during this pass schedules
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.gather.BuyerInfoGatherViewModedl viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQq = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeChat = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBindAccount = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReSet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSubmit = null;

        // Any of the six bits causes all six view model members to be re-read. With a null view
        // model they all stay null, and the four observer slots are cleared.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
                viewModelMobile = viewModel.mobile;
                viewModelQq = viewModel.qq;
                viewModelWeChat = viewModel.weChat;
                viewModelBindAccount = viewModel.bindAccount;
                viewModelReSet = viewModel.reSet;
                viewModelSubmit = viewModel.submit;
            }
            updateRegistration(0, viewModelMobile);
            updateRegistration(1, viewModelQq);
            updateRegistration(2, viewModelWeChat);
            updateRegistration(3, viewModelBindAccount);
        }
        // Click commands are read as plain members, not observed fields, so they are rebound only
        // when the view model changes or on full invalidation (0x30).
        if ((dirtyFlags & 0x30L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.accountFromSubmit, viewModelSubmit, false);
        }
        // Example: typing in the mobile input sets mobile, and onChangeViewModelMobile adds 0x1.
        // Mask 0x31 matches while 0x32, 0x34 and 0x38 do not, so only this input is rewritten, and
        // setText then finds the same text and leaves it alone.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMobile != null ? viewModelMobile.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelQq != null ? viewModelQq.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelWeChat != null ? viewModelWeChat.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBindAccount != null ? viewModelBindAccount.get() : null);
        }
        // The reset command follows the same rule as submit and is rebound only under 0x30.
        if ((dirtyFlags & 0x30L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelReSet, false);
        }
        // Each of the four watchers is attached once, under 0x20. Each listener reads mViewModel
        // when it fires, so a later view model change needs no reinstall.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.qq
        flag 2 (0x4L): viewModel.weChat
        flag 3 (0x8L): viewModel.bindAccount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
