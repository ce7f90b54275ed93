/*
 * Binding for the recharge order detail layout, exposing the layout's twenty id-bearing views as
 * final fields plus a bindable RechargeOrderDetailViewModel. Its static factories inflate the
 * layout or attach to a view already inflated from it. The concrete subclass passes the view
 * references through the constructor. setViewModel is abstract here, so storing a new model is
 * left to that subclass.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.recharge.R;
import com.evsatro.recharge.viewModel.RechargeOrderDetailViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityRechargeOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView extractOrderPassword;

  @NonNull
  public final RelativeLayout orderBottomLl;

  @Nullable
  public final ShapeableImageView orderDetailsGoodsImg;

  @NonNull
  public final TextView orderDetailsPrice;

  @NonNull
  public final TextView orderDetailsStamps;

  @NonNull
  public final LinearLayout orderLinearPay;

  @Nullable
  public final TextView orderPayStatus;

  @NonNull
  public final TextView orderPayStatusExplain;

  @NonNull
  public final TextView orderPayStatusLeft;

  @NonNull
  public final TextView orderReceiptInformation;

  @NonNull
  public final TitleBar orderTitleBar;

  @Nullable
  public final TextView orderTitleExplain;

  @NonNull
  public final TextView orderTvPay;

  /**
   * This class sets no adapter or layout manager on it; the caller must supply both before any
   * rows appear.
   */
  @NonNull
  public final RecyclerView payTypeRecycler;

  @Nullable
  public final TextView tvBuyAgain;

  @NonNull
  public final TextView tvContactCustomerService;

  /**
   * Typed as an ImageView despite its prefix, so only ImageView methods apply.
   */
  @Nullable
  public final ImageView tvOrderCopy;

  @Nullable
  public final TextView tvOrderNo;

  @Nullable
  public final TextView tvSureReceipt;

  @NonNull
  public final TextView waitRemainderPayTime;

  @Bindable
  protected RechargeOrderDetailViewModel mViewModel;

  protected ActivityRechargeOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView extractOrderPassword, RelativeLayout orderBottomLl,
      ShapeableImageView orderDetailsGoodsImg, TextView orderDetailsPrice,
      TextView orderDetailsStamps, LinearLayout orderLinearPay, TextView orderPayStatus,
      TextView orderPayStatusExplain, TextView orderPayStatusLeft,
      TextView orderReceiptInformation, TitleBar orderTitleBar, TextView orderTitleExplain,
      TextView orderTvPay, RecyclerView payTypeRecycler, TextView tvBuyAgain,
      TextView tvContactCustomerService, ImageView tvOrderCopy, TextView tvOrderNo,
      TextView tvSureReceipt, TextView waitRemainderPayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extractOrderPassword = extractOrderPassword;
    this.orderBottomLl = orderBottomLl;
    this.orderDetailsGoodsImg = orderDetailsGoodsImg;
    this.orderDetailsPrice = orderDetailsPrice;
    this.orderDetailsStamps = orderDetailsStamps;
    this.orderLinearPay = orderLinearPay;
    this.orderPayStatus = orderPayStatus;
    this.orderPayStatusExplain = orderPayStatusExplain;
    this.orderPayStatusLeft = orderPayStatusLeft;
    this.orderReceiptInformation = orderReceiptInformation;
    this.orderTitleBar = orderTitleBar;
    this.orderTitleExplain = orderTitleExplain;
    this.orderTvPay = orderTvPay;
    this.payTypeRecycler = payTypeRecycler;
    this.tvBuyAgain = tvBuyAgain;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderNo = tvOrderNo;
    this.tvSureReceipt = tvSureReceipt;
    this.waitRemainderPayTime = waitRemainderPayTime;
  }

  /**
   * Abstract, so storing the model and refreshing the views are left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable RechargeOrderDetailViewModel viewModel);

  /**
   * Returns the model as last stored, or null if none has been set.
   */
  @Nullable
  public RechargeOrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityRechargeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityRechargeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeOrderDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_order_detail, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_recharge_order_detail instead of inflating a new
   * tree.
   */
  public static ActivityRechargeOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRechargeOrderDetailBinding)bind(component, view, R.layout.activity_recharge_order_detail);
  }
}
