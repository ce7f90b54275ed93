/*
 * Binds the searchable goods list dialog to its RelativeLayout root and twelve children: a search
 * box and icon, close icon, goods and category lists, no-data panel and image, search bar, spacer,
 * and three text views. inflate creates the layout and passes its root to bind. bind resolves the
 * children one by one and builds the object only when all twelve are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogBottomGoodListSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcGoodList;

  @NonNull
  public final RecyclerView recycleGoodsCategory;

  @NonNull
  public final RelativeLayout relaNoData;

  /**
   * An ImageView despite the rela prefix it shares with the RelativeLayout fields, so it needs
   * image calls, not layout calls.
   */
  @NonNull
  public final ImageView relaNoDataImg;

  @NonNull
  public final RelativeLayout relaSearch;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, with all twelve children already found.
   */
  private DialogBottomGoodListSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editSearch, @NonNull View emptySpace, @NonNull ImageView imgSearch,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcGoodList,
      @NonNull RecyclerView recycleGoodsCategory, @NonNull RelativeLayout relaNoData,
      @NonNull ImageView relaNoDataImg, @NonNull RelativeLayout relaSearch,
      @NonNull TextView tvHint, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.emptySpace = emptySpace;
    this.imgSearch = imgSearch;
    this.ivClose = ivClose;
    this.rcGoodList = rcGoodList;
    this.recycleGoodsCategory = recycleGoodsCategory;
    this.relaNoData = relaNoData;
    this.relaNoDataImg = relaNoDataImg;
    this.relaSearch = relaSearch;
    this.tvHint = tvHint;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGoodListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGoodListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added by hand when attachToParent is true. That
    // path needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_good_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGoodListSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path. The order runs from edit_search to
    // tv_title, so a missing edit_search is reported even when later views are also missing.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the rest. Renaming it in the layout changes the R.id name, so
      // this line must change too.
      id = R.id.emptySpace;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rc_good_list;
      RecyclerView rcGoodList = ViewBindings.findChildViewById(rootView, id);
      if (rcGoodList == null) {
        break missingId;
      }

      id = R.id.recycle_goods_category;
      RecyclerView recycleGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoodsCategory == null) {
        break missingId;
      }

      id = R.id.rela_no_data;
      RelativeLayout relaNoData = ViewBindings.findChildViewById(rootView, id);
      if (relaNoData == null) {
        break missingId;
      }

      id = R.id.rela_no_data_img;
      ImageView relaNoDataImg = ViewBindings.findChildViewById(rootView, id);
      if (relaNoDataImg == null) {
        break missingId;
      }

      id = R.id.rela_search;
      RelativeLayout relaSearch = ViewBindings.findChildViewById(rootView, id);
      if (relaSearch == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The arguments
      // must follow the constructor's parameter order, because several share a type.
      return new DialogBottomGoodListSearchBinding((RelativeLayout) rootView, editSearch, emptySpace,
          imgSearch, ivClose, rcGoodList, recycleGoodsCategory, relaNoData, relaNoDataImg,
          relaSearch, tvHint, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup's ID, so the message names that resource and no other.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
