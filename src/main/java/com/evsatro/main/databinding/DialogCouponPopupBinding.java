/*
 * Holds the views of the dialog_coupon_popup layout, a LinearLayout root with images, text, a card
 * area and a RecyclerView. inflate builds the layout and hands its root to bind. bind looks up the
 * children in a fixed order and stops at the first one that is missing, throwing an exception that
 * names its id. maskRoot is not looked up at all; it is the root view itself, so it always refers
 * to the same object as getRoot.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

/**
 * Constructed only through bind, so an instance always has every view field set.
 */
public final class DialogCouponPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Holds the same view as rootView, taken directly from the root instead of searched for.
   */
  @NonNull
  public final LinearLayout maskRoot;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvTitleNum;

  @NonNull
  public final View vBg;

  private DialogCouponPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llTitle, @NonNull LinearLayout maskRoot,
      @NonNull RecyclerView rvCoupon, @NonNull TextView tvAck, @NonNull TextView tvTitleNum,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.llCard = llCard;
    this.llTitle = llTitle;
    this.maskRoot = maskRoot;
    this.rvCoupon = rvCoupon;
    this.tvAck = tvAck;
    this.tvTitleNum = tvTitleNum;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root for bind rather than the parent;
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_coupon_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the view being sought, so breaking out reports exactly the one not
    // found.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Taken without a lookup or null check, because rootView is the view being bound and cannot
      // be missing.
      LinearLayout maskRoot = (LinearLayout) rootView;

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = ViewBindings.findChildViewById(rootView, id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Typed as a plain View, so any view class with this id is accepted.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // maskRoot and rootView are passed as the same object, cast twice to LinearLayout.
      return new DialogCouponPopupBinding((LinearLayout) rootView, ivBg, ivClose, ivTitleLeft,
          ivTitleRight, llCard, llTitle, maskRoot, rvCoupon, tvAck, tvTitleNum, vBg);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
