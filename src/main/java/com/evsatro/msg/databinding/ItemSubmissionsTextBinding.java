/*
 * Exposes the tvTip label and the etData input of the item_submissions_text layout as final
 * fields, and provides static inflate and bind factories for that layout. The non-deprecated
 * factories add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those
 * call inflateInternal or bind with R.layout.item_submissions_text. The implementation fills both
 * fields once, in its constructor, from the views it mapped.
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
 * Base binding for item_submissions_text.
 */
public abstract class ItemSubmissionsTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTip;
    /**
     * Text typed by the user stays in the view, since no binding expression reads it or writes it.
     */
    @NonNull
    public final android.widget.EditText etData;

    protected ItemSubmissionsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTip
        , android.widget.EditText etData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTip = tvTip;
        this.etData = etData;
    }

    @NonNull
    public static ItemSubmissionsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmissionsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSubmissionsTextBinding>inflateInternal(inflater, R.layout.item_submissions_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubmissionsTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubmissionsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller decides where the returned
        // root is placed.
        return ViewDataBinding.<ItemSubmissionsTextBinding>inflateInternal(inflater, R.layout.item_submissions_text, null, false, component);
    }

    public static ItemSubmissionsTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubmissionsTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view with the given component and casts the result to this
        // type.
        return (ItemSubmissionsTextBinding)bind(component, view, R.layout.item_submissions_text);
    }
}
