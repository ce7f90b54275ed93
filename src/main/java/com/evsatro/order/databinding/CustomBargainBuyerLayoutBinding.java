/*
 * Holds direct references to the nine child views of the custom_bargain_buyer_layout layout,
 * rooted in a LinearLayout. The inflate overloads inflate the layout without attaching it, add it
 * to the parent only when asked, and then pass it to bind. bind looks up each child by id in a
 * fixed order and returns a fully populated instance, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class CustomBargainBuyerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bargainCount;

  @NonNull
  public final LinearLayout bargainCountLinear;

  @NonNull
  public final TextView buyerOffer;

  @NonNull
  public final TextView buyerOfferPrice;

  @NonNull
  public final TextView customBargainDialogGoodAddress;

  @NonNull
  public final TextView customBargainDialogGoodMessage;

  @NonNull
  public final TextView customBargainDialogTitle;

  @NonNull
  public final TextView customTwoLeftButton;

  @NonNull
  public final TextView customTwoRightButton;

  private CustomBargainBuyerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bargainCount, @NonNull LinearLayout bargainCountLinear,
      @NonNull TextView buyerOffer, @NonNull TextView buyerOfferPrice,
      @NonNull TextView customBargainDialogGoodAddress,
      @NonNull TextView customBargainDialogGoodMessage, @NonNull TextView customBargainDialogTitle,
      @NonNull TextView customTwoLeftButton, @NonNull TextView customTwoRightButton) {
    this.rootView = rootView;
    this.bargainCount = bargainCount;
    this.bargainCountLinear = bargainCountLinear;
    this.buyerOffer = buyerOffer;
    this.buyerOfferPrice = buyerOfferPrice;
    this.customBargainDialogGoodAddress = customBargainDialogGoodAddress;
    this.customBargainDialogGoodMessage = customBargainDialogGoodMessage;
    this.customBargainDialogTitle = customBargainDialogTitle;
    this.customTwoLeftButton = customTwoLeftButton;
    this.customTwoRightButton = customTwoRightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBargainBuyerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBargainBuyerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the returned root is
    // always the layout itself; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_bargain_buyer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBargainBuyerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing view's id in id;
    // the lookup order decides which name is reported when several views are missing.
    missingId: {
      id = R.id.bargain_count;
      TextView bargainCount = ViewBindings.findChildViewById(rootView, id);
      if (bargainCount == null) {
        break missingId;
      }

      id = R.id.bargain_count_linear;
      LinearLayout bargainCountLinear = ViewBindings.findChildViewById(rootView, id);
      if (bargainCountLinear == null) {
        break missingId;
      }

      id = R.id.buyer_offer;
      TextView buyerOffer = ViewBindings.findChildViewById(rootView, id);
      if (buyerOffer == null) {
        break missingId;
      }

      id = R.id.buyer_offer_price;
      TextView buyerOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyerOfferPrice == null) {
        break missingId;
      }

      id = R.id.custom_bargain_dialog_good_address;
      TextView customBargainDialogGoodAddress = ViewBindings.findChildViewById(rootView, id);
      if (customBargainDialogGoodAddress == null) {
        break missingId;
      }

      id = R.id.custom_bargain_dialog_good_message;
      TextView customBargainDialogGoodMessage = ViewBindings.findChildViewById(rootView, id);
      if (customBargainDialogGoodMessage == null) {
        break missingId;
      }

      id = R.id.custom_bargain_dialog_title;
      TextView customBargainDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customBargainDialogTitle == null) {
        break missingId;
      }

      id = R.id.custom_two_left_button;
      TextView customTwoLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (customTwoLeftButton == null) {
        break missingId;
      }

      id = R.id.custom_two_right_button;
      TextView customTwoRightButton = ViewBindings.findChildViewById(rootView, id);
      if (customTwoRightButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view whose root is a different type throws
      // ClassCastException.
      return new CustomBargainBuyerLayoutBinding((LinearLayout) rootView, bargainCount,
          bargainCountLinear, buyerOffer, buyerOfferPrice, customBargainDialogGoodAddress,
          customBargainDialogGoodMessage, customBargainDialogTitle, customTwoLeftButton,
          customTwoRightButton);
    }
    // Converts the numeric id into its full resource name so the exception message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
