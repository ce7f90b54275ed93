/*
 * Declares the view fields and the viewModel variable for the after-sale order row, and leaves
 * setViewModel to a subclass that pushes the model's values into these views. The constructor only
 * stores views that the subclass has already located. The static inflate and bind overloads create
 * or look up that binding through the data binding library for R.layout.item_after_sale_order.
 * Overloads without a component pass DataBindingUtil's default component; those that take one
 * explicitly are marked deprecated.
 */
package com.evsatro.order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public abstract class ItemAfterSaleOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemAfterSaleFinishOrderListAfterSale;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView itemAfterSaleFinishOrderListImg;
    @NonNull
    public final com.evsatro.res.textView.CurrencyTextView itemAfterSaleFinishOrderListPrice;
    @NonNull
    public final TextView itemAfterSaleFinishOrderListTitle;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGoodsCopy;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a
     * model is set.
     */
    @Bindable
    protected com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, not the number of
     * views.
     */
    protected ItemAfterSaleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemAfterSaleFinishOrderListAfterSale
        , com.google.android.material.imageview.ShapeableImageView itemAfterSaleFinishOrderListImg
        , com.evsatro.res.textView.CurrencyTextView itemAfterSaleFinishOrderListPrice
        , TextView itemAfterSaleFinishOrderListTitle
        , TextView tvGameName
        , TextView tvGoodsCopy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAfterSaleFinishOrderListAfterSale = itemAfterSaleFinishOrderListAfterSale;
        this.itemAfterSaleFinishOrderListImg = itemAfterSaleFinishOrderListImg;
        this.itemAfterSaleFinishOrderListPrice = itemAfterSaleFinishOrderListPrice;
        this.itemAfterSaleFinishOrderListTitle = itemAfterSaleFinishOrderListTitle;
        this.tvGameName = tvGameName;
        this.tvGoodsCopy = tvGoodsCopy;
    }
    /**
     * In the shown subclass this stores the model, marks it dirty and requests a rebind so the
     * views pick up its values.
     */
    public abstract void setViewModel(@Nullable com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel viewModel);
    @Nullable
    public com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemAfterSaleOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both inflate paths build the binding the same
        // way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAfterSaleOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding through the data binding
        // mapper, attaching to root only when attachToRoot is true.
        return ViewDataBinding.<ItemAfterSaleOrderBinding>inflateInternal(inflater, R.layout.item_after_sale_order, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAfterSaleOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAfterSaleOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add getRoot() to a container
        // itself.
        return ViewDataBinding.<ItemAfterSaleOrderBinding>inflateInternal(inflater, R.layout.item_after_sale_order, null, false, component);
    }
    public static ItemAfterSaleOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAfterSaleOrderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding already tied to view if there is one, otherwise maps the view for
        // this layout; the cast assumes view was inflated from item_after_sale_order.
        return (ItemAfterSaleOrderBinding)bind(component, view, R.layout.item_after_sale_order);
    }
}
