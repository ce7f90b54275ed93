/*
 * Binds the left-side bargain text-message row, a ConstraintLayout holding an avatar image, a
 * content text and a nickname text. Both inflate overloads create the row detached and route it
 * through bind. bind resolves every child by id and builds the immutable holder, so callers reach
 * the three views through final fields instead of repeated lookups.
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

/**
 * 砍价消息左侧文本布局
 */
public final class MsgItemBargainMsgTextLeftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemAvatar;

    @NonNull
    public final TextView tvItemContent;

    @NonNull
    public final TextView tvItemNickname;

    private MsgItemBargainMsgTextLeftBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView ivItemAvatar, @NonNull TextView tvItemContent,
                                             @NonNull TextView tvItemNickname) {
        this.rootView = rootView;
        this.ivItemAvatar = ivItemAvatar;
        this.tvItemContent = tvItemContent;
        this.tvItemNickname = tvItemNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemBargainMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemBargainMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; if attachToParent is true
        // the parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.msg_item_bargain_msg_text_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemBargainMsgTextLeftBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it still holds the first id that was not
        // found; lookups search only rootView's descendants, not rootView itself.
        missingId: {
            id = R.id.iv_item_avatar;
            ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivItemAvatar == null) {
                break missingId;
            }

            id = R.id.tv_item_content;
            TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent == null) {
                break missingId;
            }

            id = R.id.tv_item_nickname;
            TextView tvItemNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNickname == null) {
                break missingId;
            }

            // Reached only when all three views exist; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new MsgItemBargainMsgTextLeftBinding((ConstraintLayout) rootView, ivItemAvatar,
                    tvItemContent, tvItemNickname);
        }
        // Example: if tv_item_content is absent, the break leaves id at R.id.tv_item_content and
        // the message ends with its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
