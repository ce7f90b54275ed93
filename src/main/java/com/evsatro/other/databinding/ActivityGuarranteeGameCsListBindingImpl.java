/*
 * Binds a GuarranTeeGameCsListViewModel to activity_guarrantee_game_cs_list. The game icon and
 * name come from the view model's entity field, and the RecyclerView's items and item layout come
 * from its list and item binding. Four dirty bits track changes: 0x1 for the entity, 0x2 for the
 * list, 0x4 for the view model itself and 0x8 for a full invalidation. setViewModel and the
 * onChange handlers set bits, and executeBindings snapshots and clears them, re-registers
 * observers and updates only the views whose inputs changed.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivityGuarranteeGameCsListBindingImpl extends ActivityGuarranteeGameCsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 hold the id-bearing views. Slots 0 to 3 hold the root and the three
        // expression-bound views, which mapBindings finds by their tags, so the array needs 7
        // slots.
        sViewsWithIds.put(R.id.game_cs_list_bar, 4);
        sViewsWithIds.put(R.id.game_service_list_progress, 5);
        sViewsWithIds.put(R.id.game_service_list_refresh, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public ActivityGuarranteeGameCsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGuarranteeGameCsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots, 0 for viewModel.entity and 1 for the item list, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evsatro.res.bar.TitleBar) bindings[4]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside 0xd, 0xe and 0x8, so this value makes executeBindings enter
                // every block. That includes the one that sets the item animator and layout
                // manager.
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
            setViewModel((com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model rereads the entity and the list
            // and rebinds the icon, name and adapter. It skips the RecyclerView setup guarded by
            // 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the entity field and 1 for
        // the item list. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGuarranTeeGameCsListItemViewModels((androidx.databinding.ObservableList<com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelEntity, int fieldId) {
        // Only a change reported as BR._all, which is what ObservableField.set sends, marks the
        // entity dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuarranTeeGameCsListItemViewModels(androidx.databinding.ObservableList<com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel> ViewModelGuarranTeeGameCsListItemViewModels, int fieldId) {
        // Bit 0x2 lies in 0xe but not in 0xd, so a list change rebinds only the adapter.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A change arriving during this
            // pass then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityGameName = null;
        java.lang.String viewModelEntityGetMoveIconUrl = null;
        com.evsatro.base.common.GameEntity viewModelEntityGet = null;
        androidx.databinding.ObservableList<com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel> viewModelGuarranTeeGameCsListItemViewModels = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> viewModelEntity = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel> viewModelGuarranTeeGameCsListItemViewModelItemBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Called even when viewModelEntity is null, so a replaced or cleared view
                    // model drops the listener on the old field.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // A null view model, entity field or entity leaves the name and icon URL null,
                    // and those nulls are still pushed to the views below.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().gameName
                        viewModelEntityGameName = viewModelEntityGet.getGameName();
                        // read viewModel.entity.get().MoveIconUrl
                        viewModelEntityGetMoveIconUrl = viewModelEntityGet.getMoveIconUrl();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.GuarranTeeGameCsListItemViewModels
                        viewModelGuarranTeeGameCsListItemViewModels = viewModel.guarranTeeGameCsListItemViewModels;
                        // read viewModel.GuarranTeeGameCsListItemViewModelItemBinding
                        viewModelGuarranTeeGameCsListItemViewModelItemBinding = viewModel.guarranTeeGameCsListItemViewModelItemBinding;
                    }
                    // Registers the list in slot 1 so that later list changes reach
                    // onChangeViewModelGuarranTeeGameCsListItemViewModels.
                    updateRegistration(1, viewModelGuarranTeeGameCsListItemViewModels);
            }
        }
        // Example: an entity change sets 0x1, and 0x1 & 0xd is nonzero, so the icon and name
        // refresh while the RecyclerView is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityGetMoveIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityGameName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set. It clears the item animator and installs the layout
            // manager produced by LayoutManagers.linear().
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView3, (androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the item binding and list read above; when the view model is
            // null, both are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelGuarranTeeGameCsListItemViewModelItemBinding, viewModelGuarranTeeGameCsListItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.GuarranTeeGameCsListItemViewModels
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
