/*
 * Binds the verification-report dialog layout, rooted in a ConstraintLayout. Its views are a top
 * image, a status image, a screenshot list, the screenshot count and time, content text, a confirm
 * area and a close icon. inflate creates the tree and calls bind, which looks up the nine children
 * by id in a fixed order and returns a binding only when all of them exist. A missing child stops
 * the lookups and raises NullPointerException with that child's resource name.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

/**
 * A view binding class for the layout R.layout.msg_dialog_task_order_verification_report
 */
@SuppressWarnings("all")
public final class MsgDialogTaskOrderVerificationReportBinding implements ViewBinding {
  /**
   * No public field aliases the root; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from it, since it is found by id among
   * the root's children.
   */
  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVerifiedStatus;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final MediumFontTextView tvConfirm;

  @NonNull
  public final MediumFontTextView tvContent;

  @NonNull
  public final MediumFontTextView tvScreenshotNum;

  @NonNull
  public final TextView tvScreenshotTime;

  /**
   * All references are fixed at construction, so a re-inflated tree needs a new binding from bind.
   */
  private MsgDialogTaskOrderVerificationReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivVerifiedStatus,
      @NonNull RecyclerView rvScreenshots, @NonNull MediumFontTextView tvConfirm,
      @NonNull MediumFontTextView tvContent, @NonNull MediumFontTextView tvScreenshotNum,
      @NonNull TextView tvScreenshotTime) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.ivVerifiedStatus = ivVerifiedStatus;
    this.rvScreenshots = rvScreenshots;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvScreenshotNum = tvScreenshotNum;
    this.tvScreenshotTime = tvScreenshotTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogTaskOrderVerificationReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogTaskOrderVerificationReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because attaching is done below with addView, and only when requested.
    // A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.msg_dialog_task_order_verification_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from cl_confirm to tv_screenshot_time, and the first one that returns null ends
   * the block. The final cast requires a ConstraintLayout root and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static MsgDialogTaskOrderVerificationReportBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_verified_status;
      ImageView ivVerifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedStatus == null) {
        break missingId;
      }

      id = R.id.rv_screenshots;
      RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshots == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumFontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumFontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_num;
      MediumFontTextView tvScreenshotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotNum == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_time;
      TextView tvScreenshotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotTime == null) {
        break missingId;
      }

      return new MsgDialogTaskOrderVerificationReportBinding((ConstraintLayout) rootView, clConfirm,
          ivClose, ivTopBg, ivVerifiedStatus, rvScreenshots, tvConfirm, tvContent, tvScreenshotNum,
          tvScreenshotTime);
    }
    // getResourceName gives the id's full name, so a layout lacking rv_screenshots produces a
    // message with that name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
