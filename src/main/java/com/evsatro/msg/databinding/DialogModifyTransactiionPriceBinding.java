/*
 * Binds the ten required child views of the dialog_modify_transactiion_price layout, whose root is
 * a ConstraintLayout, to final typed fields. inflate creates that layout and passes its root to
 * bind. bind finds every child by id in a fixed order and calls the private constructor only when
 * all ten exist; otherwise it throws, naming the first absent id. Fields are never reassigned
 * after construction.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class DialogModifyTransactiionPriceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by its own id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clGoods;

  /**
   * Uses the same R.id.et_price constant as the item-recycle-order binding; there is no clash
   * because each bind searches only under its own rootView.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoodsService;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPrice;

  private DialogModifyTransactiionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoods, @NonNull EditText etPrice, @NonNull ImageView ivGoods,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvGoodsService, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clGoods = clGoods;
    this.etPrice = etPrice;
    this.ivGoods = ivGoods;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGoodsService = tvGoodsService;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyTransactiionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyTransactiionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_modify_transactiion_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyTransactiionPriceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for the error: if both iv_goods and tv_price are missing, iv_goods is
      // reported because the search stops at the first miss.
      id = R.id.cl_goods;
      ConstraintLayout clGoods = ViewBindings.findChildViewById(rootView, id);
      if (clGoods == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_service;
      TextView tvGoodsService = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsService == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new DialogModifyTransactiionPriceBinding((ConstraintLayout) rootView, clGoods, etPrice,
          ivGoods, textView14, textView15, tvCancel, tvConfirm, tvGoodsService, tvGoodsTitle,
          tvPrice);
    }
    // Maps the int id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
