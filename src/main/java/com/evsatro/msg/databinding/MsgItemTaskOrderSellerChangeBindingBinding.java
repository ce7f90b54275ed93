/*
 * Binds the seller change-binding item and exposes its content LinearLayout. inflate places the
 * layout's views inside parent and binds parent, so getRoot returns the caller's container; bind
 * finds the content view among rootView's descendants and throws a NullPointerException naming it
 * if absent.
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

public final class MsgItemTaskOrderSellerChangeBindingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llItemSellChangeBindingContent;

  private MsgItemTaskOrderSellerChangeBindingBinding(@NonNull View rootView,
      @NonNull LinearLayout llItemSellChangeBindingContent) {
    this.rootView = rootView;
    this.llItemSellChangeBindingContent = llItemSellChangeBindingContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderSellerChangeBindingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here explicitly, since @NonNull alone does not stop it at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.msg_item_task_order_seller_change_binding, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderSellerChangeBindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_item_sell_change_binding_content;
      // findChildViewById searches the views under rootView, not rootView itself, so the content
      // layout has to be a descendant of the root.
      LinearLayout llItemSellChangeBindingContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemSellChangeBindingContent == null) {
        break missingId;
      }

      return new MsgItemTaskOrderSellerChangeBindingBinding(rootView,
          llItemSellChangeBindingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
