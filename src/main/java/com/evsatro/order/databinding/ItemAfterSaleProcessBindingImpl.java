/*
 * Binds the after-sale process item layout, whose root is a RelativeLayout, to the eight child
 * views in the id table, and tracks whether a bind pass is pending. The constructor maps the
 * inflated tree into a nine-slot array, hands the child views to the parent class and then
 * schedules a first pass. mDirtyFlags, read and written under synchronized(this), is the only
 * state that invalidateAll, hasPendingBindings and executeBindings share. The layout has no
 * variables or observable fields, so a bind pass only clears the flags.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class ItemAfterSaleProcessBindingImpl extends ItemAfterSaleProcessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root,
        // so the ids fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_line_node, 1);
        sViewsWithIds.put(R.id.item_recyclerview_node, 2);
        sViewsWithIds.put(R.id.item_header_layout, 3);
        sViewsWithIds.put(R.id.item_line_node_place_1, 4);
        sViewsWithIds.put(R.id.item_round_node, 5);
        sViewsWithIds.put(R.id.item_line_node_place_2, 6);
        sViewsWithIds.put(R.id.item_text_node_title, 7);
        sViewsWithIds.put(R.id.item_text_node_time, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAfterSaleProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAfterSaleProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor takes them, not in slot order:
        // item_header_layout is slot 3 yet goes first, and item_line_node, slot 1, goes second.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings read from the root before setRootTag records this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
