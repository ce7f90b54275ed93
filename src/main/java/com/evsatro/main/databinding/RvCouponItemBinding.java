/*
 * Wraps one coupon list row, whose root is a ConstraintLayout, and gives typed access to its ten
 * inner views. Either inflate overload creates the row without attaching it during inflation,
 * optionally adds it to a parent afterwards, and passes the new root to bind. bind uses the root
 * itself as clCoupon and looks up the remaining views beneath it. It throws on the first id it
 * cannot find, naming that id. The root type is narrowed to ConstraintLayout, so getRoot needs no
 * cast at call sites.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class RvCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llAmountValue;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLimitAmount;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTime;

  private RvCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clDesc,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llAmountValue,
      @NonNull TextView tvAction, @NonNull TextView tvAmount, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvDesc, @NonNull TextView tvLimitAmount, @NonNull TextView tvRange,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.clDesc = clDesc;
    this.llAmount = llAmount;
    this.llAmountValue = llAmountValue;
    this.tvAction = tvAction;
    this.tvAmount = tvAmount;
    this.tvAmountUnit = tvAmountUnit;
    this.tvDesc = tvDesc;
    this.tvLimitAmount = tvLimitAmount;
    this.tvRange = tvRange;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the row's own root, which is the same object as clCoupon.
    return rootView;
  }

  @NonNull
  public static RvCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached root whose layout params come
    // from defaults rather than from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout params. The return value
    // is then the row's own root, never the parent.
    View root = inflater.inflate(R.layout.rv_coupon_item, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and only when asked. Setting attachToParent to
      // true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // clCoupon is the root view itself, not a child lookup, so it can never take the
      // missing-view path. A root that is not a ConstraintLayout throws a ClassCastException here
      // instead.
      ConstraintLayout clCoupon = (ConstraintLayout) rootView;

      id = R.id.cl_desc;
      ConstraintLayout clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_amount_value;
      LinearLayout llAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (llAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_limitAmount;
      TextView tvLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitAmount == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and clCoupon are the same object passed twice, so the root and the clCoupon field
      // both refer to one view.
      return new RvCouponItemBinding((ConstraintLayout) rootView, clCoupon, clDesc, llAmount,
          llAmountValue, tvAction, tvAmount, tvAmountUnit, tvDesc, tvLimitAmount, tvRange, tvTime);
    }
    // For example, a row whose layout lacks tv_desc breaks out with id set to R.id.tv_desc after
    // six successful lookups, and the message names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
