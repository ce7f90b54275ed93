/*
 * Holds typed references to the five id'd views of the item_siamese_number_x layout: a title
 * TextView, the llMore LinearLayout, an expand TextView, an ImageView and a BisectionLabelViewTow.
 * Static inflate overloads create the layout, and bind overloads wrap an existing view. Each of
 * them ends in the library's inflateInternal or bind with R.layout.item_siamese_number_x, and the
 * default component is used when none is given. ItemSiameseNumberXBindingImpl fills the fields
 * through the protected constructor.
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

public abstract class ItemSiameseNumberXBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemGoodsMultipleFilterTitle;

  @NonNull
  public final android.widget.LinearLayout llMore;

  @NonNull
  public final android.widget.TextView itemGoodsMultipleFilterExpandText;

  @NonNull
  public final android.widget.ImageView itemMultipleTitleImg;

  /**
   * Uses the BisectionLabelViewTow type from the res.labels package, so the cast in the subclass
   * fails if the layout puts another view type under this id.
   */
  @NonNull
  public final com.evsatro.res.labels.BisectionLabelViewTow itemGoodsMultipleFilterLabels;

  /**
   * Parameters follow the subclass's bindings[1] to bindings[5] order; reordering either side
   * hands a view to the wrong field or fails a cast.
   */
  protected ItemSiameseNumberXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemGoodsMultipleFilterTitle,
      android.widget.LinearLayout llMore,
      android.widget.TextView itemGoodsMultipleFilterExpandText,
      android.widget.ImageView itemMultipleTitleImg,
      com.evsatro.res.labels.BisectionLabelViewTow itemGoodsMultipleFilterLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGoodsMultipleFilterTitle = itemGoodsMultipleFilterTitle;
    this.llMore = llMore;
    this.itemGoodsMultipleFilterExpandText = itemGoodsMultipleFilterExpandText;
    this.itemMultipleTitleImg = itemMultipleTitleImg;
    this.itemGoodsMultipleFilterLabels = itemGoodsMultipleFilterLabels;
  }

  /**
   * Passing the parent lets its layout params apply; if attachToRoot is true the root is also
   * added to it.
   */
  @NonNull
  public static ItemSiameseNumberXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiameseNumberXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSiameseNumberXBinding>inflateInternal(inflater, R.layout.item_siamese_number_x, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the view goes.
   */
  @NonNull
  public static ItemSiameseNumberXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiameseNumberXBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSiameseNumberXBinding>inflateInternal(inflater, R.layout.item_siamese_number_x, null, false, component);
  }

  /**
   * Wraps a view inflated from item_siamese_number_x; a view from another layout does not yield
   * this type.
   */
  public static ItemSiameseNumberXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiameseNumberXBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSiameseNumberXBinding)bind(component, view, R.layout.item_siamese_number_x);
  }
}
