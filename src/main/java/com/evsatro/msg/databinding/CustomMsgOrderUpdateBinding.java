/*
 * Gives typed access to the five child views of the custom_msg_order_update layout, whose root is
 * a RelativeLayout. Both inflate methods create the root without attaching it through the inflater
 * and then call bind, which is also the entry point for a root inflated elsewhere. bind finds a
 * MediumFontTextView, a ShapeableImageView and three TextViews by id. It throws a
 * NullPointerException naming the first id it fails to find.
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
import com.evsatro.res.textView.MediumFontTextView;

/**
 * Instances come only from bind, so all five public view fields are non-null for the life of the
 * object.
 */
public final class CustomMsgOrderUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as MediumFontTextView. If the view with this id had another class, the assignment in
     * bind would fail with a ClassCastException.
     */
    @NonNull
    public final MediumFontTextView customMsgUpdateBtn;

    @NonNull
    public final ShapeableImageView customMsgUpdateIcon;

    @NonNull
    public final TextView customMsgUpdateNo;

    @NonNull
    public final TextView customMsgUpdatePrice;

    @NonNull
    public final TextView customMsgUpdateTitle;

    private CustomMsgOrderUpdateBinding(@NonNull RelativeLayout rootView,
                                        @NonNull MediumFontTextView customMsgUpdateBtn,
                                        @NonNull ShapeableImageView customMsgUpdateIcon,
                                        @NonNull TextView customMsgUpdateNo,
                                        @NonNull TextView customMsgUpdatePrice,
                                        @NonNull TextView customMsgUpdateTitle) {
        this.rootView = rootView;
        this.customMsgUpdateBtn = customMsgUpdateBtn;
        this.customMsgUpdateIcon = customMsgUpdateIcon;
        this.customMsgUpdateNo = customMsgUpdateNo;
        this.customMsgUpdatePrice = customMsgUpdatePrice;
        this.customMsgUpdateTitle = customMsgUpdateTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMsgOrderUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMsgOrderUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the layout root itself. With true it
        // would return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.custom_msg_order_update, parent, false);
        // Attachment is done here instead, after inflation. A caller passing true must also pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the five children in field order and builds the binding only if none of them is
     * null.
     */
    @NonNull
    public static CustomMsgOrderUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Shared exit for failed lookups. A break leaves id set to the id that was not found.
        missingId:
        {
            id = R.id.custom_msg_update_btn;
            MediumFontTextView customMsgUpdateBtn = ViewBindings.findChildViewById(rootView, id);
            if (customMsgUpdateBtn == null) {
                break missingId;
            }

            id = R.id.custom_msg_update_icon;
            ShapeableImageView customMsgUpdateIcon = ViewBindings.findChildViewById(rootView, id);
            if (customMsgUpdateIcon == null) {
                break missingId;
            }

            id = R.id.custom_msg_update_no;
            TextView customMsgUpdateNo = ViewBindings.findChildViewById(rootView, id);
            if (customMsgUpdateNo == null) {
                break missingId;
            }

            id = R.id.custom_msg_update_price;
            TextView customMsgUpdatePrice = ViewBindings.findChildViewById(rootView, id);
            if (customMsgUpdatePrice == null) {
                break missingId;
            }

            // If this last lookup fails, the error reports custom_msg_update_title even though the
            // four earlier views were found, because those references are dropped with the block.
            id = R.id.custom_msg_update_title;
            TextView customMsgUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (customMsgUpdateTitle == null) {
                break missingId;
            }

            return new CustomMsgOrderUpdateBinding((RelativeLayout) rootView, customMsgUpdateBtn,
                    customMsgUpdateIcon, customMsgUpdateNo, customMsgUpdatePrice, customMsgUpdateTitle);
        }
        // Turns the numeric id into its full resource name so the message identifies the view in
        // readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
