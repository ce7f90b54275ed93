/*
 * Declares handles for the item_goods_manage_price_input layout. This is an EditText for the price
 * with title, required and tips texts, and texts and rows named for the unit, converted, average,
 * hand, service-charge and after-change values, grouped in LinearLayouts and RelativeLayouts. A
 * concrete subclass locates the 23 views and passes them to the protected constructor in the order
 * of these fields. Callers get instances through inflate, which creates the layout, or through
 * bind, which wraps an existing view. Overloads without a component use DataBindingUtil's default.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemGoodsManagePriceInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgExplain;

  /**
   * line is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout relaAfterChange;

  @NonNull
  public final RelativeLayout relaUnitPrice;

  @NonNull
  public final TextView tvAfterChangeTitle;

  @NonNull
  public final TextView tvAfterChangeValue;

  @NonNull
  public final TextView tvConvertPrice;

  /**
   * tvEditPrice is the one editable view here; the others are TextViews, an ImageView, layouts and
   * the plain line View.
   */
  @NonNull
  public final EditText tvEditPrice;

  @NonNull
  public final TextView tvPriceAverage1;

  @NonNull
  public final TextView tvPriceAverage2;

  @NonNull
  public final TextView tvPriceHand;

  @NonNull
  public final TextView tvPriceHandValue;

  @NonNull
  public final TextView tvPriceUnit1;

  @NonNull
  public final TextView tvPriceUnit2;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceChargeValue;

  @NonNull
  public final TextView tvTipsPrice;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvUnitPrice;

  protected ItemGoodsManagePriceInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgExplain, View line, LinearLayout ll1, LinearLayout ll2,
      LinearLayout llService, RelativeLayout relaAfterChange, RelativeLayout relaUnitPrice,
      TextView tvAfterChangeTitle, TextView tvAfterChangeValue, TextView tvConvertPrice,
      EditText tvEditPrice, TextView tvPriceAverage1, TextView tvPriceAverage2, TextView tvPriceHand,
      TextView tvPriceHandValue, TextView tvPriceUnit1, TextView tvPriceUnit2, TextView tvRequired,
      TextView tvServiceCharge, TextView tvServiceChargeValue, TextView tvTipsPrice,
      TextView tvTitlePrice, TextView tvUnitPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExplain = imgExplain;
    this.line = line;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llService = llService;
    this.relaAfterChange = relaAfterChange;
    this.relaUnitPrice = relaUnitPrice;
    this.tvAfterChangeTitle = tvAfterChangeTitle;
    this.tvAfterChangeValue = tvAfterChangeValue;
    this.tvConvertPrice = tvConvertPrice;
    this.tvEditPrice = tvEditPrice;
    this.tvPriceAverage1 = tvPriceAverage1;
    this.tvPriceAverage2 = tvPriceAverage2;
    this.tvPriceHand = tvPriceHand;
    this.tvPriceHandValue = tvPriceHandValue;
    this.tvPriceUnit1 = tvPriceUnit1;
    this.tvPriceUnit2 = tvPriceUnit2;
    this.tvRequired = tvRequired;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeValue = tvServiceChargeValue;
    this.tvTipsPrice = tvTipsPrice;
    this.tvTitlePrice = tvTitlePrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @NonNull
  public static ItemGoodsManagePriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManagePriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then attachToRoot is ignored and the row comes back detached.
    return ViewDataBinding.<ItemGoodsManagePriceInputBinding>inflateInternal(inflater, R.layout.item_goods_manage_price_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsManagePriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManagePriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent, so the new row has no LayoutParams until
    // it is added to a container.
    return ViewDataBinding.<ItemGoodsManagePriceInputBinding>inflateInternal(inflater, R.layout.item_goods_manage_price_input, null, false, component);
  }

  @NonNull
  public static ItemGoodsManagePriceInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManagePriceInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_goods_manage_price_input; the base bind returns a
    // ViewDataBinding that is cast to this type.
    return (ItemGoodsManagePriceInputBinding)bind(component, view, R.layout.item_goods_manage_price_input);
  }
}
