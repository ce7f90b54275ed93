/*
 * Holds the six views of the item_add_combo_goods layout as final typed fields, among them a
 * SwitchButton, a nested RecyclerView and two ImageView instances. The static inflate overloads
 * create the view tree from that layout, and bind wraps a tree that already exists. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the one that takes it, which
 * hands the layout id to ViewDataBinding.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.res.switchView.SwitchButton;

public abstract class ItemAddComboGoodsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final RecyclerView comboChildRecycler;

  @NonNull
  public final ImageView iconDeleteImg;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvSetMainPackage;

  /**
   * The arguments follow field names in alphabetical order, not layout position. iconDeleteImg and
   * imgSelect are both ImageView, and tvEnable and tvSetMainPackage are both TextView, so swapping
   * either pair in a subclass compiles but binds the wrong view.
   */
  protected ItemAddComboGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton btnSwitch, RecyclerView comboChildRecycler, ImageView iconDeleteImg, ImageView imgSelect,
      TextView tvEnable, TextView tvSetMainPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.comboChildRecycler = comboChildRecycler;
    this.iconDeleteImg = iconDeleteImg;
    this.imgSelect = imgSelect;
    this.tvEnable = tvEnable;
    this.tvSetMainPackage = tvSetMainPackage;
  }

  /**
   * For a RecyclerView row, pass attachToRoot false, since RecyclerView adds item views itself;
   * root still resolves the row's layout params.
   */
  @NonNull
  public static ItemAddComboGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddComboGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddComboGoodsBinding>inflateInternal(inflater, R.layout.item_add_combo_goods, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view gets no layout params from one; the caller attaches getRoot()
   * where needed.
   */
  @NonNull
  public static ItemAddComboGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddComboGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddComboGoodsBinding>inflateInternal(inflater, R.layout.item_add_combo_goods, null, false, component);
  }

  public static ItemAddComboGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the library maps R.layout.item_add_combo_goods to a binding of this
   * type.
   */
  @Deprecated
  public static ItemAddComboGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddComboGoodsBinding)bind(component, view, R.layout.item_add_combo_goods);
  }
}
