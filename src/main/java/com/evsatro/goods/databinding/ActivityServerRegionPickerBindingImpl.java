/*
 * Locates the picker layout's views, watches three observable fields of
 * ServerRegionPickerViewModel, and writes their values and the model's click commands into those
 * views. A change arrives either through setViewModel or through onFieldChange when a registered
 * ObservableField reports a change; both only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and runs only the blocks whose
 * masks match. While doing so, it re-registers listeners on the fields it reads. Bit 0x10 belongs
 * to no field and is set by invalidateAll to force every block.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityServerRegionPickerBindingImpl extends ActivityServerRegionPickerBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 14 of the bindings array; those views carry no expressions
        // and are found by id, while slots 0 to 7 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.server_region_picker_bar, 8);
        sViewsWithIds.put(R.id.server_region_picker_progress, 9);
        sViewsWithIds.put(R.id.server_region_picker_bottom_layout, 10);
        sViewsWithIds.put(R.id.server_region_picker_rv, 11);
        sViewsWithIds.put(R.id.ll_screenshot_method, 12);
        sViewsWithIds.put(R.id.lb_screenshot_method, 13);
        sViewsWithIds.put(R.id.tv_tip, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with expressions but no id, reachable only through these private fields: slot 1
     * receives feedbackClick and slot 4 shows the entity name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityServerRegionPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, one per tag or id entry; the private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityServerRegionPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields tracked, matching local ids 0 to 2 used by
        // updateRegistration and onFieldChange. The slot order must line up with the base
        // constructor's parameters; for example, slot 3 becomes serverRegionPickerGameIcon and
        // slot 14 becomes tvTip.
        super(bindingComponent, root, 3
            , (com.evsatro.res.labels.BisectionLabelView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.evsatro.res.bar.TitleBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings matched on, leaving the
        // view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.serverRegionPickerGameIcon.setTag(null);
        this.serverRegionPickerXiaomi.setTag(null);
        this.serverRegionPickerXiaomiLayout.setTag(null);
        this.tvNext.setTag(null);
        this.tvReselect.setTag(null);
        // Stores this binding on the root view so later lookups on that view find it.
        setRootTag(root);
        // Forces the first pass to bind every block, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 is in every mask of executeBindings (0x1f,
                // 0x18, 0x19, 0x1a, 0x1c), so, for example, 0x10 & 0x19 = 0x10 and the entity
                // block runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the lock matches the listener
            // callbacks that set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerViewModel ViewModel) {
        // A null model is accepted; executeBindings then binds null text and icon and sets both
        // visibilities to 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every block mask, so a new model refreshes the clicks, the entity and
            // both visibilities, and moves the listeners onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 entity, 1 xiaomiVisibility, 2
        // reSelectVisibility. Returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelXiaomiVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelReSelectVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelEntity, int fieldId) {
        // ObservableField reports set() with BR._all, so only whole-value changes mark bit 0x1;
        // other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXiaomiVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelXiaomiVisibility, int fieldId) {
        // Same rule for slot 1, marking 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReSelectVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelReSelectVisibility, int fieldId) {
        // Same rule for slot 2, marking 0x4.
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
        // Snapshot and clear in one locked step, so a change reported during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityMoveIconUrl = null;
        java.lang.Integer viewModelReSelectVisibilityGet = null;
        int safeUnboxViewModelReSelectVisibilityGet = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelNextClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelXiaomiClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelReSelectVisibility1 = null;
        java.lang.String viewModelEntityName = null;
        java.lang.Integer viewModelXiaomiVisibilityGet = null;
        com.evsatro.base.common.GameEntity viewModelEntityGet = null;
        int safeUnboxViewModelXiaomiVisibilityGet = 0;
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> viewModelEntity = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelXiaomiVisibility = null;
        com.evsatro.core.binding.command.BindingCommand viewModelFeedbackClick = null;
        // Read once, so every block in this pass uses the same model reference.
        com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerViewModel viewModel = mViewModel;

        // 0x1f covers all five flags; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The commands are plain fields, read only when the model changes (0x8) or on
            // invalidateAll (0x10); reassigning them on the same model takes effect only after one
            // of those.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextClick
                        viewModelNextClick = viewModel.nextClick;
                        // read viewModel.xiaomiClick
                        viewModelXiaomiClick = viewModel.xiaomiClick;
                        // read viewModel.feedbackClick
                        viewModelFeedbackClick = viewModel.feedbackClick;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Registers the slot 0 listener, dropping the one on any earlier field; a null
                    // field just removes it.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // With no model, no field or a null value, the name and icon URL stay null and
                    // are bound as null below.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getMoveIconUrl()
                        viewModelEntityMoveIconUrl = viewModelEntityGet.getMoveIconUrl();
                        // read viewModel.entity.get().getName()
                        viewModelEntityName = viewModelEntityGet.getName();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xiaomiVisibility
                        viewModelXiaomiVisibility = viewModel.xiaomiVisibility;
                    }
                    // A later set() on xiaomiVisibility marks only 0x2, which reruns just this
                    // read and the matching visibility write.
                    updateRegistration(1, viewModelXiaomiVisibility);


                    if (viewModelXiaomiVisibility != null) {
                        // read viewModel.xiaomiVisibility.get()
                        viewModelXiaomiVisibilityGet = viewModelXiaomiVisibility.get();
                    }


                    // a null value unboxes to 0
                    safeUnboxViewModelXiaomiVisibilityGet = safeUnbox(viewModelXiaomiVisibilityGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reSelectVisibility
                        viewModelReSelectVisibility1 = viewModel.reSelectVisibility;
                    }
                    // Slot 2 listener; a change marks 0x4 and reruns only the tvReselect
                    // visibility.
                    updateRegistration(2, viewModelReSelectVisibility1);


                    if (viewModelReSelectVisibility1 != null) {
                        // read viewModel.reSelectVisibility.get()
                        viewModelReSelectVisibilityGet = viewModelReSelectVisibility1.get();
                    }


                    // a null value unboxes to 0
                    safeUnboxViewModelReSelectVisibilityGet = safeUnbox(viewModelReSelectVisibilityGet);
            }
        }
        // Writes use the same masks as the reads, so each view is touched only when its source
        // flag, 0x8 or 0x10 is set.
        if ((dirtyFlags & 0x18L) != 0) {

            // mboundView1 receives feedbackClick, serverRegionPickerXiaomi receives xiaomiClick
            // and tvNext receives nextClick, each passed as read, including null.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelFeedbackClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.serverRegionPickerXiaomi, viewModelXiaomiClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNext, viewModelNextClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityName);
            // Name and icon always update together, since both come from the 0x1 block.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.serverRegionPickerGameIcon, viewModelEntityMoveIconUrl, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null Integer unboxes to 0, which equals View.VISIBLE, so with no model or an unset
            // field the layout is shown.
            this.serverRegionPickerXiaomiLayout.setVisibility(safeUnboxViewModelXiaomiVisibilityGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Same rule: an unset reSelectVisibility yields 0 and tvReselect is shown.
            this.tvReselect.setVisibility(safeUnboxViewModelReSelectVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.xiaomiVisibility
        flag 2 (0x4L): viewModel.reSelectVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
