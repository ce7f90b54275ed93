/*
 * Binds the views of one details layout to a WaitReleaseDetailsViewModel. The static id table and
 * the constructor gather 53 views into fixed slots. A five-bit dirty mask records what has
 * changed: bits 0 to 2 stand for the observable fields goodsDetails, goodsNo and operationText,
 * bit 3 for the view model itself, and bit 4 for a full rebind. setViewModel and the field-change
 * handlers only set bits and request a rebind. executeBindings later takes the mask, re-reads just
 * the affected values and pushes text and click commands onto the views. Every read and write of
 * the mask happens under the instance lock.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityWaitReleaseDetailsBindingImpl extends ActivityWaitReleaseDetailsBinding  {

    /**
     * sIncludes stays null, so mapBindings treats the layout as having no nested bindings, and the
     * view with id included_layout is reached by id as a plain View in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id here has no binding expression and is mapped to a slot in the bindings
        // array. Slots 0 to 10 are filled from layout tags instead, so these numbers run from 11
        // to 52, which is why the public constructor asks mapBindings for 53 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_layout, 11);
        sViewsWithIds.put(R.id.layout_already_purchased, 12);
        sViewsWithIds.put(R.id.layout_didn_t_buy, 13);
        sViewsWithIds.put(R.id.seller_goods_details_image_bg, 14);
        sViewsWithIds.put(R.id.seller_goods_details_bg, 15);
        sViewsWithIds.put(R.id.seller_goods_details_bar, 16);
        sViewsWithIds.put(R.id.seller_goods_details_progress, 17);
        sViewsWithIds.put(R.id.seller_goods_details_bottom_layout, 18);
        sViewsWithIds.put(R.id.seller_goods_details_status_name, 19);
        sViewsWithIds.put(R.id.seller_goods_details_wait_status_time, 20);
        sViewsWithIds.put(R.id.base_official_account_follow, 21);
        sViewsWithIds.put(R.id.tempHeatCountRelativeSpace, 22);
        sViewsWithIds.put(R.id.tempHeatCountRelative, 23);
        sViewsWithIds.put(R.id.buy_with_refund1, 24);
        sViewsWithIds.put(R.id.tv_quanyi, 25);
        sViewsWithIds.put(R.id.ll_content, 26);
        sViewsWithIds.put(R.id.spacer, 27);
        sViewsWithIds.put(R.id.confidenceBuyRelative, 28);
        sViewsWithIds.put(R.id.buy_with_refund2, 29);
        sViewsWithIds.put(R.id.confidenceBuyPayTime, 30);
        sViewsWithIds.put(R.id.cl_content, 31);
        sViewsWithIds.put(R.id.iv_hot_tag, 32);
        sViewsWithIds.put(R.id.iv_hot_tag_new, 33);
        sViewsWithIds.put(R.id.refresh_text, 34);
        sViewsWithIds.put(R.id.iv_teshu_tag, 35);
        sViewsWithIds.put(R.id.iv_teshu_tag_new, 36);
        sViewsWithIds.put(R.id.tv_exposure_tip_number, 37);
        sViewsWithIds.put(R.id.iv_referral_tag, 38);
        sViewsWithIds.put(R.id.referral_text, 39);
        sViewsWithIds.put(R.id.iv_tui_tag, 40);
        sViewsWithIds.put(R.id.succeed_sold_text, 41);
        sViewsWithIds.put(R.id.safe_buy_protocol, 42);
        sViewsWithIds.put(R.id.spacer2, 43);
        sViewsWithIds.put(R.id.seller_goods_details_time, 44);
        sViewsWithIds.put(R.id.rmb_symbol, 45);
        sViewsWithIds.put(R.id.seller_goods_details_count_collect, 46);
        sViewsWithIds.put(R.id.seller_goods_details_count, 47);
        sViewsWithIds.put(R.id.seller_goods_details_title, 48);
        sViewsWithIds.put(R.id.seller_goods_details_service, 49);
        sViewsWithIds.put(R.id.seller_goods_details_tab_parent, 50);
        sViewsWithIds.put(R.id.seller_goods_details_tab, 51);
        sViewsWithIds.put(R.id.seller_goods_details_pager, 52);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The tagged views in slots 0, 1, 4, 5, 7, 9 and 10 have no public field in the superclass, so
     * they are kept here. mboundView1 takes the delete click, mboundView4 the status name,
     * mboundView9 both the goods number text and the copy click, and mboundView10 the formatted
     * price.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsDetails
        flag 1 (0x2L): viewModel.goodsNo
        flag 2 (0x4L): viewModel.operationText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    public ActivityWaitReleaseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an array of 53 views, indexed by
        // tag number or by the slot from sViewsWithIds, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityWaitReleaseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional: each bindings slot is cast to the view type of the
        // matching superclass constructor parameter, so a slot number changed in only one place
        // hands the wrong view to a field or throws ClassCastException. The 3 is the number of
        // observable fields watched, matching registration slots 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (com.evsatro.base.view.BaseOfficialAccountFollowView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (com.evsatro.res.bar.TitleBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[14]
            , (com.evsatro.res.consecutivescroller.ConsecutiveViewPager) bindings[52]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[17]
            , (com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout) bindings[3]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[19]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[51]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[44]
            , (com.evsatro.res.expandabletextview.ExpandableTextView) bindings[48]
            , (android.widget.TextView) bindings[20]
            , (androidx.legacy.widget.Space) bindings[27]
            , (androidx.legacy.widget.Space) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            );
        // These setTag(null) calls cover all eleven tagged views, slots 0 to 10, and clear the
        // markers that mapBindings used to find them.
        this.confidenceBuyBtn.setTag(null);
        this.exposureFrequency.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sellerGoodsDetailsScroller.setTag(null);
        this.waitReleaseDetailsOperation.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // mDirtyFlags starts at -1, with every bit set, and invalidateAll narrows it to 0x10, the
        // full-rebind bit, which lies inside every mask executeBindings tests, so the first pass
        // binds everything.
        invalidateAll();
    }

    /**
     * Bit 0x10 on its own drives every branch, because it is part of 0x1f, 0x19, 0x1a, 0x1c and
     * 0x18: all three observables are re-read and re-registered and all click commands are
     * rebound. requestRebind then schedules executeBindings rather than running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a setViewModel, a field change or
     * invalidateAll and the next executeBindings, which zeroes the mask.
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
     * Returns true only for BR.viewModel, the single variable handled here; any other id is
     * ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.manage.waitRelease.WaitReleaseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which is in every mask, so replacing the view model re-reads all three
     * observable fields, moves their listeners to the new object's fields and rebinds every click
     * command. A null view model is accepted and leaves the texts empty, except exposureFrequency,
     * which shows "0".
     */
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.manage.waitRelease.WaitReleaseDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 for goodsDetails,
     * 1 for goodsNo, 2 for operationText. Returning true tells the base class a rebind is needed,
     * and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsDetails((androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOperationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a set() through BR._all, so only that id marks bit 0x1, and other
     * ids return false. The next two handlers do the same for bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelGoodsDetails(androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNo(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperationText(androidx.databinding.ObservableField<java.lang.String> ViewModelOperationText, int fieldId) {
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
        // The mask is copied and zeroed in one locked block, so a change that arrives while the
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All the locals start at null or 0, so a null view model, field or entity still reaches
        // the setText calls below and replaces the old text rather than leaving it in place.
        com.evsatro.goods.ui.activity.manage.waitRelease.WaitReleaseDetailsViewModel viewModel = mViewModel;
        com.evsatro.core.entity.GoodsDetailsEntity viewModelGoodsDetailsGet = null;
        androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> viewModelGoodsDetails = null;
        long viewModelGoodsDetailsGoodsDetailsViewsNum = 0;
        java.lang.String viewModelOperationTextGet = null;
        java.lang.String viewModelGoodsDetailsGoodsDetailsPrice = null;
        java.lang.String viewModelGoodsDetailsGoodsDetailsPriceAmount = null;
        java.lang.String viewModelGoodsDetailsGoodsDetailsViewsNumJavaLangString = null;
        java.lang.String viewModelGoodsNoGet = null;
        java.lang.String viewModelGoodsDetailsGoodsDetailsWaitPublishStatusName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsNo = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOpenBuyWithConfidence = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOperationClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDelClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCopy = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOperationText = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDoPay = null;

        // 0x1f is the union of all five bits. Each nested test below picks one observable's own
        // bit together with 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is goodsDetails (0x1) plus viewModel (0x8) plus full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.goodsDetails
                    viewModelGoodsDetails = viewModel.goodsDetails;
                }
                // This runs even when the field is null, so the listener on a replaced view
                // model's goodsDetails is dropped. Slot 0 is what routes later set() calls to
                // onChangeViewModelGoodsDetails.
                updateRegistration(0, viewModelGoodsDetails);


                if (viewModelGoodsDetails != null) {
                    // read viewModel.goodsDetails.get()
                    viewModelGoodsDetailsGet = viewModelGoodsDetails.get();
                }


                // With no entity the values keep their defaults. viewsNum stays 0, which
                // String.valueOf below turns into "0" for exposureFrequency, while price and the
                // status name stay null, and the null price still goes through
                // AmountUtils.getAmount.
                if (viewModelGoodsDetailsGet != null) {
                    // read viewModel.goodsDetails.get().viewsNum
                    viewModelGoodsDetailsGoodsDetailsViewsNum = viewModelGoodsDetailsGet.getViewsNum();
                    // read viewModel.goodsDetails.get().price
                    viewModelGoodsDetailsGoodsDetailsPrice = viewModelGoodsDetailsGet.getPrice();
                    // read viewModel.goodsDetails.get().waitPublishStatusName
                    viewModelGoodsDetailsGoodsDetailsWaitPublishStatusName = viewModelGoodsDetailsGet.getWaitPublishStatusName();
                }


                // read `` + viewModel.goodsDetails.get().viewsNum
                viewModelGoodsDetailsGoodsDetailsViewsNumJavaLangString = (java.lang.String.valueOf(viewModelGoodsDetailsGoodsDetailsViewsNum));
                // read AmountUtils.getAmount(viewModel.goodsDetails.get().price)
                viewModelGoodsDetailsGoodsDetailsPriceAmount = com.evsatro.core.utils.AmountUtils.getAmount(viewModelGoodsDetailsGoodsDetailsPrice);
            }
            // 0x1a is goodsNo (0x2) plus viewModel plus full rebind, and slot 1 watches this
            // field.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.goodsNo
                    viewModelGoodsNo = viewModel.goodsNo;
                }
                updateRegistration(1, viewModelGoodsNo);


                if (viewModelGoodsNo != null) {
                    // read viewModel.goodsNo.get()
                    viewModelGoodsNoGet = viewModelGoodsNo.get();
                }
            }
            // 0x1c is operationText (0x4) plus viewModel plus full rebind, and slot 2 watches this
            // field.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.operationText
                    viewModelOperationText = viewModel.operationText;
                }
                updateRegistration(2, viewModelOperationText);


                if (viewModelOperationText != null) {
                    // read viewModel.operationText.get()
                    viewModelOperationTextGet = viewModelOperationText.get();
                }
            }
        }
        // The commands are plain view model fields, not observables, so they are re-read only when
        // the view model is replaced (0x8) or on a full rebind (0x10), never on an observable
        // change.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.doPay
                    viewModelDoPay = viewModel.doPay;
                    // read viewModel.openBuyWithConfidence
                    viewModelOpenBuyWithConfidence = viewModel.openBuyWithConfidence;
                    // read viewModel.operationClick
                    viewModelOperationClick = viewModel.operationClick;
                    // read viewModel.delClick
                    viewModelDelClick = viewModel.delClick;
                    // read viewModel.copy
                    viewModelCopy = viewModel.copy;
                }
        }
        // mboundView9 shows the goods number here and also carries the copy command bound further
        // down.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelGoodsNoGet);
        }
        // All three views fed by goodsDetails are rewritten whenever bit 0x1 is set, even if only
        // one of the entity's values changed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exposureFrequency, viewModelGoodsDetailsGoodsDetailsViewsNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelGoodsDetailsGoodsDetailsPriceAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGoodsDetailsGoodsDetailsWaitPublishStatusName);
        }
        // This sets the label of the same view that runs operationClick below.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitReleaseDetailsOperation, viewModelOperationTextGet);
        }
        // layoutAlreadyPurchased and layoutDidnTBuy share the openBuyWithConfidence command,
        // confidenceBuyBtn runs doPay, mboundView1 runs delClick, and mboundView9 runs copy.
        if ((dirtyFlags & 0x18L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confidenceBuyBtn, viewModelDoPay, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutAlreadyPurchased, viewModelOpenBuyWithConfidence, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutDidnTBuy, viewModelOpenBuyWithConfidence, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDelClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelCopy, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.waitReleaseDetailsOperation, viewModelOperationClick, false);
        }
    }
}
