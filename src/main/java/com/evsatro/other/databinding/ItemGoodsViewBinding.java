/*
 * Exposes the views of the item_goods_view layout as typed final fields, one per named view, plus
 * the root LinearLayout. Callers either inflate the layout, which passes its root on to bind, or
 * hand an existing root to bind directly. bind searches below the root for each child by id in a
 * fixed order and builds the binding only when every one is found. The first absent view stops the
 * search and becomes a NullPointerException naming its resource.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.other.R;

public final class ItemGoodsViewBinding implements ViewBinding {
  /**
   * This is the same object as itemGoodsListLittleImgLayout; getRoot returns this one as the
   * ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLittleCutPriceRela;

  @NonNull
  public final ImageView itemGoodsListLittleImgCompensateLabel;

  @NonNull
  public final ImageView itemGoodsListLittleImgCompensateLabel2;

  @NonNull
  public final TextView itemGoodsListLittleImgCountHot;

  @NonNull
  public final TextView itemGoodsListLittleImgGameName;

  @NonNull
  public final ShapeableImageView itemGoodsListLittleImgIcon;

  @NonNull
  public final LinearLayout itemGoodsListLittleImgLayout;

  @NonNull
  public final TextView itemGoodsListLittleImgPrice;

  @NonNull
  public final ImageView itemGoodsListLittleImgRelievedLabel;

  @NonNull
  public final ImageView itemGoodsListLittleImgTagConnect;

  @NonNull
  public final TextView itemGoodsListLittleImgTitle;

  @NonNull
  public final ImageView itemGoodsListLittleImgTopLabel;

  @NonNull
  public final ImageView itemGoodsListLittleTagSecure;

  @NonNull
  public final TextView itemGoodsListLittleTime;

  @NonNull
  public final ImageView ivGoodsDetailsReduction;

  @NonNull
  public final TextView littleSymbol;

  @NonNull
  public final LinearLayoutCompat llGoodsDetailsArea;

  @NonNull
  public final TextView tvGoodsDetailsReduction;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is
   * non-null as its annotation states.
   */
  private ItemGoodsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodsLittleCutPriceRela,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel2,
      @NonNull TextView itemGoodsListLittleImgCountHot,
      @NonNull TextView itemGoodsListLittleImgGameName,
      @NonNull ShapeableImageView itemGoodsListLittleImgIcon,
      @NonNull LinearLayout itemGoodsListLittleImgLayout,
      @NonNull TextView itemGoodsListLittleImgPrice,
      @NonNull ImageView itemGoodsListLittleImgRelievedLabel,
      @NonNull ImageView itemGoodsListLittleImgTagConnect,
      @NonNull TextView itemGoodsListLittleImgTitle,
      @NonNull ImageView itemGoodsListLittleImgTopLabel,
      @NonNull ImageView itemGoodsListLittleTagSecure, @NonNull TextView itemGoodsListLittleTime,
      @NonNull ImageView ivGoodsDetailsReduction, @NonNull TextView littleSymbol,
      @NonNull LinearLayoutCompat llGoodsDetailsArea,
      @NonNull TextView tvGoodsDetailsReduction) {
    this.rootView = rootView;
    this.goodsLittleCutPriceRela = goodsLittleCutPriceRela;
    this.itemGoodsListLittleImgCompensateLabel = itemGoodsListLittleImgCompensateLabel;
    this.itemGoodsListLittleImgCompensateLabel2 = itemGoodsListLittleImgCompensateLabel2;
    this.itemGoodsListLittleImgCountHot = itemGoodsListLittleImgCountHot;
    this.itemGoodsListLittleImgGameName = itemGoodsListLittleImgGameName;
    this.itemGoodsListLittleImgIcon = itemGoodsListLittleImgIcon;
    this.itemGoodsListLittleImgLayout = itemGoodsListLittleImgLayout;
    this.itemGoodsListLittleImgPrice = itemGoodsListLittleImgPrice;
    this.itemGoodsListLittleImgRelievedLabel = itemGoodsListLittleImgRelievedLabel;
    this.itemGoodsListLittleImgTagConnect = itemGoodsListLittleImgTagConnect;
    this.itemGoodsListLittleImgTitle = itemGoodsListLittleImgTitle;
    this.itemGoodsListLittleImgTopLabel = itemGoodsListLittleImgTopLabel;
    this.itemGoodsListLittleTagSecure = itemGoodsListLittleTagSecure;
    this.itemGoodsListLittleTime = itemGoodsListLittleTime;
    this.ivGoodsDetailsReduction = ivGoodsDetailsReduction;
    this.littleSymbol = littleSymbol;
    this.llGoodsDetailsArea = llGoodsDetailsArea;
    this.tvGoodsDetailsReduction = tvGoodsDetailsReduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the XML are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemGoodsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for all failed lookups. break leaves id set to the lookup
    // that failed, and the lines after the block report it.
    missingId: {
      // Lookups run in the order of the constructor's parameters. When several views are absent,
      // the error names the first one in this order, for example goods_little_cut_price_rela
      // before tv_goods_details_reduction.
      id = R.id.goods_little_cut_price_rela;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type at this assignment, so a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      RelativeLayout goodsLittleCutPriceRela = ViewBindings.findChildViewById(rootView, id);
      if (goodsLittleCutPriceRela == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_compensate_label;
      ImageView itemGoodsListLittleImgCompensateLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgCompensateLabel == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_compensate_label2;
      ImageView itemGoodsListLittleImgCompensateLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgCompensateLabel2 == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_count_hot;
      TextView itemGoodsListLittleImgCountHot = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgCountHot == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_game_name;
      TextView itemGoodsListLittleImgGameName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgGameName == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_icon;
      // The icon must be a ShapeableImageView in the layout, or this assignment throws
      // ClassCastException.
      ShapeableImageView itemGoodsListLittleImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgIcon == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step can never break out. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemGoodsListLittleImgLayout = (LinearLayout) rootView;

      id = R.id.item_goods_list_little_img_price;
      TextView itemGoodsListLittleImgPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgPrice == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_relieved_label;
      ImageView itemGoodsListLittleImgRelievedLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgRelievedLabel == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_tag_connect;
      ImageView itemGoodsListLittleImgTagConnect = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgTagConnect == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_title;
      TextView itemGoodsListLittleImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgTitle == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_img_top_label;
      ImageView itemGoodsListLittleImgTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgTopLabel == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_tag_secure;
      ImageView itemGoodsListLittleTagSecure = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleTagSecure == null) {
        break missingId;
      }

      id = R.id.item_goods_list_little_time;
      TextView itemGoodsListLittleTime = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleTime == null) {
        break missingId;
      }

      id = R.id.iv_goods_details_reduction;
      ImageView ivGoodsDetailsReduction = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailsReduction == null) {
        break missingId;
      }

      id = R.id.little_symbol;
      TextView littleSymbol = ViewBindings.findChildViewById(rootView, id);
      if (littleSymbol == null) {
        break missingId;
      }

      id = R.id.ll_goods_details_area;
      // ll_goods_details_area must be an androidx LinearLayoutCompat in the layout; a framework
      // LinearLayout under this id would not cast.
      LinearLayoutCompat llGoodsDetailsArea = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailsArea == null) {
        break missingId;
      }

      id = R.id.tv_goods_details_reduction;
      TextView tvGoodsDetailsReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailsReduction == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The root is passed twice, once as
      // rootView and once as itemGoodsListLittleImgLayout.
      return new ItemGoodsViewBinding((LinearLayout) rootView, goodsLittleCutPriceRela,
          itemGoodsListLittleImgCompensateLabel, itemGoodsListLittleImgCompensateLabel2,
          itemGoodsListLittleImgCountHot, itemGoodsListLittleImgGameName, itemGoodsListLittleImgIcon,
          itemGoodsListLittleImgLayout, itemGoodsListLittleImgPrice,
          itemGoodsListLittleImgRelievedLabel, itemGoodsListLittleImgTagConnect,
          itemGoodsListLittleImgTitle, itemGoodsListLittleImgTopLabel, itemGoodsListLittleTagSecure,
          itemGoodsListLittleTime, ivGoodsDetailsReduction, littleSymbol, llGoodsDetailsArea,
          tvGoodsDetailsReduction);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
