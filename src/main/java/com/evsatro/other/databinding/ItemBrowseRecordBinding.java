/*
 * Gives typed access to the item_browse_record layout: a LinearLayout root and twenty-two named
 * views, including text fields, images, nested layouts, a custom StartIconTextView and a
 * ShapeableImageView. Both inflate overloads end in bind, and bind can also be called on an
 * existing view. bind resolves each required child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a returned binding holds only
 * non-null views. All fields are final and are set once, in the private constructor.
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

public final class ItemBrowseRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same object in as itemRela.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountAddress;

  /**
   * Typed as the custom StartIconTextView, so the layout must declare that class at
   * account_number, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StartIconTextView accountNumber;

  @NonNull
  public final TextView closingTimeText;

  @NonNull
  public final TextView closingTimeValue;

  @NonNull
  public final ImageView copyImg;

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
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return one
   * view.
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
  public final RelativeLayout relaContent;

  @NonNull
  public final RelativeLayout relaTop;

  @NonNull
  public final RelativeLayout seizeRela;

  @NonNull
  public final TextView tvDelete;

  /**
   * Parameter order follows bind's lookup order, with itemRela placed after itemLinear. Swapping
   * two arguments of the same type here would still compile but would wire the wrong views.
   */
  private ItemBrowseRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView accountAddress,
      @NonNull StartIconTextView accountNumber, @NonNull TextView closingTimeText,
      @NonNull TextView closingTimeValue, @NonNull ImageView copyImg,
      @NonNull ShapeableImageView gameImg, @NonNull ImageView gameStatusImg,
      @NonNull TextView goodsNumText, @NonNull TextView goodsNumValue,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel2,
      @NonNull ImageView itemGoodsListLittleImgRelievedLabel, @NonNull RelativeLayout itemLinear,
      @NonNull LinearLayout itemRela, @NonNull ImageView ivOfficialNumberVerification,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayoutCompat llTab,
      @NonNull TextView price, @NonNull RelativeLayout relaContent,
      @NonNull RelativeLayout relaTop, @NonNull RelativeLayout seizeRela,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountNumber = accountNumber;
    this.closingTimeText = closingTimeText;
    this.closingTimeValue = closingTimeValue;
    this.copyImg = copyImg;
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
    this.relaContent = relaContent;
    this.relaTop = relaTop;
    this.seizeRela = seizeRela;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. This suits callers
    // that add the view somewhere themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added explicitly. A true attachToParent with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_browse_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before it is tested, so when a break leaves the block, id still
    // holds the view that was not found.
    missingId: {
      id = R.id.account_address;
      // findChildViewById searches only below rootView, through each child's subtree. Views nested
      // inside relaContent or other groups are found, provided their ids are unique in the tree.
      TextView accountAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountAddress == null) {
        break missingId;
      }

      id = R.id.account_number;
      StartIconTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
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

      id = R.id.game_img;
      // The lookup is generic, so if the view at game_img is not a ShapeableImageView, the
      // assignment throws ClassCastException rather than returning null.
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

      // Same ImageView type as the previous lookup, so only the R.id value tells these two apart;
      // exchanging the two ids would compile and silently swap the labels.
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

      // Taken as the root itself rather than looked up, since findChildViewById never matches
      // rootView. A root that is not a LinearLayout throws ClassCastException here.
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
      // Declared as the AppCompat LinearLayoutCompat, not the framework LinearLayout, so the
      // layout must use that class at ll_tab.
      LinearLayoutCompat llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      // Reached only when all twenty-one lookups have succeeded. The root is cast a second time
      // for the private rootView field.
      return new ItemBrowseRecordBinding((LinearLayout) rootView, accountAddress, accountNumber,
          closingTimeText, closingTimeValue, copyImg, gameImg, gameStatusImg, goodsNumText,
          goodsNumValue, itemGoodsListLittleImgCompensateLabel, itemGoodsListLittleImgCompensateLabel2,
          itemGoodsListLittleImgRelievedLabel, itemLinear, itemRela, ivOfficialNumberVerification,
          linearDelete, llTab, price, relaContent, relaTop, seizeRela, tvDelete);
    }
    // getResourceName returns the full package:type/entry name of the failing id. For a missing
    // tv_delete, for example, the message ends with that qualified name. The call itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
