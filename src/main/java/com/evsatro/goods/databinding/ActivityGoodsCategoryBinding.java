/*
 * Declares the binding type for the goods category layout, exposing its five views that have ids:
 * a close image, a portrait image, a name text, a BisectionLabelView and a next-button text. The
 * inflate overloads all end in inflateInternal with R.layout.activity_goods_category, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class ActivityGoodsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView dialogClose;

  @NonNull
  public final android.widget.ImageView goodsPortrait;

  @NonNull
  public final android.widget.TextView goodsName;

  @NonNull
  public final com.evsatro.res.labels.BisectionLabelView lbGoodsCategory;

  @NonNull
  public final android.widget.TextView nextBtn;

  protected ActivityGoodsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView dialogClose,
      android.widget.ImageView goodsPortrait,
      android.widget.TextView goodsName,
      com.evsatro.res.labels.BisectionLabelView lbGoodsCategory,
      android.widget.TextView nextBtn) {
    // ActivityGoodsCategoryBindingImpl passes 0 as _localFieldCount, so the base class watches no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.goodsPortrait = goodsPortrait;
    this.goodsName = goodsName;
    this.lbGoodsCategory = lbGoodsCategory;
    // These final fields are set once here, from views that ActivityGoodsCategoryBindingImpl casts
    // out of its binding array in this parameter order.
    this.nextBtn = nextBtn;
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves the view detached, and root is used only for its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsCategoryBinding>inflateInternal(inflater, R.layout.activity_goods_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters from a container.
    return ViewDataBinding.<ActivityGoodsCategoryBinding>inflateInternal(inflater, R.layout.activity_goods_category, null, false, component);
  }

  public static ActivityGoodsCategoryBinding bind(@NonNull View view) {
    // For a view already inflated from activity_goods_category.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsCategoryBinding)bind(component, view, R.layout.activity_goods_category);
  }
}
