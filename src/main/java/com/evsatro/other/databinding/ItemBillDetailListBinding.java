/*
 * Declares the data-binding type for item_bill_detail_list. It exposes no child views, only a
 * bindable BillDetailItemViewModel slot whose setter a subclass implements. Each static inflate
 * and bind overload passes R.layout.item_bill_detail_list to ViewDataBinding, and the shorter
 * overloads fill in DataBindingUtil's default component, so every path returns the concrete
 * binding typed as this class.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.billDetail.BillDetailItemViewModel;

public abstract class ItemBillDetailListBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel runs; getViewModel returns it as it is.
   */
  @Bindable
  protected BillDetailItemViewModel mViewModel;

  protected ItemBillDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BillDetailItemViewModel viewModel);

  @Nullable
  public BillDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBillDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards the default component, so inflation with a parent always
    // runs through the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillDetailListBinding>inflateInternal(inflater, R.layout.item_bill_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment leaves the root's layout params unresolved against any
    // container.
    return ViewDataBinding.<ItemBillDetailListBinding>inflateInternal(inflater, R.layout.item_bill_detail_list, null, false, component);
  }

  public static ItemBillDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for the layout id is cast down to this type.
    return (ItemBillDetailListBinding)bind(component, view, R.layout.item_bill_detail_list);
  }
}
