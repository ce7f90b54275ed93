/*
 * Declares typed handles for the views of the multiple-combo edit row, plus static ways to get an
 * instance: inflate a fresh R.layout.item_multiple_combo_edit_goods, or bind a view already
 * inflated from it. Both paths go through ViewDataBinding, which creates the concrete subclass.
 * That subclass's constructor passes each located view to this class's constructor, which stores
 * it in the matching final field.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;
import com.evsatro.res.switchView.SwitchButton;

/**
 * No variables or setters are declared, so instances only expose views; callers fill them through
 * these fields.
 */
public abstract class ItemMultipleComboEditGoodsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final FrameLayout frameBtnSwitch;

  @NonNull
  public final TextView goodsUnitNum;

  @NonNull
  public final TextView goodsUnitNum1;

  @NonNull
  public final ImageView iconDeleteImg;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvComboName;

  @NonNull
  public final TextView tvComboTitle;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvMainCombo;

  @NonNull
  public final TextView tvSetMainPackage;

  @NonNull
  public final TextView tvSkuPrice;

  @NonNull
  public final TextView tvSkuStock;

  /**
   * A subclass must pass views in exactly this parameter order. Many neighbours are TextViews, so
   * a swap would compile and silently point a field at the wrong view. _localFieldCount is the
   * number of observable slots the subclass uses.
   */
  protected ItemMultipleComboEditGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton btnSwitch, FrameLayout frameBtnSwitch,
      TextView goodsUnitNum, TextView goodsUnitNum1, ImageView iconDeleteImg, ImageView iconEdit,
      ImageView imgSelect, View line, TextView tvComboName, TextView tvComboTitle,
      TextView tvEnable, TextView tvMainCombo, TextView tvSetMainPackage, TextView tvSkuPrice,
      TextView tvSkuStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.frameBtnSwitch = frameBtnSwitch;
    this.goodsUnitNum = goodsUnitNum;
    this.goodsUnitNum1 = goodsUnitNum1;
    this.iconDeleteImg = iconDeleteImg;
    this.iconEdit = iconEdit;
    this.imgSelect = imgSelect;
    this.line = line;
    this.tvComboName = tvComboName;
    this.tvComboTitle = tvComboTitle;
    this.tvEnable = tvEnable;
    this.tvMainCombo = tvMainCombo;
    this.tvSetMainPackage = tvSetMainPackage;
    this.tvSkuPrice = tvSkuPrice;
    this.tvSkuStock = tvSkuStock;
  }

  /**
   * Uses the default binding component; with attachToRoot true the row is added to root, while
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static ItemMultipleComboEditGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but takes an explicit component, and is marked deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemMultipleComboEditGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultipleComboEditGoodsBinding>inflateInternal(inflater, R.layout.item_multiple_combo_edit_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a parent
   * itself.
   */
  @NonNull
  public static ItemMultipleComboEditGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultipleComboEditGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultipleComboEditGoodsBinding>inflateInternal(inflater, R.layout.item_multiple_combo_edit_goods, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_multiple_combo_edit_goods, using the default
   * component.
   */
  public static ItemMultipleComboEditGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, marked deprecated; the result is cast to this type.
   */
  @Deprecated
  public static ItemMultipleComboEditGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultipleComboEditGoodsBinding)bind(component, view, R.layout.item_multiple_combo_edit_goods);
  }
}
