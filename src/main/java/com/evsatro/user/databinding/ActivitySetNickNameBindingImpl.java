/*
 * Keeps a nickname EditText and a save TextView in step with SetNickNameViewModel through a
 * dirty-flag bitmask. setViewModel, invalidateAll and the nikeName observer each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes the mask, clears it under the lock,
 * and pushes only the values whose bits were set. Text typed into the EditText flows back through
 * an inverse listener into viewModel.nikeName, so the field is bound both ways. Bit 0x1 tracks
 * nikeName, 0x2 the view model and 0x4 a full refresh.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivitySetNickNameBindingImpl extends ActivitySetNickNameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has only an id, so it takes slot 3, after the tagged views in slots 0 to
        // 2. The constructor reads it from bindings[3].
        sViewsWithIds.put(R.id.set_nike_name_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText text changes. It reads the current string and writes it into
        // viewModel.nikeName, and does nothing if either the model or the field is null. The write
        // makes the field notify, which sets bit 0x1 and sends the same string back to setText.
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
        // loop stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.nikeName.get()
            //         is viewModel.nikeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.setNickName.SetNickNameViewModel viewModel = mViewModel;
            // viewModel.nikeName
            androidx.databinding.ObservableField<java.lang.String> viewModelNikeName = null;

            if ((viewModel) != (null)) {
                viewModelNikeName = viewModel.nikeName;
                if ((viewModelNikeName) != (null)) {
                    viewModelNikeName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySetNickNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 4-element array: slots 0 to 2 come from
        // tagged views and slot 3 comes from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observable slot, index 0, which is used for
        // nikeName.
        super(bindingComponent, root, 1
            , (com.evsatro.res.bar.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the views are cleared once each view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces a full rebind, because every test in executeBindings uses a
                // mask containing it (0x7, 0x6 or 0x4). So all three views are updated and the
                // text watcher is attached again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.setNickName.SetNickNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.setNickName.SetNickNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the text (0x7 mask) and the save command (0x6 mask). It does not
            // reinstall the text watcher, which only 0x4 does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the nikeName field that executeBindings registers with
                // updateRegistration(0, ...).
                return onChangeViewModelNikeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNikeName(androidx.databinding.ObservableField<java.lang.String> ViewModelNikeName, int fieldId) {
        // Only BR._all, which ObservableField.set notifies with, marks nikeName dirty. Other ids
        // are ignored and return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask in one locked step means a change flagged while binding
            // runs is kept for the next pass.
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.setNickName.SetNickNameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNikeName = null;
        java.lang.String viewModelNikeNameGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSave = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nikeName
                        viewModelNikeName = viewModel.nikeName;
                    }
                    // Moves observer slot 0 onto the current nikeName field, dropping any earlier
                    // one. With a null model, null is registered and the EditText receives null
                    // text.
                    updateRegistration(0, viewModelNikeName);
                    if (viewModelNikeName != null) {
                        // read viewModel.nikeName.get()
                        viewModelNikeNameGet = viewModelNikeName.get();
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.save
                        viewModelSave = viewModel.save;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNikeNameGet);
        }
        // Bit 0x4 appears only after invalidateAll or in the initial all-ones mask. So the inverse
        // text listener is attached on the first bind and after full invalidations, not on every
        // model change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // Binds the TextView's click to viewModel.save whenever the model changes or on a full
        // refresh; a null model passes a null command.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSave, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nikeName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
