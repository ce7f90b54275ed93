/*
 * Declares handles for the item_goods_manage_number_input layout, a titled EditText with a
 * required marker and a tips line, together with its inflate and bind factories. Both inflate
 * paths end in inflateInternal with this layout id; the two forms differ in whether a parent is
 * supplied. The component-free variants fetch DataBindingUtil's default component first.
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

public abstract class ItemGoodsManageNumberInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText tvEditText;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final TextView tvTitleText;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields; the four views are
   * stored as given.
   */
  protected ItemGoodsManageNumberInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText tvEditText, TextView tvRequired, TextView tvTipsText,
      TextView tvTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEditText = tvEditText;
    this.tvRequired = tvRequired;
    this.tvTipsText = tvTipsText;
    this.tvTitleText = tvTitleText;
  }

  @NonNull
  public static ItemGoodsManageNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then attachToRoot has no effect and the view comes back detached.
    return ViewDataBinding.<ItemGoodsManageNumberInputBinding>inflateInternal(inflater, R.layout.item_goods_manage_number_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsManageNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsManageNumberInputBinding>inflateInternal(inflater, R.layout.item_goods_manage_number_input, null, false, component);
  }

  @NonNull
  public static ItemGoodsManageNumberInputBinding bind(@NonNull View view) {
    // Wraps an existing item_goods_manage_number_input view; it inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsManageNumberInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGoodsManageNumberInputBinding)bind(component, view, R.layout.item_goods_manage_number_input);
  }
}
