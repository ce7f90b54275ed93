/*
 * Gives typed access to the order_item_seller_order_detail_trading_parent_step layout: a
 * ConstraintLayout root holding a FrameLayout, an ImageView, two MediumFontTextView labels and two
 * plain View children. inflate builds the tree and forwards its root to bind. bind resolves the
 * six children in declaration order and stops at the first missing one, throwing with its resource
 * name. A returned instance therefore has every field set and final, so callers can use them
 * without null checks.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderItemSellerOrderDetailTradingParentStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flItemStep;

  @NonNull
  public final ImageView ivItemStep;

  @NonNull
  public final MediumFontTextView tvItemStepName;

  @NonNull
  public final MediumFontTextView tvItemStepNum;

  /**
   * Declared as plain View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View viewItemStepLeftLine;

  @NonNull
  public final View viewItemStepRightLine;

  private OrderItemSellerOrderDetailTradingParentStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flItemStep, @NonNull ImageView ivItemStep,
      @NonNull MediumFontTextView tvItemStepName, @NonNull MediumFontTextView tvItemStepNum,
      @NonNull View viewItemStepLeftLine, @NonNull View viewItemStepRightLine) {
    this.rootView = rootView;
    this.flItemStep = flItemStep;
    this.ivItemStep = ivItemStep;
    this.tvItemStepName = tvItemStepName;
    this.tvItemStepNum = tvItemStepNum;
    this.viewItemStepLeftLine = viewItemStepLeftLine;
    this.viewItemStepRightLine = viewItemStepRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSellerOrderDetailTradingParentStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the returned root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemSellerOrderDetailTradingParentStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the item root is what comes back, then adds it to parent only
    // when requested; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item_seller_order_detail_trading_parent_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemSellerOrderDetailTradingParentStepBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      id = R.id.fl_item_step;
      FrameLayout flItemStep = ViewBindings.findChildViewById(rootView, id);
      if (flItemStep == null) {
        break missingId;
      }

      id = R.id.iv_item_step;
      ImageView ivItemStep = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStep == null) {
        break missingId;
      }

      id = R.id.tv_item_step_name;
      MediumFontTextView tvItemStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStepName == null) {
        break missingId;
      }

      id = R.id.tv_item_step_num;
      MediumFontTextView tvItemStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStepNum == null) {
        break missingId;
      }

      // The two plain views are checked last, so if only view_item_step_right_line is missing, all
      // five earlier lookups pass before the block is left.
      id = R.id.view_item_step_left_line;
      View viewItemStepLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemStepLeftLine == null) {
        break missingId;
      }

      id = R.id.view_item_step_right_line;
      View viewItemStepRightLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemStepRightLine == null) {
        break missingId;
      }

      // Runs only when all six children were found; the cast requires a ConstraintLayout root.
      return new OrderItemSellerOrderDetailTradingParentStepBinding((ConstraintLayout) rootView,
          flItemStep, ivItemStep, tvItemStepName, tvItemStepNum, viewItemStepLeftLine,
          viewItemStepRightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
