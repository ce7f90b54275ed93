/*
 * Gives typed access to the one TextView in the item_goods_category layout, plus static entry
 * points that create or attach a binding for it. Each inflate or bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards to its component-taking twin.
 * That twin hands R.layout.item_goods_category to ViewDataBinding.inflateInternal, or to the
 * instance bind lookup, and a subclass supplies the view through the protected constructor.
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

public abstract class ItemGoodsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCategory;

  /**
   * Subclasses call this with the view they located in the inflated tree; _localFieldCount is the
   * number of observed fields and goes straight to ViewDataBinding.
   */
  protected ItemGoodsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
  }

  @NonNull
  public static ItemGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Using the default component means a component installed through DataBindingUtil applies here
    // without the caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsCategoryBinding>inflateInternal(inflater, R.layout.item_goods_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and LayoutInflater
    // does not apply the layout_ attributes of its root element.
    return ViewDataBinding.<ItemGoodsCategoryBinding>inflateInternal(inflater, R.layout.item_goods_category, null, false, component);
  }

  public static ItemGoodsCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsCategoryBinding)bind(component, view, R.layout.item_goods_category);
  }
}
