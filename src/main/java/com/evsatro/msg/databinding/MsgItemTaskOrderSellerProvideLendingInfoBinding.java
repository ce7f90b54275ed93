/*
 * Binds the seller lending-info layout, which exposes no child views, so the binding holds only
 * its root. inflate adds the layout's views into parent and returns a binding whose root is
 * parent; bind wraps any non-null view without searching it.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderSellerProvideLendingInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsgItemTaskOrderSellerProvideLendingInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderSellerProvideLendingInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.msg_item_task_order_seller_provide_lending_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderSellerProvideLendingInfoBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null view gives an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MsgItemTaskOrderSellerProvideLendingInfoBinding(rootView);
  }
}
