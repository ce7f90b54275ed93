/*
 * Data binding base for the activity_bind_phone_login layout. It exposes the layout's views as
 * final fields and holds the BindPhoneViewModel they show. The static inflate and bind factories
 * pass the layout id to ViewDataBinding, which builds the concrete subclass; that subclass
 * implements setViewModel and runs the bindings. Callers get an instance from a factory and then
 * set the view model before any data appears in the views.
 */
package com.evsatro.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.edittext.ClearEditText;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.sign.R;
import com.evsatro.sign.ui.activity.BindPhoneViewModel;

public abstract class ActivityBindPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TitleBar forgetPasswordBar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final MediumFontTextView loginBtn;

  @NonNull
  public final MediumFontTextView mobileLoginSendSmsBtn;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * The bound view model. getViewModel reads it, and only the subclass's setViewModel assigns it,
   * so it stays null until that call.
   */
  @Bindable
  protected BindPhoneViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks. The
   * implementation passes 2, one slot for the SMS code and one for the mobile number.
   */
  protected ActivityBindPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etCode, ClearEditText etPhone, TitleBar forgetPasswordBar, ImageView ivTopBg,
      LinearLayout llCode, MediumFontTextView loginBtn, MediumFontTextView mobileLoginSendSmsBtn,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.forgetPasswordBar = forgetPasswordBar;
    this.ivTopBg = ivTopBg;
    this.llCode = llCode;
    this.loginBtn = loginBtn;
    this.mobileLoginSendSmsBtn = mobileLoginSendSmsBtn;
    this.rlRoot = rlRoot;
  }

  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityBindPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_bind_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityBindPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_bind_phone_login, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must come from this layout, because the result
   * is cast to this type.
   */
  public static ActivityBindPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPhoneLoginBinding)bind(component, view, R.layout.activity_bind_phone_login);
  }
}
