/*
 * Holds direct references to the views of the item_consult layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from R.layout.item_consult, may add it to
 * a parent, and passes the root to bind. bind resolves each child by id and hands them all to the
 * private constructor. If any required child is absent, bind stops at the first missing id and
 * throws, so a returned binding always has every field filled.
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
 * Every field is final and non-null once constructed, and the binding holds no other state, so one
 * instance stays tied to the one view tree it was bound to.
 */
public final class ItemConsultBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it must be a LinearLayout because
   * bind casts the given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountAddress;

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
   * This is not a separate child: bind assigns the root view itself here, so this field, rootView
   * and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout itemRela;

  @NonNull
  public final ImageView ivOfficialNumberVerification;

  @NonNull
  public final LinearLayout linearConnetion;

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
  public final TextView tvConnection;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references.
   */
  private ItemConsultBinding(@NonNull LinearLayout rootView, @NonNull TextView accountAddress,
      @NonNull StartIconTextView accountNumber, @NonNull TextView closingTimeText,
      @NonNull TextView closingTimeValue, @NonNull ImageView copyImg,
      @NonNull ShapeableImageView gameImg, @NonNull ImageView gameStatusImg,
      @NonNull TextView goodsNumText, @NonNull TextView goodsNumValue,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel,
      @NonNull ImageView itemGoodsListLittleImgCompensateLabel2,
      @NonNull ImageView itemGoodsListLittleImgRelievedLabel,
      @NonNull RelativeLayout itemLinear, @NonNull LinearLayout itemRela,
      @NonNull ImageView ivOfficialNumberVerification,
      @NonNull LinearLayout linearConnetion,
      @NonNull LinearLayout linearDelete,
      @NonNull LinearLayoutCompat llTab, @NonNull TextView price,
      @NonNull RelativeLayout relaContent, @NonNull RelativeLayout relaTop,
      @NonNull RelativeLayout seizeRela, @NonNull TextView tvConnection,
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
    this.linearConnetion = linearConnetion;
    this.linearDelete = linearDelete;
    this.llTab = llTab;
    this.price = price;
    this.relaContent = relaContent;
    this.relaTop = relaTop;
    this.seizeRela = seizeRela;
    this.tvConnection = tvConnection;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated from any container
   * and the view is left detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build the root's layout parameters, and attaching is done by hand below so that bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_consult, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be named in the exception.
    int id;
    // The lookups run in a fixed order, and the first null result jumps past the return, so only
    // that first missing id is reported even if later ones are also absent. For example, if both
    // copy_img and price were missing, id would hold R.id.copy_img when the block is left.
    missingId: {
      id = R.id.account_address;
      // findChildViewById searches the descendants of rootView. A view that exists but has an
      // unexpected type fails with ClassCastException at this assignment rather than with the
      // missing-id error.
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

      // The root is used for itemRela instead of a lookup, so this cast throws ClassCastException
      // when the supplied view is not a LinearLayout.
      LinearLayout itemRela = (LinearLayout) rootView;

      id = R.id.iv_official_number_verification;
      ImageView ivOfficialNumberVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialNumberVerification == null) {
        break missingId;
      }

      id = R.id.linearConnetion;
      LinearLayout linearConnetion = ViewBindings.findChildViewById(rootView, id);
      if (linearConnetion == null) {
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

      id = R.id.tv_connection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is passed twice, once as
      // rootView and once as itemRela.
      return new ItemConsultBinding((LinearLayout) rootView, accountAddress, accountNumber,
          closingTimeText, closingTimeValue, copyImg, gameImg, gameStatusImg, goodsNumText,
          goodsNumValue, itemGoodsListLittleImgCompensateLabel,
          itemGoodsListLittleImgCompensateLabel2, itemGoodsListLittleImgRelievedLabel, itemLinear,
          itemRela, ivOfficialNumberVerification, linearConnetion, linearDelete, llTab, price,
          relaContent, relaTop, seizeRela, tvConnection, tvDelete);
    }
    // getResourceName turns the failing numeric id into its full resource name so the message
    // identifies the view; it throws Resources.NotFoundException instead if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
