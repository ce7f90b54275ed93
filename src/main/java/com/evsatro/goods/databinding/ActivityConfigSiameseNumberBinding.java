/*
 * Declares the views and the view-model slot for the siamese-number configuration layout. Six
 * views with ids are exposed as public final fields, set once by the constructor. mViewModel holds
 * the ConfigSiameseNumberViewModel that the concrete binding's setViewModel stores. The inflate
 * and bind overloads route through ViewDataBinding with R.layout.activity_config_siamese_number,
 * use DataBindingUtil's default component when none is given, and return the concrete binding cast
 * to this type.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.siameseNumber.ConfigSiameseNumberViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityConfigSiameseNumberBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSure;
    @NonNull
    public final TitleBar closeBar;
    @NonNull
    public final LinearLayout linearBar;
    @NonNull
    public final RecyclerView rcSiameseNumber;
    @NonNull
    public final TextView topText;
    @NonNull
    public final RelativeLayout tvAddNumber;

    @Bindable
    protected ConfigSiameseNumberViewModel mViewModel;

    /**
     * The views arrive already cast by the concrete binding; _localFieldCount sizes the parent's
     * listener slots.
     */
    protected ActivityConfigSiameseNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSure, TitleBar closeBar, LinearLayout linearBar
        , RecyclerView rcSiameseNumber, TextView topText, RelativeLayout tvAddNumber
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.closeBar = closeBar;
        this.linearBar = linearBar;
        this.rcSiameseNumber = rcSiameseNumber;
        this.topText = topText;
        this.tvAddNumber = tvAddNumber;
    }


    /**
     * Gets the ConfigSiameseNumberViewModel.
     * @return the ConfigSiameseNumberViewModel.
     */
    public ConfigSiameseNumberViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }
    /**
     * Sets the ConfigSiameseNumberViewModel.
     * @param viewModel The ConfigSiameseNumberViewModel.
     */
    public abstract void setViewModel(@Nullable ConfigSiameseNumberViewModel viewModel);

    public static ActivityConfigSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConfigSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityConfigSiameseNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_config_siamese_number, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfigSiameseNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConfigSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent, so the caller attaches the root.
        return (ActivityConfigSiameseNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_config_siamese_number, null, false, bindingComponent);
    }
    public static ActivityConfigSiameseNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConfigSiameseNumberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view as the root of this layout.
        return (ActivityConfigSiameseNumberBinding)bind(bindingComponent, view, R.layout.activity_config_siamese_number);
    }
}
