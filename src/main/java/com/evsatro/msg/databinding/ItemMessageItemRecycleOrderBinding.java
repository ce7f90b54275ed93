/*
 * Binds one card layout whose views include a title, an action button in its bar, a detail
 * container, the goods number with its label, a remark, two amount views inside two LinearLayout
 * containers, and six label/value rows. inflate loads the layout and bind resolves each child by
 * id in a fixed order. Each row view is wrapped in its own ItemMessageItemRecycleOrderRowBinding,
 * so a row's inner views are reached through that nested binding. The private constructor only
 * stores what bind found, so every public field is non-null once an instance exists. The first id
 * that cannot be found ends binding with a NullPointerException carrying that id's resource name.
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

public final class ItemMessageItemRecycleOrderBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout only when it builds the instance. A root of
     * another class therefore passes every child lookup first and then fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumFontTextView btnAction;

    @NonNull
    public final RelativeLayout llActionBar;

    @NonNull
    public final LinearLayout llBuyerTotal;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llSellerTotal;

    /**
     * The six row fields share one row layout, so each exposes the same two TextViews, tvRowLabel
     * and tvRowValue. Setting a row's text always goes through the field, because the inner ids do
     * not differ between rows.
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
    public final ItemMessageItemRecycleOrderRowBinding rowPayAmount;

    @NonNull
    public final ItemMessageItemRecycleOrderRowBinding rowPrice;

    @NonNull
    public final MediumFontTextView tvBuyerTotalAmount;

    @NonNull
    public final CopyIconTextView tvGoodsNo;

    @NonNull
    public final TextView tvGoodsNoLabel;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final MediumFontTextView tvSellerIncomeAmount;

    @NonNull
    public final MediumFontTextView tvTitle;

    /**
     * Private, so an instance exists only after bind has located all seventeen children and the
     * root.
     */
    private ItemMessageItemRecycleOrderBinding(@NonNull LinearLayout rootView, @NonNull MediumFontTextView btnAction,
            @NonNull RelativeLayout llActionBar, @NonNull LinearLayout llBuyerTotal, @NonNull LinearLayout llDetail,
            @NonNull LinearLayout llSellerTotal, @NonNull ItemMessageItemRecycleOrderRowBinding rowBuyerAgencyFee,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowGameName,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowGoodsTitle,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowItemType,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowPayAmount,
            @NonNull ItemMessageItemRecycleOrderRowBinding rowPrice,
            @NonNull MediumFontTextView tvBuyerTotalAmount, @NonNull CopyIconTextView tvGoodsNo,
            @NonNull TextView tvGoodsNoLabel, @NonNull TextView tvRemark,
            @NonNull MediumFontTextView tvSellerIncomeAmount, @NonNull MediumFontTextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.llActionBar = llActionBar;
        this.llBuyerTotal = llBuyerTotal;
        this.llDetail = llDetail;
        this.llSellerTotal = llSellerTotal;
        this.rowBuyerAgencyFee = rowBuyerAgencyFee;
        this.rowGameName = rowGameName;
        this.rowGoodsTitle = rowGoodsTitle;
        this.rowItemType = rowItemType;
        this.rowPayAmount = rowPayAmount;
        this.rowPrice = rowPrice;
        this.tvBuyerTotalAmount = tvBuyerTotalAmount;
        this.tvGoodsNo = tvGoodsNo;
        this.tvGoodsNoLabel = tvGoodsNoLabel;
        this.tvRemark = tvRemark;
        this.tvSellerIncomeAmount = tvSellerIncomeAmount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageItemRecycleOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no layout params are built from a container, so the XML
        // width and height on the root are not applied until some parent gives the view params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageItemRecycleOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed for attachToRoot so the inflater returns the card root, while a non-null
        // parent still shapes its layout params; adding it to parent happens separately on the
        // next lines.
        View root = inflater.inflate(R.layout.item_message_item_recycle_order, parent, false);
        // A true flag with a null parent throws here before any binding; the single-argument
        // inflate always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Because the root is added before binding, a missing child leaves the root attached to
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ItemMessageItemRecycleOrderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The labeled block joins all failure paths: each null lookup breaks to the lines after
        // it, and the success path returns inside it. id always holds the id of the lookup that
        // failed. With both tv_remark and tv_title absent, tv_remark is named because it is
        // checked earlier.
        missingId: {
            id = R.id.btn_action;
            // findChildViewById looks only among the views under rootView and yields null when the
            // id is absent. If a view is found but is not a MediumFontTextView, the assignment
            // throws ClassCastException, not the missing-view error.
            MediumFontTextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.ll_action_bar;
            RelativeLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
            if (llActionBar == null) {
                break missingId;
            }

            id = R.id.ll_buyer_total;
            LinearLayout llBuyerTotal = ViewBindings.findChildViewById(rootView, id);
            if (llBuyerTotal == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.ll_seller_total;
            LinearLayout llSellerTotal = ViewBindings.findChildViewById(rootView, id);
            if (llSellerTotal == null) {
                break missingId;
            }

            id = R.id.row_buyer_agency_fee;
            // Rows are taken as plain View because the row binding checks the type itself: it
            // casts the row to ConstraintLayout and requires tv_row_label and tv_row_value inside
            // it.
            View rowBuyerAgencyFee = ViewBindings.findChildViewById(rootView, id);
            if (rowBuyerAgencyFee == null) {
                break missingId;
            }
            // A row without one of its two children makes the row's bind throw with that inner id,
            // for example tv_row_label, and the message does not say which of the six rows was at
            // fault.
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

            id = R.id.row_pay_amount;
            View rowPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (rowPayAmount == null) {
                break missingId;
            }
            ItemMessageItemRecycleOrderRowBinding binding_rowPayAmount = ItemMessageItemRecycleOrderRowBinding.bind(rowPayAmount);

            id = R.id.row_price;
            View rowPrice = ViewBindings.findChildViewById(rootView, id);
            if (rowPrice == null) {
                break missingId;
            }
            ItemMessageItemRecycleOrderRowBinding binding_rowPrice = ItemMessageItemRecycleOrderRowBinding.bind(rowPrice);

            id = R.id.tv_buyer_total_amount;
            MediumFontTextView tvBuyerTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyerTotalAmount == null) {
                break missingId;
            }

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

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_seller_income_amount;
            MediumFontTextView tvSellerIncomeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerIncomeAmount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seventeen child lookups succeed; the root cast to
            // LinearLayout happens here, after the children were found.
            return new ItemMessageItemRecycleOrderBinding((LinearLayout) rootView, btnAction, llActionBar,
                    llBuyerTotal, llDetail, llSellerTotal, binding_rowBuyerAgencyFee, binding_rowGameName,
                    binding_rowGoodsTitle, binding_rowItemType, binding_rowPayAmount, binding_rowPrice,
                    tvBuyerTotalAmount, tvGoodsNo, tvGoodsNoLabel, tvRemark, tvSellerIncomeAmount, tvTitle);
        }
        // getResourceName returns the full package:type/entry name, so a missing
        // tv_seller_income_amount produces the fixed prefix followed by a name ending in
        // :id/tv_seller_income_amount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
