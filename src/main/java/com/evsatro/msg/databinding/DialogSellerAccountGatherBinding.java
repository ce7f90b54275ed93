/*
 * Binds the views of the dialog_seller_account_gather layout to typed fields: eighteen child views
 * plus the RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both finish in bind, or pass an already inflated root straight to bind. bind
 * looks up each child id in a fixed order and stops at the first one that is absent, reporting it
 * by resource name in a NullPointerException. Only when all are found does it build the binding,
 * so every public field is non-null once an instance exists.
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

/**
 * Instances only hold view references. Because the constructor is private, bind is the only way to
 * get one, and the final fields are set once there.
 */
public final class DialogSellerAccountGatherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three AppCompatEditText fields are the editable inputs of the layout; the remaining fields
   * are text, image, radio group and container views.
   */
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
  public final LinearLayout layPaymentMethod;

  @NonNull
  public final LinearLayout layPaymentTitle;

  @NonNull
  public final LinearLayout llSingName;

  @NonNull
  public final RadioGroup radioGroup;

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
   * Stores each reference unchanged. Every argument has already been checked for null by bind, so
   * the constructor itself performs no checks.
   */
  private DialogSellerAccountGatherBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText dialogSellerAccountGatherAccount,
      @NonNull AppCompatEditText dialogSellerAccountGatherAccountName,
      @NonNull AppCompatEditText dialogSellerAccountGatherAccountSure,
      @NonNull TextView dialogSellerAccountGatherAli, @NonNull TextView dialogSellerAccountGatherBank,
      @NonNull ImageView dialogSellerAccountGatherClose,
      @NonNull TextView dialogSellerAccountGatherSubmit,
      @NonNull TextView dialogSellerAccountGatherTitle,
      @NonNull TextView dialogSellerAccountGatherWarning,
      @NonNull LinearLayout layPaymentMethod, @NonNull LinearLayout layPaymentTitle,
      @NonNull LinearLayout llSingName, @NonNull RadioGroup radioGroup,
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
    this.layPaymentMethod = layPaymentMethod;
    this.layPaymentTitle = layPaymentTitle;
    this.llSingName = llSingName;
    this.radioGroup = radioGroup;
    this.tvSingName = tvSingName;
    this.zfbAccount = zfbAccount;
    this.zfbAccountSure = zfbAccountSure;
    this.zfbTips = zfbTips;
    this.zfbTipsLook = zfbTipsLook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellerAccountGatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the root element have no parent to resolve against,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellerAccountGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: the parent only supplies layout
    // parameters. The call then returns the layout's own root rather than the parent, and that
    // root is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_seller_account_gather, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing views with the eighteen ids
   * below. The ids are searched among the root's descendants, not matched against the root itself.
   */
  @NonNull
  public static DialogSellerAccountGatherBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order and the first failure ends the search. If both
      // account_name and zfb_tips were absent, the error would name only account_name, so
      // reordering these blocks changes which id gets reported.
      id = R.id.dialog_seller_account_gather_account;
      // The lookup result is assigned to a typed local, so a view that exists under this id but
      // has a different class raises ClassCastException here rather than the missing-view error.
      AppCompatEditText dialogSellerAccountGatherAccount = ViewBindings.findChildViewById(rootView, id);
      if (dialogSellerAccountGatherAccount == null) {
        break missingId;
      }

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

      id = R.id.lay_payment_method;
      LinearLayout layPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lay_payment_title;
      LinearLayout layPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentTitle == null) {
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

      id = R.id.zfb_tips_look;
      TextView zfbTipsLook = ViewBindings.findChildViewById(rootView, id);
      if (zfbTipsLook == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast of the root happens last, so a
      // root of another type fails with ClassCastException only after every child was found.
      return new DialogSellerAccountGatherBinding((RelativeLayout) rootView,
          dialogSellerAccountGatherAccount, dialogSellerAccountGatherAccountName,
          dialogSellerAccountGatherAccountSure, dialogSellerAccountGatherAli,
          dialogSellerAccountGatherBank, dialogSellerAccountGatherClose,
          dialogSellerAccountGatherSubmit, dialogSellerAccountGatherTitle,
          dialogSellerAccountGatherWarning, layPaymentMethod, layPaymentTitle, llSingName,
          radioGroup, tvSingName, zfbAccount, zfbAccountSure, zfbTips, zfbTipsLook);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly the missing view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails at bind time instead of producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
