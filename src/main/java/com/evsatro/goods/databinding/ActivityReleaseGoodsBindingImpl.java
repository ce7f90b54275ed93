/*
 * Connects the release-goods screen layout to a ReleaseGoodsViewModel. It watches seven observable
 * fields of the view model and pushes their values into text, visibility, image and click bindings
 * on the mapped views. Pending work is tracked as bits in mDirtyFlags. Field callbacks,
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings later takes
 * and clears the bits and refreshes only the views whose masks match. The invite-code EditText
 * also binds back the other way: a text watcher installed on a full bind copies typed text into
 * viewModel.inviteCodeStr.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityReleaseGoodsBindingImpl extends ActivityReleaseGoodsBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives mapBindings the array slot for views that have an id but no binding expression: slots
     * 29 to 64. Lower slots come from views that carry expressions in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_layout, 29);
        sViewsWithIds.put(R.id.layout_share_activity, 30);
        sViewsWithIds.put(R.id.rl_title, 31);
        sViewsWithIds.put(R.id.release_goods_bar, 32);
        sViewsWithIds.put(R.id.gl_line, 33);
        sViewsWithIds.put(R.id.view_tip_bg, 34);
        sViewsWithIds.put(R.id.view_tip_lain, 35);
        sViewsWithIds.put(R.id.tv_essential_information, 36);
        sViewsWithIds.put(R.id.iv_essential_information, 37);
        sViewsWithIds.put(R.id.iv_ensure_information_security, 38);
        sViewsWithIds.put(R.id.tv_ensure_information_security, 39);
        sViewsWithIds.put(R.id.release_goods_progress, 40);
        sViewsWithIds.put(R.id.cl_submit_to, 41);
        sViewsWithIds.put(R.id.tv_back, 42);
        sViewsWithIds.put(R.id.nsv_release_goods, 43);
        sViewsWithIds.put(R.id.ll_basic, 44);
        sViewsWithIds.put(R.id.tv_select_server_region, 45);
        sViewsWithIds.put(R.id.release_goods_sale_type_rv, 46);
        sViewsWithIds.put(R.id.release_goods_screenshot_rv, 47);
        sViewsWithIds.put(R.id.release_goods_auto_screenshot_layout, 48);
        sViewsWithIds.put(R.id.iv_auto_screenshot_icon, 49);
        sViewsWithIds.put(R.id.tv_auto_screenshot_tip, 50);
        sViewsWithIds.put(R.id.release_goods_shotRange_rv, 51);
        sViewsWithIds.put(R.id.release_goods_base_info_rv, 52);
        sViewsWithIds.put(R.id.release_goods_account_info_rv, 53);
        sViewsWithIds.put(R.id.release_goods_safeguard_info_rv, 54);
        sViewsWithIds.put(R.id.release_goods_relieved_layout, 55);
        sViewsWithIds.put(R.id.imageView5, 56);
        sViewsWithIds.put(R.id.cl_buy_with_confidence_data, 57);
        sViewsWithIds.put(R.id.refresh_text, 58);
        sViewsWithIds.put(R.id.tv_exposure_tip_number, 59);
        sViewsWithIds.put(R.id.release_goods_relieved_text, 60);
        sViewsWithIds.put(R.id.iv_relieve_check, 61);
        sViewsWithIds.put(R.id.release_goods_relieved_cancel, 62);
        sViewsWithIds.put(R.id.release_goods_relieved_tip, 63);
        sViewsWithIds.put(R.id.spacer, 64);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds a bound view that has no public field in the base class, and N is its
     * slot in the bindings array. For example, mboundView17 is bindings[17], which shows
     * tradingTime, and mboundView9 takes the third-shot-tip click.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView28;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever inputCode's text changes, once the watcher from executeBindings is in
        // place. It reads the current text and stores it in viewModel.inviteCodeStr. That set
        // fires onChangeViewModelInviteCodeStr and a rebind, and the adapter's setText then sees
        // unchanged text and leaves the cursor alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteCodeStr.get()
            //         is viewModel.inviteCodeStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel viewModel = mViewModel;
            // viewModel.inviteCodeStr
            androidx.databinding.ObservableField<java.lang.String> viewModelInviteCodeStr = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, typed text is simply not recorded anywhere.
            if (viewModelJavaLangObjectNull) {


                // viewModel.inviteCodeStr
                viewModelInviteCodeStr = viewModel.inviteCodeStr;

                // A view model whose inviteCodeStr is null also drops the typed text without
                // error.
                if (viewModelInviteCodeStr != null) {
                    viewModelInviteCodeStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll. invalidateAll then narrows this to 0x100. The meaning of each bit is in the
     * flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 65-slot array, indices 0 to 64. That matches
     * the highest slot, 64, in sViewsWithIds.
     */
    public ActivityReleaseGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding can watch, one per localFieldId 0
        // to 6 in onFieldChange. The casts must follow the base class constructor's parameter
        // order.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageView) bindings[56]
            , (android.view.View) bindings[29]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[44]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[43]
            , (android.widget.TextView) bindings[58]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (com.evsatro.res.bar.TitleBar) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.legacy.widget.Space) bindings[64]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            );
        // Clears the tags that mapBindings used to find each expression view, now that the views
        // are held in fields.
        this.buyWithRefund.setTag(null);
        this.clGameInfo.setTag(null);
        this.inputCode.setTag(null);
        this.ivHotTag.setTag(null);
        this.ivReferralTag.setTag(null);
        this.ivTeshuTag.setTag(null);
        this.ivTuiTag.setTag(null);
        this.llEnsure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.relaPromoCode.setTag(null);
        this.releaseGoodsBaseInfoLayout.setTag(null);
        this.releaseGoodsGameIcon.setTag(null);
        this.releaseGoodsSafeguardInfoLayout.setTag(null);
        this.releaseGoodsSaleTypeLayout.setTag(null);
        this.releaseGoodsShotRangeLayout.setTag(null);
        this.rlScreenshotType.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so a later lookup from the root finds it.
        setRootTag(root);
        // Schedules the first full bind; without it no view would receive a value until some field
        // changed.
        invalidateAll();
    }

    /**
     * Writes 0x100 instead of OR-ing it in. Every mask tested in executeBindings contains 0x100
     * (0x181, 0x182, 0x184, 0x188, 0x190, 0x180, 0x1a0, 0x1c0), so this one bit re-runs every
     * block. It is also the only bit that reinstalls the invite-code text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work as any nonzero dirty bit; this binding holds no child bindings, so
     * nothing else is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing. A value of the
     * wrong type for that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which is in every mask except the 0x100-only one. Every observable field is
     * therefore re-read and re-registered, and all click commands are re-read; for example, 0x80 &
     * 0x181 is nonzero. The text watcher is not reinstalled, which is not needed because its
     * listener reads mViewModel at each change. A null view model clears the texts and the click
     * commands on the next bind.
     */
    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding's own viewModel property hear about the swap, separately
        // from the rebind that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so 0 to 6 route to
     * the matching handler. A true return means a bit was set and the framework should schedule
     * executeBindings, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGameEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelTradingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCanBenefit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOldRefundVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectServerRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRefundVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which ObservableField.set reports, marks bit 0x1; any other fieldId is
     * ignored. This is the path typing takes: the inverse listener's set lands here, and the next
     * bind refreshes only inputCode.
     */
    private boolean onChangeViewModelInviteCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the game name in mboundView5 and the icon in releaseGoodsGameIcon.
     */
    private boolean onChangeViewModelGameEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelGameEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the trading-time text in mboundView17.
     */
    private boolean onChangeViewModelTradingTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTradingTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-derives relaPromoCode's visibility from canBenefit.
     */
    private boolean onChangeViewModelCanBenefit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanBenefit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reapplies oldRefundVisibility to ivHotTag, ivTeshuTag, ivTuiTag and mboundView27.
     */
    private boolean onChangeViewModelOldRefundVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOldRefundVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the server-region text in mboundView6.
     */
    private boolean onChangeViewModelSelectServerRegion(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectServerRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reapplies refundVisibility to buyWithRefund, ivReferralTag, mboundView21,
     * mboundView23 and mboundView25.
     */
    private boolean onChangeViewModelRefundVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefundVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every value whose mask matches into locals, and only
     * then writes the views. Each mask is one field bit plus 0x80 (view model swapped) and 0x100
     * (full bind).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a field that changes while views are being
        // written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelInviteCodeStr
        androidx.databinding.ObservableField<java.lang.String> currentViewModelInviteCodeStr = null;
        // field currentViewModelGameEntity
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> currentViewModelGameEntity = null;
        // field viewModel
        com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel viewModel = mViewModel;
        // field currentViewModelTradingTime
        androidx.databinding.ObservableField<java.lang.String> currentViewModelTradingTime = null;
        // field currentViewModelCanBenefit
        androidx.databinding.ObservableField<java.lang.Boolean> currentViewModelCanBenefit = null;
        // field currentViewModelOldRefundVisibility
        androidx.databinding.ObservableField<java.lang.Integer> currentViewModelOldRefundVisibility = null;
        // field currentViewModelSelectServerRegion
        androidx.databinding.ObservableField<java.lang.String> currentViewModelSelectServerRegion = null;
        // field currentViewModelRefundVisibility
        androidx.databinding.ObservableField<java.lang.Integer> currentViewModelRefundVisibility = null;
        // variables for currentViewModelInviteCodeStr
        java.lang.String currentViewModelInviteCodeStrGet = null;
        // variables for currentViewModelGameEntity
        com.evsatro.base.common.GameEntity currentViewModelGameEntityGet = null;
        // variables for currentViewModelTradingTime
        java.lang.String currentViewModelTradingTimeGet = null;
        // variables for currentViewModelCanBenefit
        java.lang.Boolean currentViewModelCanBenefitGet = null;
        // variables for currentViewModelOldRefundVisibility
        java.lang.Integer currentViewModelOldRefundVisibilityGet = null;
        // variables for currentViewModelGameEntityGetMoveIconUrl
        java.lang.String currentViewModelGameEntityGetMoveIconUrl = null;
        // variables for currentViewModelCanBenefit.get()
        boolean currentViewModelCanBenefitGetBoolean = false;
        // variables for viewModel
        com.evsatro.core.binding.command.BindingCommand viewModelEmptyClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelRelievedClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelTradingTimeClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelThirdShotTipClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelFeedbackClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;
        // variables for currentViewModelGameEntity.getName()
        java.lang.String currentViewModelGameEntityGetName = null;
        // variables for currentViewModelCanBenefit.get()
        int currentViewModelCanBenefitGetViewVISIBLEViewGONE = 0;
        // variables for currentViewModelSelectServerRegion
        java.lang.String currentViewModelSelectServerRegionGet = null;
        // variables for currentViewModelRefundVisibility
        java.lang.Integer currentViewModelRefundVisibilityGet = null;

        // 0x1ff covers bits 0 to 8, so any pending change enters this read phase; the
        // click-command block further down also sits inside it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 plus 0x80 and 0x100. A keystroke sets only 0x1, so just this read and
            // inputCode's setText run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inviteCodeStr
                        currentViewModelInviteCodeStr = viewModel.inviteCodeStr;
                    }
                    // Moves the slot-0 listener onto the current inviteCodeStr, so that after a
                    // view model swap only the new field's changes reach onFieldChange. A null
                    // field leaves slot 0 without a listener.
                    updateRegistration(0, currentViewModelInviteCodeStr);


                    if (currentViewModelInviteCodeStr != null) {
                        // read viewModel.inviteCodeStr.get()
                        currentViewModelInviteCodeStrGet = currentViewModelInviteCodeStr.get();
                    }
            }
            // When gameEntity.get() is null, both the name and the icon url stay null, so the name
            // text is cleared and setImageUri receives null.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameEntity
                        currentViewModelGameEntity = viewModel.gameEntity;
                    }
                    updateRegistration(1, currentViewModelGameEntity);


                    if (currentViewModelGameEntity != null) {
                        // read viewModel.gameEntity.get()
                        currentViewModelGameEntityGet = currentViewModelGameEntity.get();
                    }


                    if (currentViewModelGameEntityGet != null) {
                        // read viewModel.gameEntity.get().getMoveIconUrl()
                        currentViewModelGameEntityGetMoveIconUrl = currentViewModelGameEntityGet.getMoveIconUrl();
                        // read viewModel.gameEntity.get().getName()
                        currentViewModelGameEntityGetName = currentViewModelGameEntityGet.getName();
                    }
            }
            // The trading-time text is read only on bit 0x4, a swap or a full bind.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tradingTime
                        currentViewModelTradingTime = viewModel.tradingTime;
                    }
                    updateRegistration(2, currentViewModelTradingTime);


                    if (currentViewModelTradingTime != null) {
                        // read viewModel.tradingTime.get()
                        currentViewModelTradingTimeGet = currentViewModelTradingTime.get();
                    }
            }
            // safeUnbox turns a null Boolean, or a null canBenefit field, into false, so an unset
            // value hides relaPromoCode with GONE.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canBenefit
                        currentViewModelCanBenefit = viewModel.canBenefit;
                    }
                    updateRegistration(3, currentViewModelCanBenefit);


                    if (currentViewModelCanBenefit != null) {
                        // read viewModel.canBenefit.get()
                        currentViewModelCanBenefitGet = currentViewModelCanBenefit.get();
                    }


                    // read viewModel.canBenefit.get().booleanValue()
                    currentViewModelCanBenefitGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelCanBenefitGet);
                if((dirtyFlags & 0x188L) != 0) {
                    if(currentViewModelCanBenefitGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.canBenefit.get().booleanValue() ? View.VISIBLE : View.GONE
                    currentViewModelCanBenefitGetViewVISIBLEViewGONE = ((currentViewModelCanBenefitGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The Integer is kept boxed here; it is unboxed only when the views are written.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldRefundVisibility
                        currentViewModelOldRefundVisibility = viewModel.oldRefundVisibility;
                    }
                    updateRegistration(4, currentViewModelOldRefundVisibility);


                    if (currentViewModelOldRefundVisibility != null) {
                        // read viewModel.oldRefundVisibility.get()
                        currentViewModelOldRefundVisibilityGet = currentViewModelOldRefundVisibility.get();
                    }
            }
        // The BindingCommand members are plain fields, not observables, so they are read only on a
        // swap or a full bind. Replacing one on the same view model takes effect only after
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0x180L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.relievedClick
                        viewModelRelievedClick = viewModel.relievedClick;
                        // read viewModel.tradingTimeClick
                        viewModelTradingTimeClick = viewModel.tradingTimeClick;
                        // read viewModel.emptyClick
                        viewModelEmptyClick = viewModel.emptyClick;
                        // read viewModel.thirdShotTipClick
                        viewModelThirdShotTipClick = viewModel.thirdShotTipClick;
                        // read viewModel.feedbackClick
                        viewModelFeedbackClick = viewModel.feedbackClick;
                        // read viewModel.commit
                        viewModelCommit = viewModel.commit;
                    }
        }
            // 0x1a0 is bit 5 plus the swap and full-bind bits.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectServerRegion
                        currentViewModelSelectServerRegion = viewModel.selectServerRegion;
                    }
                    updateRegistration(5, currentViewModelSelectServerRegion);


                    if (currentViewModelSelectServerRegion != null) {
                        // read viewModel.selectServerRegion.get()
                        currentViewModelSelectServerRegionGet = currentViewModelSelectServerRegion.get();
                    }
            }
            // 0x1c0 is bit 6 plus the swap and full-bind bits.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundVisibility
                        currentViewModelRefundVisibility = viewModel.refundVisibility;
                    }
                    updateRegistration(6, currentViewModelRefundVisibility);


                    if (currentViewModelRefundVisibility != null) {
                        // read viewModel.refundVisibility.get()
                        currentViewModelRefundVisibilityGet = currentViewModelRefundVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The Integer goes straight to setVisibility. A null unboxes to 0, which is
            // View.VISIBLE, so five views show when refundVisibility is unset.
            this.buyWithRefund.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelRefundVisibilityGet));
            this.ivReferralTag.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelRefundVisibilityGet));
            this.mboundView21.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelRefundVisibilityGet));
            this.mboundView23.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelRefundVisibilityGet));
            this.mboundView25.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelRefundVisibilityGet));
        }
        // emptyClick is bound to clGameInfo and five container layouts. The other four commands
        // each go to a single view. With no view model, null commands are passed to every view.
        if ((dirtyFlags & 0x180L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clGameInfo, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelFeedbackClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, viewModelTradingTimeClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView28, viewModelRelievedClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelThirdShotTipClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsBaseInfoLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsSafeguardInfoLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsSaleTypeLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.releaseGoodsShotRangeLayout, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlScreenshotType, viewModelEmptyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSubmit, viewModelCommit, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Skipped on keystrokes that only set other bits, so typing never rewrites the
            // EditText from unrelated changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCode, currentViewModelInviteCodeStrGet);
        }
        // Runs only when bit 0x100 is set, that is, after invalidateAll. The watcher installed
        // here is what feeds inputCodeandroidTextAttrChanged.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCodeandroidTextAttrChanged);
        }
        // A null oldRefundVisibility unboxes to 0, View.VISIBLE, for all four views.
        if ((dirtyFlags & 0x190L) != 0) {

            this.ivHotTag.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelOldRefundVisibilityGet));
            this.ivTeshuTag.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelOldRefundVisibilityGet));
            this.ivTuiTag.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelOldRefundVisibilityGet));
            this.mboundView27.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(currentViewModelOldRefundVisibilityGet));
        }
        // Shows the trading time in mboundView17; a null value clears the text.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, currentViewModelTradingTimeGet);
        }
        // The name and the icon url come from the same gameEntity.get() snapshot, so the two views
        // always match one entity.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, currentViewModelGameEntityGetName);
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.releaseGoodsGameIcon, currentViewModelGameEntityGetMoveIconUrl, 0);
        }
        // Shows the selected server region in mboundView6; a null value clears the text.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, currentViewModelSelectServerRegionGet);
        }
        // Uses the VISIBLE or GONE value already computed in the read phase from canBenefit.
        if ((dirtyFlags & 0x188L) != 0) {

            this.relaPromoCode.setVisibility(currentViewModelCanBenefitGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteCodeStr
        flag 1 (0x2L): viewModel.gameEntity
        flag 2 (0x4L): viewModel.tradingTime
        flag 3 (0x8L): viewModel.canBenefit
        flag 4 (0x10L): viewModel.oldRefundVisibility
        flag 5 (0x20L): viewModel.selectServerRegion
        flag 6 (0x40L): viewModel.refundVisibility
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.canBenefit.get().booleanValue() ? View.VISIBLE : View.GONE (false)
        flag 10 (0x400L): viewModel.canBenefit.get().booleanValue() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
