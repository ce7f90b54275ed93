/*
 * Gives typed access to the views of custom_msg_c_to_c_goods: a ConstraintLayout root holding one
 * ImageView and five text views, three of them MediumFontTextView. inflate builds the tree and
 * passes it to bind, which looks up the six children by id and stops at the first one absent. bind
 * may also wrap an existing tree. Each lookup searches only below the given root, so ids that
 * other layouts reuse, such as iv_goods, are never picked up from outside it.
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

public final class CustomMsgCToCGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final MediumFontTextView tvBtn;

  @NonNull
  public final MediumFontTextView tvGoodsNo;

  @NonNull
  public final TextView tvGoodsSku;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final MediumFontTextView tvPrice;

  private CustomMsgCToCGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
      @NonNull MediumFontTextView tvBtn, @NonNull MediumFontTextView tvGoodsNo,
      @NonNull TextView tvGoodsSku, @NonNull TextView tvGoodsTitle,
      @NonNull MediumFontTextView tvPrice) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvBtn = tvBtn;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGoodsSku = tvGoodsSku;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgCToCGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgCToCGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which dereferences parent, so
    // attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.custom_msg_c_to_c_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgCToCGoodsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      // The found view is cast to the declared type, so tv_btn in the layout must be a
      // MediumFontTextView or a subclass. Any other type gives a ClassCastException instead of the
      // missing-view exception.
      MediumFontTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_goods_no;
      MediumFontTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNo == null) {
        break missingId;
      }

      id = R.id.tv_goods_sku;
      TextView tvGoodsSku = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSku == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MediumFontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type fails this cast.
      return new CustomMsgCToCGoodsBinding((ConstraintLayout) rootView, ivGoods, tvBtn, tvGoodsNo,
          tvGoodsSku, tvGoodsTitle, tvPrice);
    }
    // Example: if only tv_price is absent, the five earlier lookups succeed and id holds
    // R.id.tv_price here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
