/*
 * Declares the binding type for the customer-service info layout: it exposes the title bar and
 * progress layout found in that layout, holds the bindable view model, and offers static inflate
 * and bind entry points. Each inflate or bind variant without a component argument passes
 * DataBindingUtil's default component to the matching variant that takes one. The subclass
 * supplies setViewModel and the view updates.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.info.CustomerServiceInfoViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;

public abstract class ActivityCustomerServiceInfoBinding extends ViewDataBinding {

  @NonNull
  public final TitleBar customerServiceInfoBar;

  @NonNull
  public final ProgressLinearLayout customerServiceInfoProgress;

  /**
   * Kept for the subclass, which assigns it in setViewModel; getViewModel returns it unchanged and
   * may return null.
   */
  @Bindable
  protected CustomerServiceInfoViewModel mViewModel;

  protected ActivityCustomerServiceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar customerServiceInfoBar,
      ProgressLinearLayout customerServiceInfoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerServiceInfoBar = customerServiceInfoBar;
    this.customerServiceInfoProgress = customerServiceInfoProgress;
  }

  public abstract void setViewModel(@Nullable CustomerServiceInfoViewModel viewModel);

  @Nullable
  public CustomerServiceInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomerServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_customer_service_info and returns its binding; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ActivityCustomerServiceInfoBinding>inflateInternal(inflater, R.layout.activity_customer_service_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityCustomerServiceInfoBinding>inflateInternal(inflater, R.layout.activity_customer_service_info, null, false, component);
  }

  public static ActivityCustomerServiceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast assumes the view came from
    // R.layout.activity_customer_service_info.
    return (ActivityCustomerServiceInfoBinding)bind(component, view, R.layout.activity_customer_service_info);
  }
}
