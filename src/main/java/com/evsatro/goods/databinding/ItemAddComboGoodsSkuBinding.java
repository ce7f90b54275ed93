/*
 * Exposes the two TextView instances of the item_add_combo_goods_sku layout, tvRequired and
 * tvSkuName, as final fields. Instances come from the inflate overloads, which build the tree from
 * that layout, or from bind on an existing tree. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemAddComboGoodsSkuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Both views are TextView, so a subclass must keep the order tvRequired then tvSkuName; swapped
   * arguments still compile and bind each field to the other view.
   */
  protected ItemAddComboGoodsSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRequired, TextView tvSkuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRequired = tvRequired;
    this.tvSkuName = tvSkuName;
  }

  @NonNull
  public static ItemAddComboGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.item_add_combo_goods_sku to the library, which inflates it and returns its
   * binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static ItemAddComboGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddComboGoodsSkuBinding>inflateInternal(inflater, R.layout.item_add_combo_goods_sku, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddComboGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with a null root and attachToRoot false, so the tree is left unattached and its
   * top view gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static ItemAddComboGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddComboGoodsSkuBinding>inflateInternal(inflater, R.layout.item_add_combo_goods_sku, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from this layout, since the layout id given to the library
   * is fixed.
   */
  public static ItemAddComboGoodsSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddComboGoodsSkuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddComboGoodsSkuBinding)bind(component, view, R.layout.item_add_combo_goods_sku);
  }
}
