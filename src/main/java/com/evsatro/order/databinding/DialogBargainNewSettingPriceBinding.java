/*
 * Binds the dialog_bargain_new_setting_price resource to an object holding a LinearLayout root and
 * eight children. Besides a button text and a title, the children form two parallel groups, one
 * for the cancle ids and one for the uncancle ids, each a RelativeLayout with its own ImageView
 * and TextView. The inflate overloads build the tree and pass it to bind. bind checks all eight
 * ids in a fixed order before calling the private constructor, so a binding never holds a null
 * view. Which group is selected, or what happens on a tap, is not decided here.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;

/**
 * 议价新的开关
 */
public final class DialogBargainNewSettingPriceBinding implements ViewBinding {

  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customSureRightButton;

  @NonNull
  public final TextView customTwoButtonDialogTitle;

  @NonNull
  public final ImageView dialogCancleBargainImg;

  /**
   * Holds the cancle group's container, kept apart from its ImageView and TextView so callers can
   * reach each one directly.
   */
  @NonNull
  public final RelativeLayout dialogCancleBargainRela;

  @NonNull
  public final TextView dialogCancleBargainText;

  @NonNull
  public final ImageView dialogUncancleBargainImg;

  /**
   * The uncancle counterpart of dialogCancleBargainRela, with its own image and text fields below.
   */
  @NonNull
  public final RelativeLayout dialogUncancleBargainRela;

  @NonNull
  public final TextView dialogUncancleBargainText;

  /**
   * Private; only bind builds instances, after confirming all eight children are non-null.
   */
  private DialogBargainNewSettingPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customSureRightButton, @NonNull TextView customTwoButtonDialogTitle,
      @NonNull ImageView dialogCancleBargainImg, @NonNull RelativeLayout dialogCancleBargainRela,
      @NonNull TextView dialogCancleBargainText, @NonNull ImageView dialogUncancleBargainImg,
      @NonNull RelativeLayout dialogUncancleBargainRela,
      @NonNull TextView dialogUncancleBargainText) {
    this.rootView = rootView;
    this.customSureRightButton = customSureRightButton;
    this.customTwoButtonDialogTitle = customTwoButtonDialogTitle;
    this.dialogCancleBargainImg = dialogCancleBargainImg;
    this.dialogCancleBargainRela = dialogCancleBargainRela;
    this.dialogCancleBargainText = dialogCancleBargainText;
    this.dialogUncancleBargainImg = dialogUncancleBargainImg;
    this.dialogUncancleBargainRela = dialogUncancleBargainRela;
    this.dialogUncancleBargainText = dialogUncancleBargainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBargainNewSettingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBargainNewSettingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_bargain_new_setting_price, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is searched in the tree under rootView; a tree that holds only one of the two groups
   * fails at the first missing id of the other.
   */
  @NonNull
  public static DialogBargainNewSettingPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id so that a break leaves id on the failed view. If the first
      // five views are found but dialog_uncancle_bargain_img is not, that id is the one reported.
      id = R.id.custom_sure_right_button;
      TextView customSureRightButton = ViewBindings.findChildViewById(rootView, id);
      if (customSureRightButton == null) {
        break missingId;
      }

      id = R.id.custom_two_button_dialog_title;
      TextView customTwoButtonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTwoButtonDialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_cancle_bargain_img;
      ImageView dialogCancleBargainImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancleBargainImg == null) {
        break missingId;
      }

      id = R.id.dialog_cancle_bargain_rela;
      RelativeLayout dialogCancleBargainRela = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancleBargainRela == null) {
        break missingId;
      }

      id = R.id.dialog_cancle_bargain_text;
      TextView dialogCancleBargainText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancleBargainText == null) {
        break missingId;
      }

      id = R.id.dialog_uncancle_bargain_img;
      ImageView dialogUncancleBargainImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogUncancleBargainImg == null) {
        break missingId;
      }

      id = R.id.dialog_uncancle_bargain_rela;
      RelativeLayout dialogUncancleBargainRela = ViewBindings.findChildViewById(rootView, id);
      if (dialogUncancleBargainRela == null) {
        break missingId;
      }

      id = R.id.dialog_uncancle_bargain_text;
      TextView dialogUncancleBargainText = ViewBindings.findChildViewById(rootView, id);
      if (dialogUncancleBargainText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must also be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogBargainNewSettingPriceBinding((LinearLayout) rootView,
          customSureRightButton, customTwoButtonDialogTitle, dialogCancleBargainImg,
          dialogCancleBargainRela, dialogCancleBargainText, dialogUncancleBargainImg,
          dialogUncancleBargainRela, dialogUncancleBargainText);
    }
    // Turns the failed int id into its resource name so the exception identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
