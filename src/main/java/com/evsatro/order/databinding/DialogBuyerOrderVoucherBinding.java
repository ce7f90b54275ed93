/*
 * Binds the seventeen child views of the dialog_buyer_order_voucher layout, which has a
 * LinearLayout root, to typed public fields. Eleven are text views, three are CurrencyTextView,
 * one is a close image and two are RecyclerViews. Both inflate methods build the tree and call
 * bind. bind checks the ids one after another and either builds the binding with every view
 * present or throws with the name of the first id that had no match. The class sets no text,
 * adapters or listeners on any view.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsatro.order.R;
import com.evsatro.res.textView.CurrencyTextView;

/**
 * Each field is assigned once in the constructor and holds the view found under the matching
 * snake-case id, so dialogPayTime comes from dialog_pay_time.
 */
public final class DialogBuyerOrderVoucherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogBuyNum;

    @NonNull
    public final TextView dialogGoodsDescription;

    @NonNull
    public final TextView dialogGoodsName;

    @NonNull
    public final CurrencyTextView dialogNeedPay;

    @NonNull
    public final TextView dialogOrderNo;

    @NonNull
    public final CurrencyTextView dialogOrderPrice;

    @NonNull
    public final TextView dialogOrderType;

    @NonNull
    public final TextView dialogPackagePrice;

    @NonNull
    public final TextView dialogPackagePriceValue;

    @NonNull
    public final TextView dialogPayTime;

    @NonNull
    public final ImageView dialogPickerClose;

    @NonNull
    public final TextView dialogPickerTitle;

    @NonNull
    public final CurrencyTextView dialogRealPay;

    @NonNull
    public final TextView dialogSelectPackage;

    @NonNull
    public final TextView dialogSelectPackageName;

    /**
     * Both lists are bound as plain RecyclerView instances; the binding hands them over without
     * setting up either one.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView recyclerImg;

    /**
     * Arguments follow the alphabetical order of the ids, which is also the order bind looks them
     * up in. Swapping two arguments of the same type would still compile but bind the wrong view
     * to a field.
     */
    private DialogBuyerOrderVoucherBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogBuyNum, @NonNull TextView dialogGoodsDescription,
            @NonNull TextView dialogGoodsName, @NonNull CurrencyTextView dialogNeedPay,
            @NonNull TextView dialogOrderNo, @NonNull CurrencyTextView dialogOrderPrice,
            @NonNull TextView dialogOrderType, @NonNull TextView dialogPackagePrice,
            @NonNull TextView dialogPackagePriceValue, @NonNull TextView dialogPayTime,
            @NonNull ImageView dialogPickerClose, @NonNull TextView dialogPickerTitle,
            @NonNull CurrencyTextView dialogRealPay, @NonNull TextView dialogSelectPackage,
            @NonNull TextView dialogSelectPackageName, @NonNull RecyclerView recycler,
            @NonNull RecyclerView recyclerImg) {
        this.rootView = rootView;
        this.dialogBuyNum = dialogBuyNum;
        this.dialogGoodsDescription = dialogGoodsDescription;
        this.dialogGoodsName = dialogGoodsName;
        this.dialogNeedPay = dialogNeedPay;
        this.dialogOrderNo = dialogOrderNo;
        this.dialogOrderPrice = dialogOrderPrice;
        this.dialogOrderType = dialogOrderType;
        this.dialogPackagePrice = dialogPackagePrice;
        this.dialogPackagePriceValue = dialogPackagePriceValue;
        this.dialogPayTime = dialogPayTime;
        this.dialogPickerClose = dialogPickerClose;
        this.dialogPickerTitle = dialogPickerTitle;
        this.dialogRealPay = dialogRealPay;
        this.dialogSelectPackage = dialogSelectPackage;
        this.dialogSelectPackageName = dialogSelectPackageName;
        this.recycler = recycler;
        this.recyclerImg = recyclerImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyerOrderVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams can be generated for the root, so its layout attributes
        // from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyerOrderVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the inflater returns this layout's root and not the
        // parent; attaching, if asked for, is done by hand next.
        View root = inflater.inflate(R.layout.dialog_buyer_order_voucher, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null, before
            // bind ever runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyerOrderVoucherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block stands in for seventeen nested ifs: any miss jumps past the return,
        // with id naming the missing view.
        missingId: {
            id = R.id.dialog_buy_num;
            TextView dialogBuyNum = ViewBindings.findChildViewById(rootView, id);
            if (dialogBuyNum == null) {
                break missingId;
            }

            id = R.id.dialog_goods_description;
            TextView dialogGoodsDescription = ViewBindings.findChildViewById(rootView, id);
            if (dialogGoodsDescription == null) {
                break missingId;
            }

            id = R.id.dialog_goods_name;
            TextView dialogGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (dialogGoodsName == null) {
                break missingId;
            }

            id = R.id.dialog_need_pay;
            // findChildViewById is generic, so the cast to CurrencyTextView happens on this
            // assignment. A view of another class under this id throws ClassCastException here
            // instead of taking the missing-view path. The same holds for dialogOrderPrice and
            // dialogRealPay.
            CurrencyTextView dialogNeedPay = ViewBindings.findChildViewById(rootView, id);
            if (dialogNeedPay == null) {
                break missingId;
            }

            id = R.id.dialog_order_no;
            TextView dialogOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (dialogOrderNo == null) {
                break missingId;
            }

            id = R.id.dialog_order_price;
            CurrencyTextView dialogOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (dialogOrderPrice == null) {
                break missingId;
            }

            id = R.id.dialog_order_type;
            TextView dialogOrderType = ViewBindings.findChildViewById(rootView, id);
            if (dialogOrderType == null) {
                break missingId;
            }

            id = R.id.dialog_package_price;
            TextView dialogPackagePrice = ViewBindings.findChildViewById(rootView, id);
            if (dialogPackagePrice == null) {
                break missingId;
            }

            id = R.id.dialog_package_price_value;
            TextView dialogPackagePriceValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogPackagePriceValue == null) {
                break missingId;
            }

            id = R.id.dialog_pay_time;
            TextView dialogPayTime = ViewBindings.findChildViewById(rootView, id);
            if (dialogPayTime == null) {
                break missingId;
            }

            id = R.id.dialog_picker_close;
            ImageView dialogPickerClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogPickerClose == null) {
                break missingId;
            }

            id = R.id.dialog_picker_title;
            TextView dialogPickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogPickerTitle == null) {
                break missingId;
            }

            id = R.id.dialog_real_pay;
            CurrencyTextView dialogRealPay = ViewBindings.findChildViewById(rootView, id);
            if (dialogRealPay == null) {
                break missingId;
            }

            id = R.id.dialog_select_package;
            TextView dialogSelectPackage = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectPackage == null) {
                break missingId;
            }

            id = R.id.dialog_select_package_name;
            TextView dialogSelectPackageName = ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectPackageName == null) {
                break missingId;
            }

            // The recycler ids are looked up after all dialog_ ids, so a missing list is reported
            // only when every earlier view was found.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.recycler_img;
            RecyclerView recyclerImg = ViewBindings.findChildViewById(rootView, id);
            if (recyclerImg == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass; the seventeen views are
            // passed in constructor order.
            return new DialogBuyerOrderVoucherBinding((LinearLayout) rootView, dialogBuyNum,
                    dialogGoodsDescription, dialogGoodsName, dialogNeedPay, dialogOrderNo,
                    dialogOrderPrice, dialogOrderType, dialogPackagePrice, dialogPackagePriceValue,
                    dialogPayTime, dialogPickerClose, dialogPickerTitle, dialogRealPay,
                    dialogSelectPackage, dialogSelectPackageName, recycler, recyclerImg);
        }
        // For example, a layout lacking only dialog_pay_time passes the first nine lookups and
        // breaks at the tenth, so the message carries the full resource name of dialog_pay_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
