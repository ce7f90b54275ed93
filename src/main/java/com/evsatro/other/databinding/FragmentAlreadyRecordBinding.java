/*
 * Base data-binding type for the fragment_already_record layout, exposing its RecyclerView,
 * ProgressLinearLayout and SmartRefreshLayout as fields and holding an AlreadySettledViewModel
 * variable. Every inflate and bind overload passes this layout id to the ViewDataBinding
 * inflateInternal or bind helpers, and uses DataBindingUtil's default component when none is
 * given. The library builds the concrete subclass, whose constructor assigns the view fields. The
 * subclass writes mViewModel through setViewModel, and getViewModel reads it back.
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
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AlreadySettledViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAlreadyRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AllRecycle;

  @NonNull
  public final ProgressLinearLayout allFraProLinea;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Null until setViewModel runs, so callers of getViewModel must handle null.
   */
  @Bindable
  protected AlreadySettledViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks for change
   * callbacks.
   */
  protected FragmentAlreadyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView AllRecycle, ProgressLinearLayout allFraProLinea, SmartRefreshLayout rcRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AllRecycle = AllRecycle;
    this.allFraProLinea = allFraProLinea;
    this.rcRefresh = rcRefresh;
  }

  public abstract void setViewModel(@Nullable AlreadySettledViewModel viewModel);

  @Nullable
  public AlreadySettledViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlreadyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlreadyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_already_record under root; with attachToRoot true the view is
    // added to root, but the binding still wraps the layout's own root.
    return ViewDataBinding.<FragmentAlreadyRecordBinding>inflateInternal(inflater, R.layout.fragment_already_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlreadyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlreadyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the new view is detached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentAlreadyRecordBinding>inflateInternal(inflater, R.layout.fragment_already_record, null, false, component);
  }

  public static FragmentAlreadyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlreadyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_already_record inflation; another
    // layout gives a binding of a different class.
    return (FragmentAlreadyRecordBinding)bind(component, view, R.layout.fragment_already_record);
  }
}
