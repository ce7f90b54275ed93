/*
 * Binds the status text and receiving account form of the payment-failed section. Like its sibling
 * bindings, inflate insists on a parent, attaches the layout's views to it and binds against that
 * parent, so getRoot returns the ViewGroup the caller passed in. Both views must exist or bind
 * throws, so callers can use the public fields without null checks.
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
import com.evsatro.res.textView.MediumFontTextView;

/**
 * 支付失败
 */
public final class OrderViewSellerOrderDetailPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediumFontTextView tvOrderStatus;

  @NonNull
  public final FillReceivingAccountView viewFillReceivingAccount;

  private OrderViewSellerOrderDetailPaymentFailedBinding(@NonNull View rootView,
      @NonNull MediumFontTextView tvOrderStatus,
      @NonNull FillReceivingAccountView viewFillReceivingAccount) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.viewFillReceivingAccount = viewFillReceivingAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewSellerOrderDetailPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The guard runs before inflating, so a null parent leaves nothing inflated and fails with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_view_seller_order_detail_payment_failed, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewSellerOrderDetailPaymentFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with both views absent, the
      // exception reports only tv_order_status.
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

      // Past this point every field is non-null, matching the NonNull annotations on the fields.
      return new OrderViewSellerOrderDetailPaymentFailedBinding(rootView, tvOrderStatus,
          viewFillReceivingAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
