/*
 * Holds typed references to the views of the main_item_exclusive_goods layout: an icon, a title, a
 * shaped image and a nested RecyclerView under a LinearLayout root. Callers either use inflate,
 * which inflates the layout and hands the result to bind, or call bind on a view they already
 * inflated. bind builds an instance only when all four children are found by ID, and otherwise
 * throws.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;

public final class MainItemExclusiveGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemExclusiveIcon;

  @NonNull
  public final RecyclerView rvItemExclusiveGoods;

  @NonNull
  public final TextView tvItemExclusiveTitle;

  @NonNull
  public final ShapeableImageView zoneImg;

  private MainItemExclusiveGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemExclusiveIcon, @NonNull RecyclerView rvItemExclusiveGoods,
      @NonNull TextView tvItemExclusiveTitle, @NonNull ShapeableImageView zoneImg) {
    this.rootView = rootView;
    this.ivItemExclusiveIcon = ivItemExclusiveIcon;
    this.rvItemExclusiveGoods = rvItemExclusiveGoods;
    this.tvItemExclusiveTitle = tvItemExclusiveTitle;
    this.zoneImg = zoneImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes are not resolved against any
   * container and the view comes back detached.
   */
  @NonNull
  public static MainItemExclusiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemExclusiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done below, because with true the
    // inflater would return the parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.main_item_exclusive_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemExclusiveGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null breaks out of this block and skips the remaining lookups, so only the
    // earliest missing ID in the order icon, list, title, image is reported.
    missingId: {
      id = R.id.iv_item_exclusive_icon;
      ImageView ivItemExclusiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemExclusiveIcon == null) {
        break missingId;
      }

      id = R.id.rv_item_exclusive_goods;
      RecyclerView rvItemExclusiveGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvItemExclusiveGoods == null) {
        break missingId;
      }

      id = R.id.tv_item_exclusive_title;
      TextView tvItemExclusiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.zone_img;
      ShapeableImageView zoneImg = ViewBindings.findChildViewById(rootView, id);
      if (zoneImg == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all children were found.
      return new MainItemExclusiveGoodsBinding((LinearLayout) rootView, ivItemExclusiveIcon,
          rvItemExclusiveGoods, tvItemExclusiveTitle, zoneImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
