/*
 * Holds typed references to the views of the activity_qr_code_pay layout. These are a TitleBar,
 * two ConstraintLayouts, a Guideline, three ImageViews, three LinearLayoutCompat rows and eight
 * TextViews, four of the controls having a twin whose name adds a B. The abstract class only
 * stores these views; the data binding runtime builds instances when callers use the static
 * inflate and bind methods, which fix the layout resource to R.layout.activity_qr_code_pay.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityQrCodePayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Guideline draws nothing; it only serves as an anchor for positioning other
   * views.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcodeView;

  @NonNull
  public final LinearLayoutCompat llBPrice;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBPriceNum;

  @NonNull
  public final TextView tvBTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNum;

  @NonNull
  public final TextView tvQrcodeError;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass views in
   * that order, not by layout position. The base class receives only the component, the root and
   * the count of observed fields.
   */
  protected ActivityQrCodePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPay, ConstraintLayout clRoot, Guideline guideline2, ImageView ivBQrcode,
      ImageView ivQrcode, ImageView ivQrcodeView, LinearLayoutCompat llBPrice,
      LinearLayoutCompat llPrice, LinearLayoutCompat llTime, TitleBar titleBar, TextView tvBPriceNum,
      TextView tvBTime, TextView tvPrice, TextView tvPriceNum, TextView tvQrcodeError, TextView tvSave,
      TextView tvScan, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPay = clPay;
    this.clRoot = clRoot;
    this.guideline2 = guideline2;
    this.ivBQrcode = ivBQrcode;
    this.ivQrcode = ivQrcode;
    this.ivQrcodeView = ivQrcodeView;
    this.llBPrice = llBPrice;
    this.llPrice = llPrice;
    this.llTime = llTime;
    this.titleBar = titleBar;
    this.tvBPriceNum = tvBPriceNum;
    this.tvBTime = tvBTime;
    this.tvPrice = tvPrice;
    this.tvPriceNum = tvPriceNum;
    this.tvQrcodeError = tvQrcodeError;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
    this.tvTime = tvTime;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only lends layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that passes the component argument, untyped, to inflateInternal together
   * with the fixed layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodePayBinding>inflateInternal(inflater, R.layout.activity_qr_code_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodePayBinding>inflateInternal(inflater, R.layout.activity_qr_code_pay, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast in the overload below assumes it was inflated from
   * activity_qr_code_pay.
   */
  public static ActivityQrCodePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodePayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrCodePayBinding)bind(component, view, R.layout.activity_qr_code_pay);
  }
}
