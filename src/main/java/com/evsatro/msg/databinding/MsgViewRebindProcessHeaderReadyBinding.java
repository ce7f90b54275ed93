/*
 * Holds typed references to the ten child views of a header layout (two RebindUserAvatar views, a
 * RebindLoopTextSwitcher, a FrameLayout, five TextViews and a plain View), so callers can update
 * them without their own id lookups. inflate adds the layout's views straight into a caller-given
 * parent and passes that parent to bind. bind searches under that root for each child by id, in a
 * fixed order, and constructs the object only when every child is found. The view getRoot returns
 * is therefore the parent itself, and a missing child ends in a NullPointerException that names
 * its id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindLoopTextSwitcher;
import com.evsatro.msg.ui.card.taskordermsg.rebind.RebindUserAvatar;

public final class MsgViewRebindProcessHeaderReadyBinding implements ViewBinding {
  /**
   * Not a view from this layout. After inflate it is the caller's parent, and after a direct bind
   * call it is whatever view was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RebindUserAvatar buyerAvatar;

  @NonNull
  public final FrameLayout flReadyStatusSubtitle;

  @NonNull
  public final RebindUserAvatar sellerAvatar;

  @NonNull
  public final RebindLoopTextSwitcher switcherReadyStatusSubtitle;

  @NonNull
  public final TextView tvBuyerStatus;

  @NonNull
  public final TextView tvReadyStatusCountdown;

  @NonNull
  public final TextView tvReadyStatusSubtitle;

  @NonNull
  public final TextView tvReadyStatusTitle;

  @NonNull
  public final TextView tvSellerStatus;

  @NonNull
  public final View viewBgCountdown;

  /**
   * Only bind calls this, and only after all ten lookups returned non-null, so no field is ever
   * null.
   */
  private MsgViewRebindProcessHeaderReadyBinding(@NonNull View rootView,
      @NonNull RebindUserAvatar buyerAvatar, @NonNull FrameLayout flReadyStatusSubtitle,
      @NonNull RebindUserAvatar sellerAvatar,
      @NonNull RebindLoopTextSwitcher switcherReadyStatusSubtitle,
      @NonNull TextView tvBuyerStatus, @NonNull TextView tvReadyStatusCountdown,
      @NonNull TextView tvReadyStatusSubtitle, @NonNull TextView tvReadyStatusTitle,
      @NonNull TextView tvSellerStatus, @NonNull View viewBgCountdown) {
    this.rootView = rootView;
    this.buyerAvatar = buyerAvatar;
    this.flReadyStatusSubtitle = flReadyStatusSubtitle;
    this.sellerAvatar = sellerAvatar;
    this.switcherReadyStatusSubtitle = switcherReadyStatusSubtitle;
    this.tvBuyerStatus = tvBuyerStatus;
    this.tvReadyStatusCountdown = tvReadyStatusCountdown;
    this.tvReadyStatusSubtitle = tvReadyStatusSubtitle;
    this.tvReadyStatusTitle = tvReadyStatusTitle;
    this.tvSellerStatus = tvSellerStatus;
    this.viewBgCountdown = viewBgCountdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewRebindProcessHeaderReadyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to parent, and bind then searches parent, so
    // both steps need it; a null parent is refused before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is dropped because, with a non-null root, the new views already
    // sit inside parent.
    inflater.inflate(R.layout.msg_view_rebind_process_header_ready, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgViewRebindProcessHeaderReadyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // id is assigned before each search, so a break leaves it naming exactly the child that
    // failed; reaching the return means all ten were found.
    missingId: {
      id = R.id.buyer_avatar;
      RebindUserAvatar buyerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buyerAvatar == null) {
        break missingId;
      }

      id = R.id.fl_ready_status_subtitle;
      FrameLayout flReadyStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (flReadyStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.seller_avatar;
      RebindUserAvatar sellerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sellerAvatar == null) {
        break missingId;
      }

      id = R.id.switcher_ready_status_subtitle;
      RebindLoopTextSwitcher switcherReadyStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (switcherReadyStatusSubtitle == null) {
        break missingId;
      }

      // Order decides what is reported: if tv_buyer_status and tv_seller_status are both absent,
      // the block stops here and only tv_buyer_status appears in the message.
      id = R.id.tv_buyer_status;
      TextView tvBuyerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerStatus == null) {
        break missingId;
      }

      id = R.id.tv_ready_status_countdown;
      TextView tvReadyStatusCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyStatusCountdown == null) {
        break missingId;
      }

      id = R.id.tv_ready_status_subtitle;
      TextView tvReadyStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_ready_status_title;
      TextView tvReadyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_seller_status;
      TextView tvSellerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerStatus == null) {
        break missingId;
      }

      id = R.id.view_bg_countdown;
      View viewBgCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCountdown == null) {
        break missingId;
      }

      return new MsgViewRebindProcessHeaderReadyBinding(rootView, buyerAvatar,
          flReadyStatusSubtitle, sellerAvatar, switcherReadyStatusSubtitle, tvBuyerStatus,
          tvReadyStatusCountdown, tvReadyStatusSubtitle, tvReadyStatusTitle, tvSellerStatus,
          viewBgCountdown);
    }
    // Reached only by a break; getResourceName turns the numeric id into package:type/entry form,
    // so the message ends in, for example, id/tv_buyer_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
