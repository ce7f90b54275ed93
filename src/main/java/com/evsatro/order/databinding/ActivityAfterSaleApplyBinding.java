/*
 * Holds typed references to the views of the activity_after_sale_apply layout, along with the
 * after-sale apply view model bound to that layout. The static inflate methods inflate the layout
 * and bind it in one step, while bind wraps a view that is already inflated. Each overload without
 * a component argument forwards the default binding component to its deprecated counterpart.
 * ActivityAfterSaleApplyBindingImpl implements setViewModel and pushes the view model's values
 * into these views.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.aftersale.AfterSaleApplyViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityAfterSaleApplyBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar afterSaleApplyBar;

  @NonNull
  public final TextView afterSaleApplyGoodsTitle;

  @NonNull
  public final ShapeableImageView afterSaleApplyImg;

  @NonNull
  public final RecyclerView afterSaleChildRv;

  @NonNull
  public final RelativeLayout applyAfterSaleBottomLayou;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipPhone;

  @NonNull
  public final TextView tvTipWx;

  /**
   * The current view model, read by getViewModel and by the subclass on each rebind. It stays null
   * until setViewModel assigns one.
   */
  @Bindable
  protected AfterSaleApplyViewModel mViewModel;

  /**
   * Receives views already found in the inflated layout. _localFieldCount tells the base class how
   * many observable fields the subclass may register; ActivityAfterSaleApplyBindingImpl passes 10.
   */
  protected ActivityAfterSaleApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar afterSaleApplyBar, TextView afterSaleApplyGoodsTitle,
      ShapeableImageView afterSaleApplyImg, RecyclerView afterSaleChildRv,
      RelativeLayout applyAfterSaleBottomLayou, TextView tvTip, TextView tvTipPhone,
      TextView tvTipWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSaleApplyBar = afterSaleApplyBar;
    this.afterSaleApplyGoodsTitle = afterSaleApplyGoodsTitle;
    this.afterSaleApplyImg = afterSaleApplyImg;
    this.afterSaleChildRv = afterSaleChildRv;
    this.applyAfterSaleBottomLayou = applyAfterSaleBottomLayou;
    this.tvTip = tvTip;
    this.tvTipPhone = tvTipPhone;
    this.tvTipWx = tvTipWx;
  }

  /**
   * Implemented by ActivityAfterSaleApplyBindingImpl, which stores the view model, marks it dirty
   * and requests a rebind, so views update later rather than inside this call.
   */
  public abstract void setViewModel(@Nullable AfterSaleApplyViewModel viewModel);

  @Nullable
  public AfterSaleApplyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters and the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSaleApplyBinding>inflateInternal(inflater, R.layout.activity_after_sale_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated tree stays detached until the caller places it.
    return ViewDataBinding.<ActivityAfterSaleApplyBinding>inflateInternal(inflater, R.layout.activity_after_sale_apply, null, false, component);
  }

  /**
   * The view must be the root of activity_after_sale_apply, because the cast in the overload below
   * relies on the binding created for that layout.
   */
  public static ActivityAfterSaleApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAfterSaleApplyBinding)bind(component, view, R.layout.activity_after_sale_apply);
  }
}
