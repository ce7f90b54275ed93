/*
 * Exposes the NestedScrollView of fragment__recover_find_case and a bindable FindCaseViewModel
 * variable, with inflate and bind factories for that layout. The subclass's setViewModel writes
 * mViewModel and schedules a rebind, while getViewModel only reads it back. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.evsatro.main.ui.activity.recovery.fragment.FindCaseViewModel;

/**
 * Abstract because setViewModel, which must also mark the binding dirty, comes from
 * FragmentRecoverFindCaseBindingImpl.
 */
public abstract class FragmentRecoverFindCaseBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView findScrollview;

  @Bindable
  protected FindCaseViewModel mViewModel;

  protected FragmentRecoverFindCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView findScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findScrollview = findScrollview;
  }

  /**
   * Null is accepted. The next binding pass then hands a null list and a null item binding to the
   * adapter setup.
   */
  public abstract void setViewModel(@Nullable FindCaseViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null if none was set.
   */
  @Nullable
  public FindCaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot follow LayoutInflater: root gives layout parameters, and attachToRoot
   * adds the new hierarchy to it.
   */
  @NonNull
  public static FragmentRecoverFindCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoverFindCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecoverFindCaseBinding)ViewDataBinding.<FragmentRecoverFindCaseBinding>inflateInternal(inflater, R.layout.fragment__recover_find_case, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent container.
   */
  @NonNull
  public static FragmentRecoverFindCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoverFindCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRecoverFindCaseBinding)ViewDataBinding.<FragmentRecoverFindCaseBinding>inflateInternal(inflater, R.layout.fragment__recover_find_case, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment__recover_find_case instead of creating one.
   */
  public static FragmentRecoverFindCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoverFindCaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id maps to this binding class.
    return (FragmentRecoverFindCaseBinding)bind(component, view, R.layout.fragment__recover_find_case);
  }
}
