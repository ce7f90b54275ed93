/*
 * Binds the recommended-goods transaction layout. inflate builds
 * R.layout.main_item_recommended_goods_transaction, and bind resolves a title ImageView, a
 * LinearLayout and a SansSerifMediumTextView before constructing the binding. The three lookups
 * run in a fixed order, and the first one that comes back null ends bind with a
 * NullPointerException naming its id.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.res.textView.SansSerifMediumTextView;

public final class MainItemRecommendedGoodsTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemTransactionTitleImg;

  /**
   * Only exposed here; rows inside it are added and removed by whoever holds the binding.
   */
  @NonNull
  public final LinearLayout llItemTransactionRank;

  /**
   * The view in the layout must be a SansSerifMediumTextView or a subclass, or the lookup's cast
   * fails.
   */
  @NonNull
  public final SansSerifMediumTextView tvItemTransactionTotalNum;

  private MainItemRecommendedGoodsTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemTransactionTitleImg, @NonNull LinearLayout llItemTransactionRank,
      @NonNull SansSerifMediumTextView tvItemTransactionTotalNum) {
    this.rootView = rootView;
    this.ivItemTransactionTitleImg = ivItemTransactionTitleImg;
    this.llItemTransactionRank = llItemTransactionRank;
    this.tvItemTransactionTotalNum = tvItemTransactionTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRecommendedGoodsTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRecommendedGoodsTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_recommended_goods_transaction, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRecommendedGoodsTransactionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_item_transaction_title_img;
      ImageView ivItemTransactionTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTransactionTitleImg == null) {
        break missingId;
      }

      id = R.id.ll_item_transaction_rank;
      LinearLayout llItemTransactionRank = ViewBindings.findChildViewById(rootView, id);
      if (llItemTransactionRank == null) {
        break missingId;
      }

      id = R.id.tv_item_transaction_total_num;
      // If a view with this id exists but is not a SansSerifMediumTextView, the assignment throws
      // ClassCastException instead of reaching the null check.
      SansSerifMediumTextView tvItemTransactionTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransactionTotalNum == null) {
        break missingId;
      }

      return new MainItemRecommendedGoodsTransactionBinding((ConstraintLayout) rootView,
          ivItemTransactionTitleImg, llItemTransactionRank, tvItemTransactionTotalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
