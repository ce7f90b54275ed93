/*
 * Holds typed references to the two views of the cancel-transaction item, whose layout is inflated
 * directly into a parent that then serves as the binding root. bind looks up both IDs among the
 * root's children and throws a NullPointerException naming whichever is missing first. getRoot
 * returns the parent as a plain View.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderCancelTransactionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llItemLiquidatedDamagesContent;

  @NonNull
  public final TextView tvItemLiquidatedDamagesTips;

  private MsgItemTaskOrderCancelTransactionBinding(@NonNull View rootView,
      @NonNull LinearLayout llItemLiquidatedDamagesContent,
      @NonNull TextView tvItemLiquidatedDamagesTips) {
    this.rootView = rootView;
    this.llItemLiquidatedDamagesContent = llItemLiquidatedDamagesContent;
    this.tvItemLiquidatedDamagesTips = tvItemLiquidatedDamagesTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderCancelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation is not checked at runtime, so a null parent is rejected here before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent by this call; they have no separate root.
    inflater.inflate(R.layout.msg_item_task_order_cancel_transaction, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderCancelTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a missing ll_item_liquidated_damages_content is
    // reported even when the tips view also exists.
    missingId: {
      id = R.id.ll_item_liquidated_damages_content;
      LinearLayout llItemLiquidatedDamagesContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemLiquidatedDamagesContent == null) {
        break missingId;
      }

      id = R.id.tv_item_liquidated_damages_tips;
      TextView tvItemLiquidatedDamagesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLiquidatedDamagesTips == null) {
        break missingId;
      }

      // The root stays an uncast View, so any ViewGroup works as the host.
      return new MsgItemTaskOrderCancelTransactionBinding(rootView,
          llItemLiquidatedDamagesContent, tvItemLiquidatedDamagesTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
