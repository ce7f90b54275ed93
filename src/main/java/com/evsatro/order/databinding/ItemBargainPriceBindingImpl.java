/*
 * Concrete binding for item_bargain_price, with no variables and no observed fields. Construction
 * maps the view tree into a seven-slot array: slot 0 is the root ConstraintLayout, and slots 1 to
 * 6 are the views listed in sViewsWithIds. Those views are then handed to the parent constructor.
 * The dirty-flag code only records that one binding pass is pending, and executeBindings clears
 * that flag without writing to any view.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public class ItemBargainPriceBindingImpl extends ItemBargainPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot mapBindings fills for that id, and the constructor reads the same
        // slots. For example, tv_bargain_price_time goes to slot 5, which is passed as the
        // constructor's third view argument, the time TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bargain_price_icon, 1);
        sViewsWithIds.put(R.id.ll_bargain_price_content, 2);
        sViewsWithIds.put(R.id.tv_bargain_price_title, 3);
        sViewsWithIds.put(R.id.tv_bargain_price_value, 4);
        sViewsWithIds.put(R.id.tv_bargain_price_time, 5);
        sViewsWithIds.put(R.id.view_dashed_line, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBargainPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at index 0 plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBargainPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses. It marks that one binding pass is owed, and
                // requestRebind schedules that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this step consistent with invalidateAll and
            // hasPendingBindings, which guard mDirtyFlags on the same monitor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
