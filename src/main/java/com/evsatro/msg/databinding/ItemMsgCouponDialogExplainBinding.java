/*
 * Gives typed access to the RecyclerView and title TextView of the item_msg_coupon_dialog_explain
 * layout, with static methods to inflate or bind it. Each overload without a component adds
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload passes
 * R.layout.item_msg_coupon_dialog_explain to ViewDataBinding, which creates the concrete binding
 * for this layout.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;

public abstract class ItemMsgCouponDialogExplainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecyc;

  @NonNull
  public final TextView title;

  /**
   * A subclass passes views it has already found, and they must follow this parameter order;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemMsgCouponDialogExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contentRecyc, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyc = contentRecyc;
    this.title = title;
  }

  @NonNull
  public static ItemMsgCouponDialogExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the result is the same as calling the four-argument overload
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgCouponDialogExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMsgCouponDialogExplainBinding>inflateInternal(inflater, R.layout.item_msg_coupon_dialog_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgCouponDialogExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgCouponDialogExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached, so no parent layout params are applied.
    return ViewDataBinding.<ItemMsgCouponDialogExplainBinding>inflateInternal(inflater, R.layout.item_msg_coupon_dialog_explain, null, false, component);
  }

  @NonNull
  public static ItemMsgCouponDialogExplainBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMsgCouponDialogExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast to this type.
    return (ItemMsgCouponDialogExplainBinding)bind(component, view, R.layout.item_msg_coupon_dialog_explain);
  }
}
