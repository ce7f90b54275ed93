/*
 * Holds typed references to the views of the activity_my_coupon layout and a slot for a
 * MyCouponViewModel. The views are a LinearLayout, a TitleBar, a MagicIndicator, a
 * NonSwipeableViewPager, three TextViews and a CommonSnackBar. Every inflate and bind overload
 * goes through ViewDataBinding with R.layout.activity_my_coupon. Forms without a component
 * argument use DataBindingUtil.getDefaultComponent(). A subclass implements setViewModel.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.base.view.CommonSnackBar;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.coupon.MyCouponViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;
import com.evsatro.res.viewPager.NonSwipeableViewPager;

public abstract class ActivityMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TitleBar myCouponBar;

  @NonNull
  public final NonSwipeableViewPager myCouponPager;

  @NonNull
  public final MagicIndicator myCouponTab;

  @NonNull
  public final TextView tvLapse;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvWaitUse;

  @NonNull
  public final CommonSnackBar viewOfficialAccountSnackbar;

  /**
   * Holds the model most recently stored by setViewModel. getViewModel returns it, or null if none
   * has been set.
   */
  @Bindable
  protected MyCouponViewModel mViewModel;

  /**
   * Each parameter is stored unchanged in the field of the same name. The subclass must pass the
   * views in this exact order.
   */
  protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linear, TitleBar myCouponBar, NonSwipeableViewPager myCouponPager,
      MagicIndicator myCouponTab, TextView tvLapse, TextView tvUsed, TextView tvWaitUse,
      CommonSnackBar viewOfficialAccountSnackbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.myCouponBar = myCouponBar;
    this.myCouponPager = myCouponPager;
    this.myCouponTab = myCouponTab;
    this.tvLapse = tvLapse;
    this.tvUsed = tvUsed;
    this.tvWaitUse = tvWaitUse;
    this.viewOfficialAccountSnackbar = viewOfficialAccountSnackbar;
  }

  /**
   * Abstract, so the concrete binding decides whether a new model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyCouponViewModel viewModel);

  @Nullable
  public MyCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to inflation. Layout params come from root when it is
    // non-null, and the view is added only when attachToRoot is true.
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches the result.
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, null, false, component);
  }

  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated. The cast assumes it came from
    // activity_my_coupon.
    return (ActivityMyCouponBinding)bind(component, view, R.layout.activity_my_coupon);
  }
}
