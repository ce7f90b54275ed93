/*
 * Holds typed references to five views of the buyer confirm-change-binding result item, inflated
 * straight into a caller-supplied parent. That parent, not a view from the layout, becomes the
 * binding root that getRoot returns. bind checks the root's children for each ID in order. A
 * missing one stops the search and raises a NullPointerException carrying that ID's resource name,
 * so a constructed binding never holds a null field.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderBuyerConfirmChangeBindingResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clItemChangeBindInfo;

  @NonNull
  public final ImageView ivItemCheckResultIcon;

  @NonNull
  public final TextView tvItemCheckTime;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTips;

  private MsgItemTaskOrderBuyerConfirmChangeBindingResultBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clItemChangeBindInfo, @NonNull ImageView ivItemCheckResultIcon,
      @NonNull TextView tvItemCheckTime, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTips) {
    this.rootView = rootView;
    this.clItemChangeBindInfo = clItemChangeBindInfo;
    this.ivItemCheckResultIcon = ivItemCheckResultIcon;
    this.tvItemCheckTime = tvItemCheckTime;
    this.tvItemTime = tvItemTime;
    this.tvItemTips = tvItemTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderBuyerConfirmChangeBindingResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit check is needed because the non-null annotation is not enforced at runtime. A
    // null parent would leave the views with nowhere to attach and no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag attaches the layout's views to parent.
    inflater.inflate(R.layout.msg_item_task_order_buyer_confirm_change_binding_result, parent);
    // bind runs against parent, because the inflated views now live directly under it.
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderBuyerConfirmChangeBindingResultBinding bind(
      @NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so after a break id names the first absent view.
    // For example, if cl_item_change_bind_info is missing, none of the other four lookups run.
    missingId: {
      id = R.id.cl_item_change_bind_info;
      ConstraintLayout clItemChangeBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (clItemChangeBindInfo == null) {
        break missingId;
      }

      id = R.id.iv_item_check_result_icon;
      ImageView ivItemCheckResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheckResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_check_time;
      TextView tvItemCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_tips;
      TextView tvItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips == null) {
        break missingId;
      }

      // All five views were found, so every argument here is non-null.
      return new MsgItemTaskOrderBuyerConfirmChangeBindingResultBinding(rootView,
          clItemChangeBindInfo, ivItemCheckResultIcon, tvItemCheckTime, tvItemTime, tvItemTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
