/*
 * Declares the view references and view-model slot for the buyer order list item layout, plus
 * static factories that either inflate item_buyer_order or attach to an existing view of it.
 * Concrete subclasses must supply setViewModel and the binding logic. Callers reach them through
 * inflate or bind, which resolve the binding class from the layout id.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderItemViewModel;
import com.evsatro.res.textView.CurrencyTextView;

public abstract class ItemBuyerOrderBinding extends ViewDataBinding {
  @NonNull
  public final CurrencyTextView buyerOrderDetailsTopGoodsPrice;

  @NonNull
  public final TextView defaultExplain;

  @NonNull
  public final LinearLayout defaultExplainLayout;

  @NonNull
  public final TextView defaultMoney;

  @NonNull
  public final LinearLayout messageLinear;

  @NonNull
  public final TextView orderStatusName;

  @NonNull
  public final TextView skuTitle;

  @NonNull
  public final CurrencyTextView statusPrice;

  @NonNull
  public final ShapeableImageView titleImage;

  @NonNull
  public final TextView tvOrderStatusText;

  @Bindable
  protected BuyerOrderItemViewModel mViewModel;

  /**
   * Receives views that a subclass has already resolved and stores them in final fields.
   * _localFieldCount tells the base class how many observables the subclass will register.
   */
  protected ItemBuyerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyTextView buyerOrderDetailsTopGoodsPrice, TextView defaultExplain,
      LinearLayout defaultExplainLayout, TextView defaultMoney, LinearLayout messageLinear,
      TextView orderStatusName, TextView skuTitle, CurrencyTextView statusPrice,
      ShapeableImageView titleImage, TextView tvOrderStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyerOrderDetailsTopGoodsPrice = buyerOrderDetailsTopGoodsPrice;
    this.defaultExplain = defaultExplain;
    this.defaultExplainLayout = defaultExplainLayout;
    this.defaultMoney = defaultMoney;
    this.messageLinear = messageLinear;
    this.orderStatusName = orderStatusName;
    this.skuTitle = skuTitle;
    this.statusPrice = statusPrice;
    this.titleImage = titleImage;
    this.tvOrderStatusText = tvOrderStatusText;
  }

  public abstract void setViewModel(@Nullable BuyerOrderItemViewModel viewModel);

  @Nullable
  public BuyerOrderItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. root supplies the layout params, and attachToRoot
   * decides whether the new view is added to root.
   */
  @NonNull
  public static ItemBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_buyer_order through the base class, which returns the binding type that
   * matches that layout.
   */
  @NonNull
  @Deprecated
  public static ItemBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyerOrderBinding>inflateInternal(inflater, R.layout.item_buyer_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static ItemBuyerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyerOrderBinding>inflateInternal(inflater, R.layout.item_buyer_order, null, false, component);
  }

  public static ItemBuyerOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view inflated from item_buyer_order; the cast holds only
   * for views that came from that layout.
   */
  @Deprecated
  public static ItemBuyerOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuyerOrderBinding)bind(component, view, R.layout.item_buyer_order);
  }
}
