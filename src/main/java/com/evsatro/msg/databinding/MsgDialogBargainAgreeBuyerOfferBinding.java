/*
 * Binds the dialog for agreeing to a buyer's offer without data binding. inflate creates the view
 * tree, and bind looks up each required child by id, failing at once if any is absent. The
 * constructor runs only after every lookup succeeds, so all public fields are non-null afterwards.
 * getRoot returns the outer ConstraintLayout that was passed to bind.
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

public final class MsgDialogBargainAgreeBuyerOfferBinding implements ViewBinding {
  /**
   * The root view handed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBuyerBidAmount;

  @NonNull
  public final TextView tvBuyerBidTitle;

  @NonNull
  public final TextView tvConsider;

  @NonNull
  public final MediumFontTextView tvEstimatedAmount;

  @NonNull
  public final TextView tvEstimatedTitle;

  @NonNull
  public final TextView tvSaleFeeAmount;

  @NonNull
  public final TextView tvSaleFeeTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private MsgDialogBargainAgreeBuyerOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvAgree,
      @NonNull TextView tvBuyerBidAmount, @NonNull TextView tvBuyerBidTitle,
      @NonNull TextView tvConsider, @NonNull MediumFontTextView tvEstimatedAmount,
      @NonNull TextView tvEstimatedTitle, @NonNull TextView tvSaleFeeAmount,
      @NonNull TextView tvSaleFeeTitle, @NonNull TextView tvSubTitle,
      @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvAgree = tvAgree;
    this.tvBuyerBidAmount = tvBuyerBidAmount;
    this.tvBuyerBidTitle = tvBuyerBidTitle;
    this.tvConsider = tvConsider;
    this.tvEstimatedAmount = tvEstimatedAmount;
    this.tvEstimatedTitle = tvEstimatedTitle;
    this.tvSaleFeeAmount = tvSaleFeeAmount;
    this.tvSaleFeeTitle = tvSaleFeeTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogBargainAgreeBuyerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds getRoot() to the screen or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogBargainAgreeBuyerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then adds the view by
    // hand. When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.msg_dialog_bargain_agree_buyer_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MsgDialogBargainAgreeBuyerOfferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that was not
    // found.
    int id;
    // A labeled block: any missing view breaks out to the exception below, and full success
    // returns from inside the block.
    missingId: {
      id = R.id.cl_content;
      // Searches the root's descendants and returns null when no view has this id.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_buyer_bid_amount;
      TextView tvBuyerBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerBidAmount == null) {
        break missingId;
      }

      id = R.id.tv_buyer_bid_title;
      TextView tvBuyerBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerBidTitle == null) {
        break missingId;
      }

      id = R.id.tv_consider;
      TextView tvConsider = ViewBindings.findChildViewById(rootView, id);
      if (tvConsider == null) {
        break missingId;
      }

      id = R.id.tv_estimated_amount;
      MediumFontTextView tvEstimatedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedAmount == null) {
        break missingId;
      }

      id = R.id.tv_estimated_title;
      TextView tvEstimatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_fee_amount;
      TextView tvSaleFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_sale_fee_title;
      TextView tvSaleFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MsgDialogBargainAgreeBuyerOfferBinding((ConstraintLayout) rootView, clContent,
          tvAgree, tvBuyerBidAmount, tvBuyerBidTitle, tvConsider, tvEstimatedAmount,
          tvEstimatedTitle, tvSaleFeeAmount, tvSaleFeeTitle, tvSubTitle, tvTitle);
    }
    // Turns the numeric id into its resource name in package:type/entry form, for example ending
    // in id/tv_agree, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
