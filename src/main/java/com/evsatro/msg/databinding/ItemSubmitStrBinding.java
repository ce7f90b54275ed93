/*
 * Entry points for the item_submit_str layout: inflate overloads that end in inflateInternal with
 * R.layout.item_submit_str, and bind overloads for an existing view. The variants without a
 * component argument supply DataBindingUtil.getDefaultComponent(). No view fields are declared, so
 * the binding gives access to the layout only through its root.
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
 * Base binding for item_submit_str.
 */
public abstract class ItemSubmitStrBinding extends ViewDataBinding {

    /**
     * Passes the arguments unchanged to ViewDataBinding; the implementation supplies 0 local
     * fields.
     */
    protected ItemSubmitStrBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSubmitStrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmitStrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the caller must add the returned root to a container itself.
        return ViewDataBinding.<ItemSubmitStrBinding>inflateInternal(inflater, R.layout.item_submit_str, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubmitStrBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and no attachment through the two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmitStrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSubmitStrBinding>inflateInternal(inflater, R.layout.item_submit_str, null, false, component);
    }

    public static ItemSubmitStrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubmitStrBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSubmitStrBinding)bind(component, view, R.layout.item_submit_str);
    }
}
