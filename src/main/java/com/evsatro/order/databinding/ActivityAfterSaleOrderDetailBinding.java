/*
 * Declares typed, non-null handles for the views with IDs in activity_after_sale_order_detail, one
 * @Bindable AfterSaleOrderDetailsViewModel variable, and the static factories that create a
 * binding for that layout. A concrete subclass finds the views and passes all of them, in one
 * fixed order, to the protected constructor, which stores each in a final field. The subclass also
 * supplies setViewModel, while getViewModel just returns mViewModel. Every inflate and bind
 * overload resolves to R.layout.activity_after_sale_order_detail. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityAfterSaleOrderDetailBinding extends ViewDataBinding {
    /**
     * Every view field here is final, non-null and set once in the constructor, so a handle cannot
     * be swapped later and a different view needs a new binding. Field names are the layout IDs in
     * camel case, so renaming an ID in the XML renames the field and breaks the code that uses it.
     */
    @NonNull
    public final TextView afterSaleDetailsScheduleExpand;

    @NonNull
    public final TextView afterSaleGroupBtn;

    /**
     * TitleBar comes from the com.evsatro.res.bar package rather than this order package, so this
     * class depends on that package being present.
     */
    @NonNull
    public final TitleBar afterSaleOrderDetailsBar;

    /**
     * afterSaleRecycler and insuranceCoverageRecycler are the two RecyclerViews. Nothing in this
     * class gives either of them an adapter or a layout manager.
     */
    @NonNull
    public final RecyclerView afterSaleRecycler;

    @NonNull
    public final TextView buyerOrderDetailsBargainDeposit;

    /**
     * Each field's declared type, here LinearLayout and elsewhere RelativeLayout, TextView or
     * ImageView, must match the view class in the layout XML, because the concrete subclass casts
     * each located view to it.
     */
    @NonNull
    public final LinearLayout buyerOrderDetailsBargainDepositLayout;

    @NonNull
    public final LinearLayout buyerOrderDetailsBargainPenaltyContractLayout;

    @NonNull
    public final TextView buyerOrderDetailsBargainStatus;

    @NonNull
    public final LinearLayout buyerOrderDetailsBottomLayout;

    /**
     * buyerOrderDetailsBreachOfContract is typed RelativeLayout, so TextView methods such as
     * setText are not available on it without reaching a child view.
     */
    @NonNull
    public final RelativeLayout buyerOrderDetailsBreachOfContract;

    @NonNull
    public final TextView buyerOrderDetailsCompensationPrice;

    @NonNull
    public final RelativeLayout buyerOrderDetailsCompensationPriceLayout;

    @NonNull
    public final TextView buyerOrderDetailsCompensationType;

    @NonNull
    public final LinearLayout buyerOrderDetailsCompensationTypeLayout;

    @NonNull
    public final TextView buyerOrderDetailsCompensationTypeTip;

    @NonNull
    public final RelativeLayout buyerOrderDetailsContentLayout;

    @NonNull
    public final TextView buyerOrderDetailsDealTime;

    @NonNull
    public final RelativeLayout buyerOrderDetailsDealTimeLayout;

    @NonNull
    public final TextView buyerOrderDetailsDealTimeText;

    @NonNull
    public final TextView buyerOrderDetailsDrawBack;

    @NonNull
    public final LinearLayout buyerOrderDetailsDrawBackLayout;

    @NonNull
    public final TextView buyerOrderDetailsEndTime;

    @NonNull
    public final RelativeLayout buyerOrderDetailsEndTimeLayout;

    @NonNull
    public final TextView buyerOrderDetailsEndTimeText;

    /**
     * buyerOrderDetailsGoodsImg is typed as the Material Components ShapeableImageView, so callers
     * can use its shape API without a cast. iconClock further down is a plain ImageView.
     */
    @NonNull
    public final ShapeableImageView buyerOrderDetailsGoodsImg;

    @NonNull
    public final TextView buyerOrderDetailsGoodsPrice;

    @NonNull
    public final TextView buyerOrderDetailsLiquidated;

    @NonNull
    public final TextView buyerOrderDetailsPenaltyContract;

    @NonNull
    public final TextView buyerOrderDetailsSimpleMessage;

    @NonNull
    public final TextView buyerOrderDetailsTitle;

    @NonNull
    public final TextView buyerOrderDetailsTotalPrice;

    @NonNull
    public final TextView conversationAfterSales;

    @NonNull
    public final RelativeLayout conversationAfterSalesStateLayout;

    /**
     * coupon, couponName and couponPrice are TextViews, while couponRela is a RelativeLayout. The
     * field list must stay in step with the constructor, which has one parameter per field.
     */
    @NonNull
    public final TextView coupon;

    @NonNull
    public final TextView couponName;

    @NonNull
    public final TextView couponPrice;

    @NonNull
    public final RelativeLayout couponRela;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView defaultExplain;

    @NonNull
    public final LinearLayout defaultExplainLayout;

    @NonNull
    public final TextView defaultMoney;

    @NonNull
    public final TextView defaultOrCompensationMoney;

    @NonNull
    public final RelativeLayout defaultOrCompensationMoneyLayout;

    @NonNull
    public final TextView defaultTitle;

    @NonNull
    public final ImageView iconClock;

    @NonNull
    public final RelativeLayout insuranceCoverageLinear;

    @NonNull
    public final RecyclerView insuranceCoverageRecycler;

    @NonNull
    public final TextView refundStatus;

    @Bindable
    protected com.evsatro.order.ui.activity.aftersale.AfterSaleOrderDetailsViewModel mViewModel;

    /**
     * The parameters follow the alphabetical order of the field names. Many of them share the type
     * TextView, so swapping two arguments still compiles but points each field at the wrong view.
     * A subclass must keep this exact order.
     */
    protected ActivityAfterSaleOrderDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView afterSaleDetailsScheduleExpand,
            TextView afterSaleGroupBtn, TitleBar afterSaleOrderDetailsBar,
            RecyclerView afterSaleRecycler, TextView buyerOrderDetailsBargainDeposit,
            LinearLayout buyerOrderDetailsBargainDepositLayout,
            LinearLayout buyerOrderDetailsBargainPenaltyContractLayout,
            TextView buyerOrderDetailsBargainStatus, LinearLayout buyerOrderDetailsBottomLayout,
            RelativeLayout buyerOrderDetailsBreachOfContract,
            TextView buyerOrderDetailsCompensationPrice,
            RelativeLayout buyerOrderDetailsCompensationPriceLayout,
            TextView buyerOrderDetailsCompensationType,
            LinearLayout buyerOrderDetailsCompensationTypeLayout,
            TextView buyerOrderDetailsCompensationTypeTip,
            RelativeLayout buyerOrderDetailsContentLayout, TextView buyerOrderDetailsDealTime,
            RelativeLayout buyerOrderDetailsDealTimeLayout,
            TextView buyerOrderDetailsDealTimeText, TextView buyerOrderDetailsDrawBack,
            LinearLayout buyerOrderDetailsDrawBackLayout, TextView buyerOrderDetailsEndTime,
            RelativeLayout buyerOrderDetailsEndTimeLayout,
            TextView buyerOrderDetailsEndTimeText, ShapeableImageView buyerOrderDetailsGoodsImg,
            TextView buyerOrderDetailsGoodsPrice, TextView buyerOrderDetailsLiquidated,
            TextView buyerOrderDetailsPenaltyContract,
            TextView buyerOrderDetailsSimpleMessage, TextView buyerOrderDetailsTitle,
            TextView buyerOrderDetailsTotalPrice, TextView conversationAfterSales,
            RelativeLayout conversationAfterSalesStateLayout, TextView coupon,
            TextView couponName, TextView couponPrice, RelativeLayout couponRela,
            TextView createTime, TextView defaultExplain, LinearLayout defaultExplainLayout,
            TextView defaultMoney, TextView defaultOrCompensationMoney,
            RelativeLayout defaultOrCompensationMoneyLayout, TextView defaultTitle,
            ImageView iconClock, RelativeLayout insuranceCoverageLinear,
            RecyclerView insuranceCoverageRecycler, TextView refundStatus) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass listens
        // to. The views are assigned only after the superclass has been built.
        super(_bindingComponent, _root, _localFieldCount);
        this.afterSaleDetailsScheduleExpand = afterSaleDetailsScheduleExpand;
        this.afterSaleGroupBtn = afterSaleGroupBtn;
        this.afterSaleOrderDetailsBar = afterSaleOrderDetailsBar;
        this.afterSaleRecycler = afterSaleRecycler;
        this.buyerOrderDetailsBargainDeposit = buyerOrderDetailsBargainDeposit;
        this.buyerOrderDetailsBargainDepositLayout = buyerOrderDetailsBargainDepositLayout;
        this.buyerOrderDetailsBargainPenaltyContractLayout = buyerOrderDetailsBargainPenaltyContractLayout;
        this.buyerOrderDetailsBargainStatus = buyerOrderDetailsBargainStatus;
        this.buyerOrderDetailsBottomLayout = buyerOrderDetailsBottomLayout;
        this.buyerOrderDetailsBreachOfContract = buyerOrderDetailsBreachOfContract;
        this.buyerOrderDetailsCompensationPrice = buyerOrderDetailsCompensationPrice;
        this.buyerOrderDetailsCompensationPriceLayout = buyerOrderDetailsCompensationPriceLayout;
        this.buyerOrderDetailsCompensationType = buyerOrderDetailsCompensationType;
        this.buyerOrderDetailsCompensationTypeLayout = buyerOrderDetailsCompensationTypeLayout;
        this.buyerOrderDetailsCompensationTypeTip = buyerOrderDetailsCompensationTypeTip;
        this.buyerOrderDetailsContentLayout = buyerOrderDetailsContentLayout;
        this.buyerOrderDetailsDealTime = buyerOrderDetailsDealTime;
        this.buyerOrderDetailsDealTimeLayout = buyerOrderDetailsDealTimeLayout;
        this.buyerOrderDetailsDealTimeText = buyerOrderDetailsDealTimeText;
        this.buyerOrderDetailsDrawBack = buyerOrderDetailsDrawBack;
        this.buyerOrderDetailsDrawBackLayout = buyerOrderDetailsDrawBackLayout;
        this.buyerOrderDetailsEndTime = buyerOrderDetailsEndTime;
        this.buyerOrderDetailsEndTimeLayout = buyerOrderDetailsEndTimeLayout;
        this.buyerOrderDetailsEndTimeText = buyerOrderDetailsEndTimeText;
        this.buyerOrderDetailsGoodsImg = buyerOrderDetailsGoodsImg;
        this.buyerOrderDetailsGoodsPrice = buyerOrderDetailsGoodsPrice;
        this.buyerOrderDetailsLiquidated = buyerOrderDetailsLiquidated;
        this.buyerOrderDetailsPenaltyContract = buyerOrderDetailsPenaltyContract;
        this.buyerOrderDetailsSimpleMessage = buyerOrderDetailsSimpleMessage;
        this.buyerOrderDetailsTitle = buyerOrderDetailsTitle;
        this.buyerOrderDetailsTotalPrice = buyerOrderDetailsTotalPrice;
        this.conversationAfterSales = conversationAfterSales;
        this.conversationAfterSalesStateLayout = conversationAfterSalesStateLayout;
        this.coupon = coupon;
        this.couponName = couponName;
        this.couponPrice = couponPrice;
        this.couponRela = couponRela;
        this.createTime = createTime;
        this.defaultExplain = defaultExplain;
        this.defaultExplainLayout = defaultExplainLayout;
        this.defaultMoney = defaultMoney;
        this.defaultOrCompensationMoney = defaultOrCompensationMoney;
        this.defaultOrCompensationMoneyLayout = defaultOrCompensationMoneyLayout;
        this.defaultTitle = defaultTitle;
        this.iconClock = iconClock;
        this.insuranceCoverageLinear = insuranceCoverageLinear;
        this.insuranceCoverageRecycler = insuranceCoverageRecycler;
        this.refundStatus = refundStatus;
    }

    /**
     * Abstract, so the concrete subclass supplies how a model, or null, is stored and the views
     * refreshed.
     */
    public abstract void setViewModel(
            @Nullable com.evsatro.order.ui.activity.aftersale.AfterSaleOrderDetailsViewModel viewModel);

    @Nullable
    public com.evsatro.order.ui.activity.aftersale.AfterSaleOrderDetailsViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component. With attachToRoot false, root only supplies layout
        // parameters and the caller must add the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding built for it, attached
        // to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityAfterSaleOrderDetailBinding>inflateInternal(inflater, R.layout.activity_after_sale_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAfterSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return the view tree detached, with no layout
        // parameters from a parent.
        return ViewDataBinding.<ActivityAfterSaleOrderDetailBinding>inflateInternal(inflater, R.layout.activity_after_sale_order_detail, null, false, component);
    }

    public static ActivityAfterSaleOrderDetailBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_after_sale_order_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAfterSaleOrderDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the general ViewDataBinding that bind returns for this layout id.
        return (ActivityAfterSaleOrderDetailBinding)bind(component, view, R.layout.activity_after_sale_order_detail);
    }
}
