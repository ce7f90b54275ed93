/*
 * Declares the typed view holder for the system-permission layout. It holds a title bar and six
 * pairs of views, each a RelativeLayout row followed by a TextView, for camera, contact, info,
 * location, push and storage. Every view is passed in through the constructor and kept as a public
 * final field, so callers reach the rows directly. The bound model is typed as BaseViewModel. The
 * inflate overloads fill in DataBindingUtil's default component when none is given and inflate
 * R.layout.activity_system_permission through inflateInternal. bind maps a view already inflated
 * from that layout.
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

public abstract class ActivitySystemPermissionBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar systemPermissionBar;

  @NonNull
  public final android.widget.RelativeLayout systemPermissionCamera;

  @NonNull
  public final android.widget.TextView systemPermissionCameraRule;

  @NonNull
  public final android.widget.RelativeLayout systemPermissionContact;

  @NonNull
  public final android.widget.TextView systemPermissionContactRule;

  @NonNull
  public final android.widget.RelativeLayout systemPermissionInfo;

  @NonNull
  public final android.widget.TextView systemPermissionInfoRule;

  @NonNull
  public final android.widget.RelativeLayout systemPermissionLocation;

  @NonNull
  public final android.widget.TextView systemPermissionLocationRule;

  @NonNull
  public final android.widget.RelativeLayout systemPermissionPush;

  @NonNull
  public final android.widget.TextView systemPermissionPushRule;

  @NonNull
  public final android.widget.RelativeLayout systemPermissionStorage;

  @NonNull
  public final android.widget.TextView systemPermissionStorageRule;

  /**
   * Holds the bound model; it is null until set, and getViewModel returns it as is.
   */
  @Bindable
  protected com.evsatro.core.base.BaseViewModel mViewModel;

  /**
   * A subclass must pass the views in exactly this order: the bar, then each RelativeLayout
   * followed by its TextView. Swapping two arguments of the same type would compile silently and
   * bind the wrong views.
   */
  protected ActivitySystemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar systemPermissionBar, android.widget.RelativeLayout systemPermissionCamera, android.widget.TextView systemPermissionCameraRule, android.widget.RelativeLayout systemPermissionContact, android.widget.TextView systemPermissionContactRule, android.widget.RelativeLayout systemPermissionInfo, android.widget.TextView systemPermissionInfoRule, android.widget.RelativeLayout systemPermissionLocation, android.widget.TextView systemPermissionLocationRule, android.widget.RelativeLayout systemPermissionPush, android.widget.TextView systemPermissionPushRule, android.widget.RelativeLayout systemPermissionStorage, android.widget.TextView systemPermissionStorageRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemPermissionBar = systemPermissionBar;
    this.systemPermissionCamera = systemPermissionCamera;
    this.systemPermissionCameraRule = systemPermissionCameraRule;
    this.systemPermissionContact = systemPermissionContact;
    this.systemPermissionContactRule = systemPermissionContactRule;
    this.systemPermissionInfo = systemPermissionInfo;
    this.systemPermissionInfoRule = systemPermissionInfoRule;
    this.systemPermissionLocation = systemPermissionLocation;
    this.systemPermissionLocationRule = systemPermissionLocationRule;
    this.systemPermissionPush = systemPermissionPush;
    this.systemPermissionPushRule = systemPermissionPushRule;
    this.systemPermissionStorage = systemPermissionStorage;
    this.systemPermissionStorageRule = systemPermissionStorageRule;
  }

  /**
   * Left abstract, so a subclass decides how the model is stored and bound.
   */
  public abstract void setViewModel(@Nullable com.evsatro.core.base.BaseViewModel viewModel);

  @Nullable
  public com.evsatro.core.base.BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivitySystemPermissionBinding>inflateInternal(inflater, R.layout.activity_system_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and the view is not attached, so the caller must attach the returned
    // root.
    return ViewDataBinding.<ActivitySystemPermissionBinding>inflateInternal(inflater, R.layout.activity_system_permission, null, false, component);
  }

  public static ActivitySystemPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_system_permission, because bind
    // resolves the binding by that layout id.
    return (ActivitySystemPermissionBinding)bind(component, view, R.layout.activity_system_permission);
  }
}
