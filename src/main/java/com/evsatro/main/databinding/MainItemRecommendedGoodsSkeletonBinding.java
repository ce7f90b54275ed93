/*
 * Binds the skeleton variant of the recommended-goods item. inflate builds
 * R.layout.main_item_recommended_goods_skeleton, and bind resolves eight required children before
 * calling the private constructor. Seven of those children are typed as plain View and one as
 * LinearLayout, so callers get only View methods on most fields unless they cast. A missing child
 * aborts bind with a NullPointerException that names its id.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;

public final class MainItemRecommendedGoodsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so image-specific methods need a cast.
   */
  @NonNull
  public final View ivItemSkeletonImg;

  /**
   * The only child typed as a ViewGroup, and so the only field that can hold further child views
   * without a cast.
   */
  @NonNull
  public final LinearLayout llItemSkeletonTags;

  @NonNull
  public final View tvItemSkeletonDesc;

  /**
   * Looked up separately from tvItemSkeletonDesc, so both ids must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final View tvItemSkeletonDesc1;

  @NonNull
  public final View tvItemSkeletonFireValue;

  @NonNull
  public final View tvItemSkeletonFireValueIcon;

  @NonNull
  public final View tvItemSkeletonPrice;

  @NonNull
  public final View tvItemSkeletonTitle;

  /**
   * Receives views that bind has already checked for null; the annotations record that contract.
   */
  private MainItemRecommendedGoodsSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivItemSkeletonImg, @NonNull LinearLayout llItemSkeletonTags,
      @NonNull View tvItemSkeletonDesc, @NonNull View tvItemSkeletonDesc1,
      @NonNull View tvItemSkeletonFireValue, @NonNull View tvItemSkeletonFireValueIcon,
      @NonNull View tvItemSkeletonPrice, @NonNull View tvItemSkeletonTitle) {
    this.rootView = rootView;
    this.ivItemSkeletonImg = ivItemSkeletonImg;
    this.llItemSkeletonTags = llItemSkeletonTags;
    this.tvItemSkeletonDesc = tvItemSkeletonDesc;
    this.tvItemSkeletonDesc1 = tvItemSkeletonDesc1;
    this.tvItemSkeletonFireValue = tvItemSkeletonFireValue;
    this.tvItemSkeletonFireValueIcon = tvItemSkeletonFireValueIcon;
    this.tvItemSkeletonPrice = tvItemSkeletonPrice;
    this.tvItemSkeletonTitle = tvItemSkeletonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRecommendedGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRecommendedGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; attaching happens below only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.main_item_recommended_goods_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRecommendedGoodsSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookup order decides which id the exception names when several are absent: with both
    // desc ids missing, it names tv_item_skeleton_desc, because that id is searched first.
    missingId: {
      id = R.id.iv_item_skeleton_img;
      View ivItemSkeletonImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSkeletonImg == null) {
        break missingId;
      }

      id = R.id.ll_item_skeleton_tags;
      LinearLayout llItemSkeletonTags = ViewBindings.findChildViewById(rootView, id);
      if (llItemSkeletonTags == null) {
        break missingId;
      }

      id = R.id.tv_item_skeleton_desc;
      View tvItemSkeletonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSkeletonDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_skeleton_desc1;
      View tvItemSkeletonDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSkeletonDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_item_skeleton_fire_value;
      View tvItemSkeletonFireValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSkeletonFireValue == null) {
        break missingId;
      }

      // Example: if only the icon is absent, the first five lookups succeed and the block exits
      // with id left as R.id.tv_item_skeleton_fire_value_icon.
      id = R.id.tv_item_skeleton_fire_value_icon;
      View tvItemSkeletonFireValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSkeletonFireValueIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_skeleton_price;
      View tvItemSkeletonPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSkeletonPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_skeleton_title;
      View tvItemSkeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSkeletonTitle == null) {
        break missingId;
      }

      // Even with all eight children found, a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new MainItemRecommendedGoodsSkeletonBinding((ConstraintLayout) rootView,
          ivItemSkeletonImg, llItemSkeletonTags, tvItemSkeletonDesc, tvItemSkeletonDesc1,
          tvItemSkeletonFireValue, tvItemSkeletonFireValueIcon, tvItemSkeletonPrice,
          tvItemSkeletonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
