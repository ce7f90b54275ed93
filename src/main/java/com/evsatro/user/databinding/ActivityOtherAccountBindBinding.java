/*
 * Gives typed access to the TitleBar of the activity_other_account_bind layout and holds a slot
 * for its AccountBindViewModel. The slot is filled only through the subclass's setViewModel.
 * Factories without a component pass DataBindingUtil's default component on. The component
 * overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_other_account_bind. The two TextViews driven by the view model are kept
 * private in the subclass.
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

public abstract class ActivityOtherAccountBindBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar accountBindBar;

  /**
   * Set only by the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected com.evsatro.user.ui.activity.otherAccountBind.AccountBindViewModel mViewModel;

  /**
   * Only the TitleBar is made public. The subclass passes 4 as the local field count, one for each
   * ObservableField it watches.
   */
  protected ActivityOtherAccountBindBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar accountBindBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBindBar = accountBindBar;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.otherAccountBind.AccountBindViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.otherAccountBind.AccountBindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtherAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<ActivityOtherAccountBindBinding>inflateInternal(inflater, R.layout.activity_other_account_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root view has no parent.
    return ViewDataBinding.<ActivityOtherAccountBindBinding>inflateInternal(inflater, R.layout.activity_other_account_bind, null, false, component);
  }

  public static ActivityOtherAccountBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherAccountBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from activity_other_account_bind, because the binding
    // class is chosen by layout id.
    return (ActivityOtherAccountBindBinding)bind(component, view, R.layout.activity_other_account_bind);
  }
}
