/*
 * Binds the order_dialog_seller_order_detail_supplement_info layout and holds typed references to
 * its ConstraintLayout root and eleven children: a Group, five image views, a RecyclerView and
 * four MediumFontTextView labels. Callers either inflate through one of the two overloads or pass
 * an existing view to bind. Both routes end in bind, which resolves the children in a fixed order
 * and constructs the binding only when all of them are present. If one is absent it throws with
 * that id's resource name, so a returned instance never holds a null field.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class OrderDialogSellerOrderDetailSupplementInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility or elevation set on it is applied to
   * the views it references in the layout.
   */
  @NonNull
  public final Group groupImg;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivDeleteImg;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvPlatforms;

  @NonNull
  public final MediumFontTextView tvPlatformTitle;

  @NonNull
  public final MediumFontTextView tvProofTitle;

  @NonNull
  public final MediumFontTextView tvSubmit;

  @NonNull
  public final MediumFontTextView tvTitle;

  private OrderDialogSellerOrderDetailSupplementInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupImg, @NonNull ImageView ivAddImg, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivDeleteImg, @NonNull ImageView ivExample, @NonNull ImageView ivImg,
      @NonNull RecyclerView rvPlatforms, @NonNull MediumFontTextView tvPlatformTitle,
      @NonNull MediumFontTextView tvProofTitle, @NonNull MediumFontTextView tvSubmit,
      @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.groupImg = groupImg;
    this.ivAddImg = ivAddImg;
    this.ivClose = ivClose;
    this.ivDeleteImg = ivDeleteImg;
    this.ivExample = ivExample;
    this.ivImg = ivImg;
    this.rvPlatforms = rvPlatforms;
    this.tvPlatformTitle = tvPlatformTitle;
    this.tvProofTitle = tvProofTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogSellerOrderDetailSupplementInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogSellerOrderDetailSupplementInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root and not the parent, and adds it
    // afterwards only on request. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_seller_order_detail_supplement_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogSellerOrderDetailSupplementInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block to report the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of this block, starting with group_img, so when several views are
      // absent only the first one checked is named in the exception.
      id = R.id.group_img;
      Group groupImg = ViewBindings.findChildViewById(rootView, id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete_img;
      ImageView ivDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImg == null) {
        break missingId;
      }

      id = R.id.iv_example;
      ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_platforms;
      RecyclerView rvPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatforms == null) {
        break missingId;
      }

      id = R.id.tv_platform_title;
      MediumFontTextView tvPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTitle == null) {
        break missingId;
      }

      id = R.id.tv_proof_title;
      MediumFontTextView tvProofTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProofTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      MediumFontTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the cast requires the bound root to be a
      // ConstraintLayout.
      return new OrderDialogSellerOrderDetailSupplementInfoBinding((ConstraintLayout) rootView,
          groupImg, ivAddImg, ivClose, ivDeleteImg, ivExample, ivImg, rvPlatforms, tvPlatformTitle,
          tvProofTitle, tvSubmit, tvTitle);
    }
    // For example, if iv_example is absent, the four earlier lookups succeed and id is left at
    // R.id.iv_example. getResourceName turns that id into a package:type/entry name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
