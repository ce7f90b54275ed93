/*
 * Declares the typed handle for the activity_message_details layout: five views fixed at
 * construction and a nullable MessageDetailsViewModel that a subclass stores through setViewModel.
 * Callers start with the static inflate and bind methods. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component overloads. Those pass
 * R.layout.activity_message_details to the library, which builds the concrete binding. A subclass
 * constructor must supply every view, and callers read the model back through getViewModel.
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
 * Base binding for activity_message_details.
 */
public abstract class ActivityMessageDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.webkit.WebView tbsWeb;
    @Bindable
    protected com.evsatro.msg.ui.activity.systemMessage.MessageDetailsViewModel mViewModel;

    protected ActivityMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar titleBar
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTime
        , android.widget.TextView tvContent
        , android.webkit.WebView tbsWeb
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvContent = tvContent;
        this.tbsWeb = tbsWeb;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.systemMessage.MessageDetailsViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.systemMessage.MessageDetailsViewModel getViewModel() {
        // Returns null until a model is set, and again after setViewModel(null).
        return mViewModel;
    }

    @NonNull
    public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_message_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the new root comes back detached and no parent
        // supplies its layout params.
        return ViewDataBinding.<ActivityMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_message_details, null, false, component);
    }

    public static ActivityMessageDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general binding, so this cast holds only when view is the root of
        // an activity_message_details layout.
        return (ActivityMessageDetailsBinding)bind(component, view, R.layout.activity_message_details);
    }
}
