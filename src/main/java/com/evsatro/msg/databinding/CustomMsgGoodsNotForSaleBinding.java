/*
 * Binds the custom_msg_goods_not_for_sale layout, whose root is a LinearLayout, to seventeen typed
 * child-view fields. inflate creates the tree from the layout resource and passes it to bind. bind
 * resolves every child by ID, and only a complete set reaches the private constructor, so every
 * field of a returned instance is non-null. A layout that lacks any one of the IDs makes bind
 * throw instead of returning a partial binding.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgGoodsNotForSaleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class; if the layout's
   * top-level element changes type, that cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MediumFontTextView, so the layout must use that class or a subclass for
   * btn_after_sales; the generic result of findChildViewById is cast at the assignment in bind,
   * and a view of another class would throw ClassCastException there.
   */
  @NonNull
  public final MediumFontTextView btnAfterSales;

  @NonNull
  public final TextView btnViewOrder;

  @NonNull
  public final FrameLayout flExpiredStatusBg;

  @NonNull
  public final ShapeableImageView ivGoodsImg;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final MediumFontTextView tvConsultOtherGoods;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpiredStatus;

  @NonNull
  public final MediumFontTextView tvGoodsNo;

  @NonNull
  public final TextView tvGoodsNotForSaleText;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Private, so instances exist only through bind, which supplies every argument after checking it
   * is non-null.
   */
  private CustomMsgGoodsNotForSaleBinding(@NonNull LinearLayout rootView,
      @NonNull MediumFontTextView btnAfterSales, @NonNull TextView btnViewOrder,
      @NonNull FrameLayout flExpiredStatusBg, @NonNull ShapeableImageView ivGoodsImg,
      @NonNull LinearLayout llBtnGroup, @NonNull LinearLayout llOrderInfo,
      @NonNull LinearLayout llOrderStatus, @NonNull MediumFontTextView tvConsultOtherGoods,
      @NonNull TextView tvCreateTime, @NonNull TextView tvExpiredStatus,
      @NonNull MediumFontTextView tvGoodsNo, @NonNull TextView tvGoodsNotForSaleText,
      @NonNull MediumFontTextView tvGoodsPrice, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.btnAfterSales = btnAfterSales;
    this.btnViewOrder = btnViewOrder;
    this.flExpiredStatusBg = flExpiredStatusBg;
    this.ivGoodsImg = ivGoodsImg;
    this.llBtnGroup = llBtnGroup;
    this.llOrderInfo = llOrderInfo;
    this.llOrderStatus = llOrderStatus;
    this.tvConsultOtherGoods = tvConsultOtherGoods;
    this.tvCreateTime = tvCreateTime;
    this.tvExpiredStatus = tvExpiredStatus;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGoodsNotForSaleText = tvGoodsNotForSaleText;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgGoodsNotForSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no parent-generated layout
    // params; whoever later adds getRoot() to a container decides those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgGoodsNotForSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so matching layout params are generated, then attaches
    // separately; with attachToParent true, a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_msg_goods_not_for_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgGoodsNotForSaleBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_after_sales;
      // IDs are checked in alphabetical order of their names, so when several are missing, the
      // error names btn_after_sales before any later one.
      MediumFontTextView btnAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (btnAfterSales == null) {
        break missingId;
      }

      id = R.id.btn_view_order;
      TextView btnViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrder == null) {
        break missingId;
      }

      id = R.id.fl_expired_status_bg;
      FrameLayout flExpiredStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (flExpiredStatusBg == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ShapeableImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_consult_other_goods;
      MediumFontTextView tvConsultOtherGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultOtherGoods == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_expired_status;
      TextView tvExpiredStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredStatus == null) {
        break missingId;
      }

      id = R.id.tv_goods_no;
      MediumFontTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
        break missingId;
      }

      id = R.id.tv_goods_not_for_sale_text;
      TextView tvGoodsNotForSaleText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNotForSaleText == null) {
        break missingId;
      }

      // tv_goods_price is also resolved by the other goods bindings; the search covers only this
      // root's subtree, so a view with that ID elsewhere on screen is never picked up here.
      id = R.id.tv_goods_price;
      MediumFontTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass, so a missing child is reported
      // before a wrong root type is.
      return new CustomMsgGoodsNotForSaleBinding((LinearLayout) rootView, btnAfterSales,
          btnViewOrder, flExpiredStatusBg, ivGoodsImg, llBtnGroup, llOrderInfo, llOrderStatus,
          tvConsultOtherGoods, tvCreateTime, tvExpiredStatus, tvGoodsNo, tvGoodsNotForSaleText,
          tvGoodsPrice, tvGoodsTitle, tvOrderAmount, tvOrderNo, tvOrderStatus);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching;
    // getResourceName turns it into a name like package:id/tv_order_no for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, not an IllegalStateException, so callers that want to
    // recover from a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
