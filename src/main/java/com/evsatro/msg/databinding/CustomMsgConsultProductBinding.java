/*
 * Binds the seven views of the custom_msg_consult_product layout to typed fields on a
 * RelativeLayout root. inflate creates the layout, optionally attaches it to a given parent, and
 * passes the root to bind. bind searches for each child by ID in a fixed order and either builds
 * an instance holding all seven views or throws NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgConsultProductBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the seven public fields are views found under it by ID in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customMsgConsultProductDesc;

  @NonNull
  public final ShapeableImageView customMsgConsultProductIcon;

  /**
   * The price, title and buy-now views are typed MediumFontTextView, so the views under those IDs
   * must be that class or a subclass.
   */
  @NonNull
  public final MediumFontTextView customMsgConsultProductPrice;

  @NonNull
  public final TextView customMsgConsultProductReducedPrice;

  @NonNull
  public final MediumFontTextView customMsgConsultProductTitle;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under this ID binds, whereas the
   * product icon must be a ShapeableImageView.
   */
  @NonNull
  public final ImageView ivFlashSalePriceFlag;

  @NonNull
  public final MediumFontTextView tvItemBuyNow;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private CustomMsgConsultProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customMsgConsultProductDesc,
      @NonNull ShapeableImageView customMsgConsultProductIcon,
      @NonNull MediumFontTextView customMsgConsultProductPrice,
      @NonNull TextView customMsgConsultProductReducedPrice,
      @NonNull MediumFontTextView customMsgConsultProductTitle, @NonNull ImageView ivFlashSalePriceFlag,
      @NonNull MediumFontTextView tvItemBuyNow) {
    this.rootView = rootView;
    this.customMsgConsultProductDesc = customMsgConsultProductDesc;
    this.customMsgConsultProductIcon = customMsgConsultProductIcon;
    this.customMsgConsultProductPrice = customMsgConsultProductPrice;
    this.customMsgConsultProductReducedPrice = customMsgConsultProductReducedPrice;
    this.customMsgConsultProductTitle = customMsgConsultProductTitle;
    this.ivFlashSalePriceFlag = ivFlashSalePriceFlag;
    this.tvItemBuyNow = tvItemBuyNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgConsultProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgConsultProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply to the root, while
    // attaching is done by the addView call below before binding.
    View root = inflater.inflate(R.layout.custom_msg_consult_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgConsultProductBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried, so the error always
    // names the first view missing in this order.
    missingId: {
      id = R.id.custom_msg_consult_product_desc;
      TextView customMsgConsultProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductDesc == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_product_icon;
      ShapeableImageView customMsgConsultProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductIcon == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_product_price;
      MediumFontTextView customMsgConsultProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductPrice == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_product_reduced_price;
      TextView customMsgConsultProductReducedPrice = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductReducedPrice == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_product_title;
      MediumFontTextView customMsgConsultProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultProductTitle == null) {
        break missingId;
      }

      id = R.id.iv_flash_sale_price_flag;
      // If the view under this ID is not an ImageView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      ImageView ivFlashSalePriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSalePriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_buy_now;
      MediumFontTextView tvItemBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBuyNow == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CustomMsgConsultProductBinding((RelativeLayout) rootView,
          customMsgConsultProductDesc, customMsgConsultProductIcon, customMsgConsultProductPrice,
          customMsgConsultProductReducedPrice, customMsgConsultProductTitle, ivFlashSalePriceFlag,
          tvItemBuyNow);
    }
    // The numeric ID is turned into its full resource name, for example one ending in
    // id/tv_item_buy_now when that is the only view absent, and that name is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
