/*
 * Holds the header RelativeLayout and back ImageView of activity_message and offers static
 * factories that inflate that layout or attach to an existing view. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout's resource ID. No bindable variable
 * is declared, so callers work with these views directly through the public fields.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for activity_message.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout messageBar;
    @NonNull
    public final android.widget.ImageView messageBack;

    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout messageBar
        , android.widget.ImageView messageBack
        ) {
        // The base class reserves _localFieldCount observable slots before these views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBar = messageBar;
        this.messageBack = messageBack;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the layout's root layout parameters stay unapplied until the
        // view is placed in a container.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }

    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID passed lets the base bind call choose the binding class for this layout.
        return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
    }
}
