/*
 * Declares the binding type for the pay-password layout. It exposes a TextView and a title bar as
 * public final fields and keeps a @Bindable PayPasswordViewModel. The static inflate and bind
 * factories use DataBindingUtil's default component unless one is passed, inflating or wrapping
 * R.layout.activity_pay_password.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.payPassword.PayPasswordViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityPayPasswordBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView getTextCode;
    @NonNull
    public final TitleBar settingBar;
    // variables
    @Bindable
    protected PayPasswordViewModel mViewModel;

    /**
     * The local field count is forwarded unchanged to ViewDataBinding, which sizes its
     * observable-field listener slots from it.
     */
    protected ActivityPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView getTextCode
        , TitleBar settingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getTextCode = getTextCode;
        this.settingBar = settingBar;
    }
    /**
     * Left abstract so the concrete binding decides whether a model change marks views dirty.
     */
    public abstract void setViewModel(@Nullable PayPasswordViewModel ViewModel);
    @Nullable
    public PayPasswordViewModel getViewModel() {
        // Null until setViewModel has stored a model.
        return mViewModel;
    }

    @NonNull
    public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPayPasswordBinding>inflateInternal(inflater, R.layout.activity_pay_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false attach mean the inflated view is returned detached.
        return ViewDataBinding.<ActivityPayPasswordBinding>inflateInternal(inflater, R.layout.activity_pay_password, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPayPasswordBinding bind(@NonNull View view) {
        // Same lookup as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPayPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.activity_pay_password resolving to this binding type.
        return (ActivityPayPasswordBinding)bind(bindingComponent, view, R.layout.activity_pay_password);
    }
}
