/*
 * Holds typed references to one row of the main_item_goods_transaction_rank layout: an icon, a
 * rank image, a name and a transaction count under a ConstraintLayout root. Both text fields are
 * SansSerifMediumTextView, so the layout has to declare that class for those IDs. bind checks the
 * four children by ID and throws on the first missing one, and it reuses the root itself as a
 * second field.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.res.textView.SansSerifMediumTextView;

public final class MainItemGoodsTransactionRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout clItemGoodsRank;

  @NonNull
  public final ImageView ivItemGoodsIcon;

  @NonNull
  public final ImageView ivItemGoodsRankNo;

  @NonNull
  public final SansSerifMediumTextView tvItemGoodsName;

  @NonNull
  public final SansSerifMediumTextView tvItemTransactionNum;

  private MainItemGoodsTransactionRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemGoodsRank, @NonNull ImageView ivItemGoodsIcon,
      @NonNull ImageView ivItemGoodsRankNo, @NonNull SansSerifMediumTextView tvItemGoodsName,
      @NonNull SansSerifMediumTextView tvItemTransactionNum) {
    this.rootView = rootView;
    this.clItemGoodsRank = clItemGoodsRank;
    this.ivItemGoodsIcon = ivItemGoodsIcon;
    this.ivItemGoodsRankNo = ivItemGoodsRankNo;
    this.tvItemGoodsName = tvItemGoodsName;
    this.tvItemTransactionNum = tvItemTransactionNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemGoodsTransactionRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemGoodsTransactionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root; a true attachToParent adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_goods_transaction_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemGoodsTransactionRankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is taken as clItemGoodsRank with no ID lookup or null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout clItemGoodsRank = (ConstraintLayout) rootView;
      id = R.id.iv_item_goods_icon;
      ImageView ivItemGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGoodsIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_goods_rank_no;
      ImageView ivItemGoodsRankNo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemGoodsRankNo == null) {
        break missingId;
      }

      id = R.id.tv_item_goods_name;
      // findChildViewById is generic, so a view with this ID but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      SansSerifMediumTextView tvItemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_item_transaction_num;
      SansSerifMediumTextView tvItemTransactionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTransactionNum == null) {
        break missingId;
      }

      return new MainItemGoodsTransactionRankBinding((ConstraintLayout) rootView, clItemGoodsRank,
          ivItemGoodsIcon, ivItemGoodsRankNo, tvItemGoodsName, tvItemTransactionNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
