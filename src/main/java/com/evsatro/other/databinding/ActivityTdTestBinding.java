/*
 * Exposes two buttons and two text views of the activity_td_test layout as typed final fields.
 * Static factories create a binding by inflating that layout, or attach one to a view already
 * inflated from it. Every path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_td_test. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the four views and passes
 * them to the protected constructor in the order its parameters list them.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class ActivityTdTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClickEvent;

  @NonNull
  public final Button btnClickEventServer;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvGroup;

  /**
   * The views must arrive in parameter order (the two buttons, then tvConfig, then tvGroup),
   * because each argument is stored in the field of the same name.
   */
  protected ActivityTdTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClickEvent,
      Button btnClickEventServer,
      TextView tvConfig,
      TextView tvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClickEvent = btnClickEvent;
    this.btnClickEventServer = btnClickEventServer;
    this.tvConfig = tvConfig;
    this.tvGroup = tvGroup;
  }

  @NonNull
  public static ActivityTdTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTdTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates the layout and picks the binding class from the layout id.
    return ViewDataBinding.<ActivityTdTestBinding>inflateInternal(inflater, R.layout.activity_td_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTdTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTdTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent, so nothing is attached and no parent layout params
    // apply.
    return ViewDataBinding.<ActivityTdTestBinding>inflateInternal(inflater, R.layout.activity_td_test, null, false, component);
  }

  public static ActivityTdTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTdTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_td_test.
    return (ActivityTdTestBinding)bind(component, view, R.layout.activity_td_test);
  }
}
