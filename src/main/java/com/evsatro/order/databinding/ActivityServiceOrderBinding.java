/*
 * Base type for the service order list screen binding. It holds the title bar, the tab indicator,
 * the view pager and a bindable ServiceOrdersViewModel. Its static inflate and bind overloads all
 * resolve to R.layout.activity_service_order. The overloads without a component pass
 * DataBindingUtil's default component to the variants that take one. A concrete subclass supplies
 * setViewModel and casts the views out of the mapped array.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.serviceOrder.ServiceOrdersViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityServiceOrderBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar serviceOrderListBar;

  @NonNull
  public final ViewPager serviceOrderListPager;

  @NonNull
  public final MagicIndicator serviceOrderListTab;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected ServiceOrdersViewModel mViewModel;

  /**
   * The subclass passes the local field count and the three views positionally after casting them
   * from its mapped array.
   */
  protected ActivityServiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar serviceOrderListBar, ViewPager serviceOrderListPager,
      MagicIndicator serviceOrderListTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceOrderListBar = serviceOrderListBar;
    this.serviceOrderListPager = serviceOrderListPager;
    this.serviceOrderListTab = serviceOrderListTab;
  }

  public abstract void setViewModel(@Nullable ServiceOrdersViewModel viewModel);

  @Nullable
  public ServiceOrdersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceOrderBinding>inflateInternal(inflater, R.layout.activity_service_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityServiceOrderBinding>inflateInternal(inflater, R.layout.activity_service_order, null, false, component);
  }

  public static ActivityServiceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of a layout inflated from R.layout.activity_service_order.
    // The base bind result is cast to this type.
    return (ActivityServiceOrderBinding)bind(component, view, R.layout.activity_service_order);
  }
}
