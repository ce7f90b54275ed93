/*
 * Gives typed access to the real-game-success layout: its title bar as a public final field, a
 * bindable view-model slot, and static factories that inflate R.layout.activity_real_game_success
 * or bind an existing tree. Each factory goes through ViewDataBinding, which produces the concrete
 * subclass that fills the field. The short overloads supply DataBindingUtil's default component.
 * setViewModel is left abstract so the subclass can flag a rebind when the model changes.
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

public abstract class ActivityRealGameSuccessBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar realNameSuccessBar;

  @Bindable
  protected com.evsatro.core.base.BaseViewModel mViewModel;

  /**
   * _localFieldCount is forwarded so the base class reserves that many observable slots.
   */
  protected ActivityRealGameSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar realNameSuccessBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realNameSuccessBar = realNameSuccessBar;
  }

  public abstract void setViewModel(@Nullable com.evsatro.core.base.BaseViewModel viewModel);

  @Nullable
  public com.evsatro.core.base.BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRealGameSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // component is null here unless the app has installed a default with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealGameSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealGameSuccessBinding>inflateInternal(inflater, R.layout.activity_real_game_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealGameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealGameSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller is responsible for placing the returned root.
    return ViewDataBinding.<ActivityRealGameSuccessBinding>inflateInternal(inflater, R.layout.activity_real_game_success, null, false, component);
  }

  public static ActivityRealGameSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealGameSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_real_game_success.
    return (ActivityRealGameSuccessBinding)bind(component, view, R.layout.activity_real_game_success);
  }
}
