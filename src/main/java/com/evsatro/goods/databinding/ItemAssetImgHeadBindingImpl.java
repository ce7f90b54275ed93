/*
 * Binds the nine views of item_asset_img_head from one inflated tree, and uses the root itself as
 * the llHeader field rather than keeping a separate root field. mapBindings fills a nine-slot
 * array with the root at 0 and the eight views with ids at the indices in sViewsWithIds. The
 * private constructor casts them into the base fields, clears the root's tag, records the binding
 * on the root and schedules a rebind that only clears mDirtyFlags.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class ItemAssetImgHeadBindingImpl extends ItemAssetImgHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is not listed because mapBindings places it at index 0; the eight entries plus
        // the root give the count of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_have_img, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_number, 4);
        sViewsWithIds.put(R.id.ll_no_img, 5);
        sViewsWithIds.put(R.id.tv_no_img_name, 6);
        sViewsWithIds.put(R.id.tv_no_img_number, 7);
        sViewsWithIds.put(R.id.tv_no_img_tip, 8);
    }

    public ItemAssetImgHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAssetImgHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llHeader takes bindings[0], the root, so the root is reached through that field; the
        // other slots follow the indices above, for example ivIcon is bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Works through llHeader because super has already assigned it; this clears the root's
        // plain tag before setRootTag stores the binding there.
        this.llHeader.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the first
        // executeBindings pass.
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
    protected void executeBindings() {
        // Only resets the flag; no view is changed by a binding pass.
        synchronized(this) {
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
