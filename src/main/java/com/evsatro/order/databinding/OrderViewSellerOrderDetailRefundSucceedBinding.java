/*
 * Binds the refund-succeeded section: the order status text plus three title and value pairs for
 * refund account, amount and date, with the amount shown in an AmountTextView. inflate requires a
 * parent, adds the layout's views into it and binds against that parent, which becomes the root.
 * bind resolves all seven views in declaration order and throws on the first absent one, so a
 * built binding always holds every field.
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
 * 退款成功
 */
public final class OrderViewSellerOrderDetailRefundSucceedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediumFontTextView tvOrderStatus;

  @NonNull
  public final TextView tvRefundAccount;

  @NonNull
  public final TextView tvRefundAccountTitle;

  @NonNull
  public final AmountTextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountTitle;

  @NonNull
  public final TextView tvRefundDate;

  @NonNull
  public final TextView tvRefundDateTitle;

  private OrderViewSellerOrderDetailRefundSucceedBinding(@NonNull View rootView,
      @NonNull MediumFontTextView tvOrderStatus, @NonNull TextView tvRefundAccount,
      @NonNull TextView tvRefundAccountTitle, @NonNull AmountTextView tvRefundAmount,
      @NonNull TextView tvRefundAmountTitle, @NonNull TextView tvRefundDate,
      @NonNull TextView tvRefundDateTitle) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAccountTitle = tvRefundAccountTitle;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
    this.tvRefundDate = tvRefundDate;
    this.tvRefundDateTitle = tvRefundDateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewSellerOrderDetailRefundSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Without a parent there is nowhere to add the inflated views, so the method fails fast with a
    // NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the layout to parent and returns parent, which is why its
    // return value is ignored and bind is called on parent itself.
    inflater.inflate(R.layout.order_view_seller_order_detail_refund_succeed, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewSellerOrderDetailRefundSucceedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_order_status;
      MediumFontTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_account;
      TextView tvRefundAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccount == null) {
        break missingId;
      }

      id = R.id.tv_refund_account_title;
      TextView tvRefundAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAccountTitle == null) {
        break missingId;
      }

      // The amount view is fetched as AmountTextView; if the layout gives this id to a plain
      // TextView, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      id = R.id.tv_refund_amount;
      AmountTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_title;
      TextView tvRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_date;
      TextView tvRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDate == null) {
        break missingId;
      }

      id = R.id.tv_refund_date_title;
      TextView tvRefundDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDateTitle == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to obtain an instance, and it gets
      // here only once all seven lookups have succeeded.
      return new OrderViewSellerOrderDetailRefundSucceedBinding(rootView, tvOrderStatus,
          tvRefundAccount, tvRefundAccountTitle, tvRefundAmount, tvRefundAmountTitle, tvRefundDate,
          tvRefundDateTitle);
    }
    // id holds the last id assigned before the break; e.g. if the account and title views are
    // found but tv_refund_amount is not, that name is resolved and the date views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
