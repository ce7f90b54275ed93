/*
 * Binds the activity_auth_game layout to an AuthGameViewModel through Android data binding,
 * holding final references to the layout's views that have ids and to the bound model. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass. Implementing setViewModel is left to that subclass.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.R;
import com.evsatro.user.ui.activity.auth.game.AuthGameViewModel;

public abstract class ActivityAuthGameBinding extends ViewDataBinding {

    public final TitleBar contactListBar;
    public final LinearLayoutCompat llGameTip;
    public final ImageView readImg;
    public final TextView tvAgreement;
    public final TextView tvNext;
    public final TextView tvPermissionPrompt;
    public final TextView tvRealNameAuthenticationFailed;
    @Bindable
    protected AuthGameViewModel mViewModel;

    /**
     * Each view argument must be the instance found in the inflated activity_auth_game layout, and
     * the parent uses _localFieldCount to size its observed-field tracking.
     */
    protected ActivityAuthGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBar contactListBar, LinearLayoutCompat llGameTip, ImageView readImg, TextView tvAgreement, TextView tvNext, TextView tvPermissionPrompt, TextView tvRealNameAuthenticationFailed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactListBar = contactListBar;
        this.llGameTip = llGameTip;
        this.readImg = readImg;
        this.tvAgreement = tvAgreement;
        this.tvNext = tvNext;
        this.tvPermissionPrompt = tvPermissionPrompt;
        this.tvRealNameAuthenticationFailed = tvRealNameAuthenticationFailed;
    }
    public abstract void setViewModel(@Nullable AuthGameViewModel viewModel);

    @Nullable
    public AuthGameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAuthGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, then delegates to the
        // deprecated overload that takes a component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityAuthGameBinding>inflateInternal(inflater, R.layout.activity_auth_game, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAuthGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself,
        // for example through setContentView.
        return ViewDataBinding.<ActivityAuthGameBinding>inflateInternal(inflater, R.layout.activity_auth_game, null, false, component);
    }
    public static ActivityAuthGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on activity_auth_game, so the view must come from that layout.
        return (ActivityAuthGameBinding)bind(component, view, R.layout.activity_auth_game);
    }
}
