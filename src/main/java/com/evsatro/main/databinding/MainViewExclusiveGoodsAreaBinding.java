/*
 * Holds typed references to the views of the exclusive-goods area so callers can reach them
 * without repeating id lookups. inflate adds the layout's views into the given parent and hands
 * that parent to bind. bind looks up four views by id in a fixed order and either builds an
 * instance or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so an instance exists only when all four views were found.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.main.R;
import com.evsatro.res.horizontalscrollview.PZHorizontalScrollView;

public final class MainViewExclusiveGoodsAreaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PZHorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llExclusiveGoods;

  @NonNull
  public final LinearLayoutCompat viewExclusiveGoodsSkeleton;

  @NonNull
  public final View viewMask;

  private MainViewExclusiveGoodsAreaBinding(@NonNull View rootView,
      @NonNull PZHorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout llExclusiveGoods,
      @NonNull LinearLayoutCompat viewExclusiveGoodsSkeleton, @NonNull View viewMask) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llExclusiveGoods = llExclusiveGoods;
    this.viewExclusiveGoodsSkeleton = viewExclusiveGoodsSkeleton;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When built through inflate, this is the parent that was passed in, because the layout's
    // views are added into it rather than under a new root of their own.
    return rootView;
  }

  @NonNull
  public static MainViewExclusiveGoodsAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached to it and it then
    // becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.main_view_exclusive_goods_area, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewExclusiveGoodsAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.horizontal_scroll_view;
      PZHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_exclusive_goods;
      LinearLayout llExclusiveGoods = ViewBindings.findChildViewById(rootView, id);
      if (llExclusiveGoods == null) {
        break missingId;
      }

      id = R.id.view_exclusive_goods_skeleton;
      LinearLayoutCompat viewExclusiveGoodsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (viewExclusiveGoodsSkeleton == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new MainViewExclusiveGoodsAreaBinding(rootView, horizontalScrollView,
          llExclusiveGoods, viewExclusiveGoodsSkeleton, viewMask);
    }
    // This is reached only through a break, so id still holds the first lookup that failed.
    // getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
