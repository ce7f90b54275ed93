/*
 * Connects the account-form view model to its views through one dirty-flag word. Changes to the
 * three observable strings, a new view model, or a full invalidate each set a bit; requestRebind
 * then schedules executeBindings, which clears the bits and refreshes only the views whose masks
 * match. Two inverse listeners carry typed text from the two EditTexts back into the view model,
 * and that change echoes back through the same flags. Every read and write of mDirtyFlags happens
 * under the binding's lock.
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
 * Binds activity_account_form_gather: the view model's commands, texts and lists to their views.
 */
public class ActivityAccountFormGatherBindingImpl extends ActivityAccountFormGatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar is found by id, at slot 6. The other views, including the submit
        // button at slot 5, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_form_gather_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse binding: typing in the view writes viewModel.gameAccount.
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text and writes it into gameAccount; with no view model
            // or no field, the input is dropped. The set fires the field's change, so flag 0x1
            // comes back and setText meets the same text.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.evsatro.msg.ui.activity.gather.AccountFromGatherViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.gameAccount != null) {
                viewModel.gameAccount.set(value);
            }
        }
    };
    // Inverse binding: typing in the view writes viewModel.accountSource.
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the gameAccount listener, for accountSource and flag 0x4.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.evsatro.msg.ui.activity.gather.AccountFromGatherViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.accountSource != null) {
                viewModel.accountSource.set(value);
            }
        }
    };

    public ActivityAccountFormGatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, 0 to 6, from the inflated tree; the private constructor
        // picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAccountFormGatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0 to 2 for gameAccount, accountTypeText and accountSource, as
        // registered in executeBindings.
        super(bindingComponent, root, 3
            , (com.evsatro.res.bar.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.accountFromSubmit.setTag(null);
        setRootTag(root);
        // Sets flag 0x10, which every mask in executeBindings contains, so the first pass binds
        // every view and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since flag 0x10 alone already matches every mask.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.evsatro.msg.ui.activity.gather.AccountFromGatherViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is refused with false, since this layout declares no
            // other variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.gather.AccountFromGatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 re-reads every field and command from the new model. A null model leaves them
            // all null, which blanks the texts and unregisters the old fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; for example,
        // accountSource.set("x") arrives as slot 2 and sets flag 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameAccount(fieldId);
            case 1 :
                return onChangeViewModelAccountTypeText(fieldId);
            case 2 :
                return onChangeViewModelAccountSource(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGameAccount(int fieldId) {
        // ObservableField reports its changes with BR._all, so any other id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountTypeText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountSource(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change made while binding sets fresh bits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.gather.AccountFromGatherViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameAccount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountTypeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountSource = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPicker = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReSet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSubmit = null;

        // 0x1f matches any flag, so any change re-reads the model and re-registers the three
        // fields; updateRegistration drops the listener on a field that was replaced.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                viewModelGameAccount = viewModel.gameAccount;
                viewModelAccountTypeText = viewModel.accountTypeText;
                viewModelAccountSource = viewModel.accountSource;
                viewModelPicker = viewModel.picker;
                viewModelReSet = viewModel.reSet;
                viewModelSubmit = viewModel.submit;
            }
            updateRegistration(0, viewModelGameAccount);
            updateRegistration(1, viewModelAccountTypeText);
            updateRegistration(2, viewModelAccountSource);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x19 is flags 0, 3 and 4: the text follows gameAccount itself, a new model or a full
            // invalidate. Typing "ab" sets flag 0x1 only, so this block runs while the 0x1a and
            // 0x1c blocks are skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGameAccount != null ? viewModelGameAccount.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountTypeText != null ? viewModelAccountTypeText.get() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is flags 3 and 4 only. Commands are plain fields, not observables, so they are
            // rebound only when the model is replaced or everything is invalidated.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelPicker, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAccountSource != null ? viewModelAccountSource.get() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelReSet, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.accountFromSubmit, viewModelSubmit, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached once, on the full invalidate. The listener reads mViewModel
            // when it fires, so a later model swap needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameAccount
        flag 1 (0x2L): viewModel.accountTypeText
        flag 2 (0x4L): viewModel.accountSource
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
