/*
 * Declares one final field for each view of activity_login that has an id, plus a protected view
 * model that a subclass fills through setViewModel. The inflate overloads build a new view tree
 * from the layout, and bind wraps a view that already exists. Both paths end in ViewDataBinding
 * helpers, which reach the module mapper, and that mapper picks the concrete binding for this
 * layout.
 */
package com.evsatro.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.sign.R;
import com.evsatro.sign.ui.activity.LoginViewModel;

/**
 * Holds the views of activity_login that carry an id (as the data binding compiler writes it).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inviteCode;

  @NonNull
  public final TextView loginAgreementText;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginClose;

  @NonNull
  public final ImageView loginReadImg;

  @NonNull
  public final LinearLayout loginSwitchAccountLayout;

  @NonNull
  public final TextView loginSwitchAccountText;

  @NonNull
  public final View loginSwitchAccountView;

  @NonNull
  public final View loginSwitchLine;

  @NonNull
  public final LinearLayout loginSwitchSmsLayout;

  @NonNull
  public final TextView loginSwitchSmsText;

  @NonNull
  public final View loginSwitchSmsView;

  @NonNull
  public final TextView mobileLoginSendSmsBtn;

  /**
   * Marked bindable so a change to it can be reported under its id; the subclass's setViewModel
   * writes it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments are
   * stored exactly as given, in this order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inviteCode, TextView loginAgreementText, TextView loginBtn,
      TextView loginClose, ImageView loginReadImg, LinearLayout loginSwitchAccountLayout,
      TextView loginSwitchAccountText, View loginSwitchAccountView, View loginSwitchLine,
      LinearLayout loginSwitchSmsLayout, TextView loginSwitchSmsText, View loginSwitchSmsView,
      TextView mobileLoginSendSmsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteCode = inviteCode;
    this.loginAgreementText = loginAgreementText;
    this.loginBtn = loginBtn;
    this.loginClose = loginClose;
    this.loginReadImg = loginReadImg;
    this.loginSwitchAccountLayout = loginSwitchAccountLayout;
    this.loginSwitchAccountText = loginSwitchAccountText;
    this.loginSwitchAccountView = loginSwitchAccountView;
    this.loginSwitchLine = loginSwitchLine;
    this.loginSwitchSmsLayout = loginSwitchSmsLayout;
    this.loginSwitchSmsText = loginSwitchSmsText;
    this.loginSwitchSmsView = loginSwitchSmsView;
    this.mobileLoginSendSmsBtn = mobileLoginSendSmsBtn;
  }

  /**
   * Left to the subclass, which decides what a new model marks dirty and when rebinding happens.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root and root's layout params
    // apply.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root view is not attached anywhere, so the caller must add it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_login that still carries the tag the
    // mapper checks, or binding fails with an exception.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
