/*
 * Binds the views of the msg_dialog_user_info_disclosure_commitment layout to typed final fields
 * so callers can reach them without repeated lookups. Both inflate overloads inflate the layout
 * and hand its root to bind, and bind is the only place instances are made. It resolves each of
 * the 24 child ids in a fixed order and either builds the binding with all of them or throws on
 * the first that is absent. Once built, the instance holds no mutable state, and every field
 * refers to a view inside the tree returned by getRoot.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.view.RadiusImageView;

public final class MsgDialogUserInfoDisclosureCommitmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodsInfo;

  @NonNull
  public final FrameLayout flUserVerificationResult;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies visibility and similar
   * changes to the views it references, so changing it changes those views together.
   */
  @NonNull
  public final Group groupUserVerifiedTips;

  @NonNull
  public final ImageView ivCheckedStatus;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Where a field uses one of the project's own view types, bind requires the view found under
   * that id to be assignable to the declared type, or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final RadiusImageView ivDialogTileBg;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final AppCompatImageView ivUserVerifiedTips;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llGoodsTitle;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llUserVerificationTips;

  @NonNull
  public final LinearLayout llUserVerifiedTips;

  @NonNull
  public final MediumFontTextView tvApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final MediumFontTextView tvGoodsNo;

  @NonNull
  public final MediumFontTextView tvGoodsTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPromisedTime;

  @NonNull
  public final MediumFontTextView tvUserInfoTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserVerifiedTips;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as the
   * annotations state; the fields are final and never reassigned.
   */
  private MsgDialogUserInfoDisclosureCommitmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodsInfo, @NonNull FrameLayout flUserVerificationResult,
      @NonNull Group groupUserVerifiedTips, @NonNull ImageView ivCheckedStatus,
      @NonNull ImageView ivDialogClose, @NonNull RadiusImageView ivDialogTileBg,
      @NonNull ImageView ivGoodsImg, @NonNull AppCompatImageView ivUserVerifiedTips,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llGoodsTitle,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llUserVerificationTips,
      @NonNull LinearLayout llUserVerifiedTips, @NonNull MediumFontTextView tvApply,
      @NonNull TextView tvContent, @NonNull TextView tvDialogTitle,
      @NonNull MediumFontTextView tvGoodsNo, @NonNull MediumFontTextView tvGoodsTitle,
      @NonNull TextView tvNickname, @NonNull TextView tvOrderNo, @NonNull TextView tvPromisedTime,
      @NonNull MediumFontTextView tvUserInfoTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserVerifiedTips) {
    this.rootView = rootView;
    this.clGoodsInfo = clGoodsInfo;
    this.flUserVerificationResult = flUserVerificationResult;
    this.groupUserVerifiedTips = groupUserVerifiedTips;
    this.ivCheckedStatus = ivCheckedStatus;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogTileBg = ivDialogTileBg;
    this.ivGoodsImg = ivGoodsImg;
    this.ivUserVerifiedTips = ivUserVerifiedTips;
    this.llAgreement = llAgreement;
    this.llGoodsTitle = llGoodsTitle;
    this.llUserInfo = llUserInfo;
    this.llUserVerificationTips = llUserVerificationTips;
    this.llUserVerifiedTips = llUserVerifiedTips;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvNickname = tvNickname;
    this.tvOrderNo = tvOrderNo;
    this.tvPromisedTime = tvPromisedTime;
    this.tvUserInfoTitle = tvUserInfoTitle;
    this.tvUserName = tvUserName;
    this.tvUserVerifiedTips = tvUserVerifiedTips;
  }

  /**
   * Returns the same root view on every call; the narrower return type saves callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build params
   * from; use the three-argument form when the target parent is known.
   */
  @NonNull
  public static MsgDialogUserInfoDisclosureCommitmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogUserInfoDisclosureCommitmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent's type without adding the view yet. The add is then done explicitly below,
    // so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.msg_dialog_user_info_disclosure_commitment, parent, false
    );
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers may also use this on a view inflated elsewhere, as long as its root is a
   * ConstraintLayout and every required id lies beneath it.
   */
  @NonNull
  public static MsgDialogUserInfoDisclosureCommitmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when a lookup returns null the value left
      // in id is exactly the one that failed. For example, if cl_goods_info is found but
      // fl_user_verification_result is not, the block exits with id equal to
      // R.id.fl_user_verification_result and the later checks are skipped.
      id = R.id.cl_goods_info;
      ConstraintLayout clGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsInfo == null) {
        break missingId;
      }

      id = R.id.fl_user_verification_result;
      FrameLayout flUserVerificationResult = ViewBindings.findChildViewById(rootView, id);
      if (flUserVerificationResult == null) {
        break missingId;
      }

      id = R.id.group_user_verified_tips;
      Group groupUserVerifiedTips = ViewBindings.findChildViewById(rootView, id);
      if (groupUserVerifiedTips == null) {
        break missingId;
      }

      id = R.id.iv_checked_status;
      ImageView ivCheckedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedStatus == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_tile_bg;
      RadiusImageView ivDialogTileBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTileBg == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_user_verified_tips;
      AppCompatImageView ivUserVerifiedTips = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVerifiedTips == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_goods_title;
      LinearLayout llGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTitle == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_verification_tips;
      LinearLayout llUserVerificationTips = ViewBindings.findChildViewById(rootView, id);
      if (llUserVerificationTips == null) {
        break missingId;
      }

      id = R.id.ll_user_verified_tips;
      LinearLayout llUserVerifiedTips = ViewBindings.findChildViewById(rootView, id);
      if (llUserVerifiedTips == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      MediumFontTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_no;
      MediumFontTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      MediumFontTextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_promised_time;
      TextView tvPromisedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPromisedTime == null) {
        break missingId;
      }

      id = R.id.tv_user_info_title;
      MediumFontTextView tvUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_verified_tips;
      TextView tvUserVerifiedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVerifiedTips == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout; passing any other view type fails here with a ClassCastException.
      return new MsgDialogUserInfoDisclosureCommitmentBinding((ConstraintLayout) rootView,
          clGoodsInfo, flUserVerificationResult, groupUserVerifiedTips, ivCheckedStatus,
          ivDialogClose, ivDialogTileBg, ivGoodsImg, ivUserVerifiedTips, llAgreement, llGoodsTitle,
          llUserInfo, llUserVerificationTips, llUserVerifiedTips, tvApply, tvContent, tvDialogTitle,
          tvGoodsNo, tvGoodsTitle, tvNickname, tvOrderNo, tvPromisedTime, tvUserInfoTitle,
          tvUserName, tvUserVerifiedTips);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is partly built, because the constructor is never reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
