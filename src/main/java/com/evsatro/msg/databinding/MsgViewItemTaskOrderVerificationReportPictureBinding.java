/*
 * Binds the msg_view_item_task_order_verification_report_picture layout to typed fields: a
 * FrameLayout holding a picture, a count text and a mask view. inflate ends in bind. bind returns
 * a binding only after all three children are found; otherwise it throws a NullPointerException
 * naming the id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;

public final class MsgViewItemTaskOrderVerificationReportPictureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivItemPicture;

    @NonNull
    public final TextView tvItemMoreNum;

    /**
     * The mask is held as a plain View, so any view class that carries view_item_mask is accepted.
     */
    @NonNull
    public final View viewItemMask;

    private MsgViewItemTaskOrderVerificationReportPictureBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivItemPicture, @NonNull TextView tvItemMoreNum,
            @NonNull View viewItemMask) {
        this.rootView = rootView;
        this.ivItemPicture = ivItemPicture;
        this.tvItemMoreNum = tvItemMoreNum;
        this.viewItemMask = viewItemMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewItemTaskOrderVerificationReportPictureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgViewItemTaskOrderVerificationReportPictureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached even when a parent is given. The parent only shapes
        // the layout params, and the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.msg_view_item_task_order_verification_report_picture,
                parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewItemTaskOrderVerificationReportPictureBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The order of the checks decides which id is reported. If both iv_item_picture and
            // tv_item_more_num are missing, only iv_item_picture appears in the error.
            id = R.id.iv_item_picture;
            ImageView ivItemPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivItemPicture == null) {
                break missingId;
            }

            id = R.id.tv_item_more_num;
            TextView tvItemMoreNum = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMoreNum == null) {
                break missingId;
            }

            id = R.id.view_item_mask;
            View viewItemMask = ViewBindings.findChildViewById(rootView, id);
            if (viewItemMask == null) {
                break missingId;
            }

            // The cast requires the inflated or supplied root to be a FrameLayout, or it throws a
            // ClassCastException.
            return new MsgViewItemTaskOrderVerificationReportPictureBinding((FrameLayout) rootView,
                    ivItemPicture, tvItemMoreNum, viewItemMask);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
