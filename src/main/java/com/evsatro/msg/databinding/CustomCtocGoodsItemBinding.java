/*
 * Binds the custom_ctoc_goods_item layout. Its LinearLayout root holds a status label, a shaped
 * icon, title and message texts, a price with its explanation, and a RelativeLayout content area.
 * Both inflate methods inflate that layout and pass the root to bind, which resolves seven
 * children by id in order and throws at the first missing one. customNoticeLayout is taken from
 * the root without a lookup, so that field and getRoot return the same object.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomCtocGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as MediumFontTextView, so the layout must declare that class or a subclass
   * under btn_status. Otherwise bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final MediumFontTextView btnStatus;

  @NonNull
  public final ShapeableImageView customNoticeIcon;

  /**
   * This field is never null and never differs from rootView, because bind fills it with the cast
   * root.
   */
  @NonNull
  public final LinearLayout customNoticeLayout;

  @NonNull
  public final TextView customNoticeMessage;

  @NonNull
  public final MediumFontTextView customNoticeTitle;

  @NonNull
  public final MediumFontTextView goodsPrice;

  @NonNull
  public final TextView goodsPriceExplain;

  @NonNull
  public final RelativeLayout rlContent;

  private CustomCtocGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull MediumFontTextView btnStatus, @NonNull ShapeableImageView customNoticeIcon,
      @NonNull LinearLayout customNoticeLayout, @NonNull TextView customNoticeMessage,
      @NonNull MediumFontTextView customNoticeTitle, @NonNull MediumFontTextView goodsPrice,
      @NonNull TextView goodsPriceExplain, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.customNoticeIcon = customNoticeIcon;
    this.customNoticeLayout = customNoticeLayout;
    this.customNoticeMessage = customNoticeMessage;
    this.customNoticeTitle = customNoticeTitle;
    this.goodsPrice = goodsPrice;
    this.goodsPriceExplain = goodsPriceExplain;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCtocGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCtocGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_ctoc_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCtocGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the id being searched. For example,
    // if btn_status, the icon, the message and the title are found but goods_price is not, id is
    // left at R.id.goods_price.
    missingId: {
      id = R.id.btn_status;
      MediumFontTextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.custom_notice_icon;
      ShapeableImageView customNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (customNoticeIcon == null) {
        break missingId;
      }

      // The root layout itself is the notice layout.
      LinearLayout customNoticeLayout = (LinearLayout) rootView;

      id = R.id.custom_notice_message;
      TextView customNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (customNoticeMessage == null) {
        break missingId;
      }

      id = R.id.custom_notice_title;
      MediumFontTextView customNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (customNoticeTitle == null) {
        break missingId;
      }

      id = R.id.goods_price;
      MediumFontTextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_price_explain;
      TextView goodsPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceExplain == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      return new CustomCtocGoodsItemBinding((LinearLayout) rootView, btnStatus, customNoticeIcon,
          customNoticeLayout, customNoticeMessage, customNoticeTitle, goodsPrice, goodsPriceExplain,
          rlContent);
    }
    // This line is reached only through a break. The cast that fills customNoticeLayout does not
    // set id, so a root that is not a LinearLayout surfaces as ClassCastException rather than as
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
