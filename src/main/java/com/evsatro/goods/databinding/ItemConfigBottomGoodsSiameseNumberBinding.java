/*
 * Declares the typed view handles for the item_config_bottom_goods_siamese_number layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). The twins end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The five final fields are set once by the
 * constructor, which a concrete subclass calls with views it has already located.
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

public abstract class ItemConfigBottomGoodsSiameseNumberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemSiameseNumberImg;

  @NonNull
  public final android.widget.TextView itemSiameseNumberTitle;

  @NonNull
  public final android.widget.TextView itemSiameseNumberGame;

  @NonNull
  public final android.widget.TextView itemSiameseGamePrice;

  @NonNull
  public final android.widget.TextView itemSiameseNumberSelect;

  protected ItemConfigBottomGoodsSiameseNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView itemSiameseNumberImg,
      android.widget.TextView itemSiameseNumberTitle,
      android.widget.TextView itemSiameseNumberGame,
      android.widget.TextView itemSiameseGamePrice,
      android.widget.TextView itemSiameseNumberSelect) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable slots a
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSiameseNumberImg = itemSiameseNumberImg;
    this.itemSiameseNumberTitle = itemSiameseNumberTitle;
    this.itemSiameseNumberGame = itemSiameseNumberGame;
    this.itemSiameseGamePrice = itemSiameseGamePrice;
    this.itemSiameseNumberSelect = itemSiameseNumberSelect;
  }

  @NonNull
  public static ItemConfigBottomGoodsSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfigBottomGoodsSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root (which may be
    // null) only supplies layout parameters.
    return ViewDataBinding.<ItemConfigBottomGoodsSiameseNumberBinding>inflateInternal(inflater, R.layout.item_config_bottom_goods_siamese_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfigBottomGoodsSiameseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfigBottomGoodsSiameseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached layout with no parent layout parameters.
    return ViewDataBinding.<ItemConfigBottomGoodsSiameseNumberBinding>inflateInternal(inflater, R.layout.item_config_bottom_goods_siamese_number, null, false, component);
  }

  public static ItemConfigBottomGoodsSiameseNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfigBottomGoodsSiameseNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding made for this layout id.
    return (ItemConfigBottomGoodsSiameseNumberBinding)bind(component, view, R.layout.item_config_bottom_goods_siamese_number);
  }
}
