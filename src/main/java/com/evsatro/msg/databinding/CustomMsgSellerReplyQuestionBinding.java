/*
 * Gives typed access to the custom_msg_seller_reply_question layout, a ConstraintLayout root with
 * an inner ConstraintLayout, an ExpandableTextView and a SelfDyedPicturesView. inflate builds the
 * tree from the layout resource and passes the root to bind, which finds the three children by id
 * and stores them in final fields through the private constructor. A missing id ends bind with an
 * exception, so a returned binding has every field set.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.card.selfdyedpictures.SelfDyedPicturesView;
import com.evsatro.res.expandabletextview.ExpandableTextView;

public final class CustomMsgSellerReplyQuestionBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so the inflated root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInquireAboutProductPriceReductions;

  @NonNull
  public final ExpandableTextView tvTitle;

  @NonNull
  public final SelfDyedPicturesView viewSelfDyedPictures;

  private CustomMsgSellerReplyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInquireAboutProductPriceReductions,
      @NonNull ExpandableTextView tvTitle, @NonNull SelfDyedPicturesView viewSelfDyedPictures) {
    this.rootView = rootView;
    this.clInquireAboutProductPriceReductions = clInquireAboutProductPriceReductions;
    this.tvTitle = tvTitle;
    this.viewSelfDyedPictures = viewSelfDyedPictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgSellerReplyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgSellerReplyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent, which only
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_msg_seller_reply_question, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgSellerReplyQuestionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Ids are checked in a fixed order; if tv_title and view_self_dyed_pictures are both missing,
    // tv_title is reported.
    missingId: {
      id = R.id.cl_inquire_about_product_price_reductions;
      ConstraintLayout clInquireAboutProductPriceReductions = ViewBindings.findChildViewById(rootView, id);
      if (clInquireAboutProductPriceReductions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ExpandableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_self_dyed_pictures;
      // Assigning to this type casts the found view, so a view of another class with this id
      // throws ClassCastException.
      SelfDyedPicturesView viewSelfDyedPictures = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfDyedPictures == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new CustomMsgSellerReplyQuestionBinding((ConstraintLayout) rootView,
          clInquireAboutProductPriceReductions, tvTitle, viewSelfDyedPictures);
    }
    // Gives a name such as "com.evsatro.msg:id/view_self_dyed_pictures" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
