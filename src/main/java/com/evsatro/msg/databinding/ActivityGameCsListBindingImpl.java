/*
 * Binds a GameCsListViewModel's entity and item list to this layout, showing the entity's icon and
 * name and filling the RecyclerView with item view models. The constructor sorts the layout's
 * views into a seven-slot array, keeps the four tagged views in fields and passes the three
 * id-only views to the parent, then marks everything dirty. Setting the view model, or a
 * whole-object change to its entity or list, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views each bit covers.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ActivityGameCsListBindingImpl extends ActivityGameCsListBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression are placed in slots 4 to 6 of the bindings
        // array, after the tagged views in slots 0 to 3; the private constructor reads them from
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ActivityGameCsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: slots 0 to 3 for the tagged views plus slots 4
        // to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGameCsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched: slot 0 for viewModel.entity and slot 1
        // for the item list, the same ids that updateRegistration and onFieldChange use.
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
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, yet it reaches every branch of executeBindings: 0x8 & 0xe
                // and 0x8 & 0xd are both non-zero, and the 0x8 check installs the RecyclerView's
                // animator and layout manager.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and the value is dropped.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.cs.GameCsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.cs.GameCsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both the 0xe and 0xd masks, so the next bind re-reads the entity
            // and the list from the new model but skips the one-time RecyclerView setup guarded by
            // 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the entity field, 1 for the
        // item list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGameCsListItemViewModels((androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.cs.GameCsListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelEntity, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false and no
        // rebind follows.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x1 matches the 0xd mask only, so the icon and name are refreshed while
                        // the adapter is left alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGameCsListItemViewModels(androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.cs.GameCsListItemViewModel> ViewModelGameCsListItemViewModels, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // 0x2 matches the 0xe mask only, so just the adapter is rebound.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change raised while views are updating
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.cs.GameCsListViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityName = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelGameCsListItemViewModelItemBinding = null;
        java.lang.String viewModelEntityMoveIconUrl = null;
        com.evsatro.base.common.GameEntity viewModelEntityGet = null;
        androidx.databinding.ObservableList viewModelGameCsListItemViewModels = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> viewModelEntity = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameCsListItemViewModelItemBinding
                        viewModelGameCsListItemViewModelItemBinding = viewModel.gameCsListItemViewModelItemBinding;
                        // read viewModel.gameCsListItemViewModels
                        viewModelGameCsListItemViewModels = viewModel.gameCsListItemViewModels;
                    }
                    // Moves the list listener to the current list, or drops it when the model or
                    // list is null.
                    updateRegistration(1, viewModelGameCsListItemViewModels);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // This also runs when viewModel is null, so the previous model's entity field
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // With no model, no entity field or an empty field, name and icon URL stay
                    // null and are passed on as null.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().name
                        viewModelEntityName = viewModelEntityGet.getName();
                        // read viewModel.entity.get().moveIconUrl
                        viewModelEntityMoveIconUrl = viewModelEntityGet.getMoveIconUrl();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityMoveIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityName);
        }
        // Flag 3 is only set by invalidateAll, so the animator is cleared and a linear layout
        // manager installed on a full bind, not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView3, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Item binding and list both stay null after a null model, and are passed through as
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelGameCsListItemViewModelItemBinding, viewModelGameCsListItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.gameCsListItemViewModels
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
