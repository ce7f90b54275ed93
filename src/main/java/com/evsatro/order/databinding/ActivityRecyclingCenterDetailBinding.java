/*
 * Declares typed fields for the detail screen's ten views: six TextViews, two LinearLayouts, a
 * ShapeableImageView and a TitleBar. It also holds a view-model slot whose setter a concrete
 * subclass supplies. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_recycling_center_detail. Each bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil's default component is substituted when none is passed.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.recyclingCenterDetail.OrderDetailViewModel;

public abstract class ActivityRecyclingCenterDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountAddress;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ShapeableImageView gameImg;

    @NonNull
    public final LinearLayout linearTitleBar;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final com.evsatro.res.bar.TitleBar titleBar;

    @NonNull
    public final TextView titleStatus;

    @NonNull
    public final TextView waitOrder;

    @NonNull
    public final TextView waitOrderTime;

    /**
     * This stays null until the subclass's setViewModel stores a model, and getViewModel returns
     * it unchanged.
     */
    @Bindable
    protected OrderDetailViewModel mViewModel;

    protected ActivityRecyclingCenterDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView accountAddress, TextView accountNumber,
        LinearLayout bottomLayout, ShapeableImageView gameImg, LinearLayout linearTitleBar,
        TextView noDataText, com.evsatro.res.bar.TitleBar titleBar, TextView titleStatus,
        TextView waitOrder, TextView waitOrderTime) {
        // A subclass's super call must pass the views in exactly this order. Six parameters share
        // the type TextView, so swapping two of them would not be a type error.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountAddress = accountAddress;
        this.accountNumber = accountNumber;
        this.bottomLayout = bottomLayout;
        this.gameImg = gameImg;
        this.linearTitleBar = linearTitleBar;
        this.noDataText = noDataText;
        this.titleBar = titleBar;
        this.titleStatus = titleStatus;
        this.waitOrder = waitOrder;
        this.waitOrderTime = waitOrderTime;
    }

    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

    @Nullable
    public OrderDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRecyclingCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the returned layout is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecyclingCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout params are not taken from
        // any container.
        return ViewDataBinding.<ActivityRecyclingCenterDetailBinding>inflateInternal(inflater, R.layout.activity_recycling_center_detail, null, false, component);
    }

    @NonNull
    public static ActivityRecyclingCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecyclingCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root. The binding still refers to the
        // inflated layout's own views.
        return ViewDataBinding.<ActivityRecyclingCenterDetailBinding>inflateInternal(inflater, R.layout.activity_recycling_center_detail, root, attachToRoot, component);
    }

    public static ActivityRecyclingCenterDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecyclingCenterDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes view is the root of an activity_recycling_center_detail layout.
        return (ActivityRecyclingCenterDetailBinding)bind(component, view, R.layout.activity_recycling_center_detail);
    }
}
