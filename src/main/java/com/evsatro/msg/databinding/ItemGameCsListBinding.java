/*
 * Declares the abstract data-binding base for the item_game_cs_list layout. It stores the bound
 * GameCsListItemViewModel in mViewModel, leaves setViewModel to the implementation that pushes
 * values into the views, and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, substituting
 * DataBindingUtil's default component when none is given.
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
import com.evsatro.msg.ui.activity.cs.GameCsListItemViewModel;

/**
 * The base binding class for {@code item_game_cs_list.xml}, with a {@code viewModel} variable that the
 * implementation binds to the views.
 */
public abstract class ItemGameCsListBinding extends ViewDataBinding {
    @Bindable
    protected GameCsListItemViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed fields; the implementation passes 1, for its
     * entity field.
     */
    protected ItemGameCsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable GameCsListItemViewModel viewModel);

    @Nullable
    public GameCsListItemViewModel getViewModel() {
        // Null until setViewModel has been called; set by the implementation, not by this class.
        return mViewModel;
    }

    @NonNull
    public static ItemGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Passing this layout's id is what lets the result be typed as this binding.
        return ViewDataBinding.<ItemGameCsListBinding>inflateInternal(inflater, R.layout.item_game_cs_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameCsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGameCsListBinding>inflateInternal(inflater, R.layout.item_game_cs_list, null, false, component);
    }

    @NonNull
    public static ItemGameCsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameCsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_game_cs_list inflation, or the cast fails.
        return (ItemGameCsListBinding)bind(component, view, R.layout.item_game_cs_list);
    }
}
