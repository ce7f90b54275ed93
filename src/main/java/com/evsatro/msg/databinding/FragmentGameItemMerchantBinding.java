/*
 * Base binding for the game item merchant fragment. It holds the progress container and the
 * refresh layout as public final fields, set once by the subclass constructor. It also has a
 * bindable slot for the merchant view model, whose setter the subclass provides. The list inside
 * the layout is not exposed here. Static factories inflate R.layout.fragment_game_item_merchant or
 * bind an inflated view, and the undeprecated forms supply DataBindingUtil's default component
 * before delegating.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for fragment_game_item_merchant.
 */
public abstract class FragmentGameItemMerchantBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.progressview.ProgressLinearLayout itemRecycleMerchantProgress;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout itemRecycleMerchantRefresh;
    @Bindable
    protected com.evsatro.msg.ui.activity.cs.GameItemMerchantViewModel mViewModel;

    protected FragmentGameItemMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.progressview.ProgressLinearLayout itemRecycleMerchantProgress
        , com.scwang.smart.refresh.layout.SmartRefreshLayout itemRecycleMerchantRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRecycleMerchantProgress = itemRecycleMerchantProgress;
        this.itemRecycleMerchantRefresh = itemRecycleMerchantRefresh;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the list adapter is
     * rebuilt. Passing null is allowed.
     */
    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.cs.GameItemMerchantViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.cs.GameItemMerchantViewModel getViewModel() {
        // Returns the last model set, or null if none has been set or null was set.
        return mViewModel;
    }

    @NonNull
    public static FragmentGameItemMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params when non-null. attachToRoot decides whether the view
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameItemMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameItemMerchantBinding>inflateInternal(inflater, R.layout.fragment_game_item_merchant, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGameItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameItemMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameItemMerchantBinding>inflateInternal(inflater, R.layout.fragment_game_item_merchant, null, false, component);
    }

    public static FragmentGameItemMerchantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameItemMerchantBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for this view under the fragment_game_item_merchant layout id and casts
        // it to this type.
        return (FragmentGameItemMerchantBinding)bind(component, view, R.layout.fragment_game_item_merchant);
    }
}
