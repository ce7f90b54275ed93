/*
 * Declares the receive-payment section's view fields and the static ways to obtain its binding.
 * The four inflate overloads inflate layout_seller_order_details_receive_payment, and the two bind
 * overloads wrap a view that is already inflated. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin, and that twin does the work.
 * The concrete subclass finds the views and supplies them through the protected constructor.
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

public abstract class LayoutSellerOrderDetailsReceivePaymentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout actualPayRela;
    /**
     * This is the layout's root view: the concrete constructor passes it slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout linearReceive;
    @NonNull
    public final android.widget.TextView sellerOrderDetailsReceiveAccount;
    @NonNull
    public final android.widget.TextView sellerOrderDetailsReceiveTime;
    @NonNull
    public final com.evsatro.res.textView.CurrencyTextView sellerOrderDetailsReceiveValue;
    /**
     * Parameters follow the fields' alphabetical order. The subclass must match this order
     * exactly, because adjacent TextView parameters share a type and a swap would still compile.
     */
    protected LayoutSellerOrderDetailsReceivePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout actualPayRela
        , android.widget.LinearLayout linearReceive
        , android.widget.TextView sellerOrderDetailsReceiveAccount
        , android.widget.TextView sellerOrderDetailsReceiveTime
        , com.evsatro.res.textView.CurrencyTextView sellerOrderDetailsReceiveValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actualPayRela = actualPayRela;
        this.linearReceive = linearReceive;
        this.sellerOrderDetailsReceiveAccount = sellerOrderDetailsReceiveAccount;
        this.sellerOrderDetailsReceiveTime = sellerOrderDetailsReceiveTime;
        this.sellerOrderDetailsReceiveValue = sellerOrderDetailsReceiveValue;
    }
    @NonNull
    public static LayoutSellerOrderDetailsReceivePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the inflated view to root, while false
        // uses root only to resolve the view's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSellerOrderDetailsReceivePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns its binding, typed by
        // the explicit type argument.
        return ViewDataBinding.<LayoutSellerOrderDetailsReceivePaymentBinding>inflateInternal(inflater, R.layout.layout_seller_order_details_receive_payment, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutSellerOrderDetailsReceivePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so its root layout params are not
        // resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSellerOrderDetailsReceivePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false is what makes this overload parentless.
        return ViewDataBinding.<LayoutSellerOrderDetailsReceivePaymentBinding>inflateInternal(inflater, R.layout.layout_seller_order_details_receive_payment, null, false, component);
    }
    @NonNull
    public static LayoutSellerOrderDetailsReceivePaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSellerOrderDetailsReceivePaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for this layout id from an already inflated view and casts it to this
        // type.
        return (LayoutSellerOrderDetailsReceivePaymentBinding)bind(component, view, R.layout.layout_seller_order_details_receive_payment);
    }
}
