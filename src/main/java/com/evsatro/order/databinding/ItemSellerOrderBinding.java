/*
 * Typed view holder for the item_seller_order layout, which also carries a
 * SellerOrderItemViewModel for the layout's data expressions. Callers get an instance through
 * inflate, which creates the view tree from the layout resource, or through bind, which wraps an
 * existing view. ViewDataBinding builds the concrete subclass and passes the located views into
 * the protected constructor. The model is supplied through setViewModel, which is left abstract
 * here, and read back through getViewModel, which returns null until a model is set.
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
import com.evsatro.order.ui.fragment.sellerOrder.SellerOrderItemViewModel;
import com.evsatro.res.textView.CurrencyTextView;

public abstract class ItemSellerOrderBinding extends ViewDataBinding {
  /**
   * This price view, like statusPrice, is a CurrencyTextView rather than a plain TextView, so code
   * that writes to it must use that type.
   */
  @NonNull
  public final CurrencyTextView buyerOrderDetailsTopGoodsPrice;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final LinearLayout messageLinear;

  @NonNull
  public final TextView skuTitle;

  @NonNull
  public final TextView spuTitle;

  @NonNull
  public final CurrencyTextView statusPrice;

  @NonNull
  public final ShapeableImageView titleImage;

  /**
   * Bindable marks the model as a property the layout can observe. It is protected so that only
   * subclasses assign it, and it stays null until setViewModel runs.
   */
  @Bindable
  protected SellerOrderItemViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of field name. _localFieldCount sizes the superclass's
   * tracking of observed fields.
   */
  protected ItemSellerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyTextView buyerOrderDetailsTopGoodsPrice, TextView gameTitle,
      LinearLayout messageLinear, TextView skuTitle, TextView spuTitle, CurrencyTextView statusPrice,
      ShapeableImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyerOrderDetailsTopGoodsPrice = buyerOrderDetailsTopGoodsPrice;
    this.gameTitle = gameTitle;
    this.messageLinear = messageLinear;
    this.skuTitle = skuTitle;
    this.spuTitle = spuTitle;
    this.statusPrice = statusPrice;
    this.titleImage = titleImage;
  }

  /**
   * The method is abstract, so storing the model is left to the concrete subclass; passing null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable SellerOrderItemViewModel viewModel);

  @Nullable
  public SellerOrderItemViewModel getViewModel() {
    // Returns the last model stored by the subclass, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ItemSellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_seller_order and returns the binding for its root view.
    return ViewDataBinding.<ItemSellerOrderBinding>inflateInternal(inflater, R.layout.item_seller_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSellerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSellerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<ItemSellerOrderBinding>inflateInternal(inflater, R.layout.item_seller_order, null, false, component);
  }

  public static ItemSellerOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSellerOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to build for the view, and the result is
    // cast back to this type.
    return (ItemSellerOrderBinding)bind(component, view, R.layout.item_seller_order);
  }
}
