/*
 * Gives typed access to the four children of a user avatar layout: two ImageViews, a TextView and
 * a border View. inflate places the layout's views into a required parent and binds against that
 * parent. bind finds each child by id and builds the object only if all four exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgViewRebindUserAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivUserOfflineAvatar;

  @NonNull
  public final ImageView ivUserOnlineAvatar;

  @NonNull
  public final TextView tvUserFlag;

  @NonNull
  public final View viewUserAvatarBorder;

  private MsgViewRebindUserAvatarBinding(@NonNull View rootView,
      @NonNull ImageView ivUserOfflineAvatar, @NonNull ImageView ivUserOnlineAvatar,
      @NonNull TextView tvUserFlag, @NonNull View viewUserAvatarBorder) {
    this.rootView = rootView;
    this.ivUserOfflineAvatar = ivUserOfflineAvatar;
    this.ivUserOnlineAvatar = ivUserOnlineAvatar;
    this.tvUserFlag = tvUserFlag;
    this.viewUserAvatarBorder = viewUserAvatarBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewRebindUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated children nowhere to go and give bind nothing to
    // search, so it is refused before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.msg_view_rebind_user_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static MsgViewRebindUserAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // Example: if only iv_user_online_avatar is missing, the first lookup succeeds, id then holds
    // the online avatar id, and the break skips the constructor.
    missingId: {
      id = R.id.iv_user_offline_avatar;
      ImageView ivUserOfflineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOfflineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_online_avatar;
      ImageView ivUserOnlineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOnlineAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_flag;
      TextView tvUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFlag == null) {
        break missingId;
      }

      id = R.id.view_user_avatar_border;
      View viewUserAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAvatarBorder == null) {
        break missingId;
      }

      return new MsgViewRebindUserAvatarBinding(rootView, ivUserOfflineAvatar, ivUserOnlineAvatar,
          tvUserFlag, viewUserAvatarBorder);
    }
    // getResourceName gives the id's full resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
