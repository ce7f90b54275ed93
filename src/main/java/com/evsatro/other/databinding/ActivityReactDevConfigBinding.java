/*
 * Abstract binding that exposes the five views of R.layout.activity_react_dev_config as final
 * public fields. Each inflate overload inflates that layout either into a given parent or with no
 * parent, and bind wraps a view that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class ActivityReactDevConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final CheckBox cbDevMode;

  @NonNull
  public final AppCompatEditText etRnModuleName;

  @NonNull
  public final AppCompatEditText etRnPageName;

  @NonNull
  public final LinearLayout layRnModule;

  /**
   * Every view field is final and set only here, so a binding keeps the same views for its whole
   * life. _localFieldCount is handed to the base class.
   */
  protected ActivityReactDevConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOpen, CheckBox cbDevMode, AppCompatEditText etRnModuleName,
      AppCompatEditText etRnPageName, LinearLayout layRnModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.cbDevMode = cbDevMode;
    this.etRnModuleName = etRnModuleName;
    this.etRnPageName = etRnPageName;
    this.layRnModule = layRnModule;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root, and root may be null.
   */
  @NonNull
  public static ActivityReactDevConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_react_dev_config, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReactDevConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and casts the result to this binding type.
    return ViewDataBinding.<ActivityReactDevConfigBinding>inflateInternal(inflater, R.layout.activity_react_dev_config, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root view is not attached to anything.
   */
  @NonNull
  public static ActivityReactDevConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_react_dev_config, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReactDevConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReactDevConfigBinding>inflateInternal(inflater, R.layout.activity_react_dev_config, null, false, component);
  }

  /**
   * The view has to come from R.layout.activity_react_dev_config, because the deprecated overload
   * below binds it against that layout id.
   */
  public static ActivityReactDevConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReactDevConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReactDevConfigBinding)bind(component, view, R.layout.activity_react_dev_config);
  }
}
