/*
 * Holds typed references to the views of the item_collection layout, whose root is a LinearLayout.
 * The inflate overloads inflate that layout, attach it themselves when asked, and pass the root to
 * bind. bind looks up each required descendant by ID and then either builds the binding from all
 * of them or throws with the name of the first ID it could not find. Once built, the object only
 * hands out the views it was given and holds no other state.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.other.R;
import com.evsatro.res.textView.StartIconTextView;

public final class ItemCollectionBinding implements ViewBinding {
  /**
   * Same object as itemRela; getRoot returns it as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountAddress;

  /**
   * Declared with the res module's StartIconTextView type, so the view under account_number must
   * be of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StartIconTextView accountNumber;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView closingTimeText;

  @NonNull
  public final TextView closingTimeValue;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final ImageView gameStatusImg;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsNumValue;

  @NonNull
  public final ImageView itemGoodsListLittleImgCompensateLabel;

  @NonNull
  public final ImageView itemGoodsListLittleImgCompensateLabel2;

  @NonNull
  public final ImageView itemGoodsListLittleImgRelievedLabel;

  @NonNull
  public final RelativeLayout itemLinear;

  /**
   * Not found by a child lookup: bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout itemRela;

  @NonNull
  public final ImageView ivOfficialNumberVerification;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView reducePrice;

  @NonNull
  public final RelativeLayout relaContent;

  @NonNull
  public final RelativeLayout relaTop;

  @NonNull
  public final RelativeLayout seizeRela;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private ItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView accountAddress,
      @NonNull StartIconTextView accountNumber, @NonNull AppCompatCheckBox checkbox,
      @NonNull TextView closingTimeText, @NonNull TextView closingTimeValue,
      @NonNull ImageView copyImg, @NonNull View dividerLine, @NonNull ShapeableImageView gameImg,
      @NonNull ImageView gameStatusImg, @NonNull TextView goodsNumText,
      @NonNull TextView goodsNumValue, @NonNull ImageView itemGoodsListLittleImgCompensateLabel,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel2,
      @NonNull ImageView itemGoodsListLittleImgRelievedLabel, @NonNull RelativeLayout itemLinear,
      @NonNull LinearLayout itemRela, @NonNull ImageView ivOfficialNumberVerification,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayoutCompat llTab,
      @NonNull TextView price, @NonNull TextView reducePrice, @NonNull RelativeLayout relaContent,
      @NonNull RelativeLayout relaTop, @NonNull RelativeLayout seizeRela,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.checkbox = checkbox;
    this.closingTimeText = closingTimeText;
    this.closingTimeValue = closingTimeValue;
    this.copyImg = copyImg;
    this.dividerLine = dividerLine;
    this.gameImg = gameImg;
    this.gameStatusImg = gameStatusImg;
    this.goodsNumText = goodsNumText;
    this.goodsNumValue = goodsNumValue;
    this.itemGoodsListLittleImgCompensateLabel = itemGoodsListLittleImgCompensateLabel;
    this.itemGoodsListLittleImgCompensateLabel2 = itemGoodsListLittleImgCompensateLabel2;
    this.itemGoodsListLittleImgRelievedLabel = itemGoodsListLittleImgRelievedLabel;
    this.itemLinear = itemLinear;
    this.itemRela = itemRela;
    this.ivOfficialNumberVerification = ivOfficialNumberVerification;
    this.linearDelete = linearDelete;
    this.llTab = llTab;
    this.price = price;
    this.reducePrice = reducePrice;
    this.relaContent = relaContent;
    this.relaTop = relaTop;
    this.seizeRela = seizeRela;
    this.tvDelete = tvDelete;
  }

  /**
   * Returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, because LayoutInflater returns the
   * parent instead of the inflated view when it attaches, and bind needs the layout's own root.
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   * When a parent is given but attachToParent is false, parent still supplies layout params for
   * the root.
   */
  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Its last statement returns, so the code after the block runs only when a break leaves it
    // early.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed; for
      // example, if tv_delete alone is absent, every earlier check passes and the error names
      // tv_delete.
      id = R.id.account_address;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID, and that null becomes a break.
      TextView accountAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountAddress == null) {
        break missingId;
      }

      id = R.id.account_number;
      StartIconTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.closing_time_text;
      TextView closingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (closingTimeText == null) {
        break missingId;
      }

      id = R.id.closing_time_value;
      TextView closingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (closingTimeValue == null) {
        break missingId;
      }

      id = R.id.copy_img;
      ImageView copyImg = ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.game_img;
      ShapeableImageView gameImg = ViewBindings.findChildViewById(rootView, id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.gameStatusImg;
      ImageView gameStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (gameStatusImg == null) {
        break missingId;
      }

      id = R.id.goods_num_text;
      TextView goodsNumText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumText == null) {
        break missingId;
      }

      id = R.id.goods_num_value;
      TextView goodsNumValue = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumValue == null) {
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

      id = R.id.item_goods_list_little_img_relieved_label;
      ImageView itemGoodsListLittleImgRelievedLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsListLittleImgRelievedLabel == null) {
        break missingId;
      }

      id = R.id.item_linear;
      RelativeLayout itemLinear = ViewBindings.findChildViewById(rootView, id);
      if (itemLinear == null) {
        break missingId;
      }

      // The root itself fills this role, so no lookup or null check is needed; a root that is not
      // a LinearLayout throws a ClassCastException here.
      LinearLayout itemRela = (LinearLayout) rootView;

      id = R.id.iv_official_number_verification;
      ImageView ivOfficialNumberVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialNumberVerification == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayoutCompat llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.reduce_price;
      TextView reducePrice = ViewBindings.findChildViewById(rootView, id);
      if (reducePrice == null) {
        break missingId;
      }

      id = R.id.relaContent;
      RelativeLayout relaContent = ViewBindings.findChildViewById(rootView, id);
      if (relaContent == null) {
        break missingId;
      }

      id = R.id.relaTop;
      RelativeLayout relaTop = ViewBindings.findChildViewById(rootView, id);
      if (relaTop == null) {
        break missingId;
      }

      id = R.id.seizeRela;
      RelativeLayout seizeRela = ViewBindings.findChildViewById(rootView, id);
      if (seizeRela == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // All 24 looked-up views have passed their null checks by now, and the root goes in twice,
      // once as rootView and once as itemRela.
      return new ItemCollectionBinding((LinearLayout) rootView, accountAddress, accountNumber,
          checkbox, closingTimeText, closingTimeValue, copyImg, dividerLine, gameImg, gameStatusImg,
          goodsNumText, goodsNumValue, itemGoodsListLittleImgCompensateLabel,
          itemGoodsListLittleImgCompensateLabel2, itemGoodsListLittleImgRelievedLabel, itemLinear,
          itemRela, ivOfficialNumberVerification, linearDelete, llTab, price, reducePrice,
          relaContent, relaTop, seizeRela, tvDelete);
    }
    // getResourceName turns the numeric ID held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException, so no binding with only some of its
    // views filled is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
