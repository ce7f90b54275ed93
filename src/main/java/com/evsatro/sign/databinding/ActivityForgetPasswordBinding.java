/*
 * Data binding base for the activity_forget_password layout. It holds the layout's thirteen views
 * as final fields and the ForgetPasswordViewModel they are bound to. The inflate and bind
 * factories pass the layout id to ViewDataBinding, which builds the concrete subclass that
 * implements setViewModel. Bound values appear in the views only after that subclass runs its
 * bindings.
 */
package com.evsatro.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.edittext.ClearEditText;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.sign.R;
import com.evsatro.sign.ui.activity.ForgetPasswordViewModel;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ClearEditText etPasswordAgain;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TitleBar forgetPasswordBar;

  @NonNull
  public final MediumFontTextView forgetPasswordSendSmsBtn;

  @NonNull
  public final ImageView ivPasswordAgainVisible;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MediumFontTextView tvSave;

  /**
   * Stays null until setViewModel is called on the concrete subclass; getViewModel returns it as
   * it is.
   */
  @Bindable
  protected ForgetPasswordViewModel mViewModel;

  /**
   * The views arrive in the order the concrete subclass maps them from the layout.
   * _localFieldCount is the number of observable fields that subclass tracks.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etCode, ClearEditText etPassword,
      ClearEditText etPasswordAgain, ClearEditText etPhone, TitleBar forgetPasswordBar,
      MediumFontTextView forgetPasswordSendSmsBtn, ImageView ivPasswordAgainVisible,
      ImageView ivPasswordVisible, LinearLayout llCode, LinearLayout llContent,
      RelativeLayout rlRoot, TextView tvHint, MediumFontTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etPhone = etPhone;
    this.forgetPasswordBar = forgetPasswordBar;
    this.forgetPasswordSendSmsBtn = forgetPasswordSendSmsBtn;
    this.ivPasswordAgainVisible = ivPasswordAgainVisible;
    this.ivPasswordVisible = ivPasswordVisible;
    this.llCode = llCode;
    this.llContent = llContent;
    this.rlRoot = rlRoot;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
  }

  /**
   * Implemented by the concrete subclass, which decides how the view model's values reach these
   * views.
   */
  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @Nullable
  public ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form, using the default DataBindingComponent.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the result is not added to any view
   * group.
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from activity_forget_password; the result is cast to this
   * type.
   */
  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
