/*
 * Declares the seller order detail screen's fields: containers, ConstraintLayout Groups, a title
 * bar, and amount and order text views. Its static factories yield a binding for
 * order_activity_seller_order_detail_v2. Callers either inflate the layout, with or without a
 * parent, or bind a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call into
 * ViewDataBinding. The concrete subclass locates each view and passes it to the protected
 * constructor, so each field is set once.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public abstract class OrderActivitySellerOrderDetailV2Binding extends androidx.databinding.ViewDataBinding {

    /**
     * The concrete class fills the three containers from slots 33, 4 and 22: bottom area, game
     * info and order info.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottomArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGameInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOrderInfo;
    @NonNull
    public final android.widget.FrameLayout flOrderStatusContainer;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. A single
     * setVisibility call on one of these four fields therefore shows or hides a whole set of
     * views, such as a title and its amount.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupLiquidatedDamages;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupMerchantAmount;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupNormalOrderStatus;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupOrderOthers;
    /**
     * The concrete class fills this from slot 5.
     */
    @NonNull
    public final android.widget.ImageView ivGameIcon;
    @NonNull
    public final com.evsatro.res.bar.TitleBar titleBar;
    @NonNull
    public final com.evsatro.res.textView.MediumFontTextView tvBottomAction;
    @NonNull
    public final com.evsatro.res.textView.MediumFontTextView tvGameInfo;
    /**
     * The AmountTextView fields hold classes from com.evsatro.res. The layout must declare the
     * same classes, or the cast in the concrete constructor fails.
     */
    @NonNull
    public final com.evsatro.res.textView.AmountTextView tvGamePrice;
    @NonNull
    public final android.widget.TextView tvGamePriceTitle;
    @NonNull
    public final android.widget.TextView tvGameServerInfo;
    @NonNull
    public final com.evsatro.res.textView.AmountTextView tvLiquidatedDamages;
    @NonNull
    public final android.widget.TextView tvLiquidatedDamagesTitle;
    @NonNull
    public final com.evsatro.res.textView.AmountTextView tvMerchantAmount;
    @NonNull
    public final android.widget.TextView tvMerchantAmountTitle;
    @NonNull
    public final com.evsatro.res.textView.FoldStatusIconTextView tvMoreOrderInfo;
    /**
     * Creation time, cancel time and order type are AppCompatTextView, while their titles are
     * plain TextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOrderCreationTime;
    @NonNull
    public final android.widget.TextView tvOrderCreationTimeTitle;
    @NonNull
    public final com.evsatro.res.textView.CopyIconTextView tvOrderNo;
    @NonNull
    public final android.widget.TextView tvOrderNoTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOrderTransactionCancelTime;
    @NonNull
    public final android.widget.TextView tvOrderTransactionCancelTimeTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOrderType;
    @NonNull
    public final android.widget.TextView tvOrderTypeTitle;
    @NonNull
    public final com.evsatro.res.textView.AmountTextView tvReceivedAmount;
    @NonNull
    public final android.widget.TextView tvReceivedAmountTitle;
    @NonNull
    public final com.evsatro.res.textView.AmountTextView tvServerFeeAmount;
    @NonNull
    public final android.widget.TextView tvServerFeeAmountTitle;
    /**
     * viewLine and viewStatusBar are held as plain View, so any view type in the layout satisfies
     * their casts.
     */
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewStatusBar;
    /**
     * Parameters come in the fields' alphabetical order, not layout order. The subclass must pass
     * views in exactly this order, because many adjacent parameters share a type, such as the
     * TextView titles, and a swap would still compile.
     */
    protected OrderActivitySellerOrderDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBottomArea
        , androidx.constraintlayout.widget.ConstraintLayout clGameInfo
        , androidx.constraintlayout.widget.ConstraintLayout clOrderInfo
        , android.widget.FrameLayout flOrderStatusContainer
        , androidx.constraintlayout.widget.Group groupLiquidatedDamages
        , androidx.constraintlayout.widget.Group groupMerchantAmount
        , androidx.constraintlayout.widget.Group groupNormalOrderStatus
        , androidx.constraintlayout.widget.Group groupOrderOthers
        , android.widget.ImageView ivGameIcon
        , com.evsatro.res.bar.TitleBar titleBar
        , com.evsatro.res.textView.MediumFontTextView tvBottomAction
        , com.evsatro.res.textView.MediumFontTextView tvGameInfo
        , com.evsatro.res.textView.AmountTextView tvGamePrice
        , android.widget.TextView tvGamePriceTitle
        , android.widget.TextView tvGameServerInfo
        , com.evsatro.res.textView.AmountTextView tvLiquidatedDamages
        , android.widget.TextView tvLiquidatedDamagesTitle
        , com.evsatro.res.textView.AmountTextView tvMerchantAmount
        , android.widget.TextView tvMerchantAmountTitle
        , com.evsatro.res.textView.FoldStatusIconTextView tvMoreOrderInfo
        , androidx.appcompat.widget.AppCompatTextView tvOrderCreationTime
        , android.widget.TextView tvOrderCreationTimeTitle
        , com.evsatro.res.textView.CopyIconTextView tvOrderNo
        , android.widget.TextView tvOrderNoTitle
        , androidx.appcompat.widget.AppCompatTextView tvOrderTransactionCancelTime
        , android.widget.TextView tvOrderTransactionCancelTimeTitle
        , androidx.appcompat.widget.AppCompatTextView tvOrderType
        , android.widget.TextView tvOrderTypeTitle
        , com.evsatro.res.textView.AmountTextView tvReceivedAmount
        , android.widget.TextView tvReceivedAmountTitle
        , com.evsatro.res.textView.AmountTextView tvServerFeeAmount
        , android.widget.TextView tvServerFeeAmountTitle
        , android.view.View viewLine
        , android.view.View viewStatusBar
        ) {
        // _localFieldCount sizes the parent's tracking of observable fields; the concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomArea = clBottomArea;
        this.clGameInfo = clGameInfo;
        this.clOrderInfo = clOrderInfo;
        this.flOrderStatusContainer = flOrderStatusContainer;
        this.groupLiquidatedDamages = groupLiquidatedDamages;
        this.groupMerchantAmount = groupMerchantAmount;
        this.groupNormalOrderStatus = groupNormalOrderStatus;
        this.groupOrderOthers = groupOrderOthers;
        this.ivGameIcon = ivGameIcon;
        this.titleBar = titleBar;
        this.tvBottomAction = tvBottomAction;
        this.tvGameInfo = tvGameInfo;
        this.tvGamePrice = tvGamePrice;
        this.tvGamePriceTitle = tvGamePriceTitle;
        this.tvGameServerInfo = tvGameServerInfo;
        this.tvLiquidatedDamages = tvLiquidatedDamages;
        this.tvLiquidatedDamagesTitle = tvLiquidatedDamagesTitle;
        this.tvMerchantAmount = tvMerchantAmount;
        this.tvMerchantAmountTitle = tvMerchantAmountTitle;
        this.tvMoreOrderInfo = tvMoreOrderInfo;
        this.tvOrderCreationTime = tvOrderCreationTime;
        this.tvOrderCreationTimeTitle = tvOrderCreationTimeTitle;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderNoTitle = tvOrderNoTitle;
        this.tvOrderTransactionCancelTime = tvOrderTransactionCancelTime;
        this.tvOrderTransactionCancelTimeTitle = tvOrderTransactionCancelTimeTitle;
        this.tvOrderType = tvOrderType;
        this.tvOrderTypeTitle = tvOrderTypeTitle;
        this.tvReceivedAmount = tvReceivedAmount;
        this.tvReceivedAmountTitle = tvReceivedAmountTitle;
        this.tvServerFeeAmount = tvServerFeeAmount;
        this.tvServerFeeAmountTitle = tvServerFeeAmountTitle;
        this.viewLine = viewLine;
        this.viewStatusBar = viewStatusBar;
    }
    @NonNull
    public static OrderActivitySellerOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload delegates with the default component. As with LayoutInflater, attachToRoot
        // true adds the view to root, while false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderActivitySellerOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns its binding, typed by
        // the explicit type argument.
        return ViewDataBinding.<OrderActivitySellerOrderDetailV2Binding>inflateInternal(inflater, R.layout.order_activity_seller_order_detail_v2, root, attachToRoot, component);
    }
    @NonNull
    public static OrderActivitySellerOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and left unattached, so its root layout params are
        // not resolved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderActivitySellerOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here is what makes the view parentless.
        return ViewDataBinding.<OrderActivitySellerOrderDetailV2Binding>inflateInternal(inflater, R.layout.order_activity_seller_order_detail_v2, null, false, component);
    }
    @NonNull
    public static OrderActivitySellerOrderDetailV2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderActivitySellerOrderDetailV2Binding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for this layout id from the given view and casts it to this type.
        return (OrderActivitySellerOrderDetailV2Binding)bind(component, view, R.layout.order_activity_seller_order_detail_v2);
    }
}
