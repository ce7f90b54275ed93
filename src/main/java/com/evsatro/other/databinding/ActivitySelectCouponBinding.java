/*
 * Holds typed references to every view in the select-coupon layout. These are a title bar, a tab
 * row with two tabs, their text views and two line views, two progress containers, two
 * SmartRefreshLayouts, two RecyclerViews and a confirm button. It also keeps a bindable
 * SelectCouponViewModel slot, and the subclass supplies its setter. The static inflate and bind
 * helpers create or attach the binding for activity_select_coupon through ViewDataBinding, using
 * the app-wide default component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.coupon.SelectCouponViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySelectCouponBinding extends ViewDataBinding {
  /**
   * Field names follow the layout ids, so renaming an id renames the field and breaks every caller
   * that uses it.
   */
  @NonNull
  public final ProgressRelativeLayout FraProLinea;

  @NonNull
  public final ProgressRelativeLayout FraProLinea1;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCanBeUse;

  @NonNull
  public final LinearLayout llNotCanBeUse;

  @NonNull
  public final LinearLayout lllTab;

  @NonNull
  public final RecyclerView notCanUseRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SmartRefreshLayout refresh1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCanBeUse;

  @NonNull
  public final TextView tvNotCanBeUse;

  /**
   * Written by the subclass setter and returned unchanged by getViewModel; it is null until set.
   */
  @Bindable
  protected SelectCouponViewModel mViewModel;

  /**
   * Parameters follow the ASCII order of the field names (FraProLinea, FraProLinea1, btnSure and
   * so on, ending with tvNotCanBeUse), not their order in the layout. The subclass must pass views
   * in exactly this order: swapping two of the same type, such as recycler and notCanUseRecycler,
   * would still compile but wire the wrong views.
   */
  protected ActivitySelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressRelativeLayout FraProLinea, ProgressRelativeLayout FraProLinea1, TextView btnSure,
      View line1, View line2, LinearLayout llCanBeUse, LinearLayout llNotCanBeUse,
      LinearLayout lllTab, RecyclerView notCanUseRecycler, RecyclerView recycler,
      SmartRefreshLayout refresh, SmartRefreshLayout refresh1, TitleBar titleBar,
      TextView tvCanBeUse, TextView tvNotCanBeUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FraProLinea = FraProLinea;
    this.FraProLinea1 = FraProLinea1;
    this.btnSure = btnSure;
    this.line1 = line1;
    this.line2 = line2;
    this.llCanBeUse = llCanBeUse;
    this.llNotCanBeUse = llNotCanBeUse;
    this.lllTab = lllTab;
    this.notCanUseRecycler = notCanUseRecycler;
    this.recycler = recycler;
    this.refresh = refresh;
    this.refresh1 = refresh1;
    this.titleBar = titleBar;
    this.tvCanBeUse = tvCanBeUse;
    this.tvNotCanBeUse = tvNotCanBeUse;
  }

  /**
   * Each implementation decides whether a new model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SelectCouponViewModel viewModel);

  @Nullable
  public SelectCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the views under root; false only uses
    // root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCouponBinding>inflateInternal(inflater, R.layout.activity_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCouponBinding>inflateInternal(inflater, R.layout.activity_select_coupon, null, false, component);
  }

  @NonNull
  public static ActivitySelectCouponBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_select_coupon, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectCouponBinding)bind(component, view, R.layout.activity_select_coupon);
  }
}
