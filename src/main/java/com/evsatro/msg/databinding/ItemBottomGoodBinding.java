/*
 * Holds typed references to the seven views of the item_bottom_good layout, an ImageView and six
 * TextViews, and gives callers static entry points to obtain them. The inflate overloads create a
 * new view tree from this layout id through the library's inflateInternal, while bind wraps a tree
 * that already exists. Overloads without a component argument pass DataBindingUtil's default
 * component, and a concrete subclass such as ItemBottomGoodBindingImpl supplies the views through
 * the protected constructor.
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
 * Base binding for item_bottom_good.
 */
public abstract class ItemBottomGoodBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivGood;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvSales;
    @NonNull
    public final android.widget.TextView tvStock;
    @NonNull
    public final android.widget.TextView tvSend;

    /**
     * The order of the view parameters matters, because the subclass passes them by position from
     * its bindings array.
     */
    protected ItemBottomGoodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivGood
        , android.widget.TextView tvTitle
        , android.widget.TextView tvContent
        , android.widget.TextView tvPrice
        , android.widget.TextView tvSales
        , android.widget.TextView tvStock
        , android.widget.TextView tvSend
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGood = ivGood;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvPrice = tvPrice;
        this.tvSales = tvSales;
        this.tvStock = tvStock;
        this.tvSend = tvSend;
    }

    /**
     * With attachToRoot false the parent only supplies layout params, and the caller adds the view
     * itself.
     */
    @NonNull
    public static ItemBottomGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBottomGoodBinding>inflateInternal(inflater, R.layout.item_bottom_good, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so root layout attributes that need a parent are
     * not applied yet.
     */
    @NonNull
    public static ItemBottomGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBottomGoodBinding>inflateInternal(inflater, R.layout.item_bottom_good, null, false, component);
    }

    /**
     * Wraps an existing item_bottom_good view instead of inflating a new one.
     */
    public static ItemBottomGoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBottomGoodBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBottomGoodBinding)bind(component, view, R.layout.item_bottom_good);
    }
}
