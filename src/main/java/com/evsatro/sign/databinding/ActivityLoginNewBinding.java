/*
 * Holds direct references to the 23 views of the activity_login_new layout and offers static ways
 * to create them. Each reference is public, final and set once in the protected constructor from
 * arguments a subclass supplies. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.activity_login_new. bind wraps an already inflated
 * view of that layout. The class declares no binding variables or setters, so it only looks up
 * views.
 */
package com.evsatro.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.edittext.ClearEditText;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.sign.R;

/**
 * Abstract: instances come from ActivityLoginNewBindingImpl, which picks each view out of the
 * mapped bindings array.
 */
public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final AppCompatEditText etInvitationCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final FrameLayout flLoginAccountType;

  @NonNull
  public final FrameLayout flLoginCodeType;

  /**
   * A ConstraintLayout Group, so its visibility can be applied to all the views it references at
   * once.
   */
  @NonNull
  public final Group groupCode;

  @NonNull
  public final Group groupPwd;

  @NonNull
  public final ImageView ivAgreementCheckStatus;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvCloseLogin;

  @NonNull
  public final MediumFontTextView tvLogin;

  @NonNull
  public final TextView tvLoginAccountType;

  @NonNull
  public final TextView tvLoginAgreementDesc;

  @NonNull
  public final TextView tvLoginCodeType;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvRecoverPwd;

  @NonNull
  public final MediumFontTextView tvSendCode;

  @NonNull
  public final View viewLoginAccountTypeIndicator;

  @NonNull
  public final View viewLoginCodeTypeIndicator;

  /**
   * The arguments follow the order of the fields, not of the layout. The subclass reads each one
   * from its own slot in the bindings array.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ClearEditText etCode, AppCompatEditText etInvitationCode,
      ClearEditText etPhone, ClearEditText etPwd, FrameLayout flLoginAccountType,
      FrameLayout flLoginCodeType, Group groupCode, Group groupPwd, ImageView ivAgreementCheckStatus,
      ImageView ivTopBg, ImageView ivWxLogin, LinearLayout llCode, TextView tvCloseLogin,
      MediumFontTextView tvLogin, TextView tvLoginAccountType, TextView tvLoginAgreementDesc,
      TextView tvLoginCodeType, TextView tvOneKeyLogin, TextView tvRecoverPwd,
      MediumFontTextView tvSendCode, View viewLoginAccountTypeIndicator,
      View viewLoginCodeTypeIndicator) {
    // _localFieldCount tells the base class how many observable fields it will track, which is
    // zero for this layout's subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.flLoginAccountType = flLoginAccountType;
    this.flLoginCodeType = flLoginCodeType;
    this.groupCode = groupCode;
    this.groupPwd = groupPwd;
    this.ivAgreementCheckStatus = ivAgreementCheckStatus;
    this.ivTopBg = ivTopBg;
    this.ivWxLogin = ivWxLogin;
    this.llCode = llCode;
    this.tvCloseLogin = tvCloseLogin;
    this.tvLogin = tvLogin;
    this.tvLoginAccountType = tvLoginAccountType;
    this.tvLoginAgreementDesc = tvLoginAgreementDesc;
    this.tvLoginCodeType = tvLoginCodeType;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvRecoverPwd = tvRecoverPwd;
    this.tvSendCode = tvSendCode;
    this.viewLoginAccountTypeIndicator = viewLoginAccountTypeIndicator;
    this.viewLoginCodeTypeIndicator = viewLoginCodeTypeIndicator;
  }

  /**
   * Uses the default data binding component, so layouts that need a custom component must call the
   * overload that takes one.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not added to any ViewGroup.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  /**
   * Passing a parent lets its layout params be applied; attachToRoot decides whether the view is
   * also added to it.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
  }

  /**
   * Binds to a view that is already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast, so it must be a binding for R.layout.activity_login_new.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
