/*
 * Binds the eleven views of the custom_msg_consult_order layout to typed fields on a LinearLayout
 * root. Either inflate overload creates the layout and passes its root to bind. bind looks up each
 * view by ID in a fixed order, stops at the first one missing and reports it by resource name. An
 * instance is built only when all eleven are present, and its fields never change afterwards.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgConsultOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three fields use MediumFontTextView rather than TextView, so the views under those IDs must be
   * of that class for bind to succeed.
   */
  @NonNull
  public final MediumFontTextView customMsgAfterSalesBtn;

  @NonNull
  public final TextView customMsgConsultBtn;

  @NonNull
  public final TextView customMsgConsultCreateTime;

  @NonNull
  public final ShapeableImageView customMsgConsultGoodsIcon;

  @NonNull
  public final MediumFontTextView customMsgConsultGoodsNo;

  @NonNull
  public final TextView customMsgConsultGoodsPrice;

  @NonNull
  public final TextView customMsgConsultGoodsSubtitle;

  @NonNull
  public final TextView customMsgConsultGoodsTitle;

  @NonNull
  public final TextView customMsgConsultOrderNo;

  @NonNull
  public final TextView customMsgConsultOrderStatus;

  @NonNull
  public final MediumFontTextView tvItemTitle;

  /**
   * Private, so every instance comes from bind with all eleven views already checked non-null.
   */
  private CustomMsgConsultOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MediumFontTextView customMsgAfterSalesBtn, @NonNull TextView customMsgConsultBtn,
      @NonNull TextView customMsgConsultCreateTime,
      @NonNull ShapeableImageView customMsgConsultGoodsIcon,
      @NonNull MediumFontTextView customMsgConsultGoodsNo,
      @NonNull TextView customMsgConsultGoodsPrice,
      @NonNull TextView customMsgConsultGoodsSubtitle,
      @NonNull TextView customMsgConsultGoodsTitle, @NonNull TextView customMsgConsultOrderNo,
      @NonNull TextView customMsgConsultOrderStatus, @NonNull MediumFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.customMsgAfterSalesBtn = customMsgAfterSalesBtn;
    this.customMsgConsultBtn = customMsgConsultBtn;
    this.customMsgConsultCreateTime = customMsgConsultCreateTime;
    this.customMsgConsultGoodsIcon = customMsgConsultGoodsIcon;
    this.customMsgConsultGoodsNo = customMsgConsultGoodsNo;
    this.customMsgConsultGoodsPrice = customMsgConsultGoodsPrice;
    this.customMsgConsultGoodsSubtitle = customMsgConsultGoodsSubtitle;
    this.customMsgConsultGoodsTitle = customMsgConsultGoodsTitle;
    this.customMsgConsultOrderNo = customMsgConsultOrderNo;
    this.customMsgConsultOrderStatus = customMsgConsultOrderStatus;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgConsultOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false: the root is created without a parent's layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgConsultOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for it
    // while leaving attachment to addView below, which runs before bind.
    View root = inflater.inflate(R.layout.custom_msg_consult_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgConsultOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when any lookup breaks out it still holds the ID
    // that failed, and the code after the block can report exactly that view.
    missingId: {
      id = R.id.custom_msg_after_sales_btn;
      // findChildViewById returns the found view cast to the declared type. If the view under this
      // ID is some other View class, this assignment throws ClassCastException rather than
      // reaching the missing-view path.
      MediumFontTextView customMsgAfterSalesBtn = ViewBindings.findChildViewById(rootView, id);
      if (customMsgAfterSalesBtn == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_btn;
      TextView customMsgConsultBtn = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultBtn == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_create_time;
      TextView customMsgConsultCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultCreateTime == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_goods_icon;
      ShapeableImageView customMsgConsultGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultGoodsIcon == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_goods_no;
      MediumFontTextView customMsgConsultGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultGoodsNo == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_goods_price;
      TextView customMsgConsultGoodsPrice = ViewBindings.findChildViewById(rootView, id);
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

      // This ID is spelled with a capital N, unlike its neighbours; the reference here must match
      // the layout's spelling exactly or the build fails.
      id = R.id.custom_msg_consult_orderNo;
      TextView customMsgConsultOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultOrderNo == null) {
        break missingId;
      }

      id = R.id.custom_msg_consult_order_status;
      TextView customMsgConsultOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (customMsgConsultOrderStatus == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when every earlier view was found; a layout missing
      // both this and the goods price reports the goods price.
      id = R.id.tv_item_title;
      MediumFontTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Cast succeeds only when bind was given a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new CustomMsgConsultOrderBinding((LinearLayout) rootView, customMsgAfterSalesBtn,
          customMsgConsultBtn, customMsgConsultCreateTime, customMsgConsultGoodsIcon,
          customMsgConsultGoodsNo, customMsgConsultGoodsPrice, customMsgConsultGoodsSubtitle,
          customMsgConsultGoodsTitle, customMsgConsultOrderNo, customMsgConsultOrderStatus,
          tvItemTitle);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name, so the
    // message reads, for example, Missing required view with ID: followed by that name ending in
    // id/custom_msg_consult_goods_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
