/*
 * Declares the binding type for the fragment_current_bargaining layout: it holds nine views as
 * final fields and offers static ways to inflate that layout or bind a view that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and
 * both bind overloads go through the base bind with the same id, so callers get an instance of the
 * concrete subclass cast to this type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCurrentBargainingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressRelativeLayout arentLinea;
    @NonNull
    public final TextView buyerHasPay;
    @NonNull
    public final TextView buyerWaitPay;
    @NonNull
    public final LinearLayout linearPayStatus;
    @NonNull
    public final RecyclerView rcRecycler;
    @NonNull
    public final SmartRefreshLayout rcRefresh;
    @NonNull
    public final RecyclerView rcTitle;
    @NonNull
    public final RelativeLayout reBuyerHasPay;
    @NonNull
    public final RelativeLayout reBuyerWaitPay;

    /**
     * Subclasses pass the views they pulled out of the inflated hierarchy; the fields are assigned
     * once here and never change.
     */
    protected FragmentCurrentBargainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressRelativeLayout arentLinea, TextView buyerHasPay, TextView buyerWaitPay,
            LinearLayout linearPayStatus, RecyclerView rcRecycler, SmartRefreshLayout rcRefresh, RecyclerView rcTitle,
            RelativeLayout reBuyerHasPay, RelativeLayout reBuyerWaitPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arentLinea = arentLinea;
        this.buyerHasPay = buyerHasPay;
        this.buyerWaitPay = buyerWaitPay;
        this.linearPayStatus = linearPayStatus;
        this.rcRecycler = rcRecycler;
        this.rcRefresh = rcRefresh;
        this.rcTitle = rcTitle;
        this.reBuyerHasPay = reBuyerHasPay;
        this.reBuyerWaitPay = reBuyerWaitPay;
    }

    @NonNull
    public static FragmentCurrentBargainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the new hierarchy is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCurrentBargainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCurrentBargainingBinding>inflateInternal(inflater, R.layout.fragment_current_bargaining, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCurrentBargainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCurrentBargainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that place the root view
        // themselves.
        return ViewDataBinding.<FragmentCurrentBargainingBinding>inflateInternal(inflater, R.layout.fragment_current_bargaining, null, false, component);
    }

    public static FragmentCurrentBargainingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurrentBargainingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_current_bargaining layout; the base bind
        // works from the layout id given here.
        return (FragmentCurrentBargainingBinding)bind(component, view, R.layout.fragment_current_bargaining);
    }
}
