/*
 * Exposes the fragment_system_message layout's RecyclerView, ProgressLinearLayout and
 * SmartRefreshLayout together with a bindable FragmentSystemMessageViewModel, and provides static
 * factories that inflate the layout or bind an existing view. setViewModel is left to a subclass;
 * getViewModel reads mViewModel, which this class never writes, so it returns whatever the
 * subclass stored, or null. Factories without a component argument forward with
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that hand
 * R.layout.fragment_system_message to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.systemMessage.FragmentSystemMessageViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final ProgressLinearLayout linea;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @Bindable
  protected FragmentSystemMessageViewModel mViewModel;

  protected FragmentSystemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemRecycler, ProgressLinearLayout linea,
      SmartRefreshLayout rcRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecycler = itemRecycler;
    this.linea = linea;
    this.rcRefresh = rcRefresh;
  }

  public abstract void setViewModel(@Nullable FragmentSystemMessageViewModel viewModel);

  @Nullable
  public FragmentSystemMessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_system_message under root with the default component; attachToRoot decides
   * whether the new view is added to root.
   */
  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemMessageBinding>inflateInternal(inflater, R.layout.fragment_system_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemMessageBinding>inflateInternal(inflater, R.layout.fragment_system_message, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_system_message; the cast in the component overload
   * assumes that layout.
   */
  @NonNull
  public static FragmentSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSystemMessageBinding)bind(component, view, R.layout.fragment_system_message);
  }
}
