/*
 * Declares the typed binding for the pay-case layout: every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id and casts the result to this type.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies setViewModel, and getViewModel returns whatever that setter last stored in
 * mViewModel.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.fragment.PayForCaseViewModel;

/**
 * Binding for R.layout.fragment__recover_pay_case, whose name has a double underscore. It holds
 * the root scroll view and one PayForCaseViewModel variable.
 */
public abstract class FragmentRecoverPayCaseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped root view, so it always refers to the
   * NestedScrollView at the top of the layout.
   */
  @NonNull
  public final NestedScrollView payScrollview;

  @Bindable
  protected PayForCaseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots it tracks; the subclass passes
   * 1.
   */
  protected FragmentRecoverPayCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView payScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payScrollview = payScrollview;
  }

  /**
   * Implementations store the model in mViewModel, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable PayForCaseViewModel viewModel);

  @Nullable
  public PayForCaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecoverPayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoverPayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for fragment__recover_pay_case.
    return (FragmentRecoverPayCaseBinding)ViewDataBinding.<FragmentRecoverPayCaseBinding>inflateInternal(inflater, R.layout.fragment__recover_pay_case, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoverPayCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoverPayCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the layout params of the root are not resolved
    // against any parent.
    return (FragmentRecoverPayCaseBinding)ViewDataBinding.<FragmentRecoverPayCaseBinding>inflateInternal(inflater, R.layout.fragment__recover_pay_case, null, false, component);
  }

  public static FragmentRecoverPayCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment__recover_pay_case.
   */
  @Deprecated
  public static FragmentRecoverPayCaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout behind view is fragment__recover_pay_case.
    return (FragmentRecoverPayCaseBinding)bind(component, view, R.layout.fragment__recover_pay_case);
  }
}
