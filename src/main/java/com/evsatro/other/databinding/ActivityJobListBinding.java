/*
 * Holds typed references to the views of the activity_job_list layout: a TitleBar, a
 * SmartRefreshLayout, a ProgressLinearLayout and the job RecyclerView, plus a slot for an
 * InviteJobListViewModel. Callers get an instance from inflate or bind. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_job_list. The subclass supplies
 * setViewModel.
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
import com.evsatro.other.ui.activity.invitejob.InviteJobListViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityJobListBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar jobBar;

  @NonNull
  public final RecyclerView jobRecycler;

  @NonNull
  public final ProgressLinearLayout linea;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Holds the model most recently given to setViewModel. getViewModel returns it as stored, so it
   * is null until a model is set.
   */
  @Bindable
  protected InviteJobListViewModel mViewModel;

  /**
   * Takes views that have already been found in the inflated hierarchy. _localFieldCount is the
   * number of observable slots the subclass tracks, and it is passed on to ViewDataBinding.
   */
  protected ActivityJobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar jobBar, RecyclerView jobRecycler, ProgressLinearLayout linea,
      SmartRefreshLayout rcRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobBar = jobBar;
    this.jobRecycler = jobRecycler;
    this.linea = linea;
    this.rcRefresh = rcRefresh;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a model marks anything dirty or
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable InviteJobListViewModel viewModel);

  @Nullable
  public InviteJobListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil.getDefaultComponent(). When root is null
    // there is no parent, so nothing can be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJobListBinding>inflateInternal(inflater, R.layout.activity_job_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new view has no parent layout
    // params and is not added anywhere.
    return ViewDataBinding.<ActivityJobListBinding>inflateInternal(inflater, R.layout.activity_job_list, null, false, component);
  }

  @NonNull
  public static ActivityJobListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that has already been inflated. The cast assumes the view came from
    // activity_job_list.
    return (ActivityJobListBinding)bind(component, view, R.layout.activity_job_list);
  }
}
