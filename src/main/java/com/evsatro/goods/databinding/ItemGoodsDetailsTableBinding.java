/*
 * Typed handle on the item_goods_details_table layout, exposing its ImageView and TextView as
 * final fields that the protected constructor sets. Overloads without a component look up
 * DataBindingUtil's default component and forward to the variant that passes
 * R.layout.item_goods_details_table to ViewDataBinding.inflateInternal, or to the
 * instance-resolving bind.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemGoodsDetailsTableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSelect;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Subclasses pass views they have already found in the inflated tree; this constructor only
   * stores them.
   */
  protected ItemGoodsDetailsTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSelect,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGoodsDetailsTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form always uses the default component, so a component set through
    // DataBindingUtil reaches this binding too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsDetailsTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDetailsTableBinding>inflateInternal(inflater, R.layout.item_goods_details_table, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsDetailsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsDetailsTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the result is detached, and LayoutInflater drops the root's layout_
    // attributes.
    return ViewDataBinding.<ItemGoodsDetailsTableBinding>inflateInternal(inflater, R.layout.item_goods_details_table, null, false, component);
  }

  public static ItemGoodsDetailsTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsDetailsTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_goods_details_table layout.
    return (ItemGoodsDetailsTableBinding)bind(component, view, R.layout.item_goods_details_table);
  }
}
