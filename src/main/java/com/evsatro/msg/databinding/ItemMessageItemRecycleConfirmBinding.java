/*
 * Holds typed references to the views of the item_message_item_recycle_confirm layout and builds
 * them from a new or existing view. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then passes the root to bind. bind looks up each of the nine
 * child views by id and throws for the first one it cannot find.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;

public final class ItemMessageItemRecycleConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumFontTextView btnAction;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final RelativeLayout llActionBar;

  @NonNull
  public final LinearLayout llSellerCountdown;

  @NonNull
  public final TextView tvCountdownLabel;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSellerDesc;

  @NonNull
  public final MediumFontTextView tvTitle;

  /**
   * Only bind calls this, after every view has been found, so none of the fields is null.
   */
  private ItemMessageItemRecycleConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MediumFontTextView btnAction, @NonNull ImageView ivTimeIcon,
      @NonNull RelativeLayout llActionBar, @NonNull LinearLayout llSellerCountdown,
      @NonNull TextView tvCountdownLabel, @NonNull TextView tvCountdownTime,
      @NonNull TextView tvDesc, @NonNull TextView tvSellerDesc, @NonNull MediumFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivTimeIcon = ivTimeIcon;
    this.llActionBar = llActionBar;
    this.llSellerCountdown = llSellerCountdown;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvCountdownTime = tvCountdownTime;
    this.tvDesc = tvDesc;
    this.tvSellerDesc = tvSellerDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageItemRecycleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageItemRecycleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view lets bind receive the inflated
    // root itself rather than the parent; parent must be non-null whenever attachToParent is true,
    // or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_message_item_recycle_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageItemRecycleConfirmBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break skips the return, so reaching the code after this block always means a lookup
    // failed.
    missingId: {
      id = R.id.btn_action;
      MediumFontTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      RelativeLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.ll_seller_countdown;
      LinearLayout llSellerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llSellerCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label;
      TextView tvCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabel == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_seller_desc;
      TextView tvSellerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemMessageItemRecycleConfirmBinding((LinearLayout) rootView, btnAction, ivTimeIcon,
          llActionBar, llSellerCountdown, tvCountdownLabel, tvCountdownTime, tvDesc, tvSellerDesc,
          tvTitle);
    }
    // Example: if tv_desc is absent, the six earlier lookups succeed, id holds R.id.tv_desc, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
