/*
 * Concrete binding for the address dialog layout. Two static tables let mapBindings place the root
 * in slot 0 and fourteen id-bearing views in slots 1 to 14, which the constructor casts and hands
 * to the parent. There are no includes or observed fields, so the single dirty flag only records
 * that a pass is due, and executeBindings just clears it.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class ActivityDialogAddressBindingImpl extends ActivityDialogAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout pulls in no other layouts.
        sIncludes = null;
        // Slot numbers here must match the indices cast in the constructor; for example,
        // R.id.provices_recycler goes to slot 12, which becomes provicesRecycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_picker_title, 1);
        sViewsWithIds.put(R.id.dialog_picker_close, 2);
        sViewsWithIds.put(R.id.provices_rela, 3);
        sViewsWithIds.put(R.id.provices_text, 4);
        sViewsWithIds.put(R.id.provices_line, 5);
        sViewsWithIds.put(R.id.city_rela, 6);
        sViewsWithIds.put(R.id.city_text, 7);
        sViewsWithIds.put(R.id.city_line, 8);
        sViewsWithIds.put(R.id.area_rela, 9);
        sViewsWithIds.put(R.id.area_text, 10);
        sViewsWithIds.put(R.id.area_line, 11);
        sViewsWithIds.put(R.id.provices_recycler, 12);
        sViewsWithIds.put(R.id.city_recycler, 13);
        sViewsWithIds.put(R.id.area_recycler, 14);
    }

    public ActivityDialogAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDialogAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has no ids to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Slot 0 is the root RelativeLayout, so relaDialog is the same view as root.
        this.relaDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and marks a pass as pending until executeBindings
                // clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed whose changes could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, as there are no expressions to evaluate;
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
