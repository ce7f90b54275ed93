/*
 * Binding for the pay-success layout, holding direct references to the nine views that have ids in
 * that layout. Its static factories either inflate the layout or wrap a view already inflated from
 * it. The concrete subclass fills the final fields once, in its constructor, so they never change
 * afterwards.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.recharge.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityPaySucceedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtn1;

  @NonNull
  public final LinearLayout llBtn2;

  @NonNull
  public final TextView paySucceedContent;

  @NonNull
  public final TitleBar resultSuccessBar;

  @NonNull
  public final TextView tvBuyAgain;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvGetCar;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the views in alphabetical field order and passes the component, root and observed-field
   * count to ViewDataBinding before storing each view.
   */
  protected ActivityPaySucceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBtn1, LinearLayout llBtn2, TextView paySucceedContent, TitleBar resultSuccessBar,
      TextView tvBuyAgain, TextView tvCustomerService, TextView tvGetCar, TextView tvOrderDetail,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtn1 = llBtn1;
    this.llBtn2 = llBtn2;
    this.paySucceedContent = paySucceedContent;
    this.resultSuccessBar = resultSuccessBar;
    this.tvBuyAgain = tvBuyAgain;
    this.tvCustomerService = tvCustomerService;
    this.tvGetCar = tvGetCar;
    this.tvOrderDetail = tvOrderDetail;
    this.tvTips = tvTips;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; inflateInternal inflates
   * R.layout.activity_pay_succeed and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySucceedBinding>inflateInternal(inflater, R.layout.activity_pay_succeed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root comes back detached and the caller adds it where
   * needed.
   */
  @NonNull
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySucceedBinding>inflateInternal(inflater, R.layout.activity_pay_succeed, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_pay_succeed rather than inflating a new tree.
   */
  public static ActivityPaySucceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySucceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaySucceedBinding)bind(component, view, R.layout.activity_pay_succeed);
  }
}
