/*
 * Declares the typed view fields and the bindable view model of the after-sale fragment layout,
 * and leaves the update logic to a concrete subclass that implements setViewModel. Every inflate
 * and bind factory ends in the data binding library's inflateInternal or bind for this layout and
 * casts the result to this type. The default component is used unless one is passed.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.aftersale.AfterSaleFragmentViewModel;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout fragmentAfterSaleProgress;

  @NonNull
  public final RecyclerView fragmentAfterSaleRecycler;

  @NonNull
  public final SmartRefreshLayout fragmentAfterSaleRefresh;

  /**
   * Holds the last view model passed to setViewModel; getViewModel returns it unchanged, and it is
   * null until one is set.
   */
  @Bindable
  protected AfterSaleFragmentViewModel mViewModel;

  protected FragmentAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressRelativeLayout fragmentAfterSaleProgress, RecyclerView fragmentAfterSaleRecycler,
      SmartRefreshLayout fragmentAfterSaleRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAfterSaleProgress = fragmentAfterSaleProgress;
    this.fragmentAfterSaleRecycler = fragmentAfterSaleRecycler;
    this.fragmentAfterSaleRefresh = fragmentAfterSaleRefresh;
  }

  /**
   * The implementing class stores the model, marks it dirty, notifies BR.viewModel and requests a
   * rebind, so the list picks up the model's data on the next pass.
   */
  public abstract void setViewModel(@Nullable AfterSaleFragmentViewModel viewModel);

  @Nullable
  public AfterSaleFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent, when given, supplies layout parameters, and attachToParent decides whether the
    // root is added to it.
    return ViewDataBinding.<FragmentAfterSaleBinding>inflateInternal(inflater, R.layout.fragment_after_sale, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAfterSaleBinding>inflateInternal(inflater, R.layout.fragment_after_sale, null, false, component);
  }

  @NonNull
  public static FragmentAfterSaleBinding bind(@NonNull View view) {
    // The view passed must be the root of a fragment_after_sale tree, because the library is asked
    // for the binding of that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAfterSaleBinding)bind(component, view, R.layout.fragment_after_sale);
  }
}
