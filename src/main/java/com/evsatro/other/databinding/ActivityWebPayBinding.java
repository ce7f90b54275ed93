/*
 * Exposes the activity_web_pay layout's title bar and content LinearLayout as typed final fields.
 * Static factories inflate that layout or attach to a view already inflated from it. Every path
 * goes through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_web_pay. DataBindingUtil.getDefaultComponent() is used when no component is
 * supplied. A concrete subclass supplies the two views to the protected constructor.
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

public abstract class ActivityWebPayBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar webPayBar;

  @NonNull
  public final LinearLayout webPayContent;

  /**
   * Receives the bar and the content layout in that order and stores them in final fields for the
   * binding's lifetime.
   */
  protected ActivityWebPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar webPayBar,
      LinearLayout webPayContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webPayBar = webPayBar;
    this.webPayContent = webPayContent;
  }

  @NonNull
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates activity_web_pay and picks the binding class registered
    // for it.
    return ViewDataBinding.<ActivityWebPayBinding>inflateInternal(inflater, R.layout.activity_web_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root stays detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityWebPayBinding>inflateInternal(inflater, R.layout.activity_web_pay, null, false, component);
  }

  public static ActivityWebPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_web_pay for this cast to succeed.
    return (ActivityWebPayBinding)bind(component, view, R.layout.activity_web_pay);
  }
}
