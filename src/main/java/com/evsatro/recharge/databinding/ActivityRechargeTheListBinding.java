/*
 * Binding for the recharge list layout, keeping final references to rcTab, titleBar and vpData.
 * The concrete subclass constructor fills these once. Its static factories inflate the layout or
 * attach to a view already inflated from it.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evsatro.recharge.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityRechargeTheListBinding extends ViewDataBinding {
  /**
   * rcTab and vpData are only held here; their adapters must be set up by the caller.
   */
  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vpData;

  /**
   * Stores the three views in alphabetical order. _localFieldCount goes to ViewDataBinding, which
   * sizes its observed-field tracking from it.
   */
  protected ActivityRechargeTheListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcTab, TitleBar titleBar, ViewPager2 vpData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcTab = rcTab;
    this.titleBar = titleBar;
    this.vpData = vpData;
  }

  /**
   * Uses the default component; root becomes the parent only if attachToRoot is true, and
   * otherwise just provides layout parameters.
   */
  @NonNull
  public static ActivityRechargeTheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeTheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeTheListBinding>inflateInternal(inflater, R.layout.activity_recharge_the_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeTheListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeTheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeTheListBinding>inflateInternal(inflater, R.layout.activity_recharge_the_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_recharge_the_list instead of inflating again.
   */
  public static ActivityRechargeTheListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeTheListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeTheListBinding)bind(component, view, R.layout.activity_recharge_the_list);
  }
}
