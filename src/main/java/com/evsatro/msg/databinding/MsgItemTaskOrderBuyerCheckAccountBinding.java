/*
 * Holds typed references to five views of the buyer check-account item. Their layout is inflated
 * directly into a caller-supplied parent rather than under a root of its own. The parent therefore
 * becomes the binding root, and getRoot returns it as a plain View. bind searches the root's
 * children for each ID in turn and throws a NullPointerException naming the first ID it cannot
 * find. A returned binding always has all five fields set.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgItemTaskOrderBuyerCheckAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clItemCheckResultInfo;

  @NonNull
  public final ImageView ivItemCheckResultIcon;

  @NonNull
  public final TextView tvItemCheckResultTitle;

  @NonNull
  public final TextView tvItemCheckTime;

  @NonNull
  public final TextView tvItemTips;

  private MsgItemTaskOrderBuyerCheckAccountBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clItemCheckResultInfo, @NonNull ImageView ivItemCheckResultIcon,
      @NonNull TextView tvItemCheckResultTitle, @NonNull TextView tvItemCheckTime,
      @NonNull TextView tvItemTips) {
    this.rootView = rootView;
    this.clItemCheckResultInfo = clItemCheckResultInfo;
    this.ivItemCheckResultIcon = ivItemCheckResultIcon;
    this.tvItemCheckResultTitle = tvItemCheckResultTitle;
    this.tvItemCheckTime = tvItemCheckTime;
    this.tvItemTips = tvItemTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTaskOrderBuyerCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check rejects it before inflating.
    // That matters because the views are attached to parent, and parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind works from parent itself.
    inflater.inflate(R.layout.msg_item_task_order_buyer_check_account, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgItemTaskOrderBuyerCheckAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. For example,
    // if tv_item_check_time is absent, tv_item_tips is never searched for and the message names
    // tv_item_check_time.
    missingId: {
      id = R.id.cl_item_check_result_info;
      ConstraintLayout clItemCheckResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (clItemCheckResultInfo == null) {
        break missingId;
      }

      id = R.id.iv_item_check_result_icon;
      ImageView ivItemCheckResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheckResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_check_result_title;
      TextView tvItemCheckResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_check_time;
      TextView tvItemCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_item_tips;
      TextView tvItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any ViewGroup can serve as the parent.
      return new MsgItemTaskOrderBuyerCheckAccountBinding(rootView, clItemCheckResultInfo,
          ivItemCheckResultIcon, tvItemCheckResultTitle, tvItemCheckTime, tvItemTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
