/*
 * Binds a receiver entry rooted in a RelativeLayout, holding a ShapeableImageView, a name TextView
 * and a MsgTagTextView. inflate loads the layout and passes the root to bind, which finds the
 * three children in order and fails on the first missing one with a NullPointerException naming
 * its id. The private constructor only stores what bind found, so all fields are non-null.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.view.MsgTagTextView;

public final class ItemMessageReceiverBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView itemMessageReceiverImg;

    @NonNull
    public final TextView itemMessageReceiverName;

    @NonNull
    public final MsgTagTextView tvTag;

    private ItemMessageReceiverBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView itemMessageReceiverImg, @NonNull TextView itemMessageReceiverName,
            @NonNull MsgTagTextView tvTag) {
        this.rootView = rootView;
        this.itemMessageReceiverImg = itemMessageReceiverImg;
        this.itemMessageReceiverName = itemMessageReceiverName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not applied as layout params until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the receiver root is returned; a true attachToParent then
        // adds it by hand, which needs a non-null parent and happens before bind can throw.
        View root = inflater.inflate(R.layout.item_message_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageReceiverBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run image, name, tag. A null at any step breaks to the error path, so with both
        // the name and the tag missing, item_message_receiver_name is reported.
        missingId: {
            id = R.id.item_message_receiver_img;
            ShapeableImageView itemMessageReceiverImg = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageReceiverImg == null) {
                break missingId;
            }

            id = R.id.item_message_receiver_name;
            TextView itemMessageReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            // If a view with this id exists but is not a MsgTagTextView, this assignment throws
            // ClassCastException instead of the missing-view error.
            MsgTagTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; this cast runs only after all three children were
            // found.
            return new ItemMessageReceiverBinding((RelativeLayout) rootView, itemMessageReceiverImg,
                    itemMessageReceiverName, tvTag);
        }
        // The id that failed is expanded to its package:type/entry name, for example one ending in
        // :id/tv_tag, and appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
