/*
 * Turns the custom_bargain_seller_layout resource into one object with typed references to
 * fourteen child views plus the root LinearLayout. Both inflate overloads end in bind, and bind is
 * the only path that reaches the private constructor. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. Instances hold nothing but these final view
 * references, so a binding stays tied to the one view tree it was built from.
 */
package com.evsatro.order.databinding;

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

import com.evsatro.order.R;

/**
 * 卖家侧 - 自定义布局类
 */
public final class CustomBargainSellerLayoutBinding implements ViewBinding {

  /**
   * The same view that bind received, cast to LinearLayout; getRoot returns it so callers can
   * attach or show the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyerOffer;

  @NonNull
  public final TextView buyerOfferPrice;

  @NonNull
  public final ImageView cancelSelectImg;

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

  @NonNull
  public final TextView itemInputGoodsInfoPriceInputMust;

  @NonNull
  public final TextView modifyPriceSynchronously;

  @NonNull
  public final TextView receivedPrice;

  @NonNull
  public final TextView sellingFee;

  @NonNull
  public final ImageView synchronousSelectImg;

  /**
   * A LinearLayout found inside the root, so it is a different object from rootView even though
   * both share a type.
   */
  @NonNull
  public final LinearLayout synchronouslyLinear;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling this.
   */
  private CustomBargainSellerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerOffer, @NonNull TextView buyerOfferPrice,
      @NonNull ImageView cancelSelectImg, @NonNull TextView customBargainDialogGoodAddress,
      @NonNull TextView customBargainDialogGoodMessage, @NonNull TextView customBargainDialogTitle,
      @NonNull TextView customTwoLeftButton, @NonNull TextView customTwoRightButton,
      @NonNull TextView itemInputGoodsInfoPriceInputMust,
      @NonNull TextView modifyPriceSynchronously, @NonNull TextView receivedPrice,
      @NonNull TextView sellingFee, @NonNull ImageView synchronousSelectImg,
      @NonNull LinearLayout synchronouslyLinear) {
    this.rootView = rootView;
    this.buyerOffer = buyerOffer;
    this.buyerOfferPrice = buyerOfferPrice;
    this.cancelSelectImg = cancelSelectImg;
    this.customBargainDialogGoodAddress = customBargainDialogGoodAddress;
    this.customBargainDialogGoodMessage = customBargainDialogGoodMessage;
    this.customBargainDialogTitle = customBargainDialogTitle;
    this.customTwoLeftButton = customTwoLeftButton;
    this.customTwoRightButton = customTwoRightButton;
    this.itemInputGoodsInfoPriceInputMust = itemInputGoodsInfoPriceInputMust;
    this.modifyPriceSynchronously = modifyPriceSynchronously;
    this.receivedPrice = receivedPrice;
    this.sellingFee = sellingFee;
    this.synchronousSelectImg = synchronousSelectImg;
    this.synchronouslyLinear = synchronouslyLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBargainSellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBargainSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root;
    // attachToRoot is kept false so inflate returns the layout's own root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.custom_bargain_seller_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an ancestor that holds every required id, and it
   * must itself be a LinearLayout for the cast below to succeed.
   */
  @NonNull
  public static CustomBargainSellerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the view that was
      // missing. For example, if buyer_offer is found but buyer_offer_price is not, the loop stops
      // at the second lookup and the error reports buyer_offer_price.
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

      id = R.id.cancel_select_img;
      ImageView cancelSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectImg == null) {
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

      id = R.id.item_input_goods_info_price_input_must;
      TextView itemInputGoodsInfoPriceInputMust = ViewBindings.findChildViewById(rootView, id);
      if (itemInputGoodsInfoPriceInputMust == null) {
        break missingId;
      }

      id = R.id.modify_price_synchronously;
      TextView modifyPriceSynchronously = ViewBindings.findChildViewById(rootView, id);
      if (modifyPriceSynchronously == null) {
        break missingId;
      }

      id = R.id.received_price;
      TextView receivedPrice = ViewBindings.findChildViewById(rootView, id);
      if (receivedPrice == null) {
        break missingId;
      }

      id = R.id.sellingFee;
      TextView sellingFee = ViewBindings.findChildViewById(rootView, id);
      if (sellingFee == null) {
        break missingId;
      }

      id = R.id.synchronous_select_img;
      ImageView synchronousSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (synchronousSelectImg == null) {
        break missingId;
      }

      id = R.id.synchronously_linear;
      LinearLayout synchronouslyLinear = ViewBindings.findChildViewById(rootView, id);
      if (synchronouslyLinear == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-id error.
      return new CustomBargainSellerLayoutBinding((LinearLayout) rootView, buyerOffer,
          buyerOfferPrice, cancelSelectImg, customBargainDialogGoodAddress,
          customBargainDialogGoodMessage, customBargainDialogTitle, customTwoLeftButton,
          customTwoRightButton, itemInputGoodsInfoPriceInputMust, modifyPriceSynchronously,
          receivedPrice, sellingFee, synchronousSelectImg, synchronouslyLinear);
    }
    // Only reached through a break, and turns the int id into its resource name so the message
    // says which view was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
