/*
 * Wraps the inflated custom_msg_goods_detail_pop layout so callers get its SharpView root and
 * three looked-up child views as typed fields instead of calling findViewById themselves. Both
 * inflate overloads build the view tree and hand it to bind. bind checks every required child and
 * is the only caller of the private constructor.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.sharpview.SharpView;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgGoodsDetailPopBinding implements ViewBinding {
  /**
   * Same object as sharpView, because bind stores the root cast to SharpView in both fields.
   */
  @NonNull
  private final SharpView rootView;

  @NonNull
  public final ImageView ivGoodsIcon;

  /**
   * Not looked up as a child: it is the root view itself, cast to SharpView, so it and getRoot()
   * return one instance.
   */
  @NonNull
  public final SharpView sharpView;

  @NonNull
  public final MediumFontTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSampleInfo;

  @NonNull
  public final MediumFontTextView tvGoodsTitle;

  private CustomMsgGoodsDetailPopBinding(@NonNull SharpView rootView,
      @NonNull ImageView ivGoodsIcon, @NonNull SharpView sharpView,
      @NonNull MediumFontTextView tvGoodsPrice, @NonNull TextView tvGoodsSampleInfo,
      @NonNull MediumFontTextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivGoodsIcon = ivGoodsIcon;
    this.sharpView = sharpView;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSampleInfo = tvGoodsSampleInfo;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public SharpView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgGoodsDetailPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgGoodsDetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root receives that parent's layout params, but attaches it
    // separately afterwards; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_msg_goods_detail_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgGoodsDetailPopBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_goods_icon;
      ImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      // The root is cast after the icon lookup, so a missing icon is reported by its ID before a
      // root that is not a SharpView can fail with ClassCastException.
      SharpView sharpView = (SharpView) rootView;

      id = R.id.tv_goods_price;
      MediumFontTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_sample_info;
      TextView tvGoodsSampleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSampleInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      MediumFontTextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new CustomMsgGoodsDetailPopBinding((SharpView) rootView, ivGoodsIcon, sharpView,
          tvGoodsPrice, tvGoodsSampleInfo, tvGoodsTitle);
    }
    // getResourceName gives the full name of the last ID tried, in the form
    // package:id/tv_goods_price, so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
