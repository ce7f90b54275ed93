/*
 * Exposes the TextView and the delete ImageView of item_goods_sift_select as final fields, and
 * offers static ways to create or attach the binding. A subclass locates both views and hands them
 * to the protected constructor. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the versions that pass
 * R.layout.item_goods_sift_select to ViewDataBinding.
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

public abstract class ItemGoodsSiftSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemGoodsSiftSelect;

  @NonNull
  public final android.widget.ImageView iconDelete;

  /**
   * Only stores the two views and forwards the component, root and observed-field count to
   * ViewDataBinding.
   */
  protected ItemGoodsSiftSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemGoodsSiftSelect,
      android.widget.ImageView iconDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGoodsSiftSelect = itemGoodsSiftSelect;
    this.iconDelete = iconDelete;
  }

  @NonNull
  public static ItemGoodsSiftSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the new root to root only when attachToRoot is true; the default component is
    // looked up on every call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsSiftSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsSiftSelectBinding>inflateInternal(inflater, R.layout.item_goods_sift_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsSiftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsSiftSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout_ attributes are ignored
    // by LayoutInflater.
    return ViewDataBinding.<ItemGoodsSiftSelectBinding>inflateInternal(inflater, R.layout.item_goods_sift_select, null, false, component);
  }

  public static ItemGoodsSiftSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsSiftSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so view should be the root of an
    // item_goods_sift_select layout.
    return (ItemGoodsSiftSelectBinding)bind(component, view, R.layout.item_goods_sift_select);
  }
}
