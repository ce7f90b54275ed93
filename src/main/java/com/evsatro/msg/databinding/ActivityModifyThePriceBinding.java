/*
 * Declares the typed handle for the activity_modify_the_price layout: a title bar, four text
 * views, a recycler view and a confirm text view, all fixed at construction, plus a nullable
 * ModifyThePriceViewModel that a subclass stores. The static inflate and bind methods are the
 * entry points. The overloads without a component look up DataBindingUtil.getDefaultComponent()
 * and delegate to the component overloads. Those hand R.layout.activity_modify_the_price to the
 * library so that it builds the concrete binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for activity_modify_the_price.
 */
public abstract class ActivityModifyThePriceBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvTipPrice;
    @NonNull
    public final android.widget.TextView tvOrderNumberPrice;
    @NonNull
    public final android.widget.TextView tvTipCompensation;
    @NonNull
    public final android.widget.TextView tvOrderCompensation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcContent;
    @NonNull
    public final android.widget.TextView tvConfirm;
    /**
     * Bindable, so the property has the BR.viewModel id. Only the subclass's setViewModel writes
     * it, and getViewModel reads it.
     */
    @Bindable
    protected com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceViewModel mViewModel;

    protected ActivityModifyThePriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar titleBar
        , android.widget.TextView tvTipPrice
        , android.widget.TextView tvOrderNumberPrice
        , android.widget.TextView tvTipCompensation
        , android.widget.TextView tvOrderCompensation
        , androidx.recyclerview.widget.RecyclerView rcContent
        , android.widget.TextView tvConfirm
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass may
        // register; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvTipPrice = tvTipPrice;
        this.tvOrderNumberPrice = tvOrderNumberPrice;
        this.tvTipCompensation = tvTipCompensation;
        this.tvOrderCompensation = tvOrderCompensation;
        this.rcContent = rcContent;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.modifyThePrice.ModifyThePriceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityModifyThePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyThePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the library: with a parent and attachToRoot true,
        // the new root is added to that parent.
        return ViewDataBinding.<ActivityModifyThePriceBinding>inflateInternal(inflater, R.layout.activity_modify_the_price, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifyThePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyThePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root itself.
        return ViewDataBinding.<ActivityModifyThePriceBinding>inflateInternal(inflater, R.layout.activity_modify_the_price, null, false, component);
    }

    public static ActivityModifyThePriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyThePriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_modify_the_price layout.
        return (ActivityModifyThePriceBinding)bind(component, view, R.layout.activity_modify_the_price);
    }
}
