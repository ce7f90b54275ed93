/*
 * Declares the abstract data-binding type for the coupon explanation dialog, holding seven of its
 * views as final fields and offering static factories. The inflate overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one. Those overloads hand the layout id to ViewDataBinding.inflateInternal, and bind follows the
 * same pattern through ViewDataBinding.bind. Because the class is abstract, every instance is of
 * some subclass that supplies the views through the protected constructor.
 */
package com.evsatro.other.databinding;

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

import com.evsatro.other.R;

public abstract class DialogCouponExplainBinding extends ViewDataBinding {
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
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields it
   * tracks. Each view argument is stored unchanged, so a subclass must pass the views in exactly
   * this parameter order.
   */
  protected DialogCouponExplainBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView couponsId, @NonNull RecyclerView recycler,
      @NonNull TextView scopeGameNames, @NonNull TextView scopeUse,
      @NonNull NestedScrollView scroll, @NonNull TextView textCancle, @NonNull TextView title) {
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
  public static DialogCouponExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded unchanged, so attaching to parent is left to inflateInternal
    // together with the layout id.
    return ViewDataBinding.<DialogCouponExplainBinding>inflateInternal(inflater, R.layout.dialog_coupon_explain, parent, attachToParent, component);
  }

  @NonNull
  public static DialogCouponExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload differs from the three-argument one only in having no parent, which is why the
    // chain below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because null and false are passed, the returned view has no parent and is not attached
    // anywhere.
    return ViewDataBinding.<DialogCouponExplainBinding>inflateInternal(inflater, R.layout.dialog_coupon_explain, null, false, component);
  }

  @NonNull
  public static DialogCouponExplainBinding bind(@NonNull View view) {
    // Supplies the default component so that callers of the non-deprecated API never pass one
    // themselves.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id along with the view. Its general binding result
    // is cast down to this type.
    return (DialogCouponExplainBinding)bind(component, view, R.layout.dialog_coupon_explain);
  }
}
