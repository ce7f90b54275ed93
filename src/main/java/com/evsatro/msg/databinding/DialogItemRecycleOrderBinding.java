/*
 * Binds the views of the dialog_item_recycle_order layout to typed final fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up each of the twelve
 * required children by id and passes them all to the private constructor. An instance exists only
 * after every lookup succeeds; if any child is absent, bind throws instead of returning a partial
 * binding, so callers can use each field without a null check.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogItemRecycleOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which returns it typed as
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is non-null, because bind throws
   * before construction if any view is missing.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivItemTypeArrow;

  @NonNull
  public final LinearLayout llGameSelect;

  @NonNull
  public final LinearLayout llItemTypeHeader;

  /**
   * The binding only holds the reference; it sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvItemTypeTags;

  @NonNull
  public final TextView tvCharCounter;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvItemTypeSelected;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded.
   */
  private DialogItemRecycleOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etGoodsName, @NonNull EditText etPrice, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull ImageView ivItemTypeArrow,
      @NonNull LinearLayout llGameSelect, @NonNull LinearLayout llItemTypeHeader,
      @NonNull RecyclerView rvItemTypeTags, @NonNull TextView tvCharCounter,
      @NonNull TextView tvGameName, @NonNull TextView tvItemTypeSelected) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etGoodsName = etGoodsName;
    this.etPrice = etPrice;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.ivItemTypeArrow = ivItemTypeArrow;
    this.llGameSelect = llGameSelect;
    this.llItemTypeHeader = llItemTypeHeader;
    this.rvItemTypeTags = rvItemTypeTags;
    this.tvCharCounter = tvCharCounter;
    this.tvGameName = tvGameName;
    this.tvItemTypeSelected = tvItemTypeSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view comes back detached for the caller to place.
   */
  @NonNull
  public static DialogItemRecycleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemRecycleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_recycle_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking a required view fails at inflation
    // rather than on first use.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; it is cast before construction, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  public static DialogItemRecycleOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss ends the search: if both et_price and
      // tv_char_counter are absent, only et_price is named in the error.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_goods_name;
      EditText etGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_item_type_arrow;
      ImageView ivItemTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTypeArrow == null) {
        break missingId;
      }

      id = R.id.ll_game_select;
      LinearLayout llGameSelect = ViewBindings.findChildViewById(rootView, id);
      if (llGameSelect == null) {
        break missingId;
      }

      id = R.id.ll_item_type_header;
      LinearLayout llItemTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemTypeHeader == null) {
        break missingId;
      }

      id = R.id.rv_item_type_tags;
      RecyclerView rvItemTypeTags = ViewBindings.findChildViewById(rootView, id);
      if (rvItemTypeTags == null) {
        break missingId;
      }

      id = R.id.tv_char_counter;
      TextView tvCharCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCounter == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_item_type_selected;
      TextView tvItemTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeSelected == null) {
        break missingId;
      }

      return new DialogItemRecycleOrderBinding((LinearLayout) rootView, btnSubmit, etGoodsName,
          etPrice, etRemark, ivClose, ivItemTypeArrow, llGameSelect, llItemTypeHeader,
          rvItemTypeTags, tvCharCounter, tvGameName, tvItemTypeSelected);
    }
    // Turns the numeric id into its package:type/entry resource name so the message identifies the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
