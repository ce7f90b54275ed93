/*
 * Holds typed references to the three views of the receiving-information section: an order status
 * text, the receiving account form and the process steps view. inflate adds the layout's views
 * directly into a required parent and then calls bind on that parent, so the parent itself becomes
 * the root that getRoot returns. bind looks each view up by id in a fixed order and either builds
 * the binding with all three or throws on the first one it cannot find.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.order.ui.activity.sellerOrder.v2.view.FillReceivingAccountView;
import com.evsatro.order.ui.activity.sellerOrder.v2.view.TransactionProcessStepsView;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * 填写收款信息
 */
public final class OrderViewSellerOrderDetailFillReceivingInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediumFontTextView tvOrderStatus;

  @NonNull
  public final FillReceivingAccountView viewFillReceivingAccount;

  @NonNull
  public final TransactionProcessStepsView viewProcessSteps;

  private OrderViewSellerOrderDetailFillReceivingInfoBinding(@NonNull View rootView,
      @NonNull MediumFontTextView tvOrderStatus,
      @NonNull FillReceivingAccountView viewFillReceivingAccount,
      @NonNull TransactionProcessStepsView viewProcessSteps) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.viewFillReceivingAccount = viewFillReceivingAccount;
    this.viewProcessSteps = viewProcessSteps;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewSellerOrderDetailFillReceivingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is mandatory because the layout's views are added straight into it and then looked
    // up from it; with null there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_view_seller_order_detail_fill_receiving_info, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewSellerOrderDetailFillReceivingInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_order_status;
      MediumFontTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.view_fill_receiving_account;
      FillReceivingAccountView viewFillReceivingAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewFillReceivingAccount == null) {
        break missingId;
      }

      id = R.id.view_process_steps;
      TransactionProcessStepsView viewProcessSteps = ViewBindings.findChildViewById(rootView, id);
      if (viewProcessSteps == null) {
        break missingId;
      }

      return new OrderViewSellerOrderDetailFillReceivingInfoBinding(rootView, tvOrderStatus,
          viewFillReceivingAccount, viewProcessSteps);
    }
    // Reached only through a break, so id still holds the first lookup that failed; e.g. with the
    // status text present but the account view absent, the message names
    // view_fill_receiving_account, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
