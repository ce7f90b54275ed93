/*
 * Wires the buyer bargain list item layout to view references and binds no data. A static table
 * gives each of 28 id-bearing views a slot. The public constructor has mapBindings fill a 29-slot
 * array, with slot 0 as the root LinearLayout. The private constructor hands those slots to the
 * superclass in its parameter order. The dirty-flag methods keep the usual rebind cycle going,
 * although executeBindings only resets the flag.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class ItemBuyerBargainBindingImpl extends ItemBuyerBargainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        // Maps each view id to its slot in the bindings array; slots run from 1 to 28 with no
        // gaps, so with the root in slot 0 the array needs 29 entries. Adding a view means adding
        // a slot here, raising the count in the public constructor and adding a matching cast in
        // the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.good_content, 1);
        sViewsWithIds.put(R.id.goods_id, 2);
        sViewsWithIds.put(R.id.copy_img, 3);
        sViewsWithIds.put(R.id.linea_item, 4);
        sViewsWithIds.put(R.id.game_img, 5);
        sViewsWithIds.put(R.id.goods_img_status, 6);
        sViewsWithIds.put(R.id.game_title, 7);
        sViewsWithIds.put(R.id.game_desc, 8);
        sViewsWithIds.put(R.id.goodsPrice, 9);
        sViewsWithIds.put(R.id.bargain_middle_back, 10);
        sViewsWithIds.put(R.id.user_offer, 11);
        sViewsWithIds.put(R.id.user_status, 12);
        sViewsWithIds.put(R.id.subStatusName, 13);
        sViewsWithIds.put(R.id.substatus, 14);
        sViewsWithIds.put(R.id.mask, 15);
        sViewsWithIds.put(R.id.contactCustomerService, 16);
        sViewsWithIds.put(R.id.refuse_to_bargain, 17);
        sViewsWithIds.put(R.id.re_quote, 18);
        sViewsWithIds.put(R.id.look_order, 19);
        sViewsWithIds.put(R.id.look_other_goods, 20);
        sViewsWithIds.put(R.id.give_up_bargaining, 21);
        sViewsWithIds.put(R.id.agree_to_bargain, 22);
        sViewsWithIds.put(R.id.buy_now, 23);
        sViewsWithIds.put(R.id.customer_service_btn, 24);
        sViewsWithIds.put(R.id.bargain_again, 25);
        sViewsWithIds.put(R.id.pay_status, 26);
        sViewsWithIds.put(R.id.updateTime, 27);
        sViewsWithIds.put(R.id.bargain_buyer_detail, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBuyerBargainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object[29]: index 0 holds the root
        // and indices 1 to 28 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemBuyerBargainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes nothing. The casts must follow
        // the superclass constructor's parameter order; for example, slot 22 (agree_to_bargain) is
        // the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's plain tag; setRootTag then attaches this binding to the root so it can
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this layout defines. Setting it replaces the all-ones start
            // value, so hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for whatever
        // id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty, so a field change never leads to
        // a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a binding pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
