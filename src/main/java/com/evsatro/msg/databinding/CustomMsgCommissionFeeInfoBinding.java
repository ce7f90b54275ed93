/*
 * Binds the views of the custom_msg_commission_fee_info layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up six child views by ID and builds an instance only when every one is
 * found; otherwise it throws. The root RelativeLayout and the six children are fixed in the
 * constructor and never reassigned.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

public final class CustomMsgCommissionFeeInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customMsgCommissionFeeInfoCommissionFee;

  @NonNull
  public final ShapeableImageView customMsgCommissionFeeInfoIcon;

  @NonNull
  public final TextView customMsgCommissionFeeInfoNo;

  @NonNull
  public final TextView customMsgCommissionFeeInfoTakePrice;

  @NonNull
  public final TextView customMsgCommissionFeeInfoTitle;

  @NonNull
  public final TextView customMsgCommissionFeeInfoTransactionPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present; the constructor itself stores its arguments unchecked.
   */
  private CustomMsgCommissionFeeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customMsgCommissionFeeInfoCommissionFee,
      @NonNull ShapeableImageView customMsgCommissionFeeInfoIcon,
      @NonNull TextView customMsgCommissionFeeInfoNo,
      @NonNull TextView customMsgCommissionFeeInfoTakePrice,
      @NonNull TextView customMsgCommissionFeeInfoTitle,
      @NonNull TextView customMsgCommissionFeeInfoTransactionPrice) {
    this.rootView = rootView;
    this.customMsgCommissionFeeInfoCommissionFee = customMsgCommissionFeeInfoCommissionFee;
    this.customMsgCommissionFeeInfoIcon = customMsgCommissionFeeInfoIcon;
    this.customMsgCommissionFeeInfoNo = customMsgCommissionFeeInfoNo;
    this.customMsgCommissionFeeInfoTakePrice = customMsgCommissionFeeInfoTakePrice;
    this.customMsgCommissionFeeInfoTitle = customMsgCommissionFeeInfoTitle;
    this.customMsgCommissionFeeInfoTransactionPrice = customMsgCommissionFeeInfoTransactionPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgCommissionFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is left
    // unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgCommissionFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout attributes
    // become layout params that suit that parent. Attaching is left to the explicit addView below,
    // which happens before bind runs.
    View root = inflater.inflate(R.layout.custom_msg_commission_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgCommissionFeeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block straight to the error path. id always
    // holds the ID tried last, so the error names the first view that was not found, and later
    // views are not searched.
    missingId: {
      id = R.id.custom_msg_commission_fee_info_commission_fee;
      TextView customMsgCommissionFeeInfoCommissionFee = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommissionFeeInfoCommissionFee == null) {
        break missingId;
      }

      id = R.id.custom_msg_commission_fee_info_icon;
      ShapeableImageView customMsgCommissionFeeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommissionFeeInfoIcon == null) {
        break missingId;
      }

      id = R.id.custom_msg_commission_fee_info_no;
      TextView customMsgCommissionFeeInfoNo = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommissionFeeInfoNo == null) {
        break missingId;
      }

      id = R.id.custom_msg_commission_fee_info_take_price;
      TextView customMsgCommissionFeeInfoTakePrice = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommissionFeeInfoTakePrice == null) {
        break missingId;
      }

      id = R.id.custom_msg_commission_fee_info_title;
      TextView customMsgCommissionFeeInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommissionFeeInfoTitle == null) {
        break missingId;
      }

      id = R.id.custom_msg_commission_fee_info_transaction_price;
      TextView customMsgCommissionFeeInfoTransactionPrice = ViewBindings.findChildViewById(rootView, id);
      if (customMsgCommissionFeeInfoTransactionPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new CustomMsgCommissionFeeInfoBinding((RelativeLayout) rootView,
          customMsgCommissionFeeInfoCommissionFee, customMsgCommissionFeeInfoIcon,
          customMsgCommissionFeeInfoNo, customMsgCommissionFeeInfoTakePrice,
          customMsgCommissionFeeInfoTitle, customMsgCommissionFeeInfoTransactionPrice);
    }
    // For example, if the commission fee text is found but the icon is not, id still holds
    // custom_msg_commission_fee_info_icon. The message then ends with that ID's full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
