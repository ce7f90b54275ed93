/*
 * Holds the single typed view of the activity_sdk_info layout, a TitleBar, with the usual static
 * inflate and bind entry points. Each entry point resolves through ViewDataBinding with
 * R.layout.activity_sdk_info, and a subclass passes the TitleBar to the protected constructor.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.R;

public abstract class ActivitySdkInfoBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar sdkInfoBar;

  /**
   * _localFieldCount goes to ViewDataBinding; sdkInfoBar is stored as given.
   */
  protected ActivitySdkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar sdkInfoBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdkInfoBar = sdkInfoBar;
  }

  /**
   * Inflates using the default DataBindingUtil component, adding to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivitySdkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySdkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySdkInfoBinding>inflateInternal(inflater, R.layout.activity_sdk_info, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false; the caller places the returned view.
   */
  @NonNull
  public static ActivitySdkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySdkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySdkInfoBinding>inflateInternal(inflater, R.layout.activity_sdk_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sdk_info.
   */
  public static ActivitySdkInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySdkInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySdkInfoBinding)bind(component, view, R.layout.activity_sdk_info);
  }
}
