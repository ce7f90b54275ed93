/*
 * Exposes the start screen's background ImageView and its countdown TextView, along with a
 * bindable LaunchViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_launch. For those calls the
 * module's DataBinderMapperImpl supplies ActivityLaunchBindingImpl, which implements setViewModel.
 */
package com.evsatro.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.launch.R;
import com.evsatro.launch.ui.launch.LaunchViewModel;

/**
 * Data binding for R.layout.activity_launch: the start screen: the splash picture (or the opening ad) and its countdown.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTiming;

  /**
   * Assigned only by the subclass's setViewModel; getViewModel hands it back, and it is null
   * before that.
   */
  @Bindable
  protected LaunchViewModel mViewModel;

  /**
   * The views come in already found; _localFieldCount sets how many observable slots the base
   * class keeps.
   */
  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, TextView tvTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvTiming = tvTiming;
  }

  public abstract void setViewModel(@Nullable LaunchViewModel viewModel);

  @Nullable
  public LaunchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-less overloads fall back to DataBindingUtil's default component, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  public static ActivityLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // Safe to cast only because the mapper returns ActivityLaunchBindingImpl for this layout; a
    // wrong root tag throws in the mapper before the cast is reached.
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
