/*
 * Declares typed view handles for the item_goods_edit layout, an editable field with a title and a
 * required marker, plus the static factories that produce them. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload ends in ViewDataBinding.bind. The
 * plain forms get DataBindingUtil's default component and forward to the deprecated forms, which
 * take the component explicitly. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemGoodsEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText tvEdit;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  protected ItemGoodsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText tvEdit, TextView tvRequired, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEdit = tvEdit;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGoodsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsEditBinding>inflateInternal(inflater, R.layout.item_goods_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater builds no LayoutParams from the root's layout_ attributes, so a
    // caller that adds this view later must supply its own.
    return ViewDataBinding.<ItemGoodsEditBinding>inflateInternal(inflater, R.layout.item_goods_edit, null, false, component);
  }

  @NonNull
  public static ItemGoodsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_goods_edit layout, since the base bind result is cast
    // straight to this type.
    return (ItemGoodsEditBinding)bind(component, view, R.layout.item_goods_edit);
  }
}
