/*
 * Declares final, typed handles to the views of the confirm-order-info layout, plus a bindable
 * viewModel slot. It also offers static factories that either inflate that layout or bind a view
 * that is already inflated. A subclass supplies setViewModel and passes the located views into the
 * protected constructor. Callers then reach views through the public fields and set the model
 * through setViewModel. Each factory ends in ViewDataBinding with the same layout id; they differ
 * only in parent, attach flag and binding component.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.confirm.ConfirmOrderInfoViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityConfirmOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountFromSubmit;

  @NonNull
  public final TitleBar buyerConfirmOrderBar;

  @NonNull
  public final LinearLayout buyerConfirmOrderBottomLayout;

  @NonNull
  public final TextView confirmOrderInfoBuyerPrice;

  @NonNull
  public final LinearLayout confirmOrderInfoCompensationLayout;

  @NonNull
  public final TextView confirmOrderInfoCompensationPrice;

  @NonNull
  public final RelativeLayout confirmOrderInfoCompensationPriceLayout;

  @NonNull
  public final TextView confirmOrderInfoCompensationType;

  @NonNull
  public final RelativeLayout confirmOrderInfoContentLayout;

  @NonNull
  public final TextView confirmOrderInfoContract;

  @NonNull
  public final RelativeLayout confirmOrderInfoContractLayout;

  @NonNull
  public final TextView confirmOrderInfoGameName;

  @NonNull
  public final TextView confirmOrderInfoGoodNo;

  @NonNull
  public final TextView confirmOrderInfoGoodsType;

  @NonNull
  public final TextView confirmOrderInfoOrderNo;

  @NonNull
  public final TextView confirmOrderInfoPrice;

  @NonNull
  public final TextView confirmOrderInfoRemark;

  @NonNull
  public final TextView confirmOrderInfoSellerPrice;

  /**
   * Holds the model last passed to setViewModel and stays null until then; getViewModel returns it
   * as is, so callers must handle null.
   */
  @Bindable
  protected ConfirmOrderInfoViewModel mViewModel;

  protected ActivityConfirmOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountFromSubmit, TitleBar buyerConfirmOrderBar,
      LinearLayout buyerConfirmOrderBottomLayout, TextView confirmOrderInfoBuyerPrice,
      LinearLayout confirmOrderInfoCompensationLayout, TextView confirmOrderInfoCompensationPrice,
      RelativeLayout confirmOrderInfoCompensationPriceLayout,
      TextView confirmOrderInfoCompensationType,
      RelativeLayout confirmOrderInfoContentLayout, TextView confirmOrderInfoContract,
      RelativeLayout confirmOrderInfoContractLayout, TextView confirmOrderInfoGameName,
      TextView confirmOrderInfoGoodNo, TextView confirmOrderInfoGoodsType,
      TextView confirmOrderInfoOrderNo, TextView confirmOrderInfoPrice,
      TextView confirmOrderInfoRemark, TextView confirmOrderInfoSellerPrice) {
    // Each handle is assigned once here. Many parameters share the type TextView, LinearLayout or
    // RelativeLayout, so a caller that swaps two of them still compiles but wires the wrong view;
    // argument order must match this parameter list. _localFieldCount tells the base class how
    // many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFromSubmit = accountFromSubmit;
    this.buyerConfirmOrderBar = buyerConfirmOrderBar;
    this.buyerConfirmOrderBottomLayout = buyerConfirmOrderBottomLayout;
    this.confirmOrderInfoBuyerPrice = confirmOrderInfoBuyerPrice;
    this.confirmOrderInfoCompensationLayout = confirmOrderInfoCompensationLayout;
    this.confirmOrderInfoCompensationPrice = confirmOrderInfoCompensationPrice;
    this.confirmOrderInfoCompensationPriceLayout = confirmOrderInfoCompensationPriceLayout;
    this.confirmOrderInfoCompensationType = confirmOrderInfoCompensationType;
    this.confirmOrderInfoContentLayout = confirmOrderInfoContentLayout;
    this.confirmOrderInfoContract = confirmOrderInfoContract;
    this.confirmOrderInfoContractLayout = confirmOrderInfoContractLayout;
    this.confirmOrderInfoGameName = confirmOrderInfoGameName;
    this.confirmOrderInfoGoodNo = confirmOrderInfoGoodNo;
    this.confirmOrderInfoGoodsType = confirmOrderInfoGoodsType;
    this.confirmOrderInfoOrderNo = confirmOrderInfoOrderNo;
    this.confirmOrderInfoPrice = confirmOrderInfoPrice;
    this.confirmOrderInfoRemark = confirmOrderInfoRemark;
    this.confirmOrderInfoSellerPrice = confirmOrderInfoSellerPrice;
  }

  /**
   * Implementations store the model and schedule a rebind, and getViewModel sees the new value at
   * once.
   */
  public abstract void setViewModel(@Nullable ConfirmOrderInfoViewModel viewModel);

  @Nullable
  public ConfirmOrderInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConfirmOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params and the caller adds the view later.
    return ViewDataBinding.<ActivityConfirmOrderInfoBinding>inflateInternal(inflater, R.layout.activity_confirm_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityConfirmOrderInfoBinding>inflateInternal(inflater, R.layout.activity_confirm_order_info, null, false, component);
  }

  @NonNull
  public static ActivityConfirmOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_confirm_order_info instead of inflating new
    // views, and casts the result to this binding type.
    return (ActivityConfirmOrderInfoBinding)bind(component, view, R.layout.activity_confirm_order_info);
  }
}
