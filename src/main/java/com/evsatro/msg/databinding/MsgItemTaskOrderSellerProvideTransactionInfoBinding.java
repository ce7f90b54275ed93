/*
 * Binds the seller transaction-info layout, which has no views looked up by ID. inflate adds that
 * layout's views into parent and then binds parent, so the caller's container becomes the root;
 * bind wraps any non-null view as it is.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderSellerProvideTransactionInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsgItemTaskOrderSellerProvideTransactionInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderSellerProvideTransactionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit because @NonNull on parent is not checked at run time; a null parent fails here by
    // name rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.msg_item_task_order_seller_provide_transaction_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderSellerProvideTransactionInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MsgItemTaskOrderSellerProvideTransactionInfoBinding(rootView);
  }
}
