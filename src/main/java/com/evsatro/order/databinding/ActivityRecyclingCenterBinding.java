/*
 * Declares the recycling-center screen's typed view fields and a view-model slot, leaving
 * setViewModel to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_recycling_center. Every bind overload
 * ends in ViewDataBinding.bind. When no component is given, DataBindingUtil's default is passed.
 * Callers reach the views through public final fields with no further lookups.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.recyclingCenter.RecyclingCenterViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityRecyclingCenterBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 recycPager;

    @NonNull
    public final MagicIndicator recycTab;

    @NonNull
    public final LinearLayout tabParent;

    @NonNull
    public final com.evsatro.res.bar.TitleBar titleBar;

    /**
     * Set by the subclass's setViewModel and returned as is by getViewModel. It stays null until a
     * model is set.
     */
    @Bindable
    protected RecyclingCenterViewModel mViewModel;

    protected ActivityRecyclingCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 recycPager, MagicIndicator recycTab, LinearLayout tabParent,
        com.evsatro.res.bar.TitleBar titleBar) {
        // The views arrive already looked up, in this fixed parameter order. _localFieldCount is
        // passed through to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycPager = recycPager;
        this.recycTab = recycTab;
        this.tabParent = tabParent;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable RecyclingCenterViewModel viewModel);

    @Nullable
    public RecyclingCenterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRecyclingCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed here, so the inflated layout is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecyclingCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityRecyclingCenterBinding>inflateInternal(inflater, R.layout.activity_recycling_center, null, false, component);
    }

    @NonNull
    public static ActivityRecyclingCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecyclingCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. Root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.<ActivityRecyclingCenterBinding>inflateInternal(inflater, R.layout.activity_recycling_center, root, attachToRoot, component);
    }

    public static ActivityRecyclingCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecyclingCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_recycling_center layout.
        return (ActivityRecyclingCenterBinding)bind(component, view, R.layout.activity_recycling_center);
    }
}
