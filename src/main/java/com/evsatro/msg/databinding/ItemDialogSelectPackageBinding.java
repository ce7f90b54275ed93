/*
 * Gives typed access to the six views of item_dialog_select_package: a goods icon, a goods-info
 * LinearLayout, inventory and unit-count TextViews, an AmountTextView and a StartTextIconTextView.
 * The layout declares no bound variables, so the class only stores view references passed into its
 * constructor. The static inflate and bind overloads all hand this layout's resource id to
 * ViewDataBinding. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.res.textView.AmountTextView;
import com.evsatro.res.textView.StartTextIconTextView;

public abstract class ItemDialogSelectPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final TextView tvCurrentInventory;

  @NonNull
  public final TextView tvCurrentUnitNum;

  @NonNull
  public final AmountTextView tvGoodsUnitPrice;

  @NonNull
  public final StartTextIconTextView tvPackageInfo;

  /**
   * _localFieldCount is how many observables the subclass watches; the implementation for this
   * layout passes 0.
   */
  protected ItemDialogSelectPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGoodsIcon, LinearLayout llGoodsInfo,
      TextView tvCurrentInventory, TextView tvCurrentUnitNum, AmountTextView tvGoodsUnitPrice,
      StartTextIconTextView tvPackageInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodsIcon = ivGoodsIcon;
    this.llGoodsInfo = llGoodsInfo;
    this.tvCurrentInventory = tvCurrentInventory;
    this.tvCurrentUnitNum = tvCurrentUnitNum;
    this.tvGoodsUnitPrice = tvGoodsUnitPrice;
    this.tvPackageInfo = tvPackageInfo;
  }

  @NonNull
  public static ItemDialogSelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed on even when attachToRoot is false, so the layout's root view gets layout
    // params suited to that parent.
    return ViewDataBinding.<ItemDialogSelectPackageBinding>inflateInternal(inflater, R.layout.item_dialog_select_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogSelectPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view starts detached, and its root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ItemDialogSelectPackageBinding>inflateInternal(inflater, R.layout.item_dialog_select_package, null, false, component);
  }

  @NonNull
  public static ItemDialogSelectPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogSelectPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_dialog_select_package.
    return (ItemDialogSelectPackageBinding)bind(component, view, R.layout.item_dialog_select_package);
  }
}
