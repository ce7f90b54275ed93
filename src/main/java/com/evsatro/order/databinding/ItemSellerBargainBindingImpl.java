/*
 * Concrete binding for the item_seller_bargain layout: it locates the layout's child views once
 * and hands them to the parent constructor. Rebinding writes nothing to the views because the
 * layout declares no variables. The static id table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor reads the same slot numbers back when casting.
 * Dirty flags start with every bit set, are set to 1 by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports whether any remain; each of these accesses takes
 * the instance lock.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public class ItemSellerBargainBindingImpl extends ItemSellerBargainBinding {

    /**
     * sIncludes is null because the layout contains no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indices the private constructor reads. Slot 0 is kept
        // for the root, so 18 ids plus the root give the count of 19 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_content, 1);
        sViewsWithIds.put(R.id.goods_id, 2);
        sViewsWithIds.put(R.id.copy_img, 3);
        sViewsWithIds.put(R.id.linea_item, 4);
        sViewsWithIds.put(R.id.game_img, 5);
        sViewsWithIds.put(R.id.goods_img_status, 6);
        sViewsWithIds.put(R.id.game_title, 7);
        sViewsWithIds.put(R.id.game_desc, 8);
        sViewsWithIds.put(R.id.goodsPrice, 9);
        sViewsWithIds.put(R.id.ll_seller_quote, 10);
        sViewsWithIds.put(R.id.buyerMaxPrice, 11);
        sViewsWithIds.put(R.id.bargainSuccessNum, 12);
        sViewsWithIds.put(R.id.bargainInProgressNum, 13);
        sViewsWithIds.put(R.id.tab_new, 14);
        sViewsWithIds.put(R.id.look_detail, 15);
        sViewsWithIds.put(R.id.re_seller_quote_setting, 16);
        sViewsWithIds.put(R.id.setting_price, 17);
        sViewsWithIds.put(R.id.mask, 18);
    }
    /**
     * The root RelativeLayout, taken from slot 0; it is kept so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemSellerBargainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 19 entries, one for each
        // slot in sViewsWithIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemSellerBargainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            );
        // The root's tag is cleared first so that setRootTag can store this binding on the root
        // view. invalidateAll then schedules the first rebind.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag bit 0 is defined, so the value 0x1 marks everything as needing a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag value means a rebind is still due. The lock keeps this read in step
            // with the writes made in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored: the method stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here, so executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
