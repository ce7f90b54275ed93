/*
 * Binds the complaint form to a ComplaintCsViewModel. Five views run commands when clicked, one
 * TextView shows complaintType, and one EditText edits inputText in both directions. Dirty bits
 * record whether complaintType, inputText, the view model or everything has changed, and
 * executeBindings rewrites only the views keyed to those bits. complaintType is observed in slot 0
 * and inputText in slot 1, and onFieldChange, the updateRegistration calls and the flag bits all
 * follow that order. The constructor's invalidateAll forces a first full pass, which is also the
 * only time the text watcher is attached.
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
 * Binds activity_complaint_cs: the view model's commands, texts and lists to their views.
 */
public class ActivityComplaintCsBindingImpl extends ActivityComplaintCsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 7 to 9, after the seven tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.complaint_cs_bar, 7);
        sViewsWithIds.put(R.id.complaint_cs_no_current, 8);
        sViewsWithIds.put(R.id.complaint_cs_rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // Inverse binding: typing in the view writes viewModel.inputText.
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Only the EditText has an inverse listener. complaintType is never written from the
            // view.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.evsatro.msg.ui.activity.complaint.ComplaintCsViewModel viewModel = mViewModel;
            // With a null view model or a null inputText, the typed text is not stored.
            if (viewModel != null && viewModel.inputText != null) {
                viewModel.inputText.set(value);
            }
        }
    };

    public ActivityComplaintCsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: seven tagged views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintCsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for complaintType and inputText.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Views the base class does not expose are kept here as private fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.complaintCsName.setTag(null);
        this.complaintCsChat.setTag(null);
        this.tvComplaint.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings: 0xf, 0xc, 0xd, 0xe and 0x8.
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
            setViewModel((com.evsatro.msg.ui.activity.complaint.ComplaintCsViewModel) variable);
        }
        else {
            // Any id other than viewModel is refused and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.complaint.ComplaintCsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xf, 0xc, 0xd and 0xe but not in 0x8. A new view model therefore
            // rebinds all five click commands and both texts, but does not reattach the watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is complaintType and slot 1 is inputText. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComplaintType(fieldId);
            case 1 :
                return onChangeViewModelInputText(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComplaintType(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Reached through ObservableField.set's whole-object notification. Bit 0x1
                    // passes only 0xf and 0xd, so only the complaintType text is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 passes only 0xf and 0xe, so only the input's text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes made during this pass
        // schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.complaint.ComplaintCsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelComplaintType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectComplaintType = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectCs = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectMessage = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectScene = null;

        // Any bit causes all seven members to be re-read. With a null view model they stay null,
        // and both observer slots are cleared.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                viewModelComplaintType = viewModel.complaintType;
                viewModelInputText = viewModel.inputText;
                viewModelCommit = viewModel.commit;
                viewModelSelectComplaintType = viewModel.selectComplaintType;
                viewModelSelectCs = viewModel.selectCs;
                viewModelSelectMessage = viewModel.selectMessage;
                viewModelSelectScene = viewModel.selectScene;
            }
            updateRegistration(0, viewModelComplaintType);
            updateRegistration(1, viewModelInputText);
        }
        // Commands are plain members, so they are rebound only for a new view model or full
        // invalidation (0xc).
        if ((dirtyFlags & 0xcL) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.complaintCsName, viewModelSelectCs, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.complaintCsChat, viewModelSelectMessage, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvComplaint, viewModelSelectScene, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: after complaintType.set, dirtyFlags is 0x1. 0x1 & 0xd is non-zero, so the
            // text is rewritten, while 0x1 & 0xc is zero, so this view's click command is left
            // alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelComplaintType != null ? viewModelComplaintType.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSelectComplaintType, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setText skips unchanged text, so the inverse listener's own write does not loop
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInputText != null ? viewModelInputText.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelCommit, false);
        }
        // Attached once on full invalidation. The listener reads mViewModel each time it fires.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.complaintType
        flag 1 (0x2L): viewModel.inputText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
