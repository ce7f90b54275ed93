/*
 * Holds a typed reference to the single content container of the confirm-order-info item. Its
 * layout is inflated straight into a caller-supplied parent, which then serves as the binding
 * root. bind throws a NullPointerException with the resource name if ll_item_order_info_content is
 * not among the root's children.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderConfirmOrderInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llItemOrderInfoContent;

  private MsgItemTaskOrderConfirmOrderInfoBinding(@NonNull View rootView,
      @NonNull LinearLayout llItemOrderInfoContent) {
    this.rootView = rootView;
    this.llItemOrderInfoContent = llItemOrderInfoContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderConfirmOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected explicitly before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and bind then reads from
    // parent.
    inflater.inflate(R.layout.msg_item_task_order_confirm_order_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderConfirmOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the throw always means ll_item_order_info_content was not
    // found.
    missingId: {
      id = R.id.ll_item_order_info_content;
      LinearLayout llItemOrderInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemOrderInfoContent == null) {
        break missingId;
      }

      return new MsgItemTaskOrderConfirmOrderInfoBinding(rootView, llItemOrderInfoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
