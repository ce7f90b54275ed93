/*
 * Holds typed references to the views of the activity_routing_view layout: two AppCompatEditText
 * fields, etH5 and etH5Host, and five AppCompatButton fields, including tvServerEnv. The inflate
 * overloads create the layout and the bind overloads wrap an existing view, both through
 * ViewDataBinding with R.layout.activity_routing_view. The protected constructor receives the
 * views from a subclass and stores them.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.R;

public abstract class ActivityRoutingViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClean;

  @NonNull
  public final AppCompatButton btnGoH5;

  @NonNull
  public final AppCompatButton btnGoH52;

  @NonNull
  public final AppCompatButton btnSaveH5Host;

  @NonNull
  public final AppCompatEditText etH5;

  @NonNull
  public final AppCompatEditText etH5Host;

  @NonNull
  public final AppCompatButton tvServerEnv;

  /**
   * _localFieldCount goes to ViewDataBinding; every view argument is kept unchanged in its final
   * field.
   */
  protected ActivityRoutingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClean, AppCompatButton btnGoH5, AppCompatButton btnGoH52,
      AppCompatButton btnSaveH5Host, AppCompatEditText etH5, AppCompatEditText etH5Host,
      AppCompatButton tvServerEnv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClean = btnClean;
    this.btnGoH5 = btnGoH5;
    this.btnGoH52 = btnGoH52;
    this.btnSaveH5Host = btnSaveH5Host;
    this.etH5 = etH5;
    this.etH5Host = etH5Host;
    this.tvServerEnv = tvServerEnv;
  }

  /**
   * Inflates with the default DataBindingUtil component; the layout joins root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityRoutingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoutingViewBinding>inflateInternal(inflater, R.layout.activity_routing_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller adds the returned root view
   * where needed.
   */
  @NonNull
  public static ActivityRoutingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoutingViewBinding>inflateInternal(inflater, R.layout.activity_routing_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_routing_view with the default component.
   */
  public static ActivityRoutingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoutingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoutingViewBinding)bind(component, view, R.layout.activity_routing_view);
  }
}
