/*
 * Gives typed access to the custom_msg_self_dyed_pictures layout, a ConstraintLayout root with a
 * LinearLayout, a MediumFontTextView and an ExpandableTextView. inflate builds the tree from the
 * layout resource and passes the root to bind, which looks up the three children by id and stores
 * them through the private constructor in final fields. If any id is missing, bind throws instead
 * of building a binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.expandabletextview.ExpandableTextView;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgSelfDyedPicturesBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItemMsgPictures;

  @NonNull
  public final MediumFontTextView tvItemMsgBuy;

  @NonNull
  public final ExpandableTextView tvItemMsgTitle;

  private CustomMsgSelfDyedPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItemMsgPictures, @NonNull MediumFontTextView tvItemMsgBuy,
      @NonNull ExpandableTextView tvItemMsgTitle) {
    this.rootView = rootView;
    this.llItemMsgPictures = llItemMsgPictures;
    this.tvItemMsgBuy = tvItemMsgBuy;
    this.tvItemMsgTitle = tvItemMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgSelfDyedPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgSelfDyedPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.custom_msg_self_dyed_pictures, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgSelfDyedPicturesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first missing id; if ll_item_msg_pictures and tv_item_msg_buy are both
    // absent, ll_item_msg_pictures is reported.
    missingId: {
      id = R.id.ll_item_msg_pictures;
      LinearLayout llItemMsgPictures = ViewBindings.findChildViewById(rootView, id);
      if (llItemMsgPictures == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_buy;
      MediumFontTextView tvItemMsgBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMsgBuy == null) {
        break missingId;
      }

      id = R.id.tv_item_msg_title;
      ExpandableTextView tvItemMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMsgTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all lookups
      // succeed.
      return new CustomMsgSelfDyedPicturesBinding((ConstraintLayout) rootView, llItemMsgPictures,
          tvItemMsgBuy, tvItemMsgTitle);
    }
    // If tv_item_msg_title is absent, the message ends in "com.evsatro.msg:id/tv_item_msg_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
