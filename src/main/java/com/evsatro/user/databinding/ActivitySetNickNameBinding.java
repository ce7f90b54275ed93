/*
 * Declares the typed view holder for the nickname-setting layout. It exposes the title bar, keeps
 * the bound SetNickNameViewModel, and offers static inflate and bind entry points. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those call inflateInternal or bind with R.layout.activity_set_nick_name. A subclass supplies
 * setViewModel, which decides how the model is stored and bound.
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

public abstract class ActivitySetNickNameBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar setNikeNameBar;

  @Bindable
  protected com.evsatro.user.ui.activity.setNickName.SetNickNameViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
   * subclass may register. The title bar is kept as a public final field so callers reach it
   * without a view lookup.
   */
  protected ActivitySetNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar setNikeNameBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setNikeNameBar = setNikeNameBar;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.setNickName.SetNickNameViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.setNickName.SetNickNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's usual rules: with attachToRoot false the root
    // only supplies layout params.
    return ViewDataBinding.<ActivitySetNickNameBinding>inflateInternal(inflater, R.layout.activity_set_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and the view is not attached, so the caller must attach the returned root
    // itself, for example through setContentView.
    return ViewDataBinding.<ActivitySetNickNameBinding>inflateInternal(inflater, R.layout.activity_set_nick_name, null, false, component);
  }

  public static ActivitySetNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_set_nick_name, because bind resolves
    // the binding by that layout id.
    return (ActivitySetNickNameBinding)bind(component, view, R.layout.activity_set_nick_name);
  }
}
