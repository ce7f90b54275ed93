/*
 * Binds the seller order details layout to its view fields and holds no data of its own. A static
 * table gives each view with an id a slot number. The public constructor has mapBindings fill a
 * 27-slot array from the inflated tree, and the private constructor hands those slots to the
 * parent class. The remaining methods only set, test and clear a single dirty flag, since the
 * layout has no variables or observable fields.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class LayoutSellerOrderDetailsCommonBindingImpl extends LayoutSellerOrderDetailsCommonBinding {

    /**
     * No included layouts are declared, so mapBindings gets null here and treats no child view as
     * a nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root view, so 26 ids plus the root give the 27
        // passed to mapBindings. Changing a number here means changing the matching bindings index
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seller_order_details_goods_img_com, 1);
        sViewsWithIds.put(R.id.seller_order_details_title, 2);
        sViewsWithIds.put(R.id.seller_order_details_simpleMessage, 3);
        sViewsWithIds.put(R.id.rela_price, 4);
        sViewsWithIds.put(R.id.seller_order_details_goods_price, 5);
        sViewsWithIds.put(R.id.actual_pay_rela, 6);
        sViewsWithIds.put(R.id.actual_payment, 7);
        sViewsWithIds.put(R.id.rl_merchant_amount, 8);
        sViewsWithIds.put(R.id.tv_merchant_amount, 9);
        sViewsWithIds.put(R.id.penalty_rela, 10);
        sViewsWithIds.put(R.id.penalty_payment, 11);
        sViewsWithIds.put(R.id.buyer_default_compensation_rela, 12);
        sViewsWithIds.put(R.id.buyer_default_compensation_value, 13);
        sViewsWithIds.put(R.id.buyer_pay_agency_fee_rela, 14);
        sViewsWithIds.put(R.id.buyer_pay_agency_fee_value, 15);
        sViewsWithIds.put(R.id.seller_pay_agency_fee_rela, 16);
        sViewsWithIds.put(R.id.seller_pay_agency_fee_value, 17);
        sViewsWithIds.put(R.id.dividing_line, 18);
        sViewsWithIds.put(R.id.amount_in_hand_rela, 19);
        sViewsWithIds.put(R.id.amount_in_hand_value, 20);
        sViewsWithIds.put(R.id.seller_order_details_buyer_compensation_rela, 21);
        sViewsWithIds.put(R.id.seller_order_details_buyer_compensation, 22);
        sViewsWithIds.put(R.id.seller_order_details_penalty_money_rela, 23);
        sViewsWithIds.put(R.id.seller_order_details_penalty_money, 24);
        sViewsWithIds.put(R.id.rela_more_goods, 25);
        sViewsWithIds.put(R.id.tv_more_goods, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and puts each view whose id appears in
     * sViewsWithIds at that id's slot. The private constructor then unpacks the array.
     */
    public LayoutSellerOrderDetailsCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Slots reach the parent in its parameter order, not in slot order. For example, the first
     * view argument is bindings[6], the RelativeLayout put at 6 for actual_pay_rela, and the last
     * is bindings[26] for tv_more_goods. A cast fails with ClassCastException if the layout
     * declares a different view type.
     */
    private LayoutSellerOrderDetailsCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[5]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[17]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the root LinearLayout; it has no entry in the id table, so it is kept in a
        // private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only dirty flag and stands for everything. It is set under the lock, and
        // requestRebind then schedules a pass that runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports true even before the constructor's
            // invalidateAll. It becomes false only after executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any variableId is reported as set while nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views, so a rebind only clears the flag under the same lock
        // that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed up is 0, so no
        // field change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
