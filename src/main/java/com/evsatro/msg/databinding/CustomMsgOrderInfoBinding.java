/*
 * Builds a typed holder for the views of the custom_msg_order_info layout, a RelativeLayout root
 * with eighteen child views used in an order-information message card. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each child by resource id and throws a NullPointerException
 * naming the first id it cannot find. Once built, the object holds only final references, so a
 * caller reads the views straight from the public fields and the root through getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.res.labels.LabelsView;

/**
 * The constructor is private, so only bind can create an instance. Every instance has therefore
 * passed the full lookup, and none of its view fields is null.
 */
public final class CustomMsgOrderInfoBinding implements ViewBinding {
    /**
     * The root is kept private and typed as RelativeLayout. bind casts the given view to that type
     * only after all eighteen lookups succeed, so a root of another class fails there with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The eighteen public fields below are the child views found by bind. Each matches the
     * resource id made of the same words in snake case, for example
     * customMsgEarnestOrderInfoUnPayKey to custom_msg_earnest_order_info_unPay_key.
     */
    @NonNull
    public final LinearLayout customMsgEarnestOrderInfoContentLayout;

    @NonNull
    public final ShapeableImageView customMsgEarnestOrderInfoImg;

    @NonNull
    public final LabelsView customMsgEarnestOrderInfoLabel;

    @NonNull
    public final TextView customMsgEarnestOrderInfoPay;

    @NonNull
    public final TextView customMsgEarnestOrderInfoPayKey;

    @NonNull
    public final TextView customMsgEarnestOrderInfoPrice;

    @NonNull
    public final TextView customMsgEarnestOrderInfoService;

    @NonNull
    public final TextView customMsgEarnestOrderInfoTime;

    @NonNull
    public final TextView customMsgEarnestOrderInfoTitle;

    @NonNull
    public final TextView customMsgEarnestOrderInfoUnPay;

    @NonNull
    public final TextView customMsgEarnestOrderInfoUnPayKey;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RelativeLayout rlGoods;

    @NonNull
    public final RelativeLayout rlIntentionalDeposit;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvCloseTime;

    @NonNull
    public final TextView tvCut;

    /**
     * Stores the references as given without checking them. The non-null guarantee comes from
     * bind, which calls this only after every lookup has returned a view.
     */
    private CustomMsgOrderInfoBinding(@NonNull RelativeLayout rootView,
                                      @NonNull LinearLayout customMsgEarnestOrderInfoContentLayout,
                                      @NonNull ShapeableImageView customMsgEarnestOrderInfoImg,
                                      @NonNull LabelsView customMsgEarnestOrderInfoLabel,
                                      @NonNull TextView customMsgEarnestOrderInfoPay,
                                      @NonNull TextView customMsgEarnestOrderInfoPayKey,
                                      @NonNull TextView customMsgEarnestOrderInfoPrice,
                                      @NonNull TextView customMsgEarnestOrderInfoService,
                                      @NonNull TextView customMsgEarnestOrderInfoTime,
                                      @NonNull TextView customMsgEarnestOrderInfoTitle,
                                      @NonNull TextView customMsgEarnestOrderInfoUnPay,
                                      @NonNull TextView customMsgEarnestOrderInfoUnPayKey,
                                      @NonNull ImageView ivIcon, @NonNull LinearLayout llTime, @NonNull RelativeLayout rlGoods,
                                      @NonNull RelativeLayout rlIntentionalDeposit, @NonNull TextView tvBuy,
                                      @NonNull TextView tvCloseTime, @NonNull TextView tvCut) {
        this.rootView = rootView;
        this.customMsgEarnestOrderInfoContentLayout = customMsgEarnestOrderInfoContentLayout;
        this.customMsgEarnestOrderInfoImg = customMsgEarnestOrderInfoImg;
        this.customMsgEarnestOrderInfoLabel = customMsgEarnestOrderInfoLabel;
        this.customMsgEarnestOrderInfoPay = customMsgEarnestOrderInfoPay;
        this.customMsgEarnestOrderInfoPayKey = customMsgEarnestOrderInfoPayKey;
        this.customMsgEarnestOrderInfoPrice = customMsgEarnestOrderInfoPrice;
        this.customMsgEarnestOrderInfoService = customMsgEarnestOrderInfoService;
        this.customMsgEarnestOrderInfoTime = customMsgEarnestOrderInfoTime;
        this.customMsgEarnestOrderInfoTitle = customMsgEarnestOrderInfoTitle;
        this.customMsgEarnestOrderInfoUnPay = customMsgEarnestOrderInfoUnPay;
        this.customMsgEarnestOrderInfoUnPayKey = customMsgEarnestOrderInfoUnPayKey;
        this.ivIcon = ivIcon;
        this.llTime = llTime;
        this.rlGoods = rlGoods;
        this.rlIntentionalDeposit = rlIntentionalDeposit;
        this.tvBuy = tvBuy;
        this.tvCloseTime = tvCloseTime;
        this.tvCut = tvCut;
    }

    /**
     * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers get
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static CustomMsgOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMsgOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build the root's layout params from it.
        // attachToRoot is always false here, so the root is not added yet and inflate returns the
        // root itself rather than the parent, which is the view bind must search.
        View root = inflater.inflate(R.layout.custom_msg_order_info, parent, false);
        // Attaching by hand after inflation keeps root pointing at the inflated view. When
        // attachToParent is true, the caller must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whichever way the root was produced, the children are resolved by the same bind path.
        return bind(root);
    }

    /**
     * Resolves each child in the order of the fields and returns a binding only when all eighteen
     * are found. Otherwise it throws after the first miss, so a layout with several missing ids
     * reports only one of them.
     */
    @NonNull
    public static CustomMsgOrderInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the failing lookup can still be read
        // after the break.
        int id;
        // This labeled block is the single exit for every failed lookup. Each null check breaks
        // out of it to the shared error code below, so the throw is written only once instead of
        // eighteen times.
        missingId:
        {
            // Each step sets id before its lookup, and that order is what lets the error code name
            // the exact view. findChildViewById searches only below rootView, so a root that is
            // not a ViewGroup yields null and fails at this first id.
            id = R.id.custom_msg_earnest_order_info_content_layout;
            LinearLayout customMsgEarnestOrderInfoContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoContentLayout == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_img;
            ShapeableImageView customMsgEarnestOrderInfoImg = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoImg == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_label;
            LabelsView customMsgEarnestOrderInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoLabel == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_pay;
            TextView customMsgEarnestOrderInfoPay = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoPay == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_pay_key;
            TextView customMsgEarnestOrderInfoPayKey = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoPayKey == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_price;
            TextView customMsgEarnestOrderInfoPrice = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoPrice == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_service;
            TextView customMsgEarnestOrderInfoService = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoService == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_time;
            TextView customMsgEarnestOrderInfoTime = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoTime == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_title;
            TextView customMsgEarnestOrderInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoTitle == null) {
                break missingId;
            }

            // If this tenth lookup returns null, id already holds
            // R.id.custom_msg_earnest_order_info_unPay. The remaining eight lookups never run, and
            // the exception message ends with the resource name of that id.
            id = R.id.custom_msg_earnest_order_info_unPay;
            TextView customMsgEarnestOrderInfoUnPay = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoUnPay == null) {
                break missingId;
            }

            id = R.id.custom_msg_earnest_order_info_unPay_key;
            TextView customMsgEarnestOrderInfoUnPayKey = ViewBindings.findChildViewById(rootView, id);
            if (customMsgEarnestOrderInfoUnPayKey == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.rl_goods;
            RelativeLayout rlGoods = ViewBindings.findChildViewById(rootView, id);
            if (rlGoods == null) {
                break missingId;
            }

            id = R.id.rl_intentional_deposit;
            RelativeLayout rlIntentionalDeposit = ViewBindings.findChildViewById(rootView, id);
            if (rlIntentionalDeposit == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_close_time;
            TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseTime == null) {
                break missingId;
            }

            id = R.id.tv_cut;
            TextView tvCut = ViewBindings.findChildViewById(rootView, id);
            if (tvCut == null) {
                break missingId;
            }

            // This is reached only when all eighteen references are non-null. The cast to
            // RelativeLayout happens here, after the lookups.
            return new CustomMsgOrderInfoBinding((RelativeLayout) rootView,
                    customMsgEarnestOrderInfoContentLayout, customMsgEarnestOrderInfoImg,
                    customMsgEarnestOrderInfoLabel, customMsgEarnestOrderInfoPay,
                    customMsgEarnestOrderInfoPayKey, customMsgEarnestOrderInfoPrice,
                    customMsgEarnestOrderInfoService, customMsgEarnestOrderInfoTime,
                    customMsgEarnestOrderInfoTitle, customMsgEarnestOrderInfoUnPay,
                    customMsgEarnestOrderInfoUnPayKey, ivIcon, llTime, rlGoods,
                    rlIntentionalDeposit, tvBuy, tvCloseTime, tvCut);
        }
        // The local String can reuse the label's name because Java keeps statement labels and
        // variables in separate namespaces. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with that name, for example ending in id/tv_cut
        // when only the last lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
