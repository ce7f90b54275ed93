/*
 * Gives typed access to the views of the custom_issue_receipts_for_goods layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves seven child views by ID in a fixed order and hands them to the private constructor.
 * clGoods comes from an ID lookup, not from the root, unlike bindings that reuse the root as a
 * field.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomIssueReceiptsForGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ImageView ivGoodsImg;

  /**
   * tvBtn, tvGoodsNo and tvGoodsPrice are typed as MediumFontTextView, so the views under those
   * IDs must be of that class or the assignment cast in bind fails.
   */
  @NonNull
  public final MediumFontTextView tvBtn;

  @NonNull
  public final MediumFontTextView tvGoodsNo;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies every reference already checked for null.
   */
  private CustomIssueReceiptsForGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoods, @NonNull ImageView ivGoodsImg,
      @NonNull MediumFontTextView tvBtn, @NonNull MediumFontTextView tvGoodsNo,
      @NonNull MediumFontTextView tvGoodsPrice, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGoods = clGoods;
    this.ivGoodsImg = ivGoodsImg;
    this.tvBtn = tvBtn;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIssueReceiptsForGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIssueReceiptsForGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.custom_issue_receipts_for_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIssueReceiptsForGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookup order decides which ID is reported. If tv_goods_no is missing, the break leaves id at
    // R.id.tv_goods_no and skips the price and both title lookups.
    missingId: {
      id = R.id.cl_goods;
      ConstraintLayout clGoods = ViewBindings.findChildViewById(rootView, id);
      if (clGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      MediumFontTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_goods_no;
      MediumFontTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view; rootView is cast to ConstraintLayout
      // only here, so a root of another class throws ClassCastException at this point rather than
      // earlier.
      return new CustomIssueReceiptsForGoodsBinding((ConstraintLayout) rootView, clGoods,
          ivGoodsImg, tvBtn, tvGoodsNo, tvGoodsPrice, tvGoodsTitle, tvTitle);
    }
    // The numeric ID is turned into its resource name for the message; an ID those Resources do
    // not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
