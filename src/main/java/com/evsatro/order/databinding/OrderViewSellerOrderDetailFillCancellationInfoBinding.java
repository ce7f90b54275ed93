/*
 * Binds the panel for entering cancellation details: a status line, a cancellation tip text and an
 * embedded FillReceivingAccountView. inflate adds the layout into the given parent and binds the
 * parent itself. bind requires all three ids to resolve before an instance exists.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.sellerOrder.v2.view.FillReceivingAccountView;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderViewSellerOrderDetailFillCancellationInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final MediumFontTextView tvOrderStatus;

  @NonNull
  public final FillReceivingAccountView viewFillReceivingAccount;

  private OrderViewSellerOrderDetailFillCancellationInfoBinding(@NonNull View rootView,
      @NonNull TextView tvCancelTips, @NonNull MediumFontTextView tvOrderStatus,
      @NonNull FillReceivingAccountView viewFillReceivingAccount) {
    this.rootView = rootView;
    this.tvCancelTips = tvCancelTips;
    this.tvOrderStatus = tvOrderStatus;
    this.viewFillReceivingAccount = viewFillReceivingAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewSellerOrderDetailFillCancellationInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is added into parent and parent then
    // serves as the root for every lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_view_seller_order_detail_fill_cancellation_info, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewSellerOrderDetailFillCancellationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // tv_cancel_tips is resolved before the other two, so when all three are missing the message
      // names tv_cancel_tips.
      id = R.id.tv_cancel_tips;
      TextView tvCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      MediumFontTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.view_fill_receiving_account;
      // The result is typed as FillReceivingAccountView, so the view under
      // view_fill_receiving_account must be that class or a subclass; a plain View there throws
      // ClassCastException at this assignment.
      FillReceivingAccountView viewFillReceivingAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewFillReceivingAccount == null) {
        break missingId;
      }

      return new OrderViewSellerOrderDetailFillCancellationInfoBinding(rootView, tvCancelTips,
          tvOrderStatus, viewFillReceivingAccount);
    }
    // Runs only after a break. The resource name is looked up through the root's Resources, giving
    // a message such as one ending in id/view_fill_receiving_account when only the nested view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
