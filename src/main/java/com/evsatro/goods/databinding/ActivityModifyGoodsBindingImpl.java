/*
 * Connects the modify-goods layout to a ModifyGoodsViewModel. The constructor maps the inflated
 * view tree into a 37-slot array, passes most views to the superclass fields, keeps four more in
 * its own fields, and marks everything dirty. Later changes arrive through setViewModel or through
 * callbacks on the two observed fields, gameEntity and selectServerRegion. Each of these sets a
 * bit in mDirtyFlags under the instance lock and asks for a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views tied to them: the click commands, the game name
 * and icon, and the region text.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityModifyGoodsBindingImpl extends ActivityModifyGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ID of each view that has an ID but no binding expression to its slot
        // in the bindings array, which here is slots 13 to 36. Slots 0 to 12 are found from view
        // tags instead, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 13);
        sViewsWithIds.put(R.id.modify_goods_bar, 14);
        sViewsWithIds.put(R.id.gl_line, 15);
        sViewsWithIds.put(R.id.view_tip_bg, 16);
        sViewsWithIds.put(R.id.view_tip_lain, 17);
        sViewsWithIds.put(R.id.tv_essential_information, 18);
        sViewsWithIds.put(R.id.iv_essential_information, 19);
        sViewsWithIds.put(R.id.iv_ensure_information_security, 20);
        sViewsWithIds.put(R.id.tv_ensure_information_security, 21);
        sViewsWithIds.put(R.id.modify_goods_progress, 22);
        sViewsWithIds.put(R.id.cl_submit_to, 23);
        sViewsWithIds.put(R.id.tv_back, 24);
        sViewsWithIds.put(R.id.nsv_release_goods, 25);
        sViewsWithIds.put(R.id.ll_basic, 26);
        sViewsWithIds.put(R.id.release_goods_sale_type_rv, 27);
        sViewsWithIds.put(R.id.modify_goods_screenshot_rv, 28);
        sViewsWithIds.put(R.id.release_goods_auto_screenshot_layout, 29);
        sViewsWithIds.put(R.id.iv_auto_screenshot_icon, 30);
        sViewsWithIds.put(R.id.tv_auto_screenshot_tip, 31);
        sViewsWithIds.put(R.id.release_goods_shotRange_rv, 32);
        sViewsWithIds.put(R.id.modify_goods_base_info_rv, 33);
        sViewsWithIds.put(R.id.modify_goods_account_info_rv, 34);
        sViewsWithIds.put(R.id.ll_ensure, 35);
        sViewsWithIds.put(R.id.modify_goods_safeguard_info_rv, 36);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityModifyGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: 13 tagged slots (0 to 12) plus the 24 ID entries above (13 to 36).
        // Adding a view to either group without growing this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityModifyGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots that executeBindings registers: slot 0 for
        // gameEntity and slot 1 for selectServerRegion. The array indexes must follow the
        // superclass parameter order exactly, or a cast fails or a field points at the wrong view.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.evsatro.res.bar.TitleBar) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the tag on each tagged view once its slot is known, so the tag no longer carries
        // the binding marker.
        this.clGameInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.modifyGoodsBaseInfoLayout.setTag(null);
        this.modifyGoodsSafeguardInfoLayout.setTag(null);
        this.releaseGoodsGameIcon.setTag(null);
        this.releaseGoodsSaleTypeLayout.setTag(null);
        this.releaseGoodsShotRangeLayout.setTag(null);
        this.rlScreenshotType.setTag(null);
        this.tvSelectServerRegion.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so later binding lookups on the same view return
        // this instance.
        setRootTag(root);
        // Sets bit 0x8, which lies inside every mask that executeBindings tests (0xc, 0xd, 0xe),
        // so the first pass refreshes all bound views even before a ViewModel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already covers every update; any bits
                // pending before this call are subsumed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever field it belongs to.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other ID returns false so the caller can
        // tell it was not applied. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.manage.modify.ModifyGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.manage.modify.ModifyGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside 0xc, 0xd and 0xe, so a new ViewModel (or null) makes the next
            // pass re-read the commands, gameEntity and selectServerRegion, and re-register the
            // two observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for gameEntity and 1 for
        // selectServerRegion. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectServerRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGameEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelGameEntity, int fieldId) {
        // Only BR._all, which ObservableField sends when its value is set, marks the field dirty.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is inside the 0xd mask only (apart from 0xf), so a new GameEntity
                    // refreshes the name text and icon but not the click commands or the region.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectServerRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectServerRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is inside the 0xe mask only, so a new region string refreshes just the
                    // region TextView.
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
            // The bits are copied and cleared in one locked step. A change that arrives while
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGameEntityName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSelectServerRegion = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGameEntityMoveIconUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectServerRegion = null;
        com.evsatro.base.common.GameEntity viewModelGameEntityGet = null;
        com.evsatro.core.binding.command.BindingCommand modifyGoodsViewModelThirdShotTipClick = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> viewModelGameEntity = null;
        com.evsatro.goods.ui.activity.manage.modify.ModifyGoodsViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand modifyGoodsViewModelReSelectClick = null;
        com.evsatro.core.binding.command.BindingCommand modifyGoodsViewModelEmptyClick = null;
        com.evsatro.core.binding.command.BindingCommand modifyGoodsViewModelCommit = null;

        // 0xf is true if any of the four bits is set. The inner checks then decide which values to
        // read.
        if ((dirtyFlags & 0xfL) != 0) {


            // The commands are plain fields, not observables, so they are re-read only when the
            // ViewModel is replaced (0x4) or everything is invalidated (0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reSelectClick
                        modifyGoodsViewModelReSelectClick = viewModel.reSelectClick;
                        // read viewModel.emptyClick
                        modifyGoodsViewModelEmptyClick = viewModel.emptyClick;
                        // read viewModel.thirdShotTipClick
                        modifyGoodsViewModelThirdShotTipClick = viewModel.thirdShotTipClick;
                        // read viewModel.commit
                        modifyGoodsViewModelCommit = viewModel.commit;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameEntity
                        viewModelGameEntity = viewModel.gameEntity;
                    }
                    // Moves observer slot 0 to the current gameEntity field, or drops it when that
                    // field is null. This way a field from a replaced ViewModel no longer marks
                    // this binding dirty.
                    updateRegistration(0, viewModelGameEntity);


                    if (viewModelGameEntity != null) {
                        // read viewModel.gameEntity.get()
                        viewModelGameEntityGet = viewModelGameEntity.get();
                    }


                    // If the ViewModel, the field or its value is null, the name and icon URL stay
                    // null and are applied as null below.
                    if (viewModelGameEntityGet != null) {
                        // read viewModel.gameEntity.get().moveIconUrl
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGameEntityMoveIconUrl = viewModelGameEntityGet.getMoveIconUrl();
                        // read viewModel.gameEntity.get().name
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGameEntityName = viewModelGameEntityGet.getName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectServerRegion
                        viewModelSelectServerRegion = viewModel.selectServerRegion;
                    }
                    // Moves observer slot 1 to the current selectServerRegion field, or drops it
                    // when that field is null.
                    updateRegistration(1, viewModelSelectServerRegion);


                    if (viewModelSelectServerRegion != null) {
                        // read viewModel.selectServerRegion.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectServerRegion = viewModelSelectServerRegion.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // emptyClick is attached to the game-info block and to five of the section containers,
            // while the other three views get their own commands. With a null ViewModel, every
            // command passed here is null.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clGameInfo, modifyGoodsViewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, modifyGoodsViewModelThirdShotTipClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.modifyGoodsBaseInfoLayout, modifyGoodsViewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.modifyGoodsSafeguardInfoLayout, modifyGoodsViewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsSaleTypeLayout, modifyGoodsViewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsShotRangeLayout, modifyGoodsViewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlScreenshotType, modifyGoodsViewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSelectServerRegion, modifyGoodsViewModelReSelectClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, modifyGoodsViewModelCommit, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: setting gameEntity to a new entity sets bit 0x1. 0x1 & 0xd is non-zero, so
            // this block runs, while 0x1 & 0xc is zero, so the click block above is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelGameEntityName);
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.releaseGoodsGameIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelGameEntityMoveIconUrl, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectServerRegion);
        }
    }
    /**
     * Starts with every bit set, but the constructor replaces this with 0x8 through invalidateAll
     * before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameEntity
        flag 1 (0x2L): viewModel.selectServerRegion
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
