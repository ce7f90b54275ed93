/*
 * Wraps the counter-offer price dialog layout in a view binding. inflate turns the layout resource
 * into a view tree and passes it to bind. bind looks up eighteen child views by id: the price
 * input, the price and fee texts, the phrase view, two ConstraintLayout Groups, the close and
 * confirm controls and a divider. It stores each one in a final public field. Either every lookup
 * succeeds and a binding is returned, or the first missing id is turned into its resource name and
 * thrown, so a binding never holds a null field.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.view.BargainPhraseView;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * A view binding class for the layout file {@code msg_dialog_bargain_goods_counter_offer.xml}
 * root view: the view that was passed into the {@link #bind(View)} method.
 */
public final class MsgDialogBargainGoodsCounterOfferBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. Every public field below is a view
   * found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BargainPhraseView bargainPhraseView;

  @NonNull
  public final ConstraintLayout clInputPrice;

  @NonNull
  public final AppCompatEditText etPrice;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group groupBuyerBottom;

  /**
   * Looked up by its own id, independent of groupBuyerBottom. bind fails if either group is
   * absent.
   */
  @NonNull
  public final Group groupSellerBottom;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvEstimatedAmount;

  @NonNull
  public final MediumFontTextView tvMyPrice;

  @NonNull
  public final MediumFontTextView tvOtherPrice;

  @NonNull
  public final MediumFontTextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final MediumFontTextView tvQuickInput;

  @NonNull
  public final TextView tvRecommendedPrice;

  @NonNull
  public final TextView tvSaleFeeDesc;

  @NonNull
  public final MediumFontTextView tvSure;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewPriceLine;

  private MsgDialogBargainGoodsCounterOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull BargainPhraseView bargainPhraseView, @NonNull ConstraintLayout clInputPrice,
      @NonNull AppCompatEditText etPrice, @NonNull Group groupBuyerBottom,
      @NonNull Group groupSellerBottom, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvErrorTips, @NonNull TextView tvEstimatedAmount,
      @NonNull MediumFontTextView tvMyPrice, @NonNull MediumFontTextView tvOtherPrice,
      @NonNull MediumFontTextView tvPriceTitle, @NonNull TextView tvPriceUnit,
      @NonNull MediumFontTextView tvQuickInput, @NonNull TextView tvRecommendedPrice,
      @NonNull TextView tvSaleFeeDesc, @NonNull MediumFontTextView tvSure,
      @NonNull MediumFontTextView tvTitle, @NonNull View viewPriceLine) {
    this.rootView = rootView;
    this.bargainPhraseView = bargainPhraseView;
    this.clInputPrice = clInputPrice;
    this.etPrice = etPrice;
    this.groupBuyerBottom = groupBuyerBottom;
    this.groupSellerBottom = groupSellerBottom;
    this.ivClose = ivClose;
    this.tvErrorTips = tvErrorTips;
    this.tvEstimatedAmount = tvEstimatedAmount;
    this.tvMyPrice = tvMyPrice;
    this.tvOtherPrice = tvOtherPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvQuickInput = tvQuickInput;
    this.tvRecommendedPrice = tvRecommendedPrice;
    this.tvSaleFeeDesc = tvSaleFeeDesc;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewPriceLine = viewPriceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogBargainGoodsCounterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogBargainGoodsCounterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params be resolved against it, while false keeps the inflater
    // from attaching; attaching happens just below instead.
    View root = inflater.inflate(R.layout.msg_dialog_bargain_goods_counter_offer, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogBargainGoodsCounterOfferBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. The order only decides which id the
      // exception names when several views are missing; for example, if both et_price and tv_sure
      // are absent, et_price is reported.
      id = R.id.bargain_phrase_view;
      BargainPhraseView bargainPhraseView = ViewBindings.findChildViewById(rootView, id);
      if (bargainPhraseView == null) {
        break missingId;
      }

      id = R.id.cl_input_price;
      ConstraintLayout clInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (clInputPrice == null) {
        break missingId;
      }

      id = R.id.et_price;
      // findChildViewById casts to the requested type, so if the layout uses a different view
      // class for this id the assignment throws ClassCastException instead of yielding null.
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.group_buyer_bottom;
      // Groups are views too, so they are found the same way, and a missing one stops binding like
      // any other view.
      Group groupBuyerBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyerBottom == null) {
        break missingId;
      }

      id = R.id.group_seller_bottom;
      Group groupSellerBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_estimated_amount;
      TextView tvEstimatedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedAmount == null) {
        break missingId;
      }

      id = R.id.tv_my_price;
      MediumFontTextView tvMyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrice == null) {
        break missingId;
      }

      id = R.id.tv_other_price;
      MediumFontTextView tvOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      MediumFontTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_quick_input;
      MediumFontTextView tvQuickInput = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickInput == null) {
        break missingId;
      }

      id = R.id.tv_recommended_price;
      TextView tvRecommendedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_fee_desc;
      TextView tvSaleFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleFeeDesc == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumFontTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_price_line;
      // Last lookup; reaching the return below means all eighteen child views were found.
      View viewPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceLine == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, and the root cast assumes a
      // ConstraintLayout root.
      return new MsgDialogBargainGoodsCounterOfferBinding((ConstraintLayout) rootView,
          bargainPhraseView, clInputPrice, etPrice, groupBuyerBottom, groupSellerBottom, ivClose,
          tvErrorTips, tvEstimatedAmount, tvMyPrice, tvOtherPrice, tvPriceTitle, tvPriceUnit,
          tvQuickInput, tvRecommendedPrice, tvSaleFeeDesc, tvSure, tvTitle, viewPriceLine);
    }
    // id still holds the value assigned just before the break, which is the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that handles a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
