/*
 * Holds references to every view of a goods card used in a consult list: a cover image, a status
 * image, four tag images, a tag container, and title, description, price and send-goods texts.
 * Callers obtain it through inflate, which creates the card detached from any parent, or through
 * bind on an existing view. bind resolves eleven children by id in a fixed order and succeeds only
 * when all of them are present, so a layout edit that drops or renames any of these ids surfaces
 * as an exception at bind time rather than as a null field later.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.textView.StartIconTextView;

public final class MsgItemConsultGoodsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemBuyConfidenceTag;

    @NonNull
    public final ImageView ivItemCompensationTag;

    @NonNull
    public final ImageView ivItemGoodsCover;

    @NonNull
    public final ImageView ivItemGoodsStatus;

    @NonNull
    public final ImageView ivItemNoCompensationTag;

    @NonNull
    public final ImageView ivItemOfficialVerificationTag;

    /**
     * Its view in the layout must be a LinearLayout, or the assignment from findChildViewById
     * fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout llItemTags;

    @NonNull
    public final TextView tvItemDesc;

    /**
     * Typed as MediumFontTextView, so the layout must declare that class for tv_item_price and
     * tv_item_send_goods, not a plain TextView.
     */
    @NonNull
    public final MediumFontTextView tvItemPrice;

    @NonNull
    public final MediumFontTextView tvItemSendGoods;

    /**
     * Same rule: tv_item_title must be a StartIconTextView in the layout.
     */
    @NonNull
    public final StartIconTextView tvItemTitle;

    /**
     * Private: instances come only from bind, which has checked every argument for null.
     */
    private MsgItemConsultGoodsListBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView ivItemBuyConfidenceTag, @NonNull ImageView ivItemCompensationTag,
                                           @NonNull ImageView ivItemGoodsCover, @NonNull ImageView ivItemGoodsStatus,
                                           @NonNull ImageView ivItemNoCompensationTag,
                                           @NonNull ImageView ivItemOfficialVerificationTag, @NonNull LinearLayout llItemTags,
                                           @NonNull TextView tvItemDesc, @NonNull MediumFontTextView tvItemPrice,
                                           @NonNull MediumFontTextView tvItemSendGoods, @NonNull StartIconTextView tvItemTitle) {
        this.rootView = rootView;
        this.ivItemBuyConfidenceTag = ivItemBuyConfidenceTag;
        this.ivItemCompensationTag = ivItemCompensationTag;
        this.ivItemGoodsCover = ivItemGoodsCover;
        this.ivItemGoodsStatus = ivItemGoodsStatus;
        this.ivItemNoCompensationTag = ivItemNoCompensationTag;
        this.ivItemOfficialVerificationTag = ivItemOfficialVerificationTag;
        this.llItemTags = llItemTags;
        this.tvItemDesc = tvItemDesc;
        this.tvItemPrice = tvItemPrice;
        this.tvItemSendGoods = tvItemSendGoods;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemConsultGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from the layout file are not applied until
        // the card is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemConsultGoodsListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params; adding happens in the next step so
        // inflation and attachment stay separate.
        View root = inflater.inflate(R.layout.msg_item_consult_goods_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemConsultGoodsListBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the eleven lookups; a failed lookup breaks out with id
        // still naming the missing view, and later lookups are skipped.
        missingId: {
            id = R.id.iv_item_buy_confidence_tag;
            // Lookups search rootView's descendants only, so the root itself can never satisfy one
            // of these ids.
            ImageView ivItemBuyConfidenceTag = ViewBindings.findChildViewById(rootView, id);
            if (ivItemBuyConfidenceTag == null) {
                break missingId;
            }

            id = R.id.iv_item_compensation_tag;
            ImageView ivItemCompensationTag = ViewBindings.findChildViewById(rootView, id);
            if (ivItemCompensationTag == null) {
                break missingId;
            }

            id = R.id.iv_item_goods_cover;
            ImageView ivItemGoodsCover = ViewBindings.findChildViewById(rootView, id);
            if (ivItemGoodsCover == null) {
                break missingId;
            }

            id = R.id.iv_item_goods_status;
            ImageView ivItemGoodsStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivItemGoodsStatus == null) {
                break missingId;
            }

            id = R.id.iv_item_no_compensation_tag;
            ImageView ivItemNoCompensationTag = ViewBindings.findChildViewById(rootView, id);
            if (ivItemNoCompensationTag == null) {
                break missingId;
            }

            id = R.id.iv_item_official_verification_tag;
            ImageView ivItemOfficialVerificationTag = ViewBindings.findChildViewById(rootView, id);
            if (ivItemOfficialVerificationTag == null) {
                break missingId;
            }

            id = R.id.ll_item_tags;
            LinearLayout llItemTags = ViewBindings.findChildViewById(rootView, id);
            if (llItemTags == null) {
                break missingId;
            }

            id = R.id.tv_item_desc;
            TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_price;
            MediumFontTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPrice == null) {
                break missingId;
            }

            id = R.id.tv_item_send_goods;
            MediumFontTextView tvItemSendGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSendGoods == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            StartIconTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // Reached only after all eleven checks pass; the root cast requires the layout root to
            // be a ConstraintLayout.
            return new MsgItemConsultGoodsListBinding((ConstraintLayout) rootView, ivItemBuyConfidenceTag,
                    ivItemCompensationTag, ivItemGoodsCover, ivItemGoodsStatus, ivItemNoCompensationTag,
                    ivItemOfficialVerificationTag, llItemTags, tvItemDesc, tvItemPrice, tvItemSendGoods,
                    tvItemTitle);
        }
        // Example: if tv_item_price is missing, the first eight lookups succeed, the ninth breaks
        // with id equal to R.id.tv_item_price, and the thrown message ends with that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
