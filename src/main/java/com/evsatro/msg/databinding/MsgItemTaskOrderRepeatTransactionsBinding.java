/*
 * View binding for a layout with no bound child views. It exposes only a root, which is the parent
 * the layout was inflated into.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderRepeatTransactionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsgItemTaskOrderRepeatTransactionsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderRepeatTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced, so a null parent fails here with a named exception. Without a
    // parent there would be nowhere to add the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added into parent, and parent itself becomes the binding root. The
    // inflate return value is ignored.
    inflater.inflate(R.layout.msg_item_task_order_repeat_transactions, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderRepeatTransactionsBinding bind(@NonNull View rootView) {
    // No child lookups happen here. The only check is that a root was passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MsgItemTaskOrderRepeatTransactionsBinding(rootView);
  }
}
