/*
 * Declares the typed view holder for item_msg_tab, with a title TextView and a viewSelected View.
 * Instances come from the inflate overloads, which inflate the layout, or from bind, which wraps
 * an existing view. The overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated variants that call into ViewDataBinding.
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
 * Base binding for item_msg_tab.
 */
public abstract class ItemMsgTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed as a plain View, so only View members are reachable through it.
     */
    @NonNull
    public final android.view.View viewSelected;

    /**
     * The subclass hands in both views after casting them from its mapped array.
     */
    protected ItemMsgTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        , android.view.View viewSelected
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.viewSelected = viewSelected;
    }

    @NonNull
    public static ItemMsgTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_msg_tab and returns its binding. root is only used as the parent when
        // attachToRoot is true; otherwise it just supplies layout parameters.
        return ViewDataBinding.<ItemMsgTabBinding>inflateInternal(inflater, R.layout.item_msg_tab, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMsgTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no parent layout parameters until it is
        // added somewhere.
        return ViewDataBinding.<ItemMsgTabBinding>inflateInternal(inflater, R.layout.item_msg_tab, null, false, component);
    }

    public static ItemMsgTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when view carries this layout's root, because bind chooses the binding
        // class by layout id.
        return (ItemMsgTabBinding)bind(component, view, R.layout.item_msg_tab);
    }
}
