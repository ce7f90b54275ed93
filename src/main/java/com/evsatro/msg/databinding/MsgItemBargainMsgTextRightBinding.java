/*
 * Binds the right-side bargain text-message row: a ConstraintLayout with a content FrameLayout, an
 * avatar, a content text and a read-status text. inflate creates the row detached and passes it to
 * bind. bind looks up the four children in a fixed order and either returns a holder of final
 * references or throws naming the first missing id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

/**
 * 砍价消息右侧文本布局
 */
public final class MsgItemBargainMsgTextRightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flItemContent;

    @NonNull
    public final ImageView ivItemAvatar;

    @NonNull
    public final TextView tvItemContent;

    @NonNull
    public final TextView tvItemReadStatus;

    private MsgItemBargainMsgTextRightBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull FrameLayout flItemContent, @NonNull ImageView ivItemAvatar,
                                              @NonNull TextView tvItemContent, @NonNull TextView tvItemReadStatus) {
        this.rootView = rootView;
        this.flItemContent = flItemContent;
        this.ivItemAvatar = ivItemAvatar;
        this.tvItemContent = tvItemContent;
        this.tvItemReadStatus = tvItemReadStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemBargainMsgTextRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemBargainMsgTextRightBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflation never adds the row; the optional addView below
        // does, and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.msg_item_bargain_msg_text_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemBargainMsgTextRightBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is fl_item_content, iv_item_avatar, tv_item_content, tv_item_read_status;
        // id always holds the current one, so the error reports the earliest missing view even if
        // several are absent.
        missingId: {
            id = R.id.fl_item_content;
            // findChildViewById returns null rather than throwing when the id is absent, which is
            // what sends control to the break.
            FrameLayout flItemContent = ViewBindings.findChildViewById(rootView, id);
            if (flItemContent == null) {
                break missingId;
            }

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

            id = R.id.tv_item_read_status;
            TextView tvItemReadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvItemReadStatus == null) {
                break missingId;
            }

            // All four views were found; casting rootView requires the layout root to be a
            // ConstraintLayout.
            return new MsgItemBargainMsgTextRightBinding((ConstraintLayout) rootView, flItemContent,
                    ivItemAvatar, tvItemContent, tvItemReadStatus);
        }
        // getResourceName turns the numeric id back into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
