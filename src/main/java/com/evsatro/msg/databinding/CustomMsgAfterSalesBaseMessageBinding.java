/*
 * Inflates the custom_msg_after_sales_base_message layout and binds its tv_ask and tv_content
 * descendants to final fields, with the root LinearLayout returned by getRoot. Both inflate
 * overloads end in bind, which either returns a holder with both fields set or throws, naming the
 * first id it could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgAfterSalesBaseMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumFontTextView tvAsk;

  @NonNull
  public final TextView tvContent;

  private CustomMsgAfterSalesBaseMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MediumFontTextView tvAsk, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAsk = tvAsk;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgAfterSalesBaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgAfterSalesBaseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than parent because attach is false, while parent still
    // shapes the layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_after_sales_base_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgAfterSalesBaseMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.tv_ask;
      // tv_ask is checked first, so if both views are absent the exception names tv_ask.
      MediumFontTextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new CustomMsgAfterSalesBaseMessageBinding((LinearLayout) rootView, tvAsk, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
