/*
 * Binds the item_home_goods layout by looking up its child views by ID and holding them in public
 * final fields, so callers can set text and images without repeated findViewById calls. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves every required
 * child and builds the instance; the first missing ID stops it with a NullPointerException that
 * names that ID. The root must be a ConstraintLayout, and it is reachable both through getRoot and
 * through itemGoodsListBigImgLayout.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;

/**
 * The constructor is private, so instances come only from bind; every field holds a view from one
 * inflated tree and stays fixed for the binding's lifetime.
 */
public final class ItemHomeGoodsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as
   * itemGoodsListBigImgLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigSymbol;

  @NonNull
  public final RelativeLayout goodsBigCutPriceRela;

  @NonNull
  public final View itemGoodsBigDividingLine;

  @NonNull
  public final TextView itemGoodsListBigCount;

  @NonNull
  public final ImageView itemGoodsListBigImgCompensateLabel;

  @NonNull
  public final ImageView itemGoodsListBigImgCompensateLabel2;

  @NonNull
  public final TextView itemGoodsListBigImgGameName;

  @NonNull
  public final ShapeableImageView itemGoodsListBigImgIcon;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout itemGoodsListBigImgLayout;

  @NonNull
  public final TextView itemGoodsListBigImgPrice;

  @NonNull
  public final ImageView itemGoodsListBigImgRelievedLabel;

  @NonNull
  public final TextView itemGoodsListBigImgTitle;

  @NonNull
  public final ImageView itemGoodsListBigImgTopLabel;

  @NonNull
  public final ImageView itemGoodsListBigTagSecure;

  @NonNull
  public final TextView itemGoodsListBigTime;

  @NonNull
  public final TextView itemGoodsSelling;

  @NonNull
  public final ImageView ivGoodsDetailsReduction;

  @NonNull
  public final LinearLayoutCompat llGoodsDetailsArea;

  @NonNull
  public final RelativeLayout rlGoodsImg;

  @NonNull
  public final RelativeLayout rlItemGoodsListBigImgGameName;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvGoodsDetailsReduction;

  /**
   * Only stores the views it is given; bind must check that none is null before calling it.
   */
  private ItemHomeGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bigSymbol,
      @NonNull RelativeLayout goodsBigCutPriceRela, @NonNull View itemGoodsBigDividingLine,
      @NonNull TextView itemGoodsListBigCount, @NonNull ImageView itemGoodsListBigImgCompensateLabel,
      @NonNull ImageView itemGoodsListBigImgCompensateLabel2,
      @NonNull TextView itemGoodsListBigImgGameName, @NonNull ShapeableImageView itemGoodsListBigImgIcon,
      @NonNull ConstraintLayout itemGoodsListBigImgLayout, @NonNull TextView itemGoodsListBigImgPrice,
      @NonNull ImageView itemGoodsListBigImgRelievedLabel, @NonNull TextView itemGoodsListBigImgTitle,
      @NonNull ImageView itemGoodsListBigImgTopLabel, @NonNull ImageView itemGoodsListBigTagSecure,
      @NonNull TextView itemGoodsListBigTime, @NonNull TextView itemGoodsSelling,
      @NonNull ImageView ivGoodsDetailsReduction, @NonNull LinearLayoutCompat llGoodsDetailsArea,
      @NonNull RelativeLayout rlGoodsImg, @NonNull RelativeLayout rlItemGoodsListBigImgGameName,
      @NonNull RelativeLayout rlPrice, @NonNull RelativeLayout rlTag,
      @NonNull TextView tvGoodsDetailsReduction) {
    this.rootView = rootView;
    this.bigSymbol = bigSymbol;
    this.goodsBigCutPriceRela = goodsBigCutPriceRela;
    this.itemGoodsBigDividingLine = itemGoodsBigDividingLine;
    this.itemGoodsListBigCount = itemGoodsListBigCount;
    this.itemGoodsListBigImgCompensateLabel = itemGoodsListBigImgCompensateLabel;
    this.itemGoodsListBigImgCompensateLabel2 = itemGoodsListBigImgCompensateLabel2;
    this.itemGoodsListBigImgGameName = itemGoodsListBigImgGameName;
    this.itemGoodsListBigImgIcon = itemGoodsListBigImgIcon;
    this.itemGoodsListBigImgLayout = itemGoodsListBigImgLayout;
    this.itemGoodsListBigImgPrice = itemGoodsListBigImgPrice;
    this.itemGoodsListBigImgRelievedLabel = itemGoodsListBigImgRelievedLabel;
    this.itemGoodsListBigImgTitle = itemGoodsListBigImgTitle;
    this.itemGoodsListBigImgTopLabel = itemGoodsListBigImgTopLabel;
    this.itemGoodsListBigTagSecure = itemGoodsListBigTagSecure;
    this.itemGoodsListBigTime = itemGoodsListBigTime;
    this.itemGoodsSelling = itemGoodsSelling;
    this.ivGoodsDetailsReduction = ivGoodsDetailsReduction;
    this.llGoodsDetailsArea = llGoodsDetailsArea;
    this.rlGoodsImg = rlGoodsImg;
    this.rlItemGoodsListBigImgGameName = rlItemGoodsListBigImgGameName;
    this.rlPrice = rlPrice;
    this.rlTag = rlTag;
    this.tvGoodsDetailsReduction = tvGoodsDetailsReduction;
  }

  /**
   * Fulfils ViewBinding, so generic code can reach the top view without knowing this type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true; the parent only supplies
    // matching layout parameters, and attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.item_home_goods, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly
      // and a null parent makes this line throw.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and returns a binding that holds them; rootView
   * must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemHomeGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call while id still holds
    // the ID that failed, for example R.id.rl_tag when only that view is absent.
    missingId: {
      id = R.id.big_symbol;
      TextView bigSymbol = ViewBindings.findChildViewById(rootView, id);
      if (bigSymbol == null) {
        break missingId;
      }

      id = R.id.goods_big_cut_price_rela;
      RelativeLayout goodsBigCutPriceRela = ViewBindings.findChildViewById(rootView, id);
      if (goodsBigCutPriceRela == null) {
        break missingId;
      }

      id = R.id.item_goods_big_dividing_line;
      View itemGoodsBigDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsBigDividingLine == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_count;
      TextView itemGoodsListBigCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigCount == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_img_compensate_label;
      ImageView itemGoodsListBigImgCompensateLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigImgCompensateLabel == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_img_compensate_label2;
      ImageView itemGoodsListBigImgCompensateLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigImgCompensateLabel2 == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_img_game_name;
      TextView itemGoodsListBigImgGameName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigImgGameName == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_img_icon;
      ShapeableImageView itemGoodsListBigImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigImgIcon == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup or null check; the cast throws
      // ClassCastException if the layout's top view is another type.
      ConstraintLayout itemGoodsListBigImgLayout = (ConstraintLayout) rootView;

      id = R.id.item_goods_list_big_img_price;
      TextView itemGoodsListBigImgPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigImgPrice == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_img_relieved_label;
      ImageView itemGoodsListBigImgRelievedLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigImgRelievedLabel == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_img_title;
      TextView itemGoodsListBigImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigImgTitle == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_img_top_label;
      ImageView itemGoodsListBigImgTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigImgTopLabel == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_tag_secure;
      ImageView itemGoodsListBigTagSecure = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigTagSecure == null) {
        break missingId;
      }

      id = R.id.item_goods_list_big_time;
      TextView itemGoodsListBigTime = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListBigTime == null) {
        break missingId;
      }

      id = R.id.item_goods_selling;
      TextView itemGoodsSelling = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsSelling == null) {
        break missingId;
      }

      id = R.id.iv_goods_details_reduction;
      ImageView ivGoodsDetailsReduction = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailsReduction == null) {
        break missingId;
      }

      id = R.id.ll_goods_details_area;
      LinearLayoutCompat llGoodsDetailsArea = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailsArea == null) {
        break missingId;
      }

      id = R.id.rl_goods_img;
      RelativeLayout rlGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsImg == null) {
        break missingId;
      }

      id = R.id.rl_item_goods_list_big_img_game_name;
      RelativeLayout rlItemGoodsListBigImgGameName = ViewBindings.findChildViewById(rootView, id);
      if (rlItemGoodsListBigImgGameName == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_details_reduction;
      TextView tvGoodsDetailsReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailsReduction == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this return skips the error path below.
      return new ItemHomeGoodsBinding((ConstraintLayout) rootView, bigSymbol, goodsBigCutPriceRela,
          itemGoodsBigDividingLine, itemGoodsListBigCount, itemGoodsListBigImgCompensateLabel,
          itemGoodsListBigImgCompensateLabel2, itemGoodsListBigImgGameName, itemGoodsListBigImgIcon,
          itemGoodsListBigImgLayout, itemGoodsListBigImgPrice, itemGoodsListBigImgRelievedLabel,
          itemGoodsListBigImgTitle, itemGoodsListBigImgTopLabel, itemGoodsListBigTagSecure,
          itemGoodsListBigTime, itemGoodsSelling, ivGoodsDetailsReduction, llGoodsDetailsArea,
          rlGoodsImg, rlItemGoodsListBigImgGameName, rlPrice, rlTag, tvGoodsDetailsReduction);
    }
    // Resolves the numeric ID to its full resource name, for example "com.evsatro.main:id/rl_price",
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID; the lookups after it never run, so one exception can hide
    // further absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
