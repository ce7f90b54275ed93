/*
 * Binds the review-order layout, which exposes no child views, so the binding only records a root.
 * inflate puts the layout's views into parent and uses parent as that root; bind checks for null
 * and otherwise wraps whatever view it gets.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderReviewOrderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsgItemTaskOrderReviewOrderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.msg_item_task_order_review_order, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderReviewOrderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MsgItemTaskOrderReviewOrderBinding(rootView);
  }
}
