/*
 * Connects the eight views of the node-content item layout to the fields of
 * ItemOrderNodeContentBinding. The static block gives each id a slot from 1 to 8, and mapBindings
 * fills a nine-slot array from the root view. The private constructor casts the slots in order
 * into a RelativeLayout, two ImageViews, three DashedLineViews, a RecyclerView and a TextView. The
 * remaining methods only manage the pending-rebind flag, since nothing is bound to data.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evsatro.order.R;

public class ItemOrderNodeContentBindingImpl extends ItemOrderNodeContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, item_header_layout is slot 1, and bindings[1] is cast to RelativeLayout as
        // the first field.
        sViewsWithIds.put(R.id.item_header_layout, 1);
        sViewsWithIds.put(R.id.item_icon_time, 2);
        sViewsWithIds.put(R.id.item_line_node, 3);
        sViewsWithIds.put(R.id.item_line_node_place1, 4);
        sViewsWithIds.put(R.id.item_line_node_place2, 5);
        // The three DashedLineView ids take slots 3 to 5, so the RecyclerView moves to slot 6.
        sViewsWithIds.put(R.id.item_recyclerview_node, 6);
        sViewsWithIds.put(R.id.item_round_node, 7);
        sViewsWithIds.put(R.id.item_text_node_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderNodeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the eight id slots plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOrderNodeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the slot numbers above. A view whose class differs from its
        // cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.evsatro.res.textView.DashedLineView) bindings[3]
            , (com.evsatro.res.textView.DashedLineView) bindings[4]
            , (com.evsatro.res.textView.DashedLineView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can then record this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The start value of mDirtyFlags has every bit set, and this narrows it to bit 0 and
        // requests the first rebind.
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
            // Any nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is accepted and the value discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, as the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view receives data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
