/*
 * Holds typed references to the four id'd views of the item_siamese_number layout, one ImageView
 * and three TextViews, and offers static factories that either inflate that layout or attach to a
 * view that already exists. Every inflate and bind overload ends in the library's inflateInternal
 * or bind, called with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ItemSiameseNumberBindingImpl finds the views and supplies
 * them through the protected constructor.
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

public abstract class ItemSiameseNumberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemSiameseNumberImg;

  @NonNull
  public final android.widget.TextView itemSiameseNumberTitle;

  @NonNull
  public final android.widget.TextView itemSiameseNumberGame;

  @NonNull
  public final android.widget.TextView itemSiameseNumberLook;

  /**
   * Views arrive in the order ItemSiameseNumberBindingImpl reads them, bindings[1] through
   * bindings[4]; _localFieldCount is the number of observable slots the subclass tracks, which is
   * 0 there.
   */
  protected ItemSiameseNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView itemSiameseNumberImg,
      android.widget.TextView itemSiameseNumberTitle,
      android.widget.TextView itemSiameseNumberGame,
      android.widget.TextView itemSiameseNumberLook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSiameseNumberImg = itemSiameseNumberImg;
    this.itemSiameseNumberTitle = itemSiameseNumberTitle;
    this.itemSiameseNumberGame = itemSiameseNumberGame;
    this.itemSiameseNumberLook = itemSiameseNumberLook;
  }

  /**
   * Uses root for layout params; when attachToRoot is false the caller must still add the returned
   * root view itself.
   */
  @NonNull
  public static ItemSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSiameseNumberBinding>inflateInternal(inflater, R.layout.item_siamese_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ItemSiameseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSiameseNumberBinding>inflateInternal(inflater, R.layout.item_siamese_number, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_siamese_number; the cast throws ClassCastException if
   * the returned binding is of another type.
   */
  public static ItemSiameseNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiameseNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSiameseNumberBinding)bind(component, view, R.layout.item_siamese_number);
  }
}
