/*
 * Finds the views of layout_buyer_order_details_common_1 once at construction and afterwards
 * tracks only a dirty flag. The public constructor maps the view tree into a 14-slot array through
 * sViewsWithIds, and the private one passes those slots to the parent's typed fields.
 * invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reports it. No
 * variable is stored and no view is written.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class LayoutBuyerOrderDetailsCommon1BindingImpl extends LayoutBuyerOrderDetailsCommon1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 13 and mapBindings is sized 14, one more
        // than the largest slot. A new id needs both an entry here and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_number, 1);
        sViewsWithIds.put(R.id.fold_linear, 2);
        sViewsWithIds.put(R.id.order_type, 3);
        sViewsWithIds.put(R.id.order_create_time, 4);
        sViewsWithIds.put(R.id.order_pay_time_rela, 5);
        sViewsWithIds.put(R.id.order_pay_time, 6);
        sViewsWithIds.put(R.id.cancel_time_rela, 7);
        sViewsWithIds.put(R.id.cancel_time, 8);
        sViewsWithIds.put(R.id.refund_time_rela, 9);
        sViewsWithIds.put(R.id.refund_time, 10);
        sViewsWithIds.put(R.id.deal_time_rela, 11);
        sViewsWithIds.put(R.id.deal_time, 12);
        sViewsWithIds.put(R.id.tv_more, 13);
    }
    /**
     * Holds the root from slot 0. Construction throws ClassCastException if the layout's root is
     * not a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBuyerOrderDetailsCommon1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutBuyerOrderDetailsCommon1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order: slot 8
        // goes first as cancelTime, then slot 7 as cancelTimeRela. The leading 0 is the local
        // field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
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
            // Any nonzero value counts, including the all-ones start value, so a fresh binding
            // reports pending work until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id and value, null included, yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, under the same lock that invalidateAll and hasPendingBindings use.
        // No view is changed, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
