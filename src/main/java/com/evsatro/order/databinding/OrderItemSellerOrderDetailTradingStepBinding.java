/*
 * Binds the order_item_seller_order_detail_trading_step layout: a ConstraintLayout root with an
 * ImageView, a LinearLayout, a FoldStatusIconTextView, a plain TextView, a MediumFontTextView and
 * a plain View. Both inflate overloads end in bind. bind checks the six ids in a fixed order and
 * either throws with the resource name of the first missing one or returns a binding whose fields
 * are all non-null. The class only locates views and sets none of their content or state.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.FoldStatusIconTextView;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderItemSellerOrderDetailTradingStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemStep;

  /**
   * Typed as LinearLayout, so if a view of another type carries ll_item_content, assigning the
   * lookup result throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final FoldStatusIconTextView tvItemFold;

  @NonNull
  public final TextView tvItemStepCurrentTime;

  @NonNull
  public final MediumFontTextView tvItemStepName;

  @NonNull
  public final View viewItemDashLine;

  private OrderItemSellerOrderDetailTradingStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemStep, @NonNull LinearLayout llItemContent,
      @NonNull FoldStatusIconTextView tvItemFold, @NonNull TextView tvItemStepCurrentTime,
      @NonNull MediumFontTextView tvItemStepName, @NonNull View viewItemDashLine) {
    this.rootView = rootView;
    this.ivItemStep = ivItemStep;
    this.llItemContent = llItemContent;
    this.tvItemFold = tvItemFold;
    this.tvItemStepCurrentTime = tvItemStepCurrentTime;
    this.tvItemStepName = tvItemStepName;
    this.viewItemDashLine = viewItemDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSellerOrderDetailTradingStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemSellerOrderDetailTradingStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so LayoutInflater returns the item root rather than the parent, and
    // attaches it afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.order_item_seller_order_detail_trading_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemSellerOrderDetailTradingStepBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_step;
      ImageView ivItemStep = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStep == null) {
        break missingId;
      }

      id = R.id.ll_item_content;
      LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_fold;
      FoldStatusIconTextView tvItemFold = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFold == null) {
        break missingId;
      }

      id = R.id.tv_item_step_current_time;
      TextView tvItemStepCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStepCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_item_step_name;
      MediumFontTextView tvItemStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStepName == null) {
        break missingId;
      }

      id = R.id.view_item_dash_line;
      View viewItemDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDashLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new OrderItemSellerOrderDetailTradingStepBinding((ConstraintLayout) rootView,
          ivItemStep, llItemContent, tvItemFold, tvItemStepCurrentTime, tvItemStepName,
          viewItemDashLine);
    }
    // For example, if tv_item_fold is absent, id is left at R.id.tv_item_fold, and the message
    // ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
