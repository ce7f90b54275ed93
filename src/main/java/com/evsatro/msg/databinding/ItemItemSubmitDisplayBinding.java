/*
 * Exposes the tv_name and tv_context TextViews and the rc_content RecyclerView of
 * item_item_submit_display as public final fields, so callers fill them directly instead of
 * through bound variables. The static factories either inflate the layout, optionally into a
 * parent, or wrap an existing view. Each variant without a component falls back to
 * DataBindingUtil's default component.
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
 * Base binding for item_item_submit_display.
 */
public abstract class ItemItemSubmitDisplayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvContext;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcContent;

    protected ItemItemSubmitDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvName
        , android.widget.TextView tvContext
        , androidx.recyclerview.widget.RecyclerView rcContent
        ) {
        // Java's rules make super run first. The three assignments then fix the views for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvContext = tvContext;
        this.rcContent = rcContent;
    }

    @NonNull
    public static ItemItemSubmitDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no default component has been set, and the
        // four-argument overload accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemItemSubmitDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemItemSubmitDisplayBinding>inflateInternal(inflater, R.layout.item_item_submit_display, root, attachToRoot, component);
    }

    @NonNull
    public static ItemItemSubmitDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemItemSubmitDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemItemSubmitDisplayBinding>inflateInternal(inflater, R.layout.item_item_submit_display, null, false, component);
    }

    public static ItemItemSubmitDisplayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemItemSubmitDisplayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_item_submit_display, whose layout id
        // selects this binding type.
        return (ItemItemSubmitDisplayBinding)bind(component, view, R.layout.item_item_submit_display);
    }
}
