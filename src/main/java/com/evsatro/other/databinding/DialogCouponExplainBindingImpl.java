/*
 * Concrete binding for the coupon explanation layout. Its constructor collects the root's views
 * into an eight-slot array, passes seven of them up to DialogCouponExplainBinding and keeps slot
 * zero, the RelativeLayout root, for itself. No variables or observable fields are bound here. The
 * dirty-flag methods therefore only record that a rebind was requested, and executeBindings clears
 * that record without touching any view.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.other.R;

public class DialogCouponExplainBindingImpl extends DialogCouponExplainBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array filled by mapBindings. Slot 0 is the root, so
        // these indices start at 1 and the array needs 8 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.couponsId, 3);
        sViewsWithIds.put(R.id.scopeUse, 4);
        sViewsWithIds.put(R.id.scopeGameNames, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.text_cancle, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogCouponExplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCouponExplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, title is slot 1 but is the last argument, and couponsId is slot 3 but comes
        // first. The leading 0 is the local field count, which matches onFieldChange ignoring
        // every field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's plain tag. setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. requestRebind schedules the pass rather than
                // running it now, and the lock guards the flag against executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
        // With no observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags under the lock is the whole update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run after the superclass constructor returns,
     * and invalidateAll in the constructor body then lowers the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
