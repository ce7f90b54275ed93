/*
 * Binds the custom_msg_bargain_remind layout: a ConstraintLayout root with fifteen required
 * children. These are a nested ConstraintLayout, two Groups, an ImageView and eleven text views of
 * plain, AmountTextView and MediumFontTextView types. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the children in declaration order and either constructs the
 * binding or throws, naming the first absent id. Fields are final and public, so callers read and
 * update views directly through them.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.AmountTextView;
import com.evsatro.res.textView.MediumFontTextView;

public final class CustomMsgBargainRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemBargainSucceedInfo;

  /**
   * A ConstraintLayout Group helper rather than a container. Its visibility is applied to the
   * views it references in the layout, overriding visibility set on those views directly.
   */
  @NonNull
  public final Group groupBargainPriceInfo;

  @NonNull
  public final Group groupStartBargaining;

  @NonNull
  public final ImageView ivItemBargainTipsBg;

  @NonNull
  public final TextView tvItemBargainBid;

  @NonNull
  public final TextView tvItemBargainBidTitle;

  @NonNull
  public final TextView tvItemBargainGoodsPrice;

  @NonNull
  public final TextView tvItemBargainGoodsPriceTitle;

  @NonNull
  public final TextView tvItemBargainOriginalPrice;

  @NonNull
  public final AmountTextView tvItemBargainPrice;

  @NonNull
  public final TextView tvItemBargainPriceTitle;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final MediumFontTextView tvItemJoinBargainingChat;

  @NonNull
  public final MediumFontTextView tvItemStartBargaining;

  @NonNull
  public final MediumFontTextView tvItemTitle;

  /**
   * Private, and called only from bind after all fifteen lookups succeeded, so every field
   * satisfies its NonNull annotation.
   */
  private CustomMsgBargainRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemBargainSucceedInfo, @NonNull Group groupBargainPriceInfo,
      @NonNull Group groupStartBargaining, @NonNull ImageView ivItemBargainTipsBg,
      @NonNull TextView tvItemBargainBid, @NonNull TextView tvItemBargainBidTitle,
      @NonNull TextView tvItemBargainGoodsPrice, @NonNull TextView tvItemBargainGoodsPriceTitle,
      @NonNull TextView tvItemBargainOriginalPrice, @NonNull AmountTextView tvItemBargainPrice,
      @NonNull TextView tvItemBargainPriceTitle, @NonNull TextView tvItemContent,
      @NonNull MediumFontTextView tvItemJoinBargainingChat,
      @NonNull MediumFontTextView tvItemStartBargaining, @NonNull MediumFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.clItemBargainSucceedInfo = clItemBargainSucceedInfo;
    this.groupBargainPriceInfo = groupBargainPriceInfo;
    this.groupStartBargaining = groupStartBargaining;
    this.ivItemBargainTipsBg = ivItemBargainTipsBg;
    this.tvItemBargainBid = tvItemBargainBid;
    this.tvItemBargainBidTitle = tvItemBargainBidTitle;
    this.tvItemBargainGoodsPrice = tvItemBargainGoodsPrice;
    this.tvItemBargainGoodsPriceTitle = tvItemBargainGoodsPriceTitle;
    this.tvItemBargainOriginalPrice = tvItemBargainOriginalPrice;
    this.tvItemBargainPrice = tvItemBargainPrice;
    this.tvItemBargainPriceTitle = tvItemBargainPriceTitle;
    this.tvItemContent = tvItemContent;
    this.tvItemJoinBargainingChat = tvItemJoinBargainingChat;
    this.tvItemStartBargaining = tvItemStartBargaining;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgBargainRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgBargainRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is kept false so the inflater returns
    // the layout's own ConstraintLayout, which bind casts as its root.
    View root = inflater.inflate(R.layout.custom_msg_bargain_remind, parent, false);
    // A null parent with attachToParent true fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgBargainRemindBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a null result breaks out with id naming that child. For
    // example, if group_start_bargaining is absent, the two earlier children were found, the
    // remaining twelve are skipped, and the message names group_start_bargaining.
    missingId: {
      id = R.id.cl_item_bargain_succeed_info;
      ConstraintLayout clItemBargainSucceedInfo = ViewBindings.findChildViewById(rootView, id);
      if (clItemBargainSucceedInfo == null) {
        break missingId;
      }

      id = R.id.group_bargain_price_info;
      Group groupBargainPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupBargainPriceInfo == null) {
        break missingId;
      }

      id = R.id.group_start_bargaining;
      Group groupStartBargaining = ViewBindings.findChildViewById(rootView, id);
      if (groupStartBargaining == null) {
        break missingId;
      }

      id = R.id.iv_item_bargain_tips_bg;
      ImageView ivItemBargainTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBargainTipsBg == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_bid;
      TextView tvItemBargainBid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBargainBid == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_bid_title;
      TextView tvItemBargainBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBargainBidTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_goods_price;
      TextView tvItemBargainGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBargainGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_goods_price_title;
      TextView tvItemBargainGoodsPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBargainGoodsPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_original_price;
      TextView tvItemBargainOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBargainOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_price;
      // findChildViewById is generic, so assigning to AmountTextView inserts a cast. A view with
      // this id of another class fails with ClassCastException instead of the missing-view
      // exception; the MediumFontTextView lookups below behave the same way.
      AmountTextView tvItemBargainPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBargainPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_price_title;
      TextView tvItemBargainPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBargainPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_join_bargaining_chat;
      MediumFontTextView tvItemJoinBargainingChat = ViewBindings.findChildViewById(rootView, id);
      if (tvItemJoinBargainingChat == null) {
        break missingId;
      }

      id = R.id.tv_item_start_bargaining;
      MediumFontTextView tvItemStartBargaining = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStartBargaining == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      MediumFontTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a ConstraintLayout, just like the
      // nested clItemBargainSucceedInfo child.
      return new CustomMsgBargainRemindBinding((ConstraintLayout) rootView,
          clItemBargainSucceedInfo, groupBargainPriceInfo, groupStartBargaining, ivItemBargainTipsBg,
          tvItemBargainBid, tvItemBargainBidTitle, tvItemBargainGoodsPrice,
          tvItemBargainGoodsPriceTitle, tvItemBargainOriginalPrice, tvItemBargainPrice,
          tvItemBargainPriceTitle, tvItemContent, tvItemJoinBargainingChat, tvItemStartBargaining,
          tvItemTitle);
    }
    // getResourceName turns the saved id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
