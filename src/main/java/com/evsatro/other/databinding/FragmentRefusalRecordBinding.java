/*
 * Declares the typed binding for the fragment_refusal_record layout. It exposes the recycler view,
 * the progress layout and the refresh layout, holds a WithdrawalRefusalViewModel, and provides
 * static factories that inflate the layout or bind an existing view from it. The subclass supplies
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
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.WithdrawalRefusalViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRefusalRecordBinding extends ViewDataBinding {
  /**
   * Found by the AllRecycle id; the subclass reads it from bindings[2].
   */
  @NonNull
  public final RecyclerView AllRecycle;

  /**
   * The layout's root; the subclass takes it from bindings[0].
   */
  @NonNull
  public final ProgressLinearLayout allFraProLinea;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Set only by the subclass's setViewModel, so it is null until then.
   */
  @Bindable
  protected WithdrawalRefusalViewModel mViewModel;

  /**
   * _localFieldCount is the subclass's observable slot count; the three views come from its mapped
   * binding array.
   */
  protected FragmentRefusalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView AllRecycle,
      ProgressLinearLayout allFraProLinea,
      SmartRefreshLayout rcRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AllRecycle = AllRecycle;
    this.allFraProLinea = allFraProLinea;
    this.rcRefresh = rcRefresh;
  }

  public abstract void setViewModel(@Nullable WithdrawalRefusalViewModel viewModel);

  @Nullable
  public WithdrawalRefusalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRefusalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefusalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.
    return ViewDataBinding.<FragmentRefusalRecordBinding>inflateInternal(inflater, R.layout.fragment_refusal_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefusalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefusalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentRefusalRecordBinding>inflateInternal(inflater, R.layout.fragment_refusal_record, null, false, component);
  }

  public static FragmentRefusalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefusalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_refusal_record.
    return (FragmentRefusalRecordBinding)bind(component, view, R.layout.fragment_refusal_record);
  }
}
