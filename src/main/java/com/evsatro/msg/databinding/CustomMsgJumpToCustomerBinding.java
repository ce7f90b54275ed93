/*
 * Wraps the jump-to-customer message layout, a ConstraintLayout root holding a MediumFontTextView
 * button and a content TextView. Construction goes from inflate to bind to the private
 * constructor. Because bind refuses to build the object unless both views are found, neither
 * public field is ever null.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgJumpToCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumFontTextView btnJumpToCustomer;

  @NonNull
  public final TextView tvItemContent;

  private CustomMsgJumpToCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumFontTextView btnJumpToCustomer, @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.btnJumpToCustomer = btnJumpToCustomer;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgJumpToCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgJumpToCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_jump_to_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgJumpToCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, button first, and each sets id beforehand. Breaking out skips
    // the constructor and jumps to the throw, which resolves id to a resource name such as the
    // btn_jump_to_customer entry.
    missingId: {
      id = R.id.btn_jump_to_customer;
      MediumFontTextView btnJumpToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpToCustomer == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomMsgJumpToCustomerBinding((ConstraintLayout) rootView, btnJumpToCustomer,
          tvItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
