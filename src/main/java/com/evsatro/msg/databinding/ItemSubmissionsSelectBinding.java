/*
 * Gives callers typed access to the tvTip label and the rcContent list of the
 * item_submissions_select layout, plus static factories to inflate that layout or bind an existing
 * view of it. All inflate paths end in inflateInternal with R.layout.item_submissions_select. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take a component explicitly. Its fields share names and types with the
 * item_submissions_img binding, but the two classes are separate types and cannot be cast to each
 * other.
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
 * Base binding for item_submissions_select.
 */
public abstract class ItemSubmissionsSelectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcContent;

    protected ItemSubmissionsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTip
        , androidx.recyclerview.widget.RecyclerView rcContent
        ) {
        // The local field count goes straight to ViewDataBinding; the implementation passes 0
        // because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTip = tvTip;
        this.rcContent = rcContent;
    }

    @NonNull
    public static ItemSubmissionsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmissionsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSubmissionsSelectBinding>inflateInternal(inflater, R.layout.item_submissions_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubmissionsSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmissionsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller decides where the returned
        // root goes.
        return ViewDataBinding.<ItemSubmissionsSelectBinding>inflateInternal(inflater, R.layout.item_submissions_select, null, false, component);
    }

    public static ItemSubmissionsSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubmissionsSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_submissions_select.
        return (ItemSubmissionsSelectBinding)bind(component, view, R.layout.item_submissions_select);
    }
}
