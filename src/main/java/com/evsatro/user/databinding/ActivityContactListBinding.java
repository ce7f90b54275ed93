/*
 * Declares the typed view holder for activity_contact_list. It exposes only the TitleBar as a
 * public field and holds a ContactListViewModel in mViewModel. The inflate and bind factories all
 * resolve to ViewDataBinding's inflateInternal or bind for R.layout.activity_contact_list. Each
 * returns a subclass that supplies the bar and implements setViewModel.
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

public abstract class ActivityContactListBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar contactListBar;

  /**
   * Null until setViewModel runs. A subclass reads it while binding; other code uses getViewModel.
   */
  @Bindable
  protected com.evsatro.user.ui.activity.auth.compensation.ContactListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  protected ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar contactListBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListBar = contactListBar;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.compensation.ContactListViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.auth.compensation.ContactListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated root even if attachToRoot is
    // false.
    return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout params apply to the root.
    return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, null, false, component);
  }

  public static ActivityContactListBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_contact_list instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactListBinding)bind(component, view, R.layout.activity_contact_list);
  }
}
