/*
 * Holds final references to the ProgressRelativeLayout, RecyclerView and SmartRefreshLayout of the
 * fragment_service_order layout, plus a bindable ServiceOrderViewModel slot. Each static inflate
 * or bind overload passes R.layout.fragment_service_order to the base class, which creates the
 * concrete binding. That binding fills these fields through the protected constructor and
 * implements setViewModel, while getViewModel reads back the shared field.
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
import com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderViewModel;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentServiceOrderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout fragmentServiceOrderProgress;

  @NonNull
  public final RecyclerView fragmentServiceOrderRecycler;

  @NonNull
  public final SmartRefreshLayout fragmentServiceOrderRefresh;

  @Bindable
  protected ServiceOrderViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may listen to;
   * the views arrive already cast.
   */
  protected FragmentServiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressRelativeLayout fragmentServiceOrderProgress,
      RecyclerView fragmentServiceOrderRecycler,
      SmartRefreshLayout fragmentServiceOrderRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentServiceOrderProgress = fragmentServiceOrderProgress;
    this.fragmentServiceOrderRecycler = fragmentServiceOrderRecycler;
    this.fragmentServiceOrderRefresh = fragmentServiceOrderRefresh;
  }

  public abstract void setViewModel(@Nullable ServiceOrderViewModel viewModel);

  @Nullable
  public ServiceOrderViewModel getViewModel() {
    // Null until setViewModel has stored a value, or after null was stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed
    // through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout parameters for the root, and the
    // caller adds the returned view itself.
    return ViewDataBinding.<FragmentServiceOrderBinding>inflateInternal(inflater, R.layout.fragment_service_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied at inflation.
    return ViewDataBinding.<FragmentServiceOrderBinding>inflateInternal(inflater, R.layout.fragment_service_order, null, false, component);
  }

  public static FragmentServiceOrderBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_service_order layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding class the base class finds for fragment_service_order.
    return (FragmentServiceOrderBinding)bind(component, view, R.layout.fragment_service_order);
  }
}
