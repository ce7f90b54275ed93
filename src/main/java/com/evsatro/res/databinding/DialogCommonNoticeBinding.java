/*
 * Holds typed references to the four views of the dialog_common_notice layout, three TextViews and
 * one ImageView, on top of androidx data binding. The constructor fills the fields once. The
 * static inflate overloads create a new view tree from the layout, and bind wraps an existing one;
 * each passes the layout id to ViewDataBinding.
 */
package com.evsatro.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;

public abstract class DialogCommonNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Arguments arrive in field order btnAgree, btnClose, tvNoticeContent, tvNoticeTitle, and the
   * subclass must pass them in exactly that order.
   */
  protected DialogCommonNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, ImageView btnClose, TextView tvNoticeContent, TextView tvNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnClose = btnClose;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @NonNull
  public static DialogCommonNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonNoticeBinding>inflateInternal(inflater, R.layout.dialog_common_notice, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is a detached tree built with the default binding
   * component.
   */
  @NonNull
  public static DialogCommonNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonNoticeBinding>inflateInternal(inflater, R.layout.dialog_common_notice, null, false, component);
  }

  /**
   * The view must be the root of dialog_common_notice, because the cast in the two-argument
   * overload relies on that.
   */
  public static DialogCommonNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonNoticeBinding)bind(component, view, R.layout.dialog_common_notice);
  }
}
