/*
 * Declares the view references and factory methods for the bargain success screen's layout, which
 * binds no variables. The inflate overloads and bind all pass through to ViewDataBinding with
 * R.layout.activity_bargain_success. The overloads without a component use DataBindingUtil's
 * default one, and the concrete binding created for the layout fills the three public view fields.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityBargainSuccessBinding extends ViewDataBinding {

    @NonNull
    public final TextView bargainPaySuccessBtn;
    @NonNull
    public final TitleBar bargainSuccessBar;
    @NonNull
    public final TextView paySucceedContent;

    /**
     * Stores the three views the concrete binding pulled from the layout; _localFieldCount is
     * passed on to size the parent's field-listener slots.
     */
    protected ActivityBargainSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bargainPaySuccessBtn, com.evsatro.res.bar.TitleBar bargainSuccessBar
        , android.widget.TextView paySucceedContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bargainPaySuccessBtn = bargainPaySuccessBtn;
        this.bargainSuccessBar = bargainSuccessBar;
        this.paySucceedContent = paySucceedContent;
    }

    public static ActivityBargainSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBargainSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type because inflateInternal returns the binding created for
        // the given layout id.
        return (ActivityBargainSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bargain_success, root, attachToRoot, bindingComponent);
    }
    public static ActivityBargainSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBargainSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the root to a view hierarchy
        // itself.
        return (ActivityBargainSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bargain_success, null, false, bindingComponent);
    }
    public static ActivityBargainSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBargainSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, treating it as the root of activity_bargain_success.
        return (ActivityBargainSuccessBinding)bind(bindingComponent, view, R.layout.activity_bargain_success);
    }
}
