/*
 * Wraps one transaction-step row and exposes its step icon, content container, step-name text and
 * dash-line view as final fields. Both inflate overloads end in bind, which looks up each child by
 * id and throws a NullPointerException naming the first one absent. An instance is built only when
 * all four children are found under a ConstraintLayout root, so every public field it holds is
 * non-null.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderItemSellerOrderDetailTransactionStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemStep;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final MediumFontTextView tvItemStepName;

  @NonNull
  public final View viewItemDashLine;

  private OrderItemSellerOrderDetailTransactionStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemStep, @NonNull LinearLayout llItemContent,
      @NonNull MediumFontTextView tvItemStepName, @NonNull View viewItemDashLine) {
    this.rootView = rootView;
    this.ivItemStep = ivItemStep;
    this.llItemContent = llItemContent;
    this.tvItemStepName = tvItemStepName;
    this.viewItemDashLine = viewItemDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSellerOrderDetailTransactionStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemSellerOrderDetailTransactionStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are applied to the root, but attaching is deferred
    // to the addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.order_item_seller_order_detail_transaction_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemSellerOrderDetailTransactionStepBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order, so if both iv_item_step and tv_item_step_name are absent, the
      // exception names iv_item_step because it is checked first.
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new OrderItemSellerOrderDetailTransactionStepBinding((ConstraintLayout) rootView,
          ivItemStep, llItemContent, tvItemStepName, viewItemDashLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
