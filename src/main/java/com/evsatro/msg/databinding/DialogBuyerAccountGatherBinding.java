/*
 * View-binding holder for the dialog_buyer_account_gather layout that keeps the root
 * RelativeLayout plus seventeen child views in final fields. The inflate methods inflate the
 * layout without attaching it, add it to the parent only when asked, and then pass the root to
 * bind. bind looks up each required id in a fixed order under that root and builds the holder only
 * when every lookup succeeds. Otherwise it throws NullPointerException naming the first id it
 * could not find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogBuyerAccountGatherBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText dialogSellerAccountGatherAccount;

  @NonNull
  public final AppCompatEditText dialogSellerAccountGatherAccountName;

  @NonNull
  public final AppCompatEditText dialogSellerAccountGatherAccountSure;

  @NonNull
  public final TextView dialogSellerAccountGatherAli;

  @NonNull
  public final TextView dialogSellerAccountGatherBank;

  @NonNull
  public final ImageView dialogSellerAccountGatherClose;

  @NonNull
  public final TextView dialogSellerAccountGatherSubmit;

  @NonNull
  public final TextView dialogSellerAccountGatherTitle;

  @NonNull
  public final TextView dialogSellerAccountGatherWarning;

  @NonNull
  public final LinearLayout llSingName;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvPaymentMethodsTip;

  @NonNull
  public final TextView tvSingName;

  @NonNull
  public final TextView zfbAccount;

  @NonNull
  public final TextView zfbAccountSure;

  @NonNull
  public final TextView zfbTips;

  @NonNull
  public final TextView zfbTipsLook;

  /**
   * Private, so instances come only from bind once every view has been found, which is why all the
   * arguments are non-null.
   */
  private DialogBuyerAccountGatherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText dialogSellerAccountGatherAccount,
      @NonNull AppCompatEditText dialogSellerAccountGatherAccountName,
      @NonNull AppCompatEditText dialogSellerAccountGatherAccountSure,
      @NonNull TextView dialogSellerAccountGatherAli, @NonNull TextView dialogSellerAccountGatherBank,
      @NonNull ImageView dialogSellerAccountGatherClose,
      @NonNull TextView dialogSellerAccountGatherSubmit,
      @NonNull TextView dialogSellerAccountGatherTitle,
      @NonNull TextView dialogSellerAccountGatherWarning, @NonNull LinearLayout llSingName,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvPaymentMethodsTip,
      @NonNull TextView tvSingName, @NonNull TextView zfbAccount, @NonNull TextView zfbAccountSure,
      @NonNull TextView zfbTips, @NonNull TextView zfbTipsLook) {
    this.rootView = rootView;
    this.dialogSellerAccountGatherAccount = dialogSellerAccountGatherAccount;
    this.dialogSellerAccountGatherAccountName = dialogSellerAccountGatherAccountName;
    this.dialogSellerAccountGatherAccountSure = dialogSellerAccountGatherAccountSure;
    this.dialogSellerAccountGatherAli = dialogSellerAccountGatherAli;
    this.dialogSellerAccountGatherBank = dialogSellerAccountGatherBank;
    this.dialogSellerAccountGatherClose = dialogSellerAccountGatherClose;
    this.dialogSellerAccountGatherSubmit = dialogSellerAccountGatherSubmit;
    this.dialogSellerAccountGatherTitle = dialogSellerAccountGatherTitle;
    this.dialogSellerAccountGatherWarning = dialogSellerAccountGatherWarning;
    this.llSingName = llSingName;
    this.radioGroup = radioGroup;
    this.tvPaymentMethodsTip = tvPaymentMethodsTip;
    this.tvSingName = tvSingName;
    this.zfbAccount = zfbAccount;
    this.zfbAccountSure = zfbAccountSure;
    this.zfbTips = zfbTips;
    this.zfbTipsLook = zfbTipsLook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogBuyerAccountGatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyerAccountGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent generate layout params
    // without adding the view, and it makes inflate return the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_buyer_account_gather, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, whether or not it was attached.
    return bind(root);
  }

  /**
   * Checks the seventeen ids in a fixed order and returns only when all are found, so that order
   * decides which id a failure reports.
   */
  @NonNull
  public static DialogBuyerAccountGatherBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.dialog_seller_account_gather_account;
      // findChildViewById returns null when no matching view exists under rootView, and that null
      // ends the block through break.
      AppCompatEditText dialogSellerAccountGatherAccount = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherAccount == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup; for example, if only the account_name view is
      // missing, id is left as R.id.dialog_seller_account_gather_account_name.
      id = R.id.dialog_seller_account_gather_account_name;
      AppCompatEditText dialogSellerAccountGatherAccountName = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherAccountName == null) {
        break missingId;
      }

      id = R.id.dialog_seller_account_gather_account_sure;
      AppCompatEditText dialogSellerAccountGatherAccountSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherAccountSure == null) {
        break missingId;
      }

      id = R.id.dialog_seller_account_gather_ali;
      TextView dialogSellerAccountGatherAli = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherAli == null) {
        break missingId;
      }

      id = R.id.dialog_seller_account_gather_bank;
      TextView dialogSellerAccountGatherBank = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherBank == null) {
        break missingId;
      }

      id = R.id.dialog_seller_account_gather_close;
      ImageView dialogSellerAccountGatherClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherClose == null) {
        break missingId;
      }

      id = R.id.dialog_seller_account_gather_submit;
      TextView dialogSellerAccountGatherSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_seller_account_gather_title;
      TextView dialogSellerAccountGatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherTitle == null) {
        break missingId;
      }

      id = R.id.dialog_seller_account_gather_warning;
      TextView dialogSellerAccountGatherWarning = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherWarning == null) {
        break missingId;
      }

      id = R.id.ll_sing_name;
      LinearLayout llSingName = ViewBindings.findChildViewById(rootView, id);
      if (llSingName == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_payment_methods_tip;
      TextView tvPaymentMethodsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodsTip == null) {
        break missingId;
      }

      id = R.id.tv_sing_name;
      TextView tvSingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingName == null) {
        break missingId;
      }

      id = R.id.zfb_account;
      TextView zfbAccount = ViewBindings.findChildViewById(rootView, id);
      if (zfbAccount == null) {
        break missingId;
      }

      id = R.id.zfb_account_sure;
      TextView zfbAccountSure = ViewBindings.findChildViewById(rootView, id);
      if (zfbAccountSure == null) {
        break missingId;
      }

      id = R.id.zfb_tips;
      TextView zfbTips = ViewBindings.findChildViewById(rootView, id);
      if (zfbTips == null) {
        break missingId;
      }

      // This is the last check, so once it passes every local above is non-null.
      id = R.id.zfb_tips_look;
      TextView zfbTipsLook = ViewBindings.findChildViewById(rootView, id);
      if (zfbTipsLook == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new DialogBuyerAccountGatherBinding((RelativeLayout) rootView,
          dialogSellerAccountGatherAccount, dialogSellerAccountGatherAccountName,
          dialogSellerAccountGatherAccountSure, dialogSellerAccountGatherAli,
          dialogSellerAccountGatherBank, dialogSellerAccountGatherClose,
          dialogSellerAccountGatherSubmit, dialogSellerAccountGatherTitle,
          dialogSellerAccountGatherWarning, llSingName, radioGroup, tvPaymentMethodsTip,
          tvSingName, zfbAccount, zfbAccountSure, zfbTips, zfbTipsLook);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, such as package:id/zfb_tips, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
