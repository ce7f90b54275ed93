/*
 * Binds the fragment_details_desc layout to a DetailsDescribeViewModel and exposes the
 * icTransactionProcess view as a public field. The subclass implements setViewModel and applies
 * the model's values to the layout. Inflation uses ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDetailsDescBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View icTransactionProcess;

  @Bindable
  protected com.evsatro.goods.ui.fragment.details.DetailsDescribeViewModel mViewModel;

  protected FragmentDetailsDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View icTransactionProcess) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the icTransactionProcess view is public; the subclass keeps the other views private.
    this.icTransactionProcess = icTransactionProcess;
  }

  public abstract void setViewModel(@Nullable com.evsatro.goods.ui.fragment.details.DetailsDescribeViewModel viewModel);

  @Nullable
  public com.evsatro.goods.ui.fragment.details.DetailsDescribeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailsDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout params and the
    // view is not added.
    return ViewDataBinding.<FragmentDetailsDescBinding>inflateInternal(inflater, R.layout.fragment_details_desc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach flag return a detached root view with no parent layout
    // params.
    return ViewDataBinding.<FragmentDetailsDescBinding>inflateInternal(inflater, R.layout.fragment_details_desc, null, false, component);
  }

  public static FragmentDetailsDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the base bind result works only for a view inflated from fragment_details_desc.
    return (FragmentDetailsDescBinding)bind(component, view, R.layout.fragment_details_desc);
  }
}
