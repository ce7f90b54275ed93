/*
 * Binds the dialog_seller_provides_payment_account layout: a RelativeLayout root and six required
 * child views, among them a RecyclerView and a nested RelativeLayout. Both inflate overloads
 * funnel into bind, which resolves the ids in order. It throws a NullPointerException naming the
 * first id it cannot find, and otherwise returns an instance whose fields are all non-null.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * Only bind can construct it, because the constructor is private.
 */
public final class DialogSellerProvidesPaymentAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogAccountClose;

  @NonNull
  public final TextView dialogAccountSubmit;

  @NonNull
  public final TextView dialogAccountTitle;

  /**
   * Found by id like the other children, so this RelativeLayout is a view distinct from the root
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout dialogContractRelaSubmit;

  @NonNull
  public final TextView dialogTitleTips;

  @NonNull
  public final RecyclerView dialogWorkOrderV3Recycler;

  private DialogSellerProvidesPaymentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogAccountClose, @NonNull TextView dialogAccountSubmit,
      @NonNull TextView dialogAccountTitle, @NonNull RelativeLayout dialogContractRelaSubmit,
      @NonNull TextView dialogTitleTips, @NonNull RecyclerView dialogWorkOrderV3Recycler) {
    this.rootView = rootView;
    this.dialogAccountClose = dialogAccountClose;
    this.dialogAccountSubmit = dialogAccountSubmit;
    this.dialogAccountTitle = dialogAccountTitle;
    this.dialogContractRelaSubmit = dialogContractRelaSubmit;
    this.dialogTitleTips = dialogTitleTips;
    this.dialogWorkOrderV3Recycler = dialogWorkOrderV3Recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellerProvidesPaymentAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellerProvidesPaymentAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself. A given
    // parent still supplies layout parameters, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_seller_provides_payment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellerProvidesPaymentAccountBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // First of six ordered lookups; the earliest missing id in this sequence is the one
      // reported.
      id = R.id.dialog_account_close;
      ImageView dialogAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccountClose == null) {
        break missingId;
      }

      id = R.id.dialog_account_submit;
      TextView dialogAccountSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccountSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_account_title;
      TextView dialogAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccountTitle == null) {
        break missingId;
      }

      id = R.id.dialog_contract_rela_submit;
      RelativeLayout dialogContractRelaSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractRelaSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_title_tips;
      TextView dialogTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTips == null) {
        break missingId;
      }

      id = R.id.dialog_work_order_v3_recycler;
      RecyclerView dialogWorkOrderV3Recycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogWorkOrderV3Recycler == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a RelativeLayout but has all
      // its children present ends in ClassCastException rather than the missing-view error.
      return new DialogSellerProvidesPaymentAccountBinding((RelativeLayout) rootView,
          dialogAccountClose, dialogAccountSubmit, dialogAccountTitle, dialogContractRelaSubmit,
          dialogTitleTips, dialogWorkOrderV3Recycler);
    }
    // Turns the id whose lookup failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
