/*
 * Exposes the title bar and id-card text of the phone-verification layout as public fields and
 * holds the VerifyViewModel, leaving setViewModel to a subclass. inflate builds the view tree from
 * R.layout.activity_verify_phone, and bind wraps a view that already exists. The overloads without
 * a component forward to DataBindingUtil's default component.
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

public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar bindTitleBar;

  @NonNull
  public final android.widget.TextView idCardText;

  @Bindable
  protected com.evsatro.user.ui.activity.verify.VerifyViewModel mViewModel;

  /**
   * The base class gets _localFieldCount, the number of observable fields the subclass watches.
   * The two views are kept in the given order.
   */
  protected ActivityVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar bindTitleBar, android.widget.TextView idCardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindTitleBar = bindTitleBar;
    this.idCardText = idCardText;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.verify.VerifyViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.verify.VerifyViewModel getViewModel() {
    // null before setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves adding the root view to the caller, with root used only for layout
    // parameters.
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is inflated detached.
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, null, false, component);
  }

  public static ActivityVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from activity_verify_phone.
    return (ActivityVerifyPhoneBinding)bind(component, view, R.layout.activity_verify_phone);
  }
}
