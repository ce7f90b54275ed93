/*
 * Static factories for the item_submit_img layout, returning a binding that exposes no views
 * besides the root. The inflate overloads without a component call
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, which pass
 * R.layout.item_submit_img to inflateInternal. bind does the same for a view that already exists.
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
 * Base binding for item_submit_img.
 */
public abstract class ItemSubmitImgBinding extends ViewDataBinding {

    /**
     * Takes only the standard arguments, since the layout has no views with ids to hold.
     */
    protected ItemSubmitImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSubmitImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmitImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSubmitImgBinding>inflateInternal(inflater, R.layout.item_submit_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubmitImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmitImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is detached, so the caller must attach it.
        return ViewDataBinding.<ItemSubmitImgBinding>inflateInternal(inflater, R.layout.item_submit_img, null, false, component);
    }

    public static ItemSubmitImgBinding bind(@NonNull View view) {
        // The view is expected to be the root of an item_submit_img layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubmitImgBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSubmitImgBinding)bind(component, view, R.layout.item_submit_img);
    }
}
