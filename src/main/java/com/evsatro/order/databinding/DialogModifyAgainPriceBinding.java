/*
 * Gives typed, non-null access to the twelve child views of the dialog_modify_again_price layout
 * and to its LinearLayout root. Both inflate methods end in bind, and a caller that already holds
 * the inflated view can call bind directly. bind resolves each child by ID below the root and
 * builds the instance only when every child is found. So each public field is assigned once and is
 * never null afterwards, and a missing child ends in a NullPointerException that names its
 * resource.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

/**
 * The constructor is private, so instances come only from bind; the object keeps view references
 * and no other state.
 */
public final class DialogModifyAgainPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCommissionFeeTv;

  @NonNull
  public final TextView dialogCommissionFeeValue;

  @NonNull
  public final TextView dialogDickerPriceShow;

  @NonNull
  public final TextView dialogEarningsTv;

  @NonNull
  public final TextView dialogEarningsValue;

  @NonNull
  public final TextView dialogMidentityType;

  /**
   * The only editable child in this layout; every other looked-up view is a TextView or a layout
   * container.
   */
  @NonNull
  public final EditText dialogModifyPriceInput;

  @NonNull
  public final TextView dialogModifyPriceSure;

  @NonNull
  public final TextView dialogPriceShow;

  @NonNull
  public final RelativeLayout inputRela;

  @NonNull
  public final LinearLayout sellerDickerPrice;

  @NonNull
  public final RelativeLayout sellerRelative;

  private DialogModifyAgainPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCommissionFeeTv, @NonNull TextView dialogCommissionFeeValue,
      @NonNull TextView dialogDickerPriceShow, @NonNull TextView dialogEarningsTv,
      @NonNull TextView dialogEarningsValue, @NonNull TextView dialogMidentityType,
      @NonNull EditText dialogModifyPriceInput, @NonNull TextView dialogModifyPriceSure,
      @NonNull TextView dialogPriceShow, @NonNull RelativeLayout inputRela,
      @NonNull LinearLayout sellerDickerPrice, @NonNull RelativeLayout sellerRelative) {
    this.rootView = rootView;
    this.dialogCommissionFeeTv = dialogCommissionFeeTv;
    this.dialogCommissionFeeValue = dialogCommissionFeeValue;
    this.dialogDickerPriceShow = dialogDickerPriceShow;
    this.dialogEarningsTv = dialogEarningsTv;
    this.dialogEarningsValue = dialogEarningsValue;
    this.dialogMidentityType = dialogMidentityType;
    this.dialogModifyPriceInput = dialogModifyPriceInput;
    this.dialogModifyPriceSure = dialogModifyPriceSure;
    this.dialogPriceShow = dialogPriceShow;
    this.inputRela = inputRela;
    this.sellerDickerPrice = sellerDickerPrice;
    this.sellerRelative = sellerRelative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyAgainPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container;
    // use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyAgainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; the parent is still passed so the root gets layout params generated for that
    // container.
    View root = inflater.inflate(R.layout.dialog_modify_again_price, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a child is missing the exception is thrown while the root
    // is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogModifyAgainPriceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup skip the constructor call with id still holding
    // the failing ID; for example, if dialog_earnings_tv is absent, id equals
    // R.id.dialog_earnings_tv when control reaches the throw.
    missingId: {
      id = R.id.dialog_commission_fee_tv;
      // findChildViewById searches beneath rootView, so an ID also used in another layout, such as
      // input_rela, resolves only within this dialog's tree.
      TextView dialogCommissionFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommissionFeeTv == null) {
        break missingId;
      }

      id = R.id.dialog_commission_fee_value;
      TextView dialogCommissionFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommissionFeeValue == null) {
        break missingId;
      }

      id = R.id.dialog_dicker_price_show;
      TextView dialogDickerPriceShow = ViewBindings.findChildViewById(rootView, id);
      if (dialogDickerPriceShow == null) {
        break missingId;
      }

      id = R.id.dialog_earnings_tv;
      TextView dialogEarningsTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogEarningsTv == null) {
        break missingId;
      }

      id = R.id.dialog_earnings_value;
      TextView dialogEarningsValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogEarningsValue == null) {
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

      id = R.id.seller_dicker_price;
      LinearLayout sellerDickerPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellerDickerPrice == null) {
        break missingId;
      }

      id = R.id.seller_relative;
      RelativeLayout sellerRelative = ViewBindings.findChildViewById(rootView, id);
      if (sellerRelative == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException, even after all children were found.
      return new DialogModifyAgainPriceBinding((LinearLayout) rootView, dialogCommissionFeeTv,
          dialogCommissionFeeValue, dialogDickerPriceShow, dialogEarningsTv, dialogEarningsValue,
          dialogMidentityType, dialogModifyPriceInput, dialogModifyPriceSure, dialogPriceShow,
          inputRela, sellerDickerPrice, sellerRelative);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
