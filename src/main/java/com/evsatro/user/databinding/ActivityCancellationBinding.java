/*
 * Gives typed access to the views of the activity_cancellation layout and holds the
 * CancellationViewModel bound to it. The static inflate and bind methods all route through
 * ViewDataBinding with that layout id, either inflating a new view tree or wrapping one that
 * already exists. A subclass receives the located views through the constructor and must implement
 * setViewModel so that it stores the model and schedules a rebind. The view fields are final and
 * set once.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.R;

public abstract class ActivityCancellationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDoYouAgree;

  @NonNull
  public final com.evsatro.res.bar.TitleBar tbCancellation;

  @NonNull
  public final android.widget.TextView textContent;

  @NonNull
  public final android.widget.TextView tvCancelImmediately;

  @NonNull
  public final android.widget.TextView tvDoYouAgree;

  /**
   * Marked Bindable so that a change can be announced to property observers under BR.viewModel.
   * getViewModel reads it, and setViewModel implementations write it.
   */
  @Bindable
  protected com.evsatro.user.ui.activity.cancellation.CancellationViewModel mViewModel;

  /**
   * The subclass passes in views it has already located. _localFieldCount is the number of
   * observable fields it tracks, which is 0 in the cancellation subclass.
   */
  protected ActivityCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDoYouAgree, com.evsatro.res.bar.TitleBar tbCancellation, android.widget.TextView textContent, android.widget.TextView tvCancelImmediately, android.widget.TextView tvDoYouAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoYouAgree = ivDoYouAgree;
    this.tbCancellation = tbCancellation;
    this.textContent = textContent;
    this.tvCancelImmediately = tvCancelImmediately;
    this.tvDoYouAgree = tvDoYouAgree;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.cancellation.CancellationViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.cancellation.CancellationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_cancellation rather than inflating a new one,
   * using the default component.
   */
  public static ActivityCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCancellationBinding)bind(component, view, R.layout.activity_cancellation);
  }
}
