/*
 * Declares the data-binding type for the item_guarran_game_cs_list layout. It holds the bindable
 * view-model reference and offers static inflate and bind entry points. Those entry points hand
 * the layout id to the ViewDataBinding base class, which creates the concrete binding.
 * setViewModel is left abstract so the concrete class can mark its own dirty bits when the model
 * changes.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

@SuppressWarnings("unchecked")
public abstract class ItemGuarranGameCsListBinding extends ViewDataBinding {
    /**
     * Written by the concrete setViewModel and read back by getViewModel; it may be null.
     */
    @Bindable
    protected com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel mViewModel;

    protected ItemGuarranGameCsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setViewModel(@Nullable com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel ViewModel);
    @Nullable
    public com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemGuarranGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass DataBindingUtil's default component, which stays null
        // unless a default one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGuarranGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding the base class
        // created for it, cast here to this type.
        return (ItemGuarranGameCsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_guarran_game_cs_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGuarranGameCsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGuarranGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGuarranGameCsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_guarran_game_cs_list, null, false, component);
    }
    @NonNull
    public static ItemGuarranGameCsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGuarranGameCsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's result, which is produced for the item_guarran_game_cs_list
        // layout id.
        return (ItemGuarranGameCsListBinding)bind(component, view, R.layout.item_guarran_game_cs_list);
    }
}
