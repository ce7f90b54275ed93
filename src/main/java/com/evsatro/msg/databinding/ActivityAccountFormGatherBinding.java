/*
 * Declares the account-form screen's binding. It exposes the title bar and submit text view, keeps
 * the bindable view model, and offers static inflate and bind entry points that all funnel into
 * ViewDataBinding with the activity_account_form_gather layout. The concrete subclass supplies
 * setViewModel and the view updates.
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
 * Base binding for activity_account_form_gather.
 */
public abstract class ActivityAccountFormGatherBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar accountFormGatherBar;
    @NonNull
    public final android.widget.TextView accountFromSubmit;
    @Bindable
    protected com.evsatro.msg.ui.activity.gather.AccountFromGatherViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the views
     * arrive already looked up from the inflated tree.
     */
    protected ActivityAccountFormGatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar accountFormGatherBar
        , android.widget.TextView accountFromSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountFormGatherBar = accountFormGatherBar;
        this.accountFromSubmit = accountFromSubmit;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.gather.AccountFromGatherViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.gather.AccountFromGatherViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAccountFormGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so adapters set there apply to this
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountFormGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true needs a non-null root; the layout id tells inflateInternal which
        // binding class to create.
        return ViewDataBinding.<ActivityAccountFormGatherBinding>inflateInternal(inflater, R.layout.activity_account_form_gather, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountFormGatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountFormGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountFormGatherBinding>inflateInternal(inflater, R.layout.activity_account_form_gather, null, false, component);
    }

    public static ActivityAccountFormGatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountFormGatherBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from
        // activity_account_form_gather.
        return (ActivityAccountFormGatherBinding)bind(component, view, R.layout.activity_account_form_gather);
    }
}
