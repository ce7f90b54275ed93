/*
 * Binds the re-release goods screen's views to a ReReleaseGoodsViewModel. It wires click commands
 * and shows the game's name and icon, the trading time and the chosen server region. The
 * constructor maps the inflated layout into a 39-slot array, hands most views to the parent class
 * and keeps six itself, then marks everything dirty. setViewModel and the three observable-field
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and refreshes just the views whose mask overlaps them, touching views outside
 * the lock that guards the flags.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityReReleaseGoodsBindingImpl extends ActivityReReleaseGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id take array slots 15 to 38; slots 0 to 14 hold the views
        // located another way, and those are the ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 15);
        sViewsWithIds.put(R.id.modify_goods_bar, 16);
        sViewsWithIds.put(R.id.gl_line, 17);
        sViewsWithIds.put(R.id.view_tip_bg, 18);
        sViewsWithIds.put(R.id.view_tip_lain, 19);
        sViewsWithIds.put(R.id.tv_essential_information, 20);
        sViewsWithIds.put(R.id.iv_essential_information, 21);
        sViewsWithIds.put(R.id.iv_ensure_information_security, 22);
        sViewsWithIds.put(R.id.tv_ensure_information_security, 23);
        sViewsWithIds.put(R.id.modify_goods_progress, 24);
        sViewsWithIds.put(R.id.cl_submit_to, 25);
        sViewsWithIds.put(R.id.tv_back, 26);
        sViewsWithIds.put(R.id.nsv_release_goods, 27);
        sViewsWithIds.put(R.id.ll_basic, 28);
        sViewsWithIds.put(R.id.release_goods_sale_type_rv, 29);
        sViewsWithIds.put(R.id.modify_goods_screenshot_rv, 30);
        sViewsWithIds.put(R.id.release_goods_auto_screenshot_layout, 31);
        sViewsWithIds.put(R.id.iv_auto_screenshot_icon, 32);
        sViewsWithIds.put(R.id.tv_auto_screenshot_tip, 33);
        sViewsWithIds.put(R.id.release_goods_shotRange_rv, 34);
        sViewsWithIds.put(R.id.modify_goods_base_info_rv, 35);
        sViewsWithIds.put(R.id.modify_goods_account_info_rv, 36);
        sViewsWithIds.put(R.id.ll_ensure, 37);
        sViewsWithIds.put(R.id.modify_goods_safeguard_info_rv, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityReReleaseGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the slot count: one more than the highest index, 38, in the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityReReleaseGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding listens to, matching local ids 0
        // to 2 in onFieldChange and updateRegistration; each cast takes a view from a fixed slot,
        // so a slot number here must agree with the id table and the layout.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (com.evsatro.res.bar.TitleBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Views taken from slots 0 to 14 have their tag reset to null; views found through the id
        // table keep theirs.
        this.clGameInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.releaseGoodsBaseInfoLayout.setTag(null);
        this.releaseGoodsGameIcon.setTag(null);
        this.releaseGoodsSafeguardInfoLayout.setTag(null);
        this.releaseGoodsSaleTypeLayout.setTag(null);
        this.releaseGoodsShotRangeLayout.setTag(null);
        this.rlScreenshotType.setTag(null);
        this.tvSelectServerRegion.setTag(null);
        this.tvSubmit.setTag(null);
        // Tagging the root lets this binding be found again from the root view.
        setRootTag(root);
        // invalidateAll comes last, once every view field is assigned, because the pass it
        // requests writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of each mask tested in executeBindings
                // (0x18, 0x19, 0x1a, 0x1c), e.g. 0x10 & 0x1a = 0x10, so every block runs;
                // assigning instead of OR-ing drops older bits, which this bit already covers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known: an object of another type fails the cast with
        // ClassCastException, and any other id returns false without changing state.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.manage.reRelease.ReReleaseGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.manage.reRelease.ReReleaseGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all four masks as well, so a new view model, or null, refreshes every
            // click command, text and the icon on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Listeners of this binding hear that viewModel changed; requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // gameEntity, 1 for tradingTime, 2 for selectServerRegion; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelTradingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectServerRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGameEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelGameEntity, int fieldId) {
        // Only a whole-object notification (BR._all) marks the game entity dirty with bit 0x1;
        // other field ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradingTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTradingTime, int fieldId) {
        // Same rule for tradingTime, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectServerRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectServerRegion, int fieldId) {
        // Same rule for selectServerRegion, marking bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads the view model into locals, then it writes those values
     * to views, using the same masks for each, so a view is written only when its source, the view
     * model or the full-refresh bit was dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change notified while views are being
        // written sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so with no view model the blocks below pass nulls to the click
        // adapters and text setters.
        java.lang.String viewModelGameEntityName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTradingTime = null;
        java.lang.String viewModelTradingTimeGet = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> viewModelGameEntity = null;
        com.evsatro.core.binding.command.BindingCommand viewModelTradingTimeClick = null;
        java.lang.String viewModelGameEntityMoveIconUrl = null;
        java.lang.String viewModelSelectServerRegionGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReSelectClick = null;
        com.evsatro.goods.ui.activity.manage.reRelease.ReReleaseGoodsViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelEmptyClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectServerRegion = null;
        com.evsatro.core.binding.command.BindingCommand viewModelThirdShotTipClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;
        com.evsatro.base.common.GameEntity viewModelGameEntityGet = null;

        // 0x18 is view model (0x8) or full refresh (0x10): the click commands are plain fields,
        // read but not observed, so only these two bits reload them.
        if ((dirtyFlags & 0x18L) != 0) {

            if (viewModel != null) {
                // read viewModel.tradingTimeClick
                viewModelTradingTimeClick = viewModel.tradingTimeClick;
                // read viewModel.reSelectClick
                viewModelReSelectClick = viewModel.reSelectClick;
                // read viewModel.emptyClick
                viewModelEmptyClick = viewModel.emptyClick;
                // read viewModel.thirdShotTipClick
                viewModelThirdShotTipClick = viewModel.thirdShotTipClick;
                // read viewModel.commit
                viewModelCommit = viewModel.commit;
            }
        }
        // 0x19 adds gameEntity's own bit. Example: after a whole-field change the flags are 0x1;
        // 0x1 & 0x19 = 1 runs this block, while 0x1 & 0x18 = 0 skips the click commands.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                // read viewModel.gameEntity
                viewModelGameEntity = viewModel.gameEntity;
            }
            // Called whether or not a field was found, so listener slot 0 tracks whatever
            // gameEntity object the current view model holds; this is what routes its later
            // changes to onFieldChange case 0.
            updateRegistration(0, viewModelGameEntity);


            if (viewModelGameEntity != null) {
                // read viewModel.gameEntity.get()
                viewModelGameEntityGet = viewModelGameEntity.get();
            }


            // A null entity leaves name and icon URL null, and those nulls are still written to
            // the views below.
            if (viewModelGameEntityGet != null) {
                // read viewModel.gameEntity.get().getMoveIconUrl()
                viewModelGameEntityMoveIconUrl = viewModelGameEntityGet.getMoveIconUrl();
                // read viewModel.gameEntity.get().getName()
                viewModelGameEntityName = viewModelGameEntityGet.getName();
            }
        }
        // 0x1a is the tradingTime bit 0x2 plus the two shared bits; a trading-time change alone
        // (0x2) runs only this block and its matching text write.
        if ((dirtyFlags & 0x1aL) != 0) {


            if (viewModel != null) {
                // read viewModel.tradingTime
                viewModelTradingTime = viewModel.tradingTime;
            }
            updateRegistration(1, viewModelTradingTime);


            if (viewModelTradingTime != null) {
                // read viewModel.tradingTime.get()
                viewModelTradingTimeGet = viewModelTradingTime.get();
            }
        }
        // 0x1c is the selectServerRegion bit 0x4 plus the two shared bits.
        if ((dirtyFlags & 0x1cL) != 0) {


            if (viewModel != null) {
                // read viewModel.selectServerRegion
                viewModelSelectServerRegion = viewModel.selectServerRegion;
            }
            updateRegistration(2, viewModelSelectServerRegion);


            if (viewModelSelectServerRegion != null) {
                // read viewModel.selectServerRegion.get()
                viewModelSelectServerRegionGet = viewModelSelectServerRegion.get();
            }
        }
        // Click commands are re-attached only when they were re-read; six views share emptyClick,
        // and each of the other four views gets its own command.
        if ((dirtyFlags & 0x18L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clGameInfo, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelTradingTimeClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelThirdShotTipClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsBaseInfoLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsSafeguardInfoLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsSaleTypeLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsShotRangeLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlScreenshotType, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSelectServerRegion, viewModelReSelectClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelCommit, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelTradingTimeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Name and icon come from the same entity read and are written together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGameEntityName);
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.releaseGoodsGameIcon, viewModelGameEntityMoveIconUrl, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The region text goes to mboundView5, while tvSelectServerRegion only carries the
            // reselect click.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSelectServerRegionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameEntity
        flag 1 (0x2L): viewModel.tradingTime
        flag 2 (0x4L): viewModel.selectServerRegion
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
