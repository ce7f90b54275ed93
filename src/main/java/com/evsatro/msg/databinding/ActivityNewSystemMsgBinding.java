/*
 * Declares the typed handle for activity_new_system_msg, a layout with no views exposed as fields
 * and no variables. The static inflate and bind overloads are the way in. The ones without a
 * component pass DataBindingUtil.getDefaultComponent() on, and the component overloads hand the
 * fixed layout id to the library, which creates the concrete binding.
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
 * Base binding for activity_new_system_msg.
 */
public abstract class ActivityNewSystemMsgBinding extends ViewDataBinding {

    protected ActivityNewSystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Only forwards to the base class; the subclass passes 0 as the local field count.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityNewSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach arguments go to the library unchanged.
        return ViewDataBinding.<ActivityNewSystemMsgBinding>inflateInternal(inflater, R.layout.activity_new_system_msg, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller receives a detached root.
        return ViewDataBinding.<ActivityNewSystemMsgBinding>inflateInternal(inflater, R.layout.activity_new_system_msg, null, false, component);
    }

    public static ActivityNewSystemMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewSystemMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_new_system_msg layout.
        return (ActivityNewSystemMsgBinding)bind(component, view, R.layout.activity_new_system_msg);
    }
}
