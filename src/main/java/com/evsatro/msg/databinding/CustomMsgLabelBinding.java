/*
 * Wraps the label message layout, a RelativeLayout root with nine required child views: four
 * goods-detail views, a goods-info RelativeLayout, the label content text, a bottom LinearLayout
 * and two MediumFontTextView actions. Both inflate overloads funnel into bind. It looks up all
 * nine in a fixed order and constructs the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first absent id. The fields are final and set once, so
 * a binding refers to the same views for its whole lifetime.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this id must be a ShapeableImageView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView customMsgConsultGoodsIcon;

  @NonNull
  public final MediumFontTextView customMsgConsultGoodsPrice;

  @NonNull
  public final TextView customMsgConsultGoodsSubtitle;

  @NonNull
  public final TextView customMsgConsultGoodsTitle;

  @NonNull
  public final LinearLayout customMsgLabelBottomLayout;

  @NonNull
  public final MediumFontTextView customMsgLabelCommit;

  @NonNull
  public final TextView customMsgLabelContent;

  @NonNull
  public final MediumFontTextView customMsgLabelNotUpdate;

  @NonNull
  public final RelativeLayout rlItemGoodsInfo;

  /**
   * Private; its only caller is bind, which has checked every argument for null.
   */
  private CustomMsgLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView customMsgConsultGoodsIcon,
      @NonNull MediumFontTextView customMsgConsultGoodsPrice,
      @NonNull TextView customMsgConsultGoodsSubtitle,
      @NonNull TextView customMsgConsultGoodsTitle,
      @NonNull LinearLayout customMsgLabelBottomLayout,
      @NonNull MediumFontTextView customMsgLabelCommit, @NonNull TextView customMsgLabelContent,
      @NonNull MediumFontTextView customMsgLabelNotUpdate,
      @NonNull RelativeLayout rlItemGoodsInfo) {
    this.rootView = rootView;
    this.customMsgConsultGoodsIcon = customMsgConsultGoodsIcon;
    this.customMsgConsultGoodsPrice = customMsgConsultGoodsPrice;
    this.customMsgConsultGoodsSubtitle = customMsgConsultGoodsSubtitle;
    this.customMsgConsultGoodsTitle = customMsgConsultGoodsTitle;
    this.customMsgLabelBottomLayout = customMsgLabelBottomLayout;
    this.customMsgLabelCommit = customMsgLabelCommit;
    this.customMsgLabelContent = customMsgLabelContent;
    this.customMsgLabelNotUpdate = customMsgLabelNotUpdate;
    this.rlItemGoodsInfo = rlItemGoodsInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root have no container to build params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params, but attaching is left to the explicit
    // addView. With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_msg_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgLabelBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable, and each assigns it first, so on a break it still holds
    // the failing id. For instance, if the first seven are found but custom_msg_label_not_update
    // is missing, the message names that entry and rl_item_goods_info is never looked up.
    missingId: {
      id = R.id.custom_msg_consult_goods_icon;
      ShapeableImageView customMsgConsultGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultGoodsIcon == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_goods_price;
      MediumFontTextView customMsgConsultGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultGoodsPrice == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_goods_subtitle;
      TextView customMsgConsultGoodsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultGoodsSubtitle == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_goods_title;
      TextView customMsgConsultGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultGoodsTitle == null) {
        break missingId;
      }

      id = R.id.custom_msg_label_bottom_layout;
      LinearLayout customMsgLabelBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (customMsgLabelBottomLayout == null) {
        break missingId;
      }

      id = R.id.custom_msg_label_commit;
      MediumFontTextView customMsgLabelCommit = ViewBindings.findChildViewById(rootView, id);
      if (customMsgLabelCommit == null) {
        break missingId;
      }

      id = R.id.custom_msg_label_content;
      TextView customMsgLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (customMsgLabelContent == null) {
        break missingId;
      }

      id = R.id.custom_msg_label_not_update;
      MediumFontTextView customMsgLabelNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (customMsgLabelNotUpdate == null) {
        break missingId;
      }

      id = R.id.rl_item_goods_info;
      RelativeLayout rlItemGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemGoodsInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top-level view is not a RelativeLayout,
      // even when all nine children were found.
      return new CustomMsgLabelBinding((RelativeLayout) rootView, customMsgConsultGoodsIcon,
          customMsgConsultGoodsPrice, customMsgConsultGoodsSubtitle, customMsgConsultGoodsTitle,
          customMsgLabelBottomLayout, customMsgLabelCommit, customMsgLabelContent,
          customMsgLabelNotUpdate, rlItemGoodsInfo);
    }
    // Runs only after a break. getResourceName turns the stored int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
