/*
 * Holds typed references to the six views of the activity_real_name_error layout and the static
 * ways to get them. The inflate overloads build the layout from a LayoutInflater, and the bind
 * overloads wrap an already-inflated view. All of them end in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_real_name_error, and a subclass fills the fields through the
 * protected constructor.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.R;

public abstract class ActivityRealNameErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView realNameErrorBack;

  @NonNull
  public final TitleBar realNameErrorBar;

  @NonNull
  public final TextView realNameErrorCs;

  @NonNull
  public final TextView realNameErrorInput;

  @NonNull
  public final TextView realNameErrorMsg;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots; each view argument
   * is stored in its matching final field.
   */
  protected ActivityRealNameErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView realNameErrorBack, TitleBar realNameErrorBar, TextView realNameErrorCs,
      TextView realNameErrorInput, TextView realNameErrorMsg, TextView tvErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realNameErrorBack = realNameErrorBack;
    this.realNameErrorBar = realNameErrorBar;
    this.realNameErrorCs = realNameErrorCs;
    this.realNameErrorInput = realNameErrorInput;
    this.realNameErrorMsg = realNameErrorMsg;
    this.tvErrorTitle = tvErrorTitle;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true, the new layout is
   * added to root.
   */
  @NonNull
  public static ActivityRealNameErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameErrorBinding>inflateInternal(inflater, R.layout.activity_real_name_error, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must place the returned root
   * view itself.
   */
  @NonNull
  public static ActivityRealNameErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameErrorBinding>inflateInternal(inflater, R.layout.activity_real_name_error, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_real_name_error, using the default component.
   */
  public static ActivityRealNameErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRealNameErrorBinding)bind(component, view, R.layout.activity_real_name_error);
  }
}
