/*
 * Fills the receive-payment fields from an inflated view tree. mapBindings puts the root and four
 * views that have ids into a five-slot array, and the private constructor hands those slots to the
 * parent's fields. With no variables or observable fields, the binding work reduces to keeping one
 * dirty flag.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class LayoutSellerOrderDetailsReceivePaymentBindingImpl extends LayoutSellerOrderDetailsReceivePaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 1 because slot 0 is the root, which is exposed as linearReceive.
        sViewsWithIds.put(R.id.seller_order_details_receive_value, 1);
        sViewsWithIds.put(R.id.actual_pay_rela, 2);
        sViewsWithIds.put(R.id.seller_order_details_receive_account, 3);
        sViewsWithIds.put(R.id.seller_order_details_receive_time, 4);
    }

    public LayoutSellerOrderDetailsReceivePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots reach the parent in its field order. For example, actualPayRela receives bindings[2]
     * and sellerOrderDetailsReceiveValue receives bindings[1].
     */
    private LayoutSellerOrderDetailsReceivePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[1]
            );
        // The root has a public field here, so there is no separate private root field, and its
        // tag is cleared through linearReceive.
        this.linearReceive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks pending work, and requestRebind schedules the pass that clears
                // it.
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
        // Any variable id is reported as set; there are no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
