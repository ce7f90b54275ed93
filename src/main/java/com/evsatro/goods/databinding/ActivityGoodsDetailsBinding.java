/*
 * Exposes the views of the activity_goods_details layout as public final fields and holds the
 * GoodsDetailsViewModel that is bound to them. A caller gets an instance from one of the static
 * inflate or bind factories. These pass the layout id and a binding component to ViewDataBinding,
 * so the concrete subclass fills every view field through the protected constructor. The caller
 * then hands over a view model with setViewModel, which the subclass implements, and reads it back
 * with getViewModel. The view fields are fixed once constructed, and only mViewModel changes
 * afterwards.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.info.GoodsDetailsViewModel;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;
import com.evsatro.res.consecutivescroller.ConsecutiveViewPager;
import com.evsatro.res.expandabletextview.ExpandableTextView;
import com.evsatro.res.progressview.ProgressRelativeLayout;

public abstract class ActivityGoodsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnHuaBeiDialog;
    @NonNull
    public final ConstraintLayout clMsgData;
    @NonNull
    public final Button closeCouponsImg;
    @NonNull
    public final Button closeHuaBeiImg;
    @NonNull
    public final TextView consultCustomerService;
    @NonNull
    public final ImageView couponsImg;
    @NonNull
    public final TextView goodsDetailsBargainBtn;
    @NonNull
    public final LinearLayout goodsDetailsBottomLayout;
    @NonNull
    public final TextView goodsDetailsCollectBtn;
    @NonNull
    public final ImageView goodsDetailsCompensateLabel;
    @NonNull
    public final ImageView goodsDetailsCompensateLabel2;
    @NonNull
    public final ExpandableTextView goodsDetailsGoodsTitle;
    @NonNull
    public final ConstraintLayout goodsDetailsMsg;
    @NonNull
    public final ConsecutiveViewPager goodsDetailsPager;
    @NonNull
    public final TextView goodsDetailsPrice;
    @NonNull
    public final ProgressRelativeLayout goodsDetailsProgress;
    @NonNull
    public final ImageView goodsDetailsRelievedLabel;
    @NonNull
    public final Button goodsDetailsRelievedLabel3;
    @NonNull
    public final ConsecutiveScrollerLayout goodsDetailsScroller;
    @NonNull
    public final TextView goodsDetailsService;
    @NonNull
    public final ImageView goodsDetailsTagConnect;
    @NonNull
    public final ImageView goodsDetailsTopLabel;
    @NonNull
    public final TextView goodsDetailsViewCountHot;
    @NonNull
    public final ImageView huabeiTitleImg;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFavorites;
    @NonNull
    public final ImageView ivFloatMessage;
    @NonNull
    public final ImageView ivFolded;
    @NonNull
    public final ImageView ivGoodsDetailsReduction;
    @NonNull
    public final ImageView ivSecurityGuarantee;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivUnfoldBlack;
    @NonNull
    public final RelativeLayout llCoupons;
    @NonNull
    public final LinearLayout llDetails;
    @NonNull
    public final LinearLayoutCompat llGoodsDetailsArea;
    @NonNull
    public final RelativeLayout llHuaBei;
    @NonNull
    public final LinearLayoutCompat llMsgNumber;
    @NonNull
    public final LinearLayoutCompat llPay;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RecyclerView rcTab;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvGoodsDetailsReduction;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvMsgNumber;
    @NonNull
    public final TextView tvSellingPoints;
    @Bindable
    protected GoodsDetailsViewModel mViewModel;

    /**
     * The binding component, root view and count of observed local fields go straight to
     * ViewDataBinding. After them comes one argument per view field, in field-name order. A
     * subclass must pass the views in exactly this order. Many neighbouring parameters share a
     * type, such as the nine ImageView parameters from huabeiTitleImg to ivUnfoldBlack, so a
     * swapped pair would still compile but would wire the wrong view.
     */
    protected ActivityGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnHuaBeiDialog, ConstraintLayout clMsgData, Button closeCouponsImg, Button closeHuaBeiImg,
        TextView consultCustomerService, ImageView couponsImg, TextView goodsDetailsBargainBtn,
        LinearLayout goodsDetailsBottomLayout, TextView goodsDetailsCollectBtn,
        ImageView goodsDetailsCompensateLabel, ImageView goodsDetailsCompensateLabel2,
        ExpandableTextView goodsDetailsGoodsTitle, ConstraintLayout goodsDetailsMsg,
        ConsecutiveViewPager goodsDetailsPager, TextView goodsDetailsPrice,
        ProgressRelativeLayout goodsDetailsProgress, ImageView goodsDetailsRelievedLabel,
        Button goodsDetailsRelievedLabel3, ConsecutiveScrollerLayout goodsDetailsScroller,
        TextView goodsDetailsService, ImageView goodsDetailsTagConnect, ImageView goodsDetailsTopLabel,
        TextView goodsDetailsViewCountHot, ImageView huabeiTitleImg, ImageView ivBack, ImageView ivFavorites,
        ImageView ivFloatMessage, ImageView ivFolded, ImageView ivGoodsDetailsReduction,
        ImageView ivSecurityGuarantee, ImageView ivShare, ImageView ivUnfoldBlack, RelativeLayout llCoupons,
        LinearLayout llDetails, LinearLayoutCompat llGoodsDetailsArea, RelativeLayout llHuaBei,
        LinearLayoutCompat llMsgNumber, LinearLayoutCompat llPay, LinearLayout llTitle, RecyclerView rcTab,
        TextView tvBuy, TextView tvGoodsDetailsReduction, TextView tvMsg, TextView tvMsgNumber,
        TextView tvSellingPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHuaBeiDialog = btnHuaBeiDialog;
        this.clMsgData = clMsgData;
        this.closeCouponsImg = closeCouponsImg;
        this.closeHuaBeiImg = closeHuaBeiImg;
        this.consultCustomerService = consultCustomerService;
        this.couponsImg = couponsImg;
        this.goodsDetailsBargainBtn = goodsDetailsBargainBtn;
        this.goodsDetailsBottomLayout = goodsDetailsBottomLayout;
        this.goodsDetailsCollectBtn = goodsDetailsCollectBtn;
        this.goodsDetailsCompensateLabel = goodsDetailsCompensateLabel;
        this.goodsDetailsCompensateLabel2 = goodsDetailsCompensateLabel2;
        this.goodsDetailsGoodsTitle = goodsDetailsGoodsTitle;
        this.goodsDetailsMsg = goodsDetailsMsg;
        this.goodsDetailsPager = goodsDetailsPager;
        this.goodsDetailsPrice = goodsDetailsPrice;
        this.goodsDetailsProgress = goodsDetailsProgress;
        this.goodsDetailsRelievedLabel = goodsDetailsRelievedLabel;
        this.goodsDetailsRelievedLabel3 = goodsDetailsRelievedLabel3;
        this.goodsDetailsScroller = goodsDetailsScroller;
        this.goodsDetailsService = goodsDetailsService;
        this.goodsDetailsTagConnect = goodsDetailsTagConnect;
        this.goodsDetailsTopLabel = goodsDetailsTopLabel;
        this.goodsDetailsViewCountHot = goodsDetailsViewCountHot;
        this.huabeiTitleImg = huabeiTitleImg;
        this.ivBack = ivBack;
        this.ivFavorites = ivFavorites;
        this.ivFloatMessage = ivFloatMessage;
        this.ivFolded = ivFolded;
        this.ivGoodsDetailsReduction = ivGoodsDetailsReduction;
        this.ivSecurityGuarantee = ivSecurityGuarantee;
        this.ivShare = ivShare;
        this.ivUnfoldBlack = ivUnfoldBlack;
        this.llCoupons = llCoupons;
        this.llDetails = llDetails;
        this.llGoodsDetailsArea = llGoodsDetailsArea;
        this.llHuaBei = llHuaBei;
        this.llMsgNumber = llMsgNumber;
        this.llPay = llPay;
        this.llTitle = llTitle;
        this.rcTab = rcTab;
        this.tvBuy = tvBuy;
        this.tvGoodsDetailsReduction = tvGoodsDetailsReduction;
        this.tvMsg = tvMsg;
        this.tvMsgNumber = tvMsgNumber;
        this.tvSellingPoints = tvSellingPoints;
    }

    /**
     * Implemented by the concrete subclass, which stores the value in mViewModel and schedules a
     * rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable GoodsDetailsViewModel viewModel);

    @Nullable
    public GoodsDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component from DataBindingUtil and forwards to the four-argument
        // overload, which handles root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, LayoutInflater adds the inflated hierarchy to root. With false,
        // root only supplies layout parameters, and the caller must add the binding's root view
        // itself.
        return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixes root to null and attachToRoot to false, like the one-argument overload, but uses
        // the component the caller passes.
        return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, null, false, component);
    }

    public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
        // Wraps a view hierarchy that was already inflated from activity_goods_details instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast back to this type.
        return (ActivityGoodsDetailsBinding)bind(component, view, R.layout.activity_goods_details);
    }
}
