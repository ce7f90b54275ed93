/*
 * Abstract binding for the bind-phone layout: it holds the title bar and the two send-code buttons
 * as fields, keeps the BindPhoneViewModel, and offers static inflate and bind entry points. Each
 * overload without a component forwards to its twin using DataBindingUtil.getDefaultComponent(),
 * so every path ends in inflateInternal or bind with R.layout.activity_bind_phone. The concrete
 * subclass supplies setViewModel and all rebinding.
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

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar bindPhoneBar;

  @NonNull
  public final android.widget.TextView modMobileNewSendSmscodeBtn;

  @NonNull
  public final android.widget.TextView modMobileOldSendSmscodeBtn;

  /**
   * Written by the subclass's setViewModel, which also marks the view model dirty and schedules a
   * rebind.
   */
  @Bindable
  protected com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views come from the subclass's bindings array.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar bindPhoneBar, android.widget.TextView modMobileNewSendSmscodeBtn, android.widget.TextView modMobileOldSendSmscodeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhoneBar = bindPhoneBar;
    this.modMobileNewSendSmscodeBtn = modMobileNewSendSmscodeBtn;
    this.modMobileOldSendSmscodeBtn = modMobileOldSendSmscodeBtn;
  }

  /**
   * Implementations must store the view model and request a rebind so that the texts and commands
   * follow it.
   */
  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.bindPhone.BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bind_phone into a new binding; with a root and attachToRoot true, the
    // layout is added to that parent.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must have been inflated from activity_bind_phone.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
