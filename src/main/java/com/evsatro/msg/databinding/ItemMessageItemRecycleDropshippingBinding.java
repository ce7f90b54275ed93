/*
 * Gives typed access to the views of one card layout: an action button and its bar, a detail
 * container, a goods-number value and label, a title, and five label/value rows. Both inflate
 * overloads load the layout and pass its root to bind. bind looks up every required child in a
 * fixed order and wraps each row view in an ItemMessageItemRecycleOrderRowBinding before calling
 * the private constructor. Because instances come only from bind, every public field is non-null,
 * and one absent view aborts binding with a NullPointerException that names its id.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.msg.R;
import com.evsatro.res.textView.CopyIconTextView;
import com.evsatro.res.textView.MediumFontTextView;

public final class ItemMessageItemRecycleDropshippingBinding implements ViewBinding {
    /**
     * bind casts whatever view it receives to LinearLayout, so a layout whose top element is
     * another class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumFontTextView btnAction;

    @NonNull
    public final RelativeLayout llActionBar;

    @NonNull
    public final LinearLayout llDetail;

    /**
     * Each row field is a nested binding over one included row view. All five rows expose the same
     * tvRowLabel/tvRowValue pair, so callers tell the rows apart only by which field they use.
     */
    @NonNull
    public final ItemMessageItemRecycleOrderRowBinding rowBuyerAgencyFee;

    @NonNull
    public final ItemMessageItemRecycleOrderRowBinding rowGameName;

    @NonNull
    public final ItemMessageItemRecycleOrderRowBinding rowGoodsTitle;

    @NonNull
    public final ItemMessageItemRecycleOrderRowBinding rowItemType;

    @NonNull
    public final ItemMessageItemRecycleOrderRowBinding rowPrice;

    @NonNull
    public final CopyIconTextView tvGoodsNo;

    @NonNull
    public final TextView tvGoodsNoLabel;

    @NonNull
    public final MediumFontTextView tvTitle;

    private ItemMessageItemRecycleDropshippingBinding(@NonNull LinearLayout rootView,
            @NonNull MediumFontTextView btnAction, @NonNull RelativeLayout llActionBar,
            @NonNull LinearLayout llDetail, @NonNull ItemMessageItemRecycleOrderRowBinding rowBuyerAgencyFee,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowGameName,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowGoodsTitle,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowItemType,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowPrice, @NonNull CopyIconTextView tvGoodsNo,
            @NonNull TextView tvGoodsNoLabel, @NonNull MediumFontTextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.llActionBar = llActionBar;
        this.llDetail = llDetail;
        this.rowBuyerAgencyFee = rowBuyerAgencyFee;
        this.rowGameName = rowGameName;
        this.rowGoodsTitle = rowGoodsTitle;
        this.rowItemType = rowItemType;
        this.rowPrice = rowPrice;
        this.tvGoodsNo = tvGoodsNo;
        this.tvGoodsNoLabel = tvGoodsNoLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageItemRecycleDropshippingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // own width and height attributes are dropped until the view is given params when it is
        // added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageItemRecycleDropshippingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the call returns the layout's own root rather than
        // parent. A non-null parent still supplies matching layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.item_message_item_recycle_dropshipping, parent, false);
        // When this is true, parent must be non-null; the one-argument overload never sets it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ItemMessageItemRecycleDropshippingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each failed lookup breaks out of this block to the shared error path below, and full
        // success returns from inside it, so the code after the block runs only for a missing
        // view. Checks stop at the first miss in the order written: with ll_detail and tv_title
        // both absent, only ll_detail is reported.
        missingId: {
            id = R.id.btn_action;
            // findChildViewById searches the views beneath rootView and returns null if none has
            // the id. A found view of the wrong class fails at this assignment with
            // ClassCastException, not with the missing-view error.
            MediumFontTextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ll_action_bar;
            RelativeLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
            if (llActionBar == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.row_buyer_agency_fee;
            // The row is fetched as a plain View because the row binding takes it whole and needs
            // it to be a ConstraintLayout containing tv_row_label and tv_row_value.
            View rowBuyerAgencyFee = ViewBindings.findChildViewById(rootView, id);
            if (rowBuyerAgencyFee == null) {
                break missingId;
            }
            // If this row lacks its label or value, the row's bind throws with that child's id,
            // for example tv_row_value, and the message does not say which of the five rows was
            // incomplete.
            ItemMessageItemRecycleOrderRowBinding binding_rowBuyerAgencyFee = ItemMessageItemRecycleOrderRowBinding.bind(rowBuyerAgencyFee);

            id = R.id.row_game_name;
            View rowGameName = ViewBindings.findChildViewById(rootView, id);
            if (rowGameName == null) {
                break missingId;
            }
            ItemMessageItemRecycleOrderRowBinding binding_rowGameName = ItemMessageItemRecycleOrderRowBinding.bind(rowGameName);

            id = R.id.row_goods_title;
            View rowGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowGoodsTitle == null) {
                break missingId;
            }
            ItemMessageItemRecycleOrderRowBinding binding_rowGoodsTitle = ItemMessageItemRecycleOrderRowBinding.bind(rowGoodsTitle);

            id = R.id.row_item_type;
            View rowItemType = ViewBindings.findChildViewById(rootView, id);
            if (rowItemType == null) {
                break missingId;
            }
            ItemMessageItemRecycleOrderRowBinding binding_rowItemType = ItemMessageItemRecycleOrderRowBinding.bind(rowItemType);

            id = R.id.row_price;
            View rowPrice = ViewBindings.findChildViewById(rootView, id);
            if (rowPrice == null) {
                break missingId;
            }
            ItemMessageItemRecycleOrderRowBinding binding_rowPrice = ItemMessageItemRecycleOrderRowBinding.bind(rowPrice);

            id = R.id.tv_goods_no;
            CopyIconTextView tvGoodsNo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNo == null) {
                break missingId;
            }

            id = R.id.tv_goods_no_label;
            TextView tvGoodsNoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNoLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMessageItemRecycleDropshippingBinding((LinearLayout) rootView, btnAction, llActionBar,
                    llDetail, binding_rowBuyerAgencyFee, binding_rowGameName, binding_rowGoodsTitle,
                    binding_rowItemType, binding_rowPrice, tvGoodsNo, tvGoodsNoLabel, tvTitle);
        }
        // getResourceName expands the failing id into its package:type/entry form, so a missing
        // tv_title is reported as the fixed prefix followed by a name ending in :id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
