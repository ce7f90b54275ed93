/*
 * Gives typed access to the views of the activity_permission layout: a TitleBar, two
 * RelativeLayouts and two SwitchButtons. It also holds a slot for a BaseViewModel. Factories
 * without a component pass DataBindingUtil's default component on. The component overloads hand
 * R.layout.activity_permission to ViewDataBinding.inflateInternal or bind. The subclass finds the
 * views and implements setViewModel.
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

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar permissionBar;

  @NonNull
  public final android.widget.RelativeLayout permissionSdk;

  @NonNull
  public final com.evsatro.res.switchView.SwitchButton permissionSilentUpdateSwitch;

  @NonNull
  public final com.evsatro.res.switchView.SwitchButton permissionSwicth;

  @NonNull
  public final android.widget.RelativeLayout permissionSystem;

  /**
   * Holds a general BaseViewModel rather than a screen-specific type. It is written only by the
   * subclass's setter and is null until then.
   */
  @Bindable
  protected com.evsatro.core.base.BaseViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. The subclass passes 0 local fields because
   * nothing observable is watched for this layout.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar permissionBar, android.widget.RelativeLayout permissionSdk, com.evsatro.res.switchView.SwitchButton permissionSilentUpdateSwitch, com.evsatro.res.switchView.SwitchButton permissionSwicth, android.widget.RelativeLayout permissionSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionBar = permissionBar;
    this.permissionSdk = permissionSdk;
    this.permissionSilentUpdateSwitch = permissionSilentUpdateSwitch;
    this.permissionSwicth = permissionSwicth;
    this.permissionSystem = permissionSystem;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.evsatro.core.base.BaseViewModel viewModel);

  @Nullable
  public com.evsatro.core.base.BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_permission, because bind chooses the
    // binding class by layout id.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
