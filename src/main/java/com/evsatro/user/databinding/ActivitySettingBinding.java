/*
 * Declares the typed view holder for the settings layout. It exposes the title bar, the background
 * LinearLayout and the receiving-account RelativeLayout as public final fields, and keeps the
 * bound SettingViewModel. The inflate overloads without a component fill in DataBindingUtil's
 * default component, then inflate R.layout.activity_setting through inflateInternal. bind maps a
 * view that was already inflated from that layout. setViewModel is left abstract for a subclass to
 * implement.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar linkInfoBar;

  @NonNull
  public final android.widget.LinearLayout llBg;

  @NonNull
  public final android.widget.RelativeLayout rlReceivingAccount;

  @Bindable
  protected com.evsatro.user.ui.activity.setting.SettingViewModel mViewModel;

  /**
   * The three views are handed in already resolved. The parameter order (title bar, LinearLayout,
   * RelativeLayout) must match what a subclass passes.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar linkInfoBar, android.widget.LinearLayout llBg, android.widget.RelativeLayout rlReceivingAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkInfoBar = linkInfoBar;
    this.llBg = llBg;
    this.rlReceivingAccount = rlReceivingAccount;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.setting.SettingViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.setting.SettingViewModel getViewModel() {
    // Returns null until a model has been stored in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent is null unless the app has installed a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and the view is not attached, so no parent layout params apply and the
    // caller must attach the returned root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_setting, since bind resolves the
    // binding by that layout id.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
