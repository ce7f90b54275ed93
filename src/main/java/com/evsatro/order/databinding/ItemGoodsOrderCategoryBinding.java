/*
 * Holds the single TextView of the goods-order category item, set once in the constructor and
 * exposed as a public final field. The component-less inflate overloads pass DataBindingUtil's
 * default component to the deprecated ones, which call inflateInternal with this layout. bind
 * wraps a view that is already inflated.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.order.R;

/**
 * Views of the layout item_goods_order_category, looked up by id. It declares no bindable variables.
 */
public abstract class ItemGoodsOrderCategoryBinding extends ViewDataBinding {
  /**
   * Non-null per annotation and supplied by the subclass, already cast.
   */
  @NonNull
  public final TextView btnCategory;

  protected ItemGoodsOrderCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
  }

  @NonNull
  public static ItemGoodsOrderCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsOrderCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ItemGoodsOrderCategoryBinding>inflateInternal(inflater, R.layout.item_goods_order_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsOrderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsOrderCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must attach the returned root.
    return ViewDataBinding.<ItemGoodsOrderCategoryBinding>inflateInternal(inflater, R.layout.item_goods_order_category, null, false, component);
  }

  public static ItemGoodsOrderCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsOrderCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and narrows it to this type.
    return (ItemGoodsOrderCategoryBinding)bind(component, view, R.layout.item_goods_order_category);
  }
}
