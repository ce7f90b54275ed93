/*
 * Declares the data-binding holder for the dialog_msg_coupon_explain layout, exposing seven child
 * views as final fields; because the class is abstract, every instance is of a subclass. Each
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id.
 * The overloads without a component pass DataBindingUtil's default one.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;

public abstract class DialogMsgCouponExplainBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponsId;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView scopeGameNames;

  @NonNull
  public final TextView scopeUse;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textCancle;

  @NonNull
  public final TextView title;

  /**
   * The first three arguments go to ViewDataBinding's constructor; the seven views are stored as
   * given, without null checks.
   */
  protected DialogMsgCouponExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponsId, RecyclerView recycler, TextView scopeGameNames, TextView scopeUse,
      NestedScrollView scroll, TextView textCancle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsId = couponsId;
    this.recycler = recycler;
    this.scopeGameNames = scopeGameNames;
    this.scopeUse = scopeUse;
    this.scroll = scroll;
    this.textCancle = textCancle;
    this.title = title;
  }

  @NonNull
  public static DialogMsgCouponExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMsgCouponExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding for it,
    // typed as this class.
    return ViewDataBinding.<DialogMsgCouponExplainBinding>inflateInternal(inflater, R.layout.dialog_msg_coupon_explain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMsgCouponExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMsgCouponExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<DialogMsgCouponExplainBinding>inflateInternal(inflater, R.layout.dialog_msg_coupon_explain, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component; the layout id passed on with view tells
   * ViewDataBinding which binding to build for it.
   */
  public static DialogMsgCouponExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMsgCouponExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // type.
    return (DialogMsgCouponExplainBinding)bind(component, view, R.layout.dialog_msg_coupon_explain);
  }
}
