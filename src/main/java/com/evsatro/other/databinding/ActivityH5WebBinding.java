/*
 * Gives typed access to the title bar and content LinearLayout of the activity_h5_web layout,
 * which has no bindable variable. The inflate overloads without a component forward
 * DataBindingUtil's default component, and the deprecated ones inflate through
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from this layout.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityH5WebBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar h5WebBar;

  /**
   * A container LinearLayout assigned in the constructor and fixed for the binding's life.
   */
  @NonNull
  public final LinearLayout h5WebContent;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observer slots
   * from it.
   */
  protected ActivityH5WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar h5WebBar, LinearLayout h5WebContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.h5WebBar = h5WebBar;
    this.h5WebContent = h5WebContent;
  }

  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent, which supplies layout params, and attaches the view only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityH5WebBinding>inflateInternal(inflater, R.layout.activity_h5_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityH5WebBinding>inflateInternal(inflater, R.layout.activity_h5_web, null, false, component);
  }

  public static ActivityH5WebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityH5WebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result, using this layout's id.
    return (ActivityH5WebBinding)bind(component, view, R.layout.activity_h5_web);
  }
}
