/*
 * Two-way binds the rights-exchange screen to a RightsExchangeViewModel. The model's cdkeyText
 * observable feeds the key input, and typing pushes the text back into cdkeyText through an
 * inverse listener. The model's onConfirmExchangeClick command drives the confirm button. Each
 * change is recorded as a bit in mDirtyFlags under the instance lock, and executeBindings later
 * reads the model once and updates only the views whose bits are set.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivityRightsExchangeBindingImpl extends ActivityRightsExchangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions need an id lookup. The input and the button are
        // found through their binding tags at slots 1 and 2, so the ids here start at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rights_exchange_bar, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cdkeyInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits cdkeyInput, through the text watcher installed in
        // executeBindings. It copies the current text into viewModel.cdkeyText and does nothing
        // when either the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.cdkeyText.get()
            //         is viewModel.cdkeyText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cdkeyInput);
            com.evsatro.other.ui.activity.cdkey.RightsExchangeViewModel viewModel = mViewModel;
            // localize variables for thread safety
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCdkeyText = viewModel.cdkeyText;

                // viewModel.cdkeyText.set((java.lang.String) callbackArg_0)
                if (viewModelCdkeyText != null) {
                    // Setting the observable raises flag 0x1, so executeBindings writes the same
                    // text back into the input. The adapter's setText skips text that is already
                    // equal, which stops the round trip from looping.
                    viewModelCdkeyText.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    public ActivityRightsExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root, the two expression-bound views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRightsExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked: cdkeyText, registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.evsatro.res.bar.TitleBar) bindings[3]
            );
        // Drops the binding tags that mapBindings used to find these views, since they are now
        // held directly.
        this.cdkeyInput.setTag(null);
        this.confirmExchangeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 0x4 set. That bit satisfies the 0x7, 0x4 and 0x6
        // masks, so every binding is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is the only bit that also reinstalls the text
                // watcher.
                mDirtyFlags = 0x4L;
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
        // BR.viewModel is the only id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.cdkey.RightsExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.other.ui.activity.cdkey.RightsExchangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks a new model. It re-reads both the text and the click command but
            // leaves the text watcher alone.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the binding itself, then schedules a pass. Several calls made
        // before the next frame share one pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cdkeyText, the only observable that updateRegistration registers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCdkeyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCdkeyText(androidx.databinding.ObservableField<java.lang.String> ViewModelCdkeyText, int fieldId) {
        // Only a whole-object change, the BR._all id that ObservableField.set sends, marks the
        // text dirty. Returning true is what makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock. A change made while this
        // pass runs then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCdkeyTextGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOnConfirmExchangeClick = null;
        com.evsatro.other.ui.activity.cdkey.RightsExchangeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCdkeyText = null;

        // Mask 0x7 covers all three bits, so any change reloads the model's fields. For example,
        // flags of 0x1 from a typed key still re-read onConfirmExchangeClick, but the 0x6 check
        // below skips rebinding it.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel.onConfirmExchangeClick
                    com.evsatro.core.binding.command.BindingCommand viewModelOnConfirmExchangeClick1 = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelOnConfirmExchangeClick1 = viewModel.onConfirmExchangeClick;
                    }
                viewModelOnConfirmExchangeClick = viewModelOnConfirmExchangeClick1;
            if (viewModel != null) {
                // read viewModel.cdkeyText
                viewModelCdkeyText = viewModel.cdkeyText;
            }
            // Moves the observer to the current cdkeyText, dropping the one on an earlier model's
            // field. A null model passes null, and local field 0 is then left unobserved.
            updateRegistration(0, viewModelCdkeyText);


            if (viewModelCdkeyText != null) {
                // read viewModel.cdkeyText.get()
                viewModelCdkeyTextGet = viewModelCdkeyText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null field gives null text here, which empties the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cdkeyInput, viewModelCdkeyTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh (0x4), so the watcher is installed once. With the three
            // callback arguments null, only the inverse listener reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cdkeyInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cdkeyInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Rebinds the click command when bit 0x2 or 0x4 is set. With a null model, the command
            // passed is null.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirmExchangeBtn, viewModelOnConfirmExchangeClick, false);
        }
    }
    // dirty flag fields
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cdkeyText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
