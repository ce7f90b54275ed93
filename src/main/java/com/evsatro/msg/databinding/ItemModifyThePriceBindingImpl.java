/*
 * Concrete binding for item_modify_the_price. A static table maps each child view ID to a slot.
 * mapBindings walks the view tree once to fill a 15-slot array, with slot 0 holding the root, and
 * the private constructor casts the slots into the parent's typed fields. The layout has no
 * variables or observed fields, so the dirty flag only records whether a rebind was requested.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public class ItemModifyThePriceBindingImpl extends ItemModifyThePriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 holds the root. The 14 IDs here plus the root give the
        // array size of 15 passed below.
        sViewsWithIds.put(R.id.coupon_img, 1);
        sViewsWithIds.put(R.id.couponsName, 2);
        sViewsWithIds.put(R.id.couponsIntroduce, 3);
        sViewsWithIds.put(R.id.scopeGameNames, 4);
        sViewsWithIds.put(R.id.useEndTime, 5);
        sViewsWithIds.put(R.id.coupon_explain, 6);
        sViewsWithIds.put(R.id.select_linear, 7);
        sViewsWithIds.put(R.id.priceLinear, 8);
        sViewsWithIds.put(R.id.rmb_symbol, 9);
        sViewsWithIds.put(R.id.couponsValue, 10);
        sViewsWithIds.put(R.id.tv_discounts, 11);
        sViewsWithIds.put(R.id.couponsRuleExplain, 12);
        sViewsWithIds.put(R.id.coupon_check, 13);
        sViewsWithIds.put(R.id.seizeRela, 14);
    }

    public ItemModifyThePriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 must cover slots 0 through 14 in the table above; adding an ID to the table
        // means raising this number to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemModifyThePriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // couponCheck comes from slot 13, couponImg from slot 1, and itemRela is the root from
        // slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the root that was used during lookup; setRootTag then links this
        // binding to the root view.
        this.itemRela.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit; requestRebind then schedules executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction or any invalidateAll until executeBindings clears
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable ID without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; running bindings only clears the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
