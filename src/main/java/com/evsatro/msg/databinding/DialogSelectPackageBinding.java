/*
 * Base binding for the package-selection dialog. It holds the close image and the list as public
 * final fields, set once through the protected constructor by the subclass. Static factories
 * inflate R.layout.dialog_select_package or bind a view that is already inflated. The undeprecated
 * inflate and bind forms supply DataBindingUtil's default component and delegate to the deprecated
 * forms. Those forms pass the component on to ViewDataBinding.inflateInternal or bind.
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
 * Base binding for dialog_select_package.
 */
public abstract class DialogSelectPackageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView dialogImgClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectPackageRecycler;

    protected DialogSelectPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dialogImgClose
        , androidx.recyclerview.widget.RecyclerView selectPackageRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogImgClose = dialogImgClose;
        this.selectPackageRecycler = selectPackageRecycler;
    }

    @NonNull
    public static DialogSelectPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach flag pass straight through, so a non-null root supplies
        // the layout params for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectPackageBinding>inflateInternal(inflater, R.layout.dialog_select_package, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSelectPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // This form delegates with no parent and attachToRoot false, so the returned root view has
        // no parent and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectPackageBinding>inflateInternal(inflater, R.layout.dialog_select_package, null, false, component);
    }

    public static DialogSelectPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for this view under the dialog_select_package layout id and narrows it
        // to this type.
        return (DialogSelectPackageBinding)bind(component, view, R.layout.dialog_select_package);
    }
}
