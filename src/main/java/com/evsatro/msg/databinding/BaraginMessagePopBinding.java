/*
 * Abstract base for baragin_message_pop, exposing a mask view and three text views for the all,
 * initiated and received choices. It declares no bindable variable and has no view-model field.
 * The static inflate and bind overloads go through ViewDataBinding with this layout's resource id
 * and cast the result to this type.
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
 * Base binding for baragin_message_pop.
 */
public abstract class BaraginMessagePopBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View imgMask;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvInitiated;
    @NonNull
    public final android.widget.TextView tvReceived;

    /**
     * Views are stored in the order the subclass passes them from its bindings array.
     */
    protected BaraginMessagePopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View imgMask
        , android.widget.TextView tvAll
        , android.widget.TextView tvInitiated
        , android.widget.TextView tvReceived
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMask = imgMask;
        this.tvAll = tvAll;
        this.tvInitiated = tvInitiated;
        this.tvReceived = tvReceived;
    }

    @NonNull
    public static BaraginMessagePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaraginMessagePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root is attached to root only when attachToRoot is true.
        return ViewDataBinding.<BaraginMessagePopBinding>inflateInternal(inflater, R.layout.baragin_message_pop, root, attachToRoot, component);
    }

    @NonNull
    public static BaraginMessagePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaraginMessagePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<BaraginMessagePopBinding>inflateInternal(inflater, R.layout.baragin_message_pop, null, false, component);
    }

    public static BaraginMessagePopBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaraginMessagePopBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's general binding type to this class.
        return (BaraginMessagePopBinding)bind(component, view, R.layout.baragin_message_pop);
    }
}
