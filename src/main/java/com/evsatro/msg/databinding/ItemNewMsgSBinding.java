/*
 * Entry points for getting a binding for the item_new_msg_s layout: each inflate overload ends in
 * inflateInternal with that layout id, and bind wraps a view that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated variants. The class declares no view fields, so callers reach the views only
 * through the root.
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
 * Base binding for item_new_msg_s.
 */
public abstract class ItemNewMsgSBinding extends ViewDataBinding {

    /**
     * The local field count passes straight through to ViewDataBinding, and the implementation
     * supplies 0 because nothing in this layout is observed.
     */
    protected ItemNewMsgSBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemNewMsgSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewMsgSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewMsgSBinding>inflateInternal(inflater, R.layout.item_new_msg_s, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewMsgSBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewMsgSBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<ItemNewMsgSBinding>inflateInternal(inflater, R.layout.item_new_msg_s, null, false, component);
    }

    public static ItemNewMsgSBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewMsgSBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewMsgSBinding)bind(component, view, R.layout.item_new_msg_s);
    }
}
