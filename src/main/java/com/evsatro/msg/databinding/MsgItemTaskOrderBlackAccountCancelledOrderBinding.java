/*
 * View binding for a layout that is inflated straight into a given parent. It exposes the single
 * required TextView found under that parent.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderBlackAccountCancelledOrderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvItemBlackAccountTips;

  private MsgItemTaskOrderBlackAccountCancelledOrderBinding(@NonNull View rootView,
      @NonNull TextView tvItemBlackAccountTips) {
    this.rootView = rootView;
    this.tvItemBlackAccountTips = tvItemBlackAccountTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderBlackAccountCancelledOrderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs at runtime because @NonNull does not enforce anything. A parent is required
    // because the layout's views are added directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because the views are added into parent. Parent is then passed
    // to bind and becomes the binding root.
    inflater.inflate(R.layout.msg_item_task_order_black_account_cancelled_order, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderBlackAccountCancelledOrderBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup stores its id before the null check. So after a break, id names the view that
    // was missing, and that name goes into the exception.
    missingId: {
      id = R.id.tv_item_black_account_tips;
      TextView tvItemBlackAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBlackAccountTips == null) {
        break missingId;
      }

      return new MsgItemTaskOrderBlackAccountCancelledOrderBinding(rootView, tvItemBlackAccountTips
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
