/*
 * Binds the transaction-succeeded section: the order status text and three title and value pairs
 * for receiving account, amount and date, the amount using AmountTextView. The code mirrors the
 * refund-succeeded binding with receiving ids in place of refund ids. inflate requires a parent,
 * adds the layout's views into it and binds against that parent; bind checks each of the seven ids
 * in turn and throws on the first one not found.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.AmountTextView;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * 交易成功
 */
public final class OrderViewSellerOrderDetailSucceedBinding implements ViewBinding {
  /**
   * This is the parent handed to inflate, or whatever view the caller passed to bind; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MediumFontTextView tvOrderStatus;

  @NonNull
  public final TextView tvReceivingAccount;

  @NonNull
  public final TextView tvReceivingAccountTitle;

  @NonNull
  public final AmountTextView tvReceivingAmount;

  @NonNull
  public final TextView tvReceivingAmountTitle;

  @NonNull
  public final TextView tvReceivingDate;

  @NonNull
  public final TextView tvReceivingDateTitle;

  private OrderViewSellerOrderDetailSucceedBinding(@NonNull View rootView,
      @NonNull MediumFontTextView tvOrderStatus, @NonNull TextView tvReceivingAccount,
      @NonNull TextView tvReceivingAccountTitle, @NonNull AmountTextView tvReceivingAmount,
      @NonNull TextView tvReceivingAmountTitle, @NonNull TextView tvReceivingDate,
      @NonNull TextView tvReceivingDateTitle) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReceivingAccount = tvReceivingAccount;
    this.tvReceivingAccountTitle = tvReceivingAccountTitle;
    this.tvReceivingAmount = tvReceivingAmount;
    this.tvReceivingAmountTitle = tvReceivingAmountTitle;
    this.tvReceivingDate = tvReceivingDate;
    this.tvReceivingDateTitle = tvReceivingDateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewSellerOrderDetailSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Checked before any inflation, so a missing parent surfaces as a NullPointerException whose
    // message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_view_seller_order_detail_succeed, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewSellerOrderDetailSucceedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, which is what lets the failure path after the
      // block report the exact view that was missing.
      id = R.id.tv_order_status;
      MediumFontTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_receiving_account;
      TextView tvReceivingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccount == null) {
        break missingId;
      }

      id = R.id.tv_receiving_account_title;
      TextView tvReceivingAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAccountTitle == null) {
        break missingId;
      }

      // Typed as AmountTextView, so a view with this id of another class causes a
      // ClassCastException at this assignment rather than a missing-view error.
      id = R.id.tv_receiving_amount;
      AmountTextView tvReceivingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAmount == null) {
        break missingId;
      }

      id = R.id.tv_receiving_amount_title;
      TextView tvReceivingAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_receiving_date;
      TextView tvReceivingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingDate == null) {
        break missingId;
      }

      id = R.id.tv_receiving_date_title;
      TextView tvReceivingDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingDateTitle == null) {
        break missingId;
      }

      return new OrderViewSellerOrderDetailSucceedBinding(rootView, tvOrderStatus,
          tvReceivingAccount, tvReceivingAccountTitle, tvReceivingAmount, tvReceivingAmountTitle,
          tvReceivingDate, tvReceivingDateTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g. an absent
    // receiving date view is reported by its tv_receiving_date entry; if the id has no name in
    // these resources, that call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
