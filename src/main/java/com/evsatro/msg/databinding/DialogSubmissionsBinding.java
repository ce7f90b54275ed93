/*
 * Declares the typed view fields for the submissions dialog layout and the static entry points
 * that create its binding. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_submissions, and the library picks the concrete subclass for that layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The overloads that
 * take a component explicitly are deprecated.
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

public abstract class DialogSubmissionsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivCancel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcContent;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvWarning;

    /**
     * Called by the concrete subclass with views already cast from its mapped array.
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected DialogSubmissionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCancel
        , androidx.recyclerview.widget.RecyclerView rcContent
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWarning
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.rcContent = rcContent;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvWarning = tvWarning;
    }

    @NonNull
    public static DialogSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type parameter only fixes the return type; the layout id decides which binding class
        // is built.
        return ViewDataBinding.<DialogSubmissionsBinding>inflateInternal(inflater, R.layout.dialog_submissions, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSubmissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSubmissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form, with no parent and no attachment.
        return ViewDataBinding.<DialogSubmissionsBinding>inflateInternal(inflater, R.layout.dialog_submissions, null, false, component);
    }
    public static DialogSubmissionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSubmissionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for this layout id to this type.
        return (DialogSubmissionsBinding)bind(component, view, R.layout.dialog_submissions);
    }
}
