/*
 * Declares the typed view fields for layout_seller_order_details_common and the static inflate and
 * bind entry points that produce them. Every entry point hands the layout id, and the default
 * DataBindingComponent when none is given, to ViewDataBinding and casts the result to this type.
 * The constructor stores the views a subclass passes in, and callers then read the public fields
 * directly.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.textView.CurrencyTextView;

/**
 * Holds the 26 views of layout_seller_order_details_common. Amounts are CurrencyTextView from
 * com.evsatro.res, and most rows are RelativeLayout containers. Every field is assigned once in the
 * constructor and declared non-null.
 */
public abstract class LayoutSellerOrderDetailsCommonBinding extends ViewDataBinding {
    /**
     * Rows and values come in pairs by name, such as actualPayRela with actualPayment; their types
     * differ, RelativeLayout against CurrencyTextView, so using one where the other is expected
     * fails to compile instead of binding silently.
     */
    @NonNull
    public final RelativeLayout actualPayRela;
    @NonNull
    public final CurrencyTextView actualPayment;
    @NonNull
    public final RelativeLayout amountInHandRela;
    @NonNull
    public final CurrencyTextView amountInHandValue;
    @NonNull
    public final RelativeLayout buyerDefaultCompensationRela;
    @NonNull
    public final CurrencyTextView buyerDefaultCompensationValue;
    @NonNull
    public final RelativeLayout buyerPayAgencyFeeRela;
    @NonNull
    public final CurrencyTextView buyerPayAgencyFeeValue;
    /**
     * Typed as RelativeLayout rather than a plain View, so callers can use it as a ViewGroup.
     */
    @NonNull
    public final RelativeLayout dividingLine;
    @NonNull
    public final CurrencyTextView penaltyPayment;
    @NonNull
    public final RelativeLayout penaltyRela;
    @NonNull
    public final RelativeLayout relaMoreGoods;
    @NonNull
    public final RelativeLayout relaPrice;
    @NonNull
    public final RelativeLayout rlMerchantAmount;
    @NonNull
    public final CurrencyTextView sellerOrderDetailsBuyerCompensation;
    @NonNull
    public final RelativeLayout sellerOrderDetailsBuyerCompensationRela;
    /**
     * The only ImageView; every other field is a RelativeLayout, CurrencyTextView or TextView.
     */
    @NonNull
    public final ImageView sellerOrderDetailsGoodsImgCom;
    @NonNull
    public final CurrencyTextView sellerOrderDetailsGoodsPrice;
    @NonNull
    public final CurrencyTextView sellerOrderDetailsPenaltyMoney;
    @NonNull
    public final RelativeLayout sellerOrderDetailsPenaltyMoneyRela;
    /**
     * One of three plain TextView fields, along with sellerOrderDetailsTitle and tvMoreGoods; the
     * other text fields are all CurrencyTextView.
     */
    @NonNull
    public final TextView sellerOrderDetailsSimpleMessage;
    @NonNull
    public final TextView sellerOrderDetailsTitle;
    @NonNull
    public final RelativeLayout sellerPayAgencyFeeRela;
    @NonNull
    public final CurrencyTextView sellerPayAgencyFeeValue;
    /**
     * Paired by name with rlMerchantAmount, whose row name does not end in Rela as the others do.
     */
    @NonNull
    public final CurrencyTextView tvMerchantAmount;
    @NonNull
    public final TextView tvMoreGoods;

    /**
     * Parameters run in the same order as the fields, alphabetical by name; 12 are RelativeLayout
     * and 10 are CurrencyTextView, so swapping two of the same type in a subclass call compiles
     * yet wires the wrong view to a field.
     */
    protected LayoutSellerOrderDetailsCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout actualPayRela
        , CurrencyTextView actualPayment
        , RelativeLayout amountInHandRela
        , CurrencyTextView amountInHandValue
        , RelativeLayout buyerDefaultCompensationRela
        , CurrencyTextView buyerDefaultCompensationValue
        , RelativeLayout buyerPayAgencyFeeRela
        , CurrencyTextView buyerPayAgencyFeeValue
        , RelativeLayout dividingLine
        , CurrencyTextView penaltyPayment
        , RelativeLayout penaltyRela
        , RelativeLayout relaMoreGoods
        , RelativeLayout relaPrice
        , RelativeLayout rlMerchantAmount
        , CurrencyTextView sellerOrderDetailsBuyerCompensation
        , RelativeLayout sellerOrderDetailsBuyerCompensationRela
        , ImageView sellerOrderDetailsGoodsImgCom
        , CurrencyTextView sellerOrderDetailsGoodsPrice
        , CurrencyTextView sellerOrderDetailsPenaltyMoney
        , RelativeLayout sellerOrderDetailsPenaltyMoneyRela
        , TextView sellerOrderDetailsSimpleMessage
        , TextView sellerOrderDetailsTitle
        , RelativeLayout sellerPayAgencyFeeRela
        , CurrencyTextView sellerPayAgencyFeeValue
        , CurrencyTextView tvMerchantAmount
        , TextView tvMoreGoods
    ) {
        // The superclass is set up before any view is stored; _localFieldCount tells it how many
        // observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.actualPayRela = actualPayRela;
        this.actualPayment = actualPayment;
        this.amountInHandRela = amountInHandRela;
        this.amountInHandValue = amountInHandValue;
        this.buyerDefaultCompensationRela = buyerDefaultCompensationRela;
        this.buyerDefaultCompensationValue = buyerDefaultCompensationValue;
        this.buyerPayAgencyFeeRela = buyerPayAgencyFeeRela;
        this.buyerPayAgencyFeeValue = buyerPayAgencyFeeValue;
        this.dividingLine = dividingLine;
        this.penaltyPayment = penaltyPayment;
        this.penaltyRela = penaltyRela;
        this.relaMoreGoods = relaMoreGoods;
        this.relaPrice = relaPrice;
        this.rlMerchantAmount = rlMerchantAmount;
        this.sellerOrderDetailsBuyerCompensation = sellerOrderDetailsBuyerCompensation;
        this.sellerOrderDetailsBuyerCompensationRela = sellerOrderDetailsBuyerCompensationRela;
        this.sellerOrderDetailsGoodsImgCom = sellerOrderDetailsGoodsImgCom;
        this.sellerOrderDetailsGoodsPrice = sellerOrderDetailsGoodsPrice;
        this.sellerOrderDetailsPenaltyMoney = sellerOrderDetailsPenaltyMoney;
        this.sellerOrderDetailsPenaltyMoneyRela = sellerOrderDetailsPenaltyMoneyRela;
        this.sellerOrderDetailsSimpleMessage = sellerOrderDetailsSimpleMessage;
        this.sellerOrderDetailsTitle = sellerOrderDetailsTitle;
        this.sellerPayAgencyFeeRela = sellerPayAgencyFeeRela;
        this.sellerPayAgencyFeeValue = sellerPayAgencyFeeValue;
        this.tvMerchantAmount = tvMerchantAmount;
        this.tvMoreGoods = tvMoreGoods;
    }

    @NonNull
    public static LayoutSellerOrderDetailsCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form using the default component; the deprecated overload below does the
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSellerOrderDetailsCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned tree; with true, the tree is attached at once.
        return (LayoutSellerOrderDetailsCommonBinding)ViewDataBinding.inflateInternal(inflater, com.evsatro.order.R.layout.layout_seller_order_details_common, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSellerOrderDetailsCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSellerOrderDetailsCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached and its root lacks parent-derived
        // layout parameters.
        return (LayoutSellerOrderDetailsCommonBinding)ViewDataBinding.inflateInternal(inflater, com.evsatro.order.R.layout.layout_seller_order_details_common, null, false, component);
    }
    public static LayoutSellerOrderDetailsCommonBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSellerOrderDetailsCommonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that already exists; the cast assumes the view came from this layout id.
        return (LayoutSellerOrderDetailsCommonBinding)bind(component, view, com.evsatro.order.R.layout.layout_seller_order_details_common);
    }
}
