/*
 * Gives typed access to the exposure-coupon selection layout: a title bar, a progress container, a
 * SmartRefreshLayout, a RecyclerView and a confirm button, plus a bindable
 * SelectExposureCouponViewModel slot. Subclasses supply the view lookup and setViewModel. The
 * static inflate and bind helpers build or attach an instance for activity_select_exposure_coupon,
 * using the app-wide default binding component unless one is passed.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.coupon.SelectExposureCouponViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectExposureCouponBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout FraProLinea;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until the subclass setter runs; getViewModel returns the stored reference as is.
   */
  @Bindable
  protected SelectExposureCouponViewModel mViewModel;

  /**
   * Arguments follow the field-name order FraProLinea, btnSure, recycler, refresh, titleBar.
   * Callers must keep this order, because only the casts in the subclass check the view types.
   */
  protected ActivitySelectExposureCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressRelativeLayout FraProLinea, TextView btnSure,
      RecyclerView recycler, SmartRefreshLayout refresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FraProLinea = FraProLinea;
    this.btnSure = btnSure;
    this.recycler = recycler;
    this.refresh = refresh;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable SelectExposureCouponViewModel viewModel);

  @Nullable
  public SelectExposureCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectExposureCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added under root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectExposureCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectExposureCouponBinding>inflateInternal(inflater, R.layout.activity_select_exposure_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectExposureCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the views.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectExposureCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectExposureCouponBinding>inflateInternal(inflater, R.layout.activity_select_exposure_coupon, null, false, component);
  }

  @NonNull
  public static ActivitySelectExposureCouponBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_select_exposure_coupon; it uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectExposureCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectExposureCouponBinding)bind(component, view, R.layout.activity_select_exposure_coupon);
  }
}
