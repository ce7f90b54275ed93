/*
 * Gives view-binding access to the resubmit-payee-account layout, which has no child views
 * referenced by ID. inflate adds the layout's views into parent and binds parent itself, so the
 * binding's root is the caller's container. bind performs no lookup and accepts any non-null view.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderResubmitPayeeAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsgItemTaskOrderResubmitPayeeAccountBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderResubmitPayeeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.msg_item_task_order_resubmit_payee_account, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderResubmitPayeeAccountBinding bind(@NonNull View rootView) {
    // With no children to find, this null test is the only check bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MsgItemTaskOrderResubmitPayeeAccountBinding(rootView);
  }
}
