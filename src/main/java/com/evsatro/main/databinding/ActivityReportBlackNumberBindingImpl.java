/*
 * Binds a ReportBlackNumberModel to the report screen. It shows the inputPrompt, inputText and
 * phone strings plus a length counter, and wires the model's commit command to btnCommit. Two
 * inverse listeners copy user edits in mboundView4 and middleEdit back into inputText and phone.
 * Every trigger ORs a bit into mDirtyFlags under the lock and schedules a rebind: setViewModel, a
 * change on one of the three observed fields, or invalidateAll. executeBindings then takes and
 * clears the bits and updates only the views whose mask matches. The text watchers are attached
 * only on passes that carry the all bit 0x10, and that includes the first pass after construction.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

public class ActivityReportBlackNumberBindingImpl extends ActivityReportBlackNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with no expressions are found by id here. Slots 0 to 5 (the root, btnCommit,
        // middleEdit and mboundView3 to 5) are read straight from bindings in the constructor.
        sViewsWithIds.put(R.id.complaint_cs_bar, 6);
        sViewsWithIds.put(R.id.complaint_cs_bottom_layout, 7);
        sViewsWithIds.put(R.id.complaint_cs_rv, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.get()
            //         is viewModel.inputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel.inputText
            androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
            // viewModel
            com.evsatro.main.ui.activity.reportblacknumber.ReportBlackNumberModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The model is read from mViewModel at call time, so after setViewModel the listener
            // writes into the new model without being reattached.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputText = viewModel.inputText;

                boolean viewModelInputTextJavaLangObjectNull = false;
                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {

                    viewModelInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as above, but for middleEdit and the phone field.
     */
    private androidx.databinding.InverseBindingListener middleEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(middleEdit);
            // viewModel
            com.evsatro.main.ui.activity.reportblacknumber.ReportBlackNumberModel viewModel = mViewModel;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                boolean viewModelPhoneJavaLangObjectNull = false;
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityReportBlackNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReportBlackNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 is inputText, 1 is phone and 2 is inputPrompt, matching
        // onFieldChange. btnCommit is slot 1 and middleEdit is slot 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (com.evsatro.res.bar.TitleBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        this.btnCommit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.middleEdit.setTag(null);
        setRootTag(root);
        // Leaves only the all bit set, so the first pass writes every view and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls inside every mask used in executeBindings (0x19, 0x18, 0x1a,
                // 0x1c and 0x10), so a single pass refreshes everything and attaches the text
                // watchers again.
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
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.reportblacknumber.ReportBlackNumberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.main.ui.activity.reportblacknumber.ReportBlackNumberModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in 0x19, 0x18, 0x1a and 0x1c but not in 0x10. Replacing the model
            // therefore re-reads every field and the commit command without reattaching the
            // watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A return of true asks the runtime
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputPrompt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        // An ObservableField reports changes with fieldId BR._all. Anything else is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPrompt(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPrompt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 belongs only to the 0x1c mask, so a prompt change updates just
                    // mboundView3's text and visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so any change flagged during this pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfViewModelInputTextLength = null;
        com.evsatro.main.ui.activity.reportblacknumber.ReportBlackNumberModel viewModel = mViewModel;
        java.lang.String viewModelInputTextGet = null;
        java.lang.String viewModelInputTextValueOfViewModelInputTextLength20000 = null;
        boolean viewModelInputPromptGetEquals = false;
        int viewModelInputPromptGetEqualsViewGONEViewVISIBLE = 0;
        java.lang.String viewModelInputPromptGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPrompt = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines inputText (0x1), the model (0x8) and the all bit (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.inputText;
                    }
                    // Registration happens even when the field is null, so an observer on a
                    // replaced model's field is dropped.
                    updateRegistration(0, viewModelInputText);
                    if (viewModelInputText != null) {
                        // read ViewModel.inputText.get()
                        viewModelInputTextGet = viewModelInputText.get();
                    }
                    // read ViewModel.inputText.get().length()
                    stringValueOfViewModelInputTextLength = java.lang.String.valueOf((viewModelInputTextGet != null) ? viewModelInputTextGet.length() : 0);
                    // read ViewModel.inputText.get().length() + "/200"
                    viewModelInputTextValueOfViewModelInputTextLength20000 = (stringValueOfViewModelInputTextLength) + ("/200");
            }
            // commit is read directly, not observed, so it is picked up only when the model or the
            // all bit is dirty (0x18). With a null model, null is passed on to onClickCommand.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.commit
                    viewModelCommit = viewModel.commit;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Slot 1 follows the current phone field. A change there sets bit 0x2, which
                    // matches only 0x1a.
                    updateRegistration(1, viewModelPhone);
                    if (viewModelPhone != null) {
                        // read ViewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputPrompt
                        viewModelInputPrompt = viewModel.inputPrompt;
                    }
                    updateRegistration(2, viewModelInputPrompt);
                    if (viewModelInputPrompt != null) {
                        // read ViewModel.inputPrompt.get()
                        viewModelInputPromptGet = viewModelInputPrompt.get();
                    }
                    // read ViewModel.inputPrompt.get().equals("")
                    viewModelInputPromptGetEquals = (viewModelInputPromptGet != null) ? viewModelInputPromptGet.equals("") : false;
                        if(viewModelInputPromptGetEquals) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    // read ViewModel.inputPrompt.get().equals("") ? View.GONE : View.VISIBLE
                    viewModelInputPromptGetEqualsViewGONEViewVISIBLE = ((viewModelInputPromptGetEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCommit, viewModelCommit, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Text and visibility are written in the same pass, from the same prompt value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInputPromptGet);
                    this.mboundView3.setVisibility(viewModelInputPromptGetEqualsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // mboundView4 and mboundView5 share mask 0x19, so the counter is recomputed in the
            // same pass as the text it measures.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelInputTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInputTextValueOfViewModelInputTextLength20000);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Null before, on and after callbacks leave only the inverse listeners, and those are
            // what push edits back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.middleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, middleEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x1a combines phone, the model and the all bit. A change to inputText or inputPrompt
            // alone leaves middleEdit untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleEdit, viewModelPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputText
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.inputPrompt
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewModel.inputPrompt.get().equals("") ? View.GONE : View.VISIBLE
        flag 6 (0x40L): ViewModel.inputPrompt.get().equals("") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
