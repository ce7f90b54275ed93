/*
 * Typed holder for the activity_change_bind_phone layout. It exposes the title bar and the
 * send-SMS-code TextView and keeps the ChangeBindPhoneViewModel that drives them. Static inflate
 * and bind methods create or wrap an instance through ViewDataBinding with that layout id. The
 * subclass implements setViewModel to store the model and queue a rebind.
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

public abstract class ActivityChangeBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar bindTitleBar;

  /**
   * The subclass attaches viewModel.send to this view as its click command. The two inputs and the
   * save view are private to the subclass and are not exposed here.
   */
  @NonNull
  public final android.widget.TextView modMobileOldSendSmscodeBtn;

  @Bindable
  protected com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneViewModel mViewModel;

  /**
   * The subclass passes 2 as _localFieldCount, one slot each for the observed mobile and smsCode
   * fields.
   */
  protected ActivityChangeBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar bindTitleBar, android.widget.TextView modMobileOldSendSmscodeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindTitleBar = bindTitleBar;
    this.modMobileOldSendSmscodeBtn = modMobileOldSendSmscodeBtn;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.changeBindPhone.ChangeBindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller supply a specific DataBindingComponent. The other
   * overloads pass the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeBindPhoneBinding>inflateInternal(inflater, R.layout.activity_change_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ActivityChangeBindPhoneBinding>inflateInternal(inflater, R.layout.activity_change_bind_phone, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_change_bind_phone instead of inflating a new one.
   */
  public static ActivityChangeBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeBindPhoneBinding)bind(component, view, R.layout.activity_change_bind_phone);
  }
}
