/*
 * Binds a reason row made of a ConstraintLayout with an image, iv_item_selected, and a content
 * text. Both inflate overloads create the row without adding it during inflation and hand it to
 * bind. bind looks up the two children in order and returns a holder of final references or throws
 * naming the missing id.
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
 * 重新绑定-人审原因布局
 */
public final class MsgItemRebindManualReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemSelected;

    @NonNull
    public final TextView tvItemContent;

    private MsgItemRebindManualReasonBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView ivItemSelected, @NonNull TextView tvItemContent) {
        this.rootView = rootView;
        this.ivItemSelected = ivItemSelected;
        this.tvItemContent = tvItemContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemRebindManualReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemRebindManualReasonBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false during inflation; when attachToParent is true the row is added
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.msg_item_rebind_manual_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemRebindManualReasonBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the block exit leaves it on the id that failed:
        // iv_item_selected first, then tv_item_content.
        missingId: {
            id = R.id.iv_item_selected;
            ImageView ivItemSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivItemSelected == null) {
                break missingId;
            }

            id = R.id.tv_item_content;
            TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent == null) {
                break missingId;
            }

            // Both children exist here; the cast fails with ClassCastException if the root is not
            // a ConstraintLayout.
            return new MsgItemRebindManualReasonBinding((ConstraintLayout) rootView, ivItemSelected,
                    tvItemContent);
        }
        // Example: a root lacking tv_item_content passes the first lookup, breaks on the second,
        // and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
