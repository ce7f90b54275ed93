/*
 * Wraps the partial-refund item layout and hands callers its content LinearLayout. inflate adds
 * the layout's views directly into the given parent and then binds that parent, so getRoot returns
 * the parent rather than a new view. bind stops with a NullPointerException naming the resource
 * when the content view cannot be found.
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

public final class MsgItemTaskOrderPartialRefundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llItemPartialRefundContent;

  private MsgItemTaskOrderPartialRefundBinding(@NonNull View rootView,
      @NonNull LinearLayout llItemPartialRefundContent) {
    this.rootView = rootView;
    this.llItemPartialRefundContent = llItemPartialRefundContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderPartialRefundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit test reports a null parent by name
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.msg_item_task_order_partial_refund, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderPartialRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_item_partial_refund_content;
      LinearLayout llItemPartialRefundContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemPartialRefundContent == null) {
        break missingId;
      }

      return new MsgItemTaskOrderPartialRefundBinding(rootView, llItemPartialRefundContent);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
