/*
 * Binds the fragment_details_group layout to a DetailsGroupViewModel. The static inflate and bind
 * entry points return an instance typed as this class, which holds the view model reference and
 * the one view looked up by id; a concrete subclass supplies setViewModel and the rebinding. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated ones, so every path ends in inflateInternal or bind against the same layout
 * resource.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.fragment.details.DetailsGroupViewModel;

public abstract class FragmentDetailsGroupBinding extends ViewDataBinding {
  @NonNull
  public final View icTransactionProcess;

  /**
   * Marked Bindable so setViewModel can report changes under BR.viewModel; it stays null until a
   * model is set, and getViewModel returns it as is.
   */
  @Bindable
  protected DetailsGroupViewModel mViewModel;

  protected FragmentDetailsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View icTransactionProcess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icTransactionProcess = icTransactionProcess;
  }

  public abstract void setViewModel(@Nullable DetailsGroupViewModel viewModel);

  @Nullable
  public DetailsGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; with a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<FragmentDetailsGroupBinding>inflateInternal(inflater, R.layout.fragment_details_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsGroupBinding>inflateInternal(inflater, R.layout.fragment_details_group, null, false, component);
  }

  public static FragmentDetailsGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_details_group, since the lookup is keyed by
    // that layout id.
    return (FragmentDetailsGroupBinding)bind(component, view, R.layout.fragment_details_group);
  }
}
