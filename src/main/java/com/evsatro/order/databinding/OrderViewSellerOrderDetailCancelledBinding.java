/*
 * Binds the cancelled-order panel: an order status line, a cancellation tip and a damages tip
 * text, and a row with its own pay text view. inflate places the layout's views directly into the
 * given parent and binds that parent, so getRoot returns the caller's container. bind resolves
 * five ids in a fixed order and throws, naming the first one missing, before any instance exists.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderViewSellerOrderDetailCancelledBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llPayLiquidatedDamages;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final TextView tvLiquidatedDamagesTips;

  @NonNull
  public final MediumFontTextView tvOrderStatus;

  @NonNull
  public final MediumFontTextView tvPayLiquidatedDamages;

  private OrderViewSellerOrderDetailCancelledBinding(@NonNull View rootView,
      @NonNull LinearLayout llPayLiquidatedDamages, @NonNull TextView tvCancelTips,
      @NonNull TextView tvLiquidatedDamagesTips, @NonNull MediumFontTextView tvOrderStatus,
      @NonNull MediumFontTextView tvPayLiquidatedDamages) {
    this.rootView = rootView;
    this.llPayLiquidatedDamages = llPayLiquidatedDamages;
    this.tvCancelTips = tvCancelTips;
    this.tvLiquidatedDamagesTips = tvLiquidatedDamagesTips;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayLiquidatedDamages = tvPayLiquidatedDamages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewSellerOrderDetailCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit test is needed because @NonNull is not enforced at run time; without it, a null
    // parent would reach the inflater and then bind(null).
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it at once; the returned view is
    // ignored because the lookups search parent.
    inflater.inflate(R.layout.order_view_seller_order_detail_cancelled, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewSellerOrderDetailCancelledBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The search stops at the first absent id, so if ll_pay_liquidated_damages is missing the
      // text views are never checked. Fixing one missing id can therefore expose the next one on a
      // later run.
      id = R.id.ll_pay_liquidated_damages;
      LinearLayout llPayLiquidatedDamages = ViewBindings.findChildViewById(rootView, id);
      if (llPayLiquidatedDamages == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips;
      TextView tvCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_liquidated_damages_tips;
      TextView tvLiquidatedDamagesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidatedDamagesTips == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      // tv_order_status and tv_pay_liquidated_damages are stored as MediumFontTextView, so the
      // layout must use that class or a subclass for those ids or the assignment throws
      // ClassCastException.
      MediumFontTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_liquidated_damages;
      MediumFontTextView tvPayLiquidatedDamages = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLiquidatedDamages == null) {
        break missingId;
      }

      // Uses the root exactly as given, without a cast, so any view type can serve as the
      // container here.
      return new OrderViewSellerOrderDetailCancelledBinding(rootView, llPayLiquidatedDamages,
          tvCancelTips, tvLiquidatedDamagesTips, tvOrderStatus, tvPayLiquidatedDamages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
