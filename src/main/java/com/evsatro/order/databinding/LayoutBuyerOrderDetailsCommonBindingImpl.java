/*
 * Finds the 27 named views of layout_buyer_order_details_common once at construction and
 * afterwards tracks only a dirty flag. The public constructor maps the view tree into a 28-slot
 * array through sViewsWithIds, and the private one casts each slot to the type the parent
 * constructor expects. invalidateAll sets the flag, executeBindings clears it and
 * hasPendingBindings reports it. No variable is stored and no view is written, so prices, images
 * and lists are left to callers.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class LayoutBuyerOrderDetailsCommonBindingImpl extends LayoutBuyerOrderDetailsCommonBinding {

    /**
     * Null because nothing is mapped as an included layout; only the ids in sViewsWithIds are
     * collected.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the 27 ids take slots 1 to 27 and the array passed to mapBindings
        // has 28 entries, one more than the largest slot. Adding an id means extending both this
        // table and that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rela_goods_message, 1);
        sViewsWithIds.put(R.id.buyer_order_details_goods_img_com, 2);
        sViewsWithIds.put(R.id.buyer_order_details_title, 3);
        sViewsWithIds.put(R.id.buyer_order_details_simpleMessage, 4);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_linear, 5);
        sViewsWithIds.put(R.id.bargain_text, 6);
        sViewsWithIds.put(R.id.buyer_order_details_top_goods_price, 7);
        sViewsWithIds.put(R.id.buyer_order_details_goods_price, 8);
        sViewsWithIds.put(R.id.insurance_coverage_linear, 9);
        sViewsWithIds.put(R.id.insurance_coverage_recycler, 10);
        sViewsWithIds.put(R.id.rela_serve, 11);
        sViewsWithIds.put(R.id.service_total, 12);
        sViewsWithIds.put(R.id.couponRela, 13);
        sViewsWithIds.put(R.id.coupon, 14);
        sViewsWithIds.put(R.id.couponName, 15);
        sViewsWithIds.put(R.id.coupon_price, 16);
        sViewsWithIds.put(R.id.rl_merchant_amount, 17);
        sViewsWithIds.put(R.id.tv_merchant_amount, 18);
        sViewsWithIds.put(R.id.actual_pay_rela, 19);
        sViewsWithIds.put(R.id.actual_payment, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.need_pay_rela, 22);
        sViewsWithIds.put(R.id.need_payment, 23);
        sViewsWithIds.put(R.id.refund_pay_rela, 24);
        sViewsWithIds.put(R.id.refund_payment, 25);
        sViewsWithIds.put(R.id.rela_more_goods, 26);
        sViewsWithIds.put(R.id.tv_more_goods, 27);
    }
    /**
     * Holds the root from slot 0. Construction throws ClassCastException if the layout's root is
     * not a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBuyerOrderDetailsCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutBuyerOrderDetailsCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. Slot 19 goes first as
        // actualPayRela and slot 20 is actualPayment, while slot 1 only appears twenty-first, as
        // relaGoodsMessage. The leading 0 is the local field count, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[19]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[12]
            , (com.evsatro.res.textView.AmountTextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root; invalidateAll then
        // queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value, so a fresh binding is
            // pending until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any id and value, null included, returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0, under the lock shared with invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
