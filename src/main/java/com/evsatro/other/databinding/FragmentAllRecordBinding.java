/*
 * Base data-binding type for the fragment_all_record layout, exposing its RecyclerView,
 * ProgressLinearLayout and SmartRefreshLayout as fields and holding an AllViewModel variable.
 * Every static inflate and bind overload passes this layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and uses DataBindingUtil's default component when none is given. The
 * library then builds the concrete subclass, whose constructor fills the view fields. setViewModel
 * is left to that subclass, and getViewModel reads the field it writes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AllViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAllRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AllRecycle;

  @NonNull
  public final ProgressLinearLayout allFraProLinea;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Stays null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected AllViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields it tracks for
   * this binding.
   */
  protected FragmentAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView AllRecycle, ProgressLinearLayout allFraProLinea, SmartRefreshLayout rcRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AllRecycle = AllRecycle;
    this.allFraProLinea = allFraProLinea;
    this.rcRefresh = rcRefresh;
  }

  public abstract void setViewModel(@Nullable AllViewModel viewModel);

  @Nullable
  public AllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_all_record under root; with attachToRoot true the new view is
    // added to root, but the binding returned is still for the layout's own root.
    return ViewDataBinding.<FragmentAllRecordBinding>inflateInternal(inflater, R.layout.fragment_all_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentAllRecordBinding>inflateInternal(inflater, R.layout.fragment_all_record, null, false, component);
  }

  public static FragmentAllRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_all_record; a root from another
    // layout yields a binding of a different type.
    return (FragmentAllRecordBinding)bind(component, view, R.layout.fragment_all_record);
  }
}
