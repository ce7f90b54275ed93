/*
 * Abstract view binding for the activity_add_zfb_card layout. It holds the title bar and the
 * current AddZfbCardViewModel, and leaves setViewModel to a subclass. Each factory without a
 * component argument uses DataBindingUtil's default component and forwards to a deprecated twin
 * bound to R.layout.activity_add_zfb_card. The inflate variants create a new view tree, and bind
 * wraps a view that was already inflated from this layout.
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

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.addZfbCard.AddZfbCardViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityAddZfbCardBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected AddZfbCardViewModel mViewModel;

  protected ActivityAddZfbCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AddZfbCardViewModel viewModel);

  @Nullable
  public AddZfbCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddZfbCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddZfbCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddZfbCardBinding>inflateInternal(inflater, R.layout.activity_add_zfb_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddZfbCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddZfbCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityAddZfbCardBinding>inflateInternal(inflater, R.layout.activity_add_zfb_card, null, false, component);
  }

  public static ActivityAddZfbCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddZfbCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddZfbCardBinding)bind(component, view, R.layout.activity_add_zfb_card);
  }
}
