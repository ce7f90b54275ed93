/*
 * Abstract base for activity_seller_info_gather, exposing typed fields for its title bar, submit
 * text, name text, three account-related LinearLayouts, bottom layout and content RelativeLayout.
 * It holds a bindable SellerInfoGatherViewModel slot that subclasses fill through setViewModel and
 * getViewModel reads back. The static inflate and bind overloads route through ViewDataBinding
 * with this layout's resource id, using the default binding component unless one is passed, and
 * cast the result to this type.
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
 * Base binding for activity_seller_info_gather.
 */
public abstract class ActivitySellerInfoGatherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView accountFromSubmit;
    @NonNull
    public final android.widget.LinearLayout sellerInfoBankNameLayout;
    @NonNull
    public final android.widget.LinearLayout sellerInfoBankNoLayout;
    @NonNull
    public final com.evsatro.res.bar.TitleBar sellerInfoGatherBar;
    @NonNull
    public final android.widget.LinearLayout sellerInfoGatherBottomLayout;
    @NonNull
    public final android.widget.RelativeLayout sellerInfoGatherContentLayout;
    @NonNull
    public final android.widget.TextView sellerInfoNameText;
    @NonNull
    public final android.widget.LinearLayout sellerInfoZfbLayout;
    /**
     * Starts null and holds whatever the last setViewModel call stored, including null.
     */
    @Bindable
    protected com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel mViewModel;

    /**
     * Every view parameter is stored as-is in a final field, so a subclass must pass them in this
     * exact order; _localFieldCount tells the base class how many observables to track.
     */
    protected ActivitySellerInfoGatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView accountFromSubmit
        , android.widget.LinearLayout sellerInfoBankNameLayout
        , android.widget.LinearLayout sellerInfoBankNoLayout
        , com.evsatro.res.bar.TitleBar sellerInfoGatherBar
        , android.widget.LinearLayout sellerInfoGatherBottomLayout
        , android.widget.RelativeLayout sellerInfoGatherContentLayout
        , android.widget.TextView sellerInfoNameText
        , android.widget.LinearLayout sellerInfoZfbLayout
        ) {
        // The base constructor must run first, so the views are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountFromSubmit = accountFromSubmit;
        this.sellerInfoBankNameLayout = sellerInfoBankNameLayout;
        this.sellerInfoBankNoLayout = sellerInfoBankNoLayout;
        this.sellerInfoGatherBar = sellerInfoGatherBar;
        this.sellerInfoGatherBottomLayout = sellerInfoGatherBottomLayout;
        this.sellerInfoGatherContentLayout = sellerInfoGatherContentLayout;
        this.sellerInfoNameText = sellerInfoNameText;
        this.sellerInfoZfbLayout = sellerInfoZfbLayout;
    }

    /**
     * Implementations are expected to store the value in mViewModel; getViewModel returns only
     * that field.
     */
    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.gather.SellerInfoGatherViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySellerInfoGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that takes DataBindingUtil's default component instead of an explicit
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySellerInfoGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by resource id and lets the library create the binding; the view is
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivitySellerInfoGatherBinding>inflateInternal(inflater, R.layout.activity_seller_info_gather, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySellerInfoGatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySellerInfoGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attach is false, matching the single-argument overload.
        return ViewDataBinding.<ActivitySellerInfoGatherBinding>inflateInternal(inflater, R.layout.activity_seller_info_gather, null, false, component);
    }

    public static ActivitySellerInfoGatherBinding bind(@NonNull View view) {
        // Use this when the view was inflated elsewhere and only a binding over it is needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySellerInfoGatherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general binding type to this class.
        return (ActivitySellerInfoGatherBinding)bind(component, view, R.layout.activity_seller_info_gather);
    }
}
