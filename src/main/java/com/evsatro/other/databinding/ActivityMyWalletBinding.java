/*
 * Declares the wallet screen's binding type. It exposes the content LinearLayout and the title bar
 * as public final fields, holds the @Bindable view model, and offers static factories. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate R.layout.activity_my_wallet through inflateInternal. The bind overloads
 * wrap a view of that layout that is already inflated.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.myWallet.MyWalletViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TitleBar settingBar;
    // variables
    @Bindable
    protected MyWalletViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding will
     * register listeners for; the wallet implementation passes 1.
     */
    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutContent
        , TitleBar settingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.settingBar = settingBar;
    }
    /**
     * Left abstract so the concrete binding can mark its dirty bits and request a rebind when the
     * model changes.
     */
    public abstract void setViewModel(@Nullable MyWalletViewModel ViewModel);
    @Nullable
    public MyWalletViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so the caller needs no component of its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is returned detached, and
        // its XML layout parameters are not resolved against any parent.
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View view) {
        // Same lookup as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.activity_my_wallet resolving to this binding type.
        return (ActivityMyWalletBinding)bind(bindingComponent, view, R.layout.activity_my_wallet);
    }
}
