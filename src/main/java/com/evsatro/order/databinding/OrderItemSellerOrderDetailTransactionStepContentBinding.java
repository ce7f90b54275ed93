/*
 * Exposes the time and title text views of one step-content row, held under a ConstraintLayout
 * root. Callers either inflate the row, optionally attaching it to a parent, or bind an existing
 * root. In both cases bind resolves both children by id or throws.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class OrderItemSellerOrderDetailTransactionStepContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  private OrderItemSellerOrderDetailTransactionStepContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSellerOrderDetailTransactionStepContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemSellerOrderDetailTransactionStepContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent before the optional addView; attaching with a null parent is not allowed.
    View root = inflater.inflate(R.layout.order_item_seller_order_detail_transaction_step_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemSellerOrderDetailTransactionStepContentBinding bind(
      @NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // tv_item_time is checked first, so when both children are missing the message names
      // tv_item_time rather than tv_item_title.
      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new OrderItemSellerOrderDetailTransactionStepContentBinding((ConstraintLayout) rootView,
          tvItemTime, tvItemTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/tv_item_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
