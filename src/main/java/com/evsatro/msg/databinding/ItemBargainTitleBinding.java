/*
 * Holds typed references to the three views of the item_bargain_title layout, a LinearLayout, a
 * TextView and an ImageView, and offers static ways to get them by inflating the layout or by
 * wrapping a view that was already inflated. All inflate paths end in the library's
 * inflateInternal with this layout id, and overloads without a component fill in DataBindingUtil's
 * default one.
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
 * Base binding for item_bargain_title.
 */
public abstract class ItemBargainTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llItemRoot;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivFilter;

    /**
     * Keeps the views the subclass found. llItemRoot is a separate view from the layout's
     * outermost LinearLayout, which the subclass keeps in a field of its own.
     */
    protected ItemBargainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llItemRoot
        , android.widget.TextView tvTitle
        , android.widget.ImageView ivFilter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemRoot = llItemRoot;
        this.tvTitle = tvTitle;
        this.ivFilter = ivFilter;
    }

    /**
     * Inflates under an optional parent; attachToRoot decides whether the new view is added to
     * that parent at once.
     */
    @NonNull
    public static ItemBargainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBargainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBargainTitleBinding>inflateInternal(inflater, R.layout.item_bargain_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBargainTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBargainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBargainTitleBinding>inflateInternal(inflater, R.layout.item_bargain_title, null, false, component);
    }

    /**
     * Wraps an already inflated item_bargain_title view through the library's bind for this layout
     * id, so no new view tree is created.
     */
    public static ItemBargainTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBargainTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBargainTitleBinding)bind(component, view, R.layout.item_bargain_title);
    }
}
