/*
 * Declares two typed view fields for layout_buyer_order_details_transaction and the static inflate
 * and bind entry points. Each entry point hands that layout id, and the default
 * DataBindingComponent when none is given, to ViewDataBinding and casts the result to this type.
 * The concrete subclass supplies both views through the constructor.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBuyerOrderDetailsTransactionBinding extends ViewDataBinding {
    /**
     * Typed as SellerOrderDetailTradingView, so the view inflated at this id must be that class or
     * a subclass for the subclass's cast to succeed.
     */
    @NonNull
    public final com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailTradingView tradingView;
    @NonNull
    public final android.widget.LinearLayout transactionNodesLinear;

    /**
     * tradingView comes before transactionNodesLinear; the two have different types, so a swapped
     * call fails to compile.
     */
    protected LayoutBuyerOrderDetailsTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.order.ui.activity.sellerOrder.v2.view.SellerOrderDetailTradingView tradingView
        , android.widget.LinearLayout transactionNodesLinear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tradingView = tradingView;
        this.transactionNodesLinear = transactionNodesLinear;
    }

    @NonNull
    public static LayoutBuyerOrderDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBuyerOrderDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutBuyerOrderDetailsTransactionBinding)ViewDataBinding.inflateInternal(inflater, com.evsatro.order.R.layout.layout_buyer_order_details_transaction, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutBuyerOrderDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBuyerOrderDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree comes back detached and without
        // parent-derived layout parameters.
        return (LayoutBuyerOrderDetailsTransactionBinding)ViewDataBinding.inflateInternal(inflater, com.evsatro.order.R.layout.layout_buyer_order_details_transaction, null, false, component);
    }
    public static LayoutBuyerOrderDetailsTransactionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBuyerOrderDetailsTransactionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that already exists using this layout id; the cast assumes the view came
        // from this layout.
        return (LayoutBuyerOrderDetailsTransactionBinding)bind(component, view, com.evsatro.order.R.layout.layout_buyer_order_details_transaction);
    }
}
