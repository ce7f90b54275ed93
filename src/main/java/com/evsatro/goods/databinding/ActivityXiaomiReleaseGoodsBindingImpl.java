/*
 * Connects the goods-release screen's layout to a XiaomiReleaseGoodsViewModel. It keeps 54 views
 * and records in a bit set which view-model values changed, so each rebind writes only the changed
 * values to the views. setViewModel and invalidateAll set a bit and ask for a rebind. Changes in
 * any of the five observable fields arrive through onFieldChange, which sets that field's bit.
 * executeBindings takes and clears the bits, reads the needed values, re-registers listeners on
 * the observable fields it read, and writes text, image, visibility and click commands.
 * mDirtyFlags is shared state and is guarded by synchronizing on this binding.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityXiaomiReleaseGoodsBindingImpl extends ActivityXiaomiReleaseGoodsBinding  {

    /**
     * Stays null because no included layouts are bound through this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Views found by id fill slots
     * 24–53. Slots 0–23 hold the views that receive bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included_layout, 24);
        sViewsWithIds.put(R.id.layout_share_activity, 25);
        sViewsWithIds.put(R.id.rl_title, 26);
        sViewsWithIds.put(R.id.release_goods_bar, 27);
        sViewsWithIds.put(R.id.gl_line, 28);
        sViewsWithIds.put(R.id.view_tip_bg, 29);
        sViewsWithIds.put(R.id.view_tip_lain, 30);
        sViewsWithIds.put(R.id.tv_essential_information, 31);
        sViewsWithIds.put(R.id.iv_essential_information, 32);
        sViewsWithIds.put(R.id.iv_ensure_information_security, 33);
        sViewsWithIds.put(R.id.tv_ensure_information_security, 34);
        sViewsWithIds.put(R.id.release_goods_progress, 35);
        sViewsWithIds.put(R.id.cl_submit_to, 36);
        sViewsWithIds.put(R.id.tv_back, 37);
        sViewsWithIds.put(R.id.nsv_release_goods, 38);
        sViewsWithIds.put(R.id.ll_basic, 39);
        sViewsWithIds.put(R.id.release_goods_sale_type_rv, 40);
        sViewsWithIds.put(R.id.release_goods_base_info_rv, 41);
        sViewsWithIds.put(R.id.release_goods_account_info_rv, 42);
        sViewsWithIds.put(R.id.release_goods_safeguard_info_rv, 43);
        sViewsWithIds.put(R.id.release_goods_relieved_layout, 44);
        sViewsWithIds.put(R.id.imageView5, 45);
        sViewsWithIds.put(R.id.cl_buy_with_confidence_data, 46);
        sViewsWithIds.put(R.id.refresh_text, 47);
        sViewsWithIds.put(R.id.tv_exposure_tip_number, 48);
        sViewsWithIds.put(R.id.release_goods_relieved_text, 49);
        sViewsWithIds.put(R.id.iv_relieve_check, 50);
        sViewsWithIds.put(R.id.release_goods_relieved_cancel, 51);
        sViewsWithIds.put(R.id.release_goods_relieved_tip, 52);
        sViewsWithIds.put(R.id.spacer, 53);
    }
    /**
     * These views receive bound values but have no public field. Each is named by its slot in the
     * bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the view tree under root and fills a 54-element array, one slot per view
     * (0–53). The private constructor then unpacks that array.
     */
    public ActivityXiaomiReleaseGoodsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityXiaomiReleaseGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can listen to, matching local ids
        // 0–4 in onFieldChange. The remaining arguments fill the parent's public view fields from
        // their slots; for example, slot 13 becomes the first field.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[45]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[38]
            , (android.widget.TextView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.evsatro.res.bar.TitleBar) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.legacy.widget.Space) bindings[53]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            );
        // Each view that receives bound values has its tag cleared once it has been stored in a
        // field.
        this.buyWithRefund.setTag(null);
        this.clGameInfo.setTag(null);
        this.ivHotTag.setTag(null);
        this.ivReferralTag.setTag(null);
        this.ivTeshuTag.setTag(null);
        this.ivTuiTag.setTag(null);
        this.llEnsure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.releaseGoodsBaseInfoLayout.setTag(null);
        this.releaseGoodsGameIcon.setTag(null);
        this.releaseGoodsSafeguardInfoLayout.setTag(null);
        this.releaseGoodsSaleTypeLayout.setTag(null);
        this.tvSelectServerRegion.setTag(null);
        this.tvSubmit.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which is part of every mask tested in executeBindings (0x7f and
                // 0x60–0x70). Assigning it rather than OR-ing it is enough, because it already
                // selects every block.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it here, so several changes can be applied
        // in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.xiaomi.XiaomiReleaseGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.xiaomi.XiaomiReleaseGoodsViewModel ViewModel) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new view model re-reads every value and re-registers all
            // five observable fields, moving the listeners from the old model's fields to the new
            // one's.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding see that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so these cases
        // must match those slots: 0 gameEntity, 1 tradingTime, 2 selectServerRegion, 3
        // oldRefundVisibility, 4 refundVisibility. An unknown id returns false, and nothing is
        // rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelTradingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectServerRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOldRefundVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelRefundVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, the id ObservableField reports when its value is set)
     * sets bit 0x1. Returning true lets the base class request a rebind; any other fieldId is
     * ignored.
     */
    private boolean onChangeViewModelGameEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelGameEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for tradingTime: a whole-value change sets bit 0x2.
     */
    private boolean onChangeViewModelTradingTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTradingTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for selectServerRegion, which sets bit 0x4.
     */
    private boolean onChangeViewModelSelectServerRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectServerRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for oldRefundVisibility, which sets bit 0x8.
     */
    private boolean onChangeViewModelOldRefundVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOldRefundVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for refundVisibility, which sets bit 0x10.
     */
    private boolean onChangeViewModelRefundVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefundVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults matter here. With a null view model or an empty field, the pass binds null
        // text, null commands and visibility 0 (View.VISIBLE).
        java.lang.String viewModelGameEntityName = null;
        int viewModelRefundVisibilityValue = 0;
        java.lang.String viewModelGameEntityMoveIconUrl = null;
        java.lang.String viewModelTradingTime = null;
        java.lang.String viewModelSelectServerRegion = null;
        com.evsatro.core.binding.command.BindingCommand viewModelTradingTimeClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReSelectClick = null;
        int viewModelOldRefundVisibilityValue = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> viewModelGameEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTradingTime1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectServerRegion1 = null;
        com.evsatro.goods.ui.activity.xiaomi.XiaomiReleaseGoodsViewModel viewModel = mViewModel;
        com.evsatro.base.common.GameEntity viewModelGameEntityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelEmptyClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelRelievedClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOldRefundVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefundVisibility = null;

        // 0x7f covers bits 0–6, so any set flag enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The commands are plain fields, not observables. They are re-read only when the whole
            // binding is invalidated or the view model is replaced (bits 5 and 6, mask 0x60).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tradingTimeClick
                        viewModelTradingTimeClick = viewModel.tradingTimeClick;
                        // read viewModel.reSelectClick
                        viewModelReSelectClick = viewModel.reSelectClick;
                        // read viewModel.emptyClick
                        viewModelEmptyClick = viewModel.emptyClick;
                        // read viewModel.commit
                        viewModelCommit = viewModel.commit;
                        // read viewModel.relievedClick
                        viewModelRelievedClick = viewModel.relievedClick;
                    }
            }
            // 0x61 is flag 6, flag 5 and flag 0 together. For example, gameEntity.set(...) sets
            // 0x1. Since 0x1 & 0x61 is nonzero, this block runs, while 0x1 & 0x62 is zero, so the
            // trading-time block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {


                    // read viewModel.gameEntity
                    viewModelGameEntity = viewModel != null ? viewModel.gameEntity : null;
                    // Registering slot 0 with the current field keeps its listener attached. With
                    // a null field, the slot ends up with nothing to listen to.
                    updateRegistration(0, viewModelGameEntity);


                    if (viewModelGameEntity != null) {
                        // read viewModel.gameEntity.get()
                        viewModelGameEntityGet = viewModelGameEntity.get();
                    }


                    // If the field holds no entity, both the name and the icon URL stay null and
                    // are bound as null.
                    if (viewModelGameEntityGet != null) {
                        // read viewModel.gameEntity.get().moveIconUrl
                        viewModelGameEntityMoveIconUrl = viewModelGameEntityGet.getMoveIconUrl();
                        // read viewModel.gameEntity.get().name
                        viewModelGameEntityName = viewModelGameEntityGet.getName();
                    }
            }
            // 0x62 selects a tradingTime change, a new view model, or full invalidation.
            if ((dirtyFlags & 0x62L) != 0) {



                    // read viewModel.tradingTime
                    viewModelTradingTime1 = viewModel != null ? viewModel.tradingTime : null;
                    // Slot 1 must match case 1 in onFieldChange.
                    updateRegistration(1, viewModelTradingTime1);


                    if (viewModelTradingTime1 != null) {
                        // read viewModel.tradingTime.get()
                        viewModelTradingTime = viewModelTradingTime1.get();
                    }
            }
            // 0x64 selects a selectServerRegion change, a new view model, or full invalidation.
            // The field is registered in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {



                    // read viewModel.selectServerRegion
                    viewModelSelectServerRegion1 = viewModel != null ? viewModel.selectServerRegion : null;
                    updateRegistration(2, viewModelSelectServerRegion1);


                    if (viewModelSelectServerRegion1 != null) {
                        // read viewModel.selectServerRegion.get()
                        viewModelSelectServerRegion = viewModelSelectServerRegion1.get();
                    }
            }
            // 0x68 selects an oldRefundVisibility change, a new view model, or full invalidation.
            // The field is registered in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {



                    // read viewModel.oldRefundVisibility
                    viewModelOldRefundVisibility = viewModel != null ? viewModel.oldRefundVisibility : null;
                    updateRegistration(3, viewModelOldRefundVisibility);


                    if (viewModelOldRefundVisibility != null) {
                        // read viewModel.oldRefundVisibility.get()
                        viewModelOldRefundVisibilityValue = ViewDataBinding.safeUnbox(viewModelOldRefundVisibility.get());
                    }
            }
            // 0x70 selects a refundVisibility change, a new view model, or full invalidation. The
            // field is registered in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {



                    // read viewModel.refundVisibility
                    viewModelRefundVisibility = viewModel != null ? viewModel.refundVisibility : null;
                    updateRegistration(4, viewModelRefundVisibility);


                    if (viewModelRefundVisibility != null) {
                        // read viewModel.refundVisibility.get()
                        viewModelRefundVisibilityValue = ViewDataBinding.safeUnbox(viewModelRefundVisibility.get());
                    }
            }
        }
        // The write phase reuses the masks of the read phase, so a view is written only when its
        // value was read in this pass. One refund-visibility value drives five views together.
        if ((dirtyFlags & 0x70L) != 0) {

            this.buyWithRefund.setVisibility(viewModelRefundVisibilityValue);
            this.ivReferralTag.setVisibility(viewModelRefundVisibilityValue);
            this.mboundView16.setVisibility(viewModelRefundVisibilityValue);
            this.mboundView18.setVisibility(viewModelRefundVisibilityValue);
            this.mboundView20.setVisibility(viewModelRefundVisibilityValue);
        }
        // The same emptyClick command is attached to clGameInfo and three info layouts. The other
        // four views each get their own command.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clGameInfo, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelTradingTimeClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView23, viewModelRelievedClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsBaseInfoLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsSafeguardInfoLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsSaleTypeLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSelectServerRegion, viewModelReSelectClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelCommit, false);
        }
        // The old-refund visibility value drives three tag images and one text view together.
        if ((dirtyFlags & 0x68L) != 0) {

            this.ivHotTag.setVisibility(viewModelOldRefundVisibilityValue);
            this.ivTeshuTag.setVisibility(viewModelOldRefundVisibilityValue);
            this.ivTuiTag.setVisibility(viewModelOldRefundVisibilityValue);
            this.mboundView22.setVisibility(viewModelOldRefundVisibilityValue);
        }
        // Writes the trading-time string; a null field or view model binds null text.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTradingTime);
        }
        // The game name and icon are written together because both come from the same GameEntity
        // read.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGameEntityName);
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.releaseGoodsGameIcon, viewModelGameEntityMoveIconUrl, 0);
        }
        // Writes the server-region string read under the same 0x64 mask.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSelectServerRegion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameEntity
        flag 1 (0x2L): viewModel.tradingTime
        flag 2 (0x4L): viewModel.selectServerRegion
        flag 3 (0x8L): viewModel.oldRefundVisibility
        flag 4 (0x10L): viewModel.refundVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
