/*
 * Declares the binding for the activity_with_draw_account layout. It has one title bar field and
 * one bindable WithdrawalAccountViewModel. Subclasses store the model through the abstract
 * setViewModel, and getViewModel returns it from the protected field. Static factories inflate the
 * layout or bind an existing view through ViewDataBinding with
 * R.layout.activity_with_draw_account. DataBindingUtil.getDefaultComponent() stands in whenever no
 * component is passed.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withdrawalAccount.WithdrawalAccountViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityWithDrawAccountBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected WithdrawalAccountViewModel mViewModel;

  /**
   * The title bar is the only view stored as a field; the subclass passes it in after resolving
   * it.
   */
  protected ActivityWithDrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * How a stored model triggers rebinding is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable WithdrawalAccountViewModel viewModel);

  @Nullable
  public WithdrawalAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithDrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding class that matches its id.
    return ViewDataBinding.<ActivityWithDrawAccountBinding>inflateInternal(inflater, R.layout.activity_with_draw_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithDrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and attachToRoot false leaves the root detached.
    return ViewDataBinding.<ActivityWithDrawAccountBinding>inflateInternal(inflater, R.layout.activity_with_draw_account, null, false, component);
  }

  public static ActivityWithDrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithDrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_with_draw_account.
    return (ActivityWithDrawAccountBinding)bind(component, view, R.layout.activity_with_draw_account);
  }
}
