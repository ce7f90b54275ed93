/*
 * Binds the two MediumFontTextView buttons of a bottom row so callers reach them without their own
 * id lookups. inflate puts the layout into a required parent and binds against that parent. bind
 * builds the object only when both buttons are found.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class MsgViewTaskOrderBottomBtnsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediumFontTextView tvItemLeftBtn;

  @NonNull
  public final MediumFontTextView tvItemRightBtn;

  private MsgViewTaskOrderBottomBtnsBinding(@NonNull View rootView,
      @NonNull MediumFontTextView tvItemLeftBtn, @NonNull MediumFontTextView tvItemRightBtn) {
    this.rootView = rootView;
    this.tvItemLeftBtn = tvItemLeftBtn;
    this.tvItemRightBtn = tvItemRightBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewTaskOrderBottomBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Both the inflation and the later search need a parent, so null is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.msg_view_task_order_bottom_btns, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgViewTaskOrderBottomBtnsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // Example: with tv_item_left_btn present and tv_item_right_btn absent, the second check
      // breaks out while id still holds tv_item_right_btn, so that name is reported.
      id = R.id.tv_item_left_btn;
      MediumFontTextView tvItemLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_right_btn;
      MediumFontTextView tvItemRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRightBtn == null) {
        break missingId;
      }

      return new MsgViewTaskOrderBottomBtnsBinding(rootView, tvItemLeftBtn, tvItemRightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
