/*
 * Holds typed references to four views of the support-bargaining dialog layout and offers static
 * ways to obtain its binding. Each inflate or bind overload reaches ViewDataBinding with
 * R.layout.dialog_support_bargaining, and the library creates the concrete subclass for that
 * layout. Overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * ones that take a component are deprecated.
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

public abstract class DialogSupportBargainingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivBtBg;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.evsatro.res.switchView.SwitchButton viewItemSwitch;

    /**
     * Only subclasses call this, passing views cast from their own mapped array; the views are
     * stored as given.
     */
    protected DialogSupportBargainingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBtBg
        , android.widget.TextView tvSave
        , android.widget.TextView tvTitle
        , com.evsatro.res.switchView.SwitchButton viewItemSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtBg = ivBtBg;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.viewItemSwitch = viewItemSwitch;
    }

    @NonNull
    public static DialogSupportBargainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSupportBargainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and, when attachToRoot is true, attaches it to root.
        return ViewDataBinding.<DialogSupportBargainingBinding>inflateInternal(inflater, R.layout.dialog_support_bargaining, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSupportBargainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSupportBargainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the tree is created detached.
        return ViewDataBinding.<DialogSupportBargainingBinding>inflateInternal(inflater, R.layout.dialog_support_bargaining, null, false, component);
    }
    public static DialogSupportBargainingBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSupportBargainingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, and the cast narrows the result to this type.
        return (DialogSupportBargainingBinding)bind(component, view, R.layout.dialog_support_bargaining);
    }
}
