/*
 * Declares the typed binding for the activity_with_draw_detail layout. It exposes the failText,
 * textCount and titleBar views, holds a WithDrawViewModel, and offers static factories that either
 * inflate the layout or bind a view built from it. A subclass supplies setViewModel and the actual
 * view updates.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withdrawalDetail.WithDrawViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityWithDrawDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until that is called.
   */
  @Bindable
  protected WithDrawViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the three views are the
   * id'd views found when the layout is mapped.
   */
  protected ActivityWithDrawDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView failText,
      TextView textCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failText = failText;
    this.textCount = textCount;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WithDrawViewModel viewModel);

  @Nullable
  public WithDrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithDrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityWithDrawDetailBinding>inflateInternal(inflater, R.layout.activity_with_draw_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithDrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithDrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityWithDrawDetailBinding>inflateInternal(inflater, R.layout.activity_with_draw_detail, null, false, component);
  }

  public static ActivityWithDrawDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithDrawDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_with_draw_detail.
    return (ActivityWithDrawDetailBinding)bind(component, view, R.layout.activity_with_draw_detail);
  }
}
