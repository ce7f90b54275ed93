/*
 * Exposes the two views of the item_coupon_dialog_explain layout, a title TextView and a
 * RecyclerView named contentRecyc, as final fields set once in the constructor. The inflate
 * overloads build a new tree from the layout, and the bind overloads wrap an existing root. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call into ViewDataBinding.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;

public abstract class ItemCouponDialogExplainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecyc;

  @NonNull
  public final TextView title;

  /**
   * contentRecyc comes before title, matching the field order, so the subclass must pass the
   * RecyclerView first.
   */
  protected ItemCouponDialogExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyc,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyc = contentRecyc;
    this.title = title;
  }

  @NonNull
  public static ItemCouponDialogExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponDialogExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponDialogExplainBinding>inflateInternal(inflater, R.layout.item_coupon_dialog_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponDialogExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponDialogExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponDialogExplainBinding>inflateInternal(inflater, R.layout.item_coupon_dialog_explain, null, false, component);
  }

  public static ItemCouponDialogExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponDialogExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding DataBindingUtil builds for view.
    return (ItemCouponDialogExplainBinding)bind(component, view, R.layout.item_coupon_dialog_explain);
  }
}
