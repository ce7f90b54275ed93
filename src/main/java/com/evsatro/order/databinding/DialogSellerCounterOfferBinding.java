/*
 * Wraps the views of the seller counter-offer dialog layout in one object, so callers reach them
 * through typed fields instead of repeated lookups. Callers either inflate the layout, which hands
 * the new view tree to bind, or pass an already inflated tree straight to bind. bind looks up the
 * ten required children by id in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws. The root stays private behind getRoot, while the child fields are
 * public and final.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

public final class DialogSellerCounterOfferBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to LinearLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dialogMidentityType;

  @NonNull
  public final EditText dialogModifyPriceInput;

  @NonNull
  public final TextView dialogModifyPriceSure;

  @NonNull
  public final TextView dialogPriceShow;

  @NonNull
  public final RelativeLayout inputRela;

  @NonNull
  public final TextView receivedPrice;

  @NonNull
  public final TextView sellingFee;

  @NonNull
  public final LinearLayout sellingFeeLinear;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a returned binding
   * is null.
   */
  private DialogSellerCounterOfferBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView close, @NonNull TextView dialogMidentityType,
      @NonNull EditText dialogModifyPriceInput, @NonNull TextView dialogModifyPriceSure,
      @NonNull TextView dialogPriceShow, @NonNull RelativeLayout inputRela,
      @NonNull TextView receivedPrice, @NonNull TextView sellingFee,
      @NonNull LinearLayout sellingFeeLinear) {
    this.rootView = rootView;
    this.amount = amount;
    this.close = close;
    this.dialogMidentityType = dialogMidentityType;
    this.dialogModifyPriceInput = dialogModifyPriceInput;
    this.dialogModifyPriceSure = dialogModifyPriceSure;
    this.dialogPriceShow = dialogPriceShow;
    this.inputRela = inputRela;
    this.receivedPrice = receivedPrice;
    this.sellingFee = sellingFee;
    this.sellingFeeLinear = sellingFeeLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellerCounterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellerCounterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is done by hand below, so one bind call covers both cases. With attachToParent
    // true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_seller_counter_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellerCounterOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the first view that was
    // not found. For example, if amount is found but close is not, the block stops at the second
    // step and the message names close. Views after the missing one are not checked.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_midentity_type;
      TextView dialogMidentityType = ViewBindings.findChildViewById(rootView, id);
      if (dialogMidentityType == null) {
        break missingId;
      }

      id = R.id.dialog_modify_price_input;
      EditText dialogModifyPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogModifyPriceInput == null) {
        break missingId;
      }

      id = R.id.dialog_modify_price_sure;
      TextView dialogModifyPriceSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogModifyPriceSure == null) {
        break missingId;
      }

      id = R.id.dialog_price_show;
      TextView dialogPriceShow = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceShow == null) {
        break missingId;
      }

      id = R.id.input_rela;
      RelativeLayout inputRela = ViewBindings.findChildViewById(rootView, id);
      if (inputRela == null) {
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

      id = R.id.sellingFee_linear;
      LinearLayout sellingFeeLinear = ViewBindings.findChildViewById(rootView, id);
      if (sellingFeeLinear == null) {
        break missingId;
      }

      // Even with every child present, this throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogSellerCounterOfferBinding((LinearLayout) rootView, amount, close,
          dialogMidentityType, dialogModifyPriceInput, dialogModifyPriceSure, dialogPriceShow,
          inputRela, receivedPrice, sellingFee, sellingFeeLinear);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // message, and the exception is thrown instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
