/*
 * Concrete binding that finds the layout's views in a bound root, stores them in the base-class
 * fields and tracks a dirty flag for rebinding. The public constructor has mapBindings fill a
 * 15-slot array using the id-to-slot table built in the static block. The private constructor then
 * casts each slot into the matching base field, with slot 0 as the root RelativeLayout. The layout
 * has no variables or observed fields, so executing the bindings only clears the flag.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public class DialogBuySelectPackageBindingImpl extends DialogBuySelectPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots run from 1 to
        // 14 and slot 0 holds the root, which is why the constructor asks for 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linea_content, 1);
        sViewsWithIds.put(R.id.dialog_img_close, 2);
        sViewsWithIds.put(R.id.goods_portrait, 3);
        sViewsWithIds.put(R.id.goods_introduce, 4);
        sViewsWithIds.put(R.id.goods_simpleMessage, 5);
        sViewsWithIds.put(R.id.goods_price, 6);
        sViewsWithIds.put(R.id.goods_stock, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tv_sub, 9);
        sViewsWithIds.put(R.id.tv_num_show, 10);
        sViewsWithIds.put(R.id.tv_add, 11);
        sViewsWithIds.put(R.id.buy_recycler_package, 12);
        sViewsWithIds.put(R.id.relative_bottom, 13);
        sViewsWithIds.put(R.id.tv_buy, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DialogBuySelectPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type of the matching base-class parameter, so this order must
     * agree with the indices in sViewsWithIds; for example, slot 12 is the RecyclerView registered
     * for buy_recycler_package.
     */
    private DialogBuySelectPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then associates this binding with root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables, leaving only one thing to
                // invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since there are no variable fields to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a change never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
