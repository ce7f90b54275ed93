/*
 * Declares the typed binding for the item_goods_msg_category layout, exposing its one text view,
 * and offers static ways to get an instance. Each inflate or bind overload without a component
 * argument forwards to its sibling with DataBindingUtil's default component. Those siblings pass
 * the fixed layout id to the ViewDataBinding base, which builds the concrete subclass. The
 * constructor is protected; subclasses pass up the view they found and their count of observed
 * fields.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public abstract class ItemGoodsMsgCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCategory;

  protected ItemGoodsMsgCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
  }

  @NonNull
  public static ItemGoodsMsgCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers that never pass one still go through the single
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_msg_category, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsMsgCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument sets the return type, so it must agree with the binding this
    // layout id produces.
    return ViewDataBinding.<ItemGoodsMsgCategoryBinding>inflateInternal(inflater, R.layout.item_goods_msg_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsMsgCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_goods_msg_category, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGoodsMsgCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, as the one-argument inflate does.
    return ViewDataBinding.<ItemGoodsMsgCategoryBinding>inflateInternal(inflater, R.layout.item_goods_msg_category, null, false, component);
  }

  public static ItemGoodsMsgCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGoodsMsgCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type, so the view must be the root of an
    // item_goods_msg_category layout.
    return (ItemGoodsMsgCategoryBinding)bind(component, view, R.layout.item_goods_msg_category);
  }
}
