/*
 * Pushes a MeFragmentItemViewModel into one row: the click command goes to itemLinear, and the
 * entity's icon URL and name go to iconUrl and name. Three bits in mDirtyFlags record what
 * changed: 0x1 the value inside the entity ObservableField, 0x2 the view model itself, and 0x4
 * invalidateAll. setViewModel and onChangeViewModelEntity set bits. executeBindings clears them,
 * re-registers the listener on the current entity field, and updates only the views whose inputs
 * changed.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentMeItemBindingImpl extends FragmentMeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so there are no included layouts and no views located through an
        // id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 the root, 1 itemLinear, 2 iconUrl, 3 name, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, local id 0, which updateRegistration and
        // onFieldChange use for viewModel.entity.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings located these views by.
        this.iconUrl.setTag(null);
        this.itemLinear.setTag(null);
        this.name.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any other bits with 0x4. executeBindings tests the masks 0x6 and 0x7,
                // and both include 0x4, so every view gets updated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.fragment.MeFragmentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.fragment.MeFragmentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both masks, so a new model rebinds the click command and re-reads
            // the entity. A null model sends null to both adapters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the entity field registered in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.UserCenterModulesEntiy>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.UserCenterModulesEntiy> ViewModelEntity, int fieldId) {
        // Only BR._all sets 0x1, and that is the id ObservableField.set reports. Returning true
        // lets the base class schedule a rebind.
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
            // Copy and clear together under the lock, so bits set during the pass trigger another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.fragment.MeFragmentItemViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelItemIntent = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.UserCenterModulesEntiy> viewModelEntity = null;
        com.evsatro.base.common.UserCenterModulesEntiy viewModelEntityGet = null;

        // Example: after entity.set(...), only 0x1 is set. 0x1 & 0x6 is 0, so the click command is
        // left alone, while 0x1 & 0x7 is nonzero, so the icon and name are re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemIntent
                        viewModelItemIntent = viewModel.itemIntent;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Runs even when the field is null, so the listener moves to the model's
                    // current entity field and stops watching a replaced one.
                    updateRegistration(0, viewModelEntity);
                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLinear, viewModelItemIntent, false);
        }
        // A null entity field or a null value passes null to both the image adapter and the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.iconUrl, viewModelEntityGet != null ? viewModelEntityGet.getIconUrl() : null, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelEntityGet != null ? viewModelEntityGet.getName() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
