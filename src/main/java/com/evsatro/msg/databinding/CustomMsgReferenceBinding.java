/*
 * Gives typed access to the custom_msg_reference layout, a LinearLayout root with two image views,
 * a nested LinearLayout and two text views. inflate builds the tree from the layout resource and
 * passes its root to bind, which looks up the five children by id and gives them to the private
 * constructor. All views sit in final fields set once, and bind throws on the first missing id
 * instead of returning a partial binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class CustomMsgReferenceBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so the inflated root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocateToMsg;

  @NonNull
  public final ImageView ivQuoteImage;

  @NonNull
  public final LinearLayout llQuoteArea;

  @NonNull
  public final TextView tvQuoteText;

  @NonNull
  public final TextView tvTipText;

  /**
   * bind is the only caller and invokes it only after all five lookups succeed.
   */
  private CustomMsgReferenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocateToMsg,
      @NonNull ImageView ivQuoteImage, @NonNull LinearLayout llQuoteArea,
      @NonNull TextView tvQuoteText, @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.ivLocateToMsg = ivLocateToMsg;
    this.ivQuoteImage = ivQuoteImage;
    this.llQuoteArea = llQuoteArea;
    this.tvQuoteText = tvQuoteText;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_msg_reference, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgReferenceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The first missing id in check order is reported; with iv_quote_image and tv_tip_text both
    // absent, id still holds iv_quote_image.
    missingId: {
      id = R.id.iv_locate_to_msg;
      ImageView ivLocateToMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivLocateToMsg == null) {
        break missingId;
      }

      id = R.id.iv_quote_image;
      ImageView ivQuoteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteImage == null) {
        break missingId;
      }

      id = R.id.ll_quote_area;
      LinearLayout llQuoteArea = ViewBindings.findChildViewById(rootView, id);
      if (llQuoteArea == null) {
        break missingId;
      }

      id = R.id.tv_quote_text;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes ClassCastException here even when all children
      // exist.
      return new CustomMsgReferenceBinding((LinearLayout) rootView, ivLocateToMsg, ivQuoteImage,
          llQuoteArea, tvQuoteText, tvTipText);
    }
    // Produces a name such as "com.evsatro.msg:id/tv_tip_text" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
