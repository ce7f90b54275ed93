/*
 * Binds the trading-state section: a horizontal scroll view, a linear layout and a text for the
 * current step name, a recycler view for step details, a join-chat-group text and a step progress
 * view. inflate requires a parent, adds the layout's views into it and binds against that parent,
 * which getRoot returns. bind resolves the six views in declaration order; the first null ends the
 * labeled block and turns into a NullPointerException naming that id.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.sellerOrder.v2.view.TransactionStepProgressView;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderViewSellerOrderDetailTradingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Uses the same horizontal_scroll_view id as the process steps binding; lookups are confined to
   * views under rootView, so if both layouts share one root, the search returns whichever match it
   * reaches first.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llCurrentStepName;

  @NonNull
  public final RecyclerView rvStepsInfo;

  @NonNull
  public final MediumFontTextView tvCurrentStepName;

  @NonNull
  public final MediumFontTextView tvJoinChatGroup;

  @NonNull
  public final TransactionStepProgressView viewStepProgress;

  private OrderViewSellerOrderDetailTradingBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llCurrentStepName,
      @NonNull RecyclerView rvStepsInfo, @NonNull MediumFontTextView tvCurrentStepName,
      @NonNull MediumFontTextView tvJoinChatGroup,
      @NonNull TransactionStepProgressView viewStepProgress) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llCurrentStepName = llCurrentStepName;
    this.rvStepsInfo = rvStepsInfo;
    this.tvCurrentStepName = tvCurrentStepName;
    this.tvJoinChatGroup = tvJoinChatGroup;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewSellerOrderDetailTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The guard runs first; a null parent would leave the inflated views with nothing to attach to
    // and no root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_view_seller_order_detail_trading, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewSellerOrderDetailTradingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The scroll view is looked up first, so if several views are absent the exception names
      // horizontal_scroll_view ahead of any later id.
      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_current_step_name;
      LinearLayout llCurrentStepName = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentStepName == null) {
        break missingId;
      }

      id = R.id.rv_steps_info;
      RecyclerView rvStepsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvStepsInfo == null) {
        break missingId;
      }

      id = R.id.tv_current_step_name;
      MediumFontTextView tvCurrentStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStepName == null) {
        break missingId;
      }

      id = R.id.tv_join_chat_group;
      MediumFontTextView tvJoinChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinChatGroup == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      TransactionStepProgressView viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      return new OrderViewSellerOrderDetailTradingBinding(rootView, horizontalScrollView,
          llCurrentStepName, rvStepsInfo, tvCurrentStepName, tvJoinChatGroup, viewStepProgress);
    }
    // Reached with id set to the failed lookup, e.g. a layout lacking only tv_join_chat_group
    // passes the first four checks and reports that name, with view_step_progress never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
