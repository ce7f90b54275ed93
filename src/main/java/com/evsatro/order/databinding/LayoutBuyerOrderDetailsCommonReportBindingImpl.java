/*
 * Binds the buyer order report layout to typed view fields, with no data variables or expressions.
 * The public constructor has mapBindings fill a 14-slot array from the inflated root, and the
 * private constructor casts each slot into the parent's fields. Rebinding is tracked only in
 * mDirtyFlags: invalidateAll marks it and asks for a rebind, and executeBindings just clears it.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public class LayoutBuyerOrderDetailsCommonReportBindingImpl extends LayoutBuyerOrderDetailsCommonReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take 1 to 13; for example
        // look_confirmation_letter maps to 13 and comes back as bindings[13], cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rela_security, 1);
        sViewsWithIds.put(R.id.icon_protection, 2);
        sViewsWithIds.put(R.id.linear_security, 3);
        sViewsWithIds.put(R.id.icon_security, 4);
        sViewsWithIds.put(R.id.compensation_service, 5);
        sViewsWithIds.put(R.id.look_indemnity, 6);
        sViewsWithIds.put(R.id.evidence_preservation_report_linear, 7);
        sViewsWithIds.put(R.id.icon_evidence, 8);
        sViewsWithIds.put(R.id.tv_evidence, 9);
        sViewsWithIds.put(R.id.preservation_rela, 10);
        sViewsWithIds.put(R.id.look_data_preservation, 11);
        sViewsWithIds.put(R.id.confirmation_letter_rela, 12);
        sViewsWithIds.put(R.id.look_confirmation_letter, 13);
    }

    public LayoutBuyerOrderDetailsCommonReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 ids in the table, and it must grow with that table so every
        // slot the private constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutBuyerOrderDetailsCommonReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Drops the layout tag left on linearReport once it has been mapped; setRootTag then
        // records this binding on root so the view can be traced back to it.
        this.linearReport.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; the field starts with all bits set, so
                // hasPendingBindings is already true before this first call.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings
            // returns false afterwards.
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
