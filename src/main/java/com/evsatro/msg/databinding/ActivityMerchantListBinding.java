/*
 * Declares the binding type for the activity_merchant_list layout. It exposes the back image,
 * header title row, title layout, tab indicator and view pager as public fields, and keeps the
 * MerchantListViewModel in a bindable field that a subclass fills in through setViewModel. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated forms, which call inflateInternal or bind with R.layout.activity_merchant_list.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.cs.MerchantListViewModel;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityMerchantListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llHeaderTitle;
    @NonNull
    public final ConstraintLayout llTitle;
    @NonNull
    public final MagicIndicator tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Set only through the subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected MerchantListViewModel mViewModel;

    protected ActivityMerchantListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , LinearLayout llHeaderTitle
        , ConstraintLayout llTitle
        , MagicIndicator tabLayout
        , ViewPager viewPager
        ) {
        // _localFieldCount sets how many observable registration slots the binding keeps; the view
        // fields are assigned once here and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llHeaderTitle = llHeaderTitle;
        this.llTitle = llTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable MerchantListViewModel viewModel);
    @Nullable
    public MerchantListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and casts the result to
        // this type.
        return (ActivityMerchantListBinding)ViewDataBinding.<ActivityMerchantListBinding>inflateInternal(inflater, R.layout.activity_merchant_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view
        // itself.
        return (ActivityMerchantListBinding)ViewDataBinding.<ActivityMerchantListBinding>inflateInternal(inflater, R.layout.activity_merchant_list, null, false, component);
    }

    @NonNull
    public static ActivityMerchantListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMerchantListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an existing view, which must come from activity_merchant_list for the cast to
        // hold.
        return (ActivityMerchantListBinding)bind(component, view, R.layout.activity_merchant_list);
    }
}
