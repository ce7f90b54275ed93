/*
 * Declares the typed view holder for the activity_clock_in layout. Nine @NonNull final fields hold
 * views from the inflated tree; for vsNoActivity the field is a proxy around a ViewStub.
 * mViewModel holds the bound ClockInViewModel. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind for R.layout.activity_clock_in. The instance returned
 * is a subclass, which fills the fields through the protected constructor and implements
 * setViewModel.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.R;

public abstract class ActivityClockInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivToBeClockedIn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClockedList;

  @NonNull
  public final com.evsatro.res.switchView.SwitchButton sbSubscribe;

  @NonNull
  public final android.widget.TextView tvClock;

  @NonNull
  public final android.widget.TextView tvDescriptionOfTheEvent;

  @NonNull
  public final android.widget.TextView tvNumberOfDaysClockedIn;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsNoActivity;

  /**
   * Null until setViewModel runs. It is protected so a subclass can read it while binding; other
   * code reads it through getViewModel.
   */
  @Bindable
  protected com.evsatro.user.ui.activity.clock.ClockInViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register. The view
   * arguments arrive already cast by the subclass, so they must be passed in exactly this
   * parameter order.
   */
  protected ActivityClockInBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivToBeClockedIn, androidx.recyclerview.widget.RecyclerView rvClockedList, com.evsatro.res.switchView.SwitchButton sbSubscribe, android.widget.TextView tvClock, android.widget.TextView tvDescriptionOfTheEvent, android.widget.TextView tvNumberOfDaysClockedIn, android.widget.TextView tvTime, androidx.databinding.ViewStubProxy vsNoActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivToBeClockedIn = ivToBeClockedIn;
    this.rvClockedList = rvClockedList;
    this.sbSubscribe = sbSubscribe;
    this.tvClock = tvClock;
    this.tvDescriptionOfTheEvent = tvDescriptionOfTheEvent;
    this.tvNumberOfDaysClockedIn = tvNumberOfDaysClockedIn;
    this.tvTime = tvTime;
    this.vsNoActivity = vsNoActivity;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.clock.ClockInViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.clock.ClockInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated root even if attachToRoot is
    // false.
    return ViewDataBinding.<ActivityClockInBinding>inflateInternal(inflater, R.layout.activity_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityClockInBinding>inflateInternal(inflater, R.layout.activity_clock_in, null, false, component);
  }

  public static ActivityClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockInBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_clock_in instead of inflating a new tree.
    return (ActivityClockInBinding)bind(component, view, R.layout.activity_clock_in);
  }
}
