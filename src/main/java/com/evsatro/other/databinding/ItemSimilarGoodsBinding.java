/*
 * Wraps the item_similar_goods layout, whose root is a LinearLayout, and gives typed, non-null
 * references to twenty-one of its views. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when every lookup succeeds. A
 * missing child stops the search at once and is reported by resource name in a
 * NullPointerException. The binding holds no state beyond the view references set once in the
 * private constructor.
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
import com.evsatro.res.textView.StartIconTextView;

/**
 * Final and constructed only through bind, so every instance has all of its views present.
 */
public final class ItemSimilarGoodsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and itemGoodsListLittleImgLayout refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goodsLittleCutPriceRela;

  @NonNull
  public final ImageView imgCloseSimilarGoodsDialog;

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

  /**
   * Not a child lookup: bind fills this with rootView itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout itemGoodsListLittleImgLayout;

  @NonNull
  public final TextView itemGoodsListLittleImgPrice;

  @NonNull
  public final ImageView itemGoodsListLittleImgRelievedLabel;

  @NonNull
  public final ImageView itemGoodsListLittleImgTagConnect;

  @NonNull
  public final StartIconTextView itemGoodsListLittleImgTitle;

  @NonNull
  public final ImageView itemGoodsListLittleTagSecure;

  @NonNull
  public final TextView itemGoodsListLittleTime;

  @NonNull
  public final ImageView ivGoodsDetailsReduction;

  @NonNull
  public final ImageView ivOfficialNumberVerification;

  @NonNull
  public final TextView littleSymbol;

  @NonNull
  public final LinearLayoutCompat llGoodsDetailsArea;

  @NonNull
  public final RelativeLayout relaSimilarGoods;

  @NonNull
  public final TextView tvGoodsDetailsReduction;

  @NonNull
  public final TextView tvSimilarGoods;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemSimilarGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout goodsLittleCutPriceRela, @NonNull ImageView imgCloseSimilarGoodsDialog,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel2,
      @NonNull TextView itemGoodsListLittleImgCountHot,
      @NonNull TextView itemGoodsListLittleImgGameName,
      @NonNull ShapeableImageView itemGoodsListLittleImgIcon,
      @NonNull LinearLayout itemGoodsListLittleImgLayout,
      @NonNull TextView itemGoodsListLittleImgPrice,
      @NonNull ImageView itemGoodsListLittleImgRelievedLabel,
      @NonNull ImageView itemGoodsListLittleImgTagConnect,
      @NonNull StartIconTextView itemGoodsListLittleImgTitle,
      @NonNull ImageView itemGoodsListLittleTagSecure, @NonNull TextView itemGoodsListLittleTime,
      @NonNull ImageView ivGoodsDetailsReduction, @NonNull ImageView ivOfficialNumberVerification,
      @NonNull TextView littleSymbol, @NonNull LinearLayoutCompat llGoodsDetailsArea,
      @NonNull RelativeLayout relaSimilarGoods, @NonNull TextView tvGoodsDetailsReduction,
      @NonNull TextView tvSimilarGoods) {
    this.rootView = rootView;
    this.goodsLittleCutPriceRela = goodsLittleCutPriceRela;
    this.imgCloseSimilarGoodsDialog = imgCloseSimilarGoodsDialog;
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
    this.itemGoodsListLittleTagSecure = itemGoodsListLittleTagSecure;
    this.itemGoodsListLittleTime = itemGoodsListLittleTime;
    this.ivGoodsDetailsReduction = ivGoodsDetailsReduction;
    this.ivOfficialNumberVerification = ivOfficialNumberVerification;
    this.littleSymbol = littleSymbol;
    this.llGoodsDetailsArea = llGoodsDetailsArea;
    this.relaSimilarGoods = relaSimilarGoods;
    this.tvGoodsDetailsReduction = tvGoodsDetailsReduction;
    this.tvSimilarGoods = tvSimilarGoods;
  }

  /**
   * Declared as LinearLayout, narrowing ViewBinding's View return type, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout params from the XML, and the caller
    // must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but attaching
    // is always false here and is handled below.
    View root = inflater.inflate(R.layout.item_similar_goods, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemSimilarGoodsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // Each break missingId jumps past the return to the throw below; the block itself can only end
    // in that return.
    missingId: {
      id = R.id.goods_little_cut_price_rela;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The generic result is cast on assignment, so a view of another type under this id
      // throws ClassCastException.
      RelativeLayout goodsLittleCutPriceRela = ViewBindings.findChildViewById(rootView, id);
      if (goodsLittleCutPriceRela == null) {
        break missingId;
      }

      id = R.id.img_close_similar_goods_dialog;
      ImageView imgCloseSimilarGoodsDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSimilarGoodsDialog == null) {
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
      ShapeableImageView itemGoodsListLittleImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot fail here; a root that is not a
      // LinearLayout would throw ClassCastException instead.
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
      StartIconTextView itemGoodsListLittleImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgTitle == null) {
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

      id = R.id.iv_official_number_verification;
      ImageView ivOfficialNumberVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialNumberVerification == null) {
        break missingId;
      }

      id = R.id.little_symbol;
      TextView littleSymbol = ViewBindings.findChildViewById(rootView, id);
      if (littleSymbol == null) {
        break missingId;
      }

      id = R.id.ll_goods_details_area;
      LinearLayoutCompat llGoodsDetailsArea = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetailsArea == null) {
        break missingId;
      }

      id = R.id.rela_similar_goods;
      RelativeLayout relaSimilarGoods = ViewBindings.findChildViewById(rootView, id);
      if (relaSimilarGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_details_reduction;
      TextView tvGoodsDetailsReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailsReduction == null) {
        break missingId;
      }

      id = R.id.tv_similar_goods;
      TextView tvSimilarGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarGoods == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found their views; the root is cast again to supply
      // rootView.
      return new ItemSimilarGoodsBinding((LinearLayout) rootView, goodsLittleCutPriceRela,
          imgCloseSimilarGoodsDialog, itemGoodsListLittleImgCompensateLabel,
          itemGoodsListLittleImgCompensateLabel2, itemGoodsListLittleImgCountHot,
          itemGoodsListLittleImgGameName, itemGoodsListLittleImgIcon, itemGoodsListLittleImgLayout,
          itemGoodsListLittleImgPrice, itemGoodsListLittleImgRelievedLabel,
          itemGoodsListLittleImgTagConnect, itemGoodsListLittleImgTitle,
          itemGoodsListLittleTagSecure, itemGoodsListLittleTime, ivGoodsDetailsReduction,
          ivOfficialNumberVerification, littleSymbol, llGoodsDetailsArea, relaSimilarGoods,
          tvGoodsDetailsReduction, tvSimilarGoods);
    }
    // Example: if goods_little_cut_price_rela is found but img_close_similar_goods_dialog is not,
    // id still holds R.id.img_close_similar_goods_dialog, and getResourceName returns its full
    // name in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
