/*
 * Exposes the five child views of the custom_msg_recycle_bargain layout, a RelativeLayout root
 * holding one image and four text views. The inflate methods create the root and hand it to bind,
 * and bind may also be called directly on a root inflated elsewhere. bind looks the children up by
 * id in declaration order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id.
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

/**
 * The private constructor means instances exist only after bind has found every child, so the
 * public fields never hold null.
 */
public final class CustomMsgRecycleBargainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public final references that callers read directly. The constructor sets each one once, and
     * it cannot be reassigned.
     */
    @NonNull
    public final TextView customMsgConsultProductBtn;

    @NonNull
    public final TextView customMsgConsultProductPrice;

    @NonNull
    public final ShapeableImageView customMsgRecycleBargainIcon;

    @NonNull
    public final TextView customMsgRecycleBargainServer;

    @NonNull
    public final TextView customMsgRecycleBargainTitle;

    private CustomMsgRecycleBargainBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView customMsgConsultProductBtn,
                                           @NonNull TextView customMsgConsultProductPrice,
                                           @NonNull ShapeableImageView customMsgRecycleBargainIcon,
                                           @NonNull TextView customMsgRecycleBargainServer,
                                           @NonNull TextView customMsgRecycleBargainTitle) {
        this.rootView = rootView;
        this.customMsgConsultProductBtn = customMsgConsultProductBtn;
        this.customMsgConsultProductPrice = customMsgConsultProductPrice;
        this.customMsgRecycleBargainIcon = customMsgRecycleBargainIcon;
        this.customMsgRecycleBargainServer = customMsgRecycleBargainServer;
        this.customMsgRecycleBargainTitle = customMsgRecycleBargainTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMsgRecycleBargainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMsgRecycleBargainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated root rather than the parent.
        // The parent argument is still used to create the root's layout params.
        View root = inflater.inflate(R.layout.custom_msg_recycle_bargain, parent, false);
        // When attaching is requested, the root is added here, so parent must not be null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the five children one by one. A missing child stops the search and leads to the
     * exception below; a complete set leads to a new binding.
     */
    @NonNull
    public static CustomMsgRecycleBargainBinding bind(@NonNull View rootView) {
        int id;
        // All five null checks break to the end of this labeled block, where the single throw uses
        // the id recorded last.
        missingId:
        {
            // id is assigned before each lookup. If this first lookup fails, id is
            // R.id.custom_msg_consult_product_btn and none of the other four is tried.
            id = R.id.custom_msg_consult_product_btn;
            TextView customMsgConsultProductBtn = ViewBindings.findChildViewById(rootView, id);
            if (customMsgConsultProductBtn == null) {
                break missingId;
            }

            id = R.id.custom_msg_consult_product_price;
            TextView customMsgConsultProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (customMsgConsultProductPrice == null) {
                break missingId;
            }

            // Declared as ShapeableImageView, so the view found under this id must be of that
            // class. Otherwise the assignment fails with a ClassCastException rather than
            // producing a null.
            id = R.id.custom_msg_recycle_bargain_icon;
            ShapeableImageView customMsgRecycleBargainIcon = ViewBindings.findChildViewById(rootView, id);
            if (customMsgRecycleBargainIcon == null) {
                break missingId;
            }

            id = R.id.custom_msg_recycle_bargain_server;
            TextView customMsgRecycleBargainServer = ViewBindings.findChildViewById(rootView, id);
            if (customMsgRecycleBargainServer == null) {
                break missingId;
            }

            id = R.id.custom_msg_recycle_bargain_title;
            TextView customMsgRecycleBargainTitle = ViewBindings.findChildViewById(rootView, id);
            if (customMsgRecycleBargainTitle == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded. The root is cast to RelativeLayout last, so a
            // wrong root class shows up only after all ids were found.
            return new CustomMsgRecycleBargainBinding((RelativeLayout) rootView,
                    customMsgConsultProductBtn, customMsgConsultProductPrice, customMsgRecycleBargainIcon,
                    customMsgRecycleBargainServer, customMsgRecycleBargainTitle);
        }
        // getResourceName gives the full package:id/name string for the failing id. For example,
        // it ends in id/custom_msg_recycle_bargain_title when only the fifth lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
