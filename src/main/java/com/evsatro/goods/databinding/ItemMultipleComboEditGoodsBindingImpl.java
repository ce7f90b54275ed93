/*
 * Concrete binding for the combo edit row that only locates views. sViewsWithIds maps each view id
 * to a slot in a sixteen-slot array, and mapBindings fills that array from the root. The
 * constructor hands slots 1 to 15 to the parent's fields and keeps slot 0, the root LinearLayout,
 * for itself. There are no variables or observables, so the dirty-flag cycle only sets and clears
 * a single bit and never writes to a view.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class ItemMultipleComboEditGoodsBindingImpl extends ItemMultipleComboEditGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the bindings array, not view order. For example,
        // R.id.goods_unit_num is slot 8 and R.id.goodsUnitNum is slot 9, which the constructor
        // passes on as goodsUnitNum and goodsUnitNum1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_main_combo, 1);
        sViewsWithIds.put(R.id.tv_combo_title, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv_combo_name, 4);
        sViewsWithIds.put(R.id.frame_btn_switch, 5);
        sViewsWithIds.put(R.id.btn_switch, 6);
        sViewsWithIds.put(R.id.tv_enable, 7);
        sViewsWithIds.put(R.id.goods_unit_num, 8);
        sViewsWithIds.put(R.id.goodsUnitNum, 9);
        sViewsWithIds.put(R.id.tv_skuPrice, 10);
        sViewsWithIds.put(R.id.tv_skuStock, 11);
        sViewsWithIds.put(R.id.img_select, 12);
        sViewsWithIds.put(R.id.tv_set_main_package, 13);
        sViewsWithIds.put(R.id.icon_delete_img, 14);
        sViewsWithIds.put(R.id.icon_edit, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMultipleComboEditGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemMultipleComboEditGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields. The casts follow the parent's parameter order, not slot
        // order, so slot 6 becomes btnSwitch and slot 1 becomes tvMainCombo.
        super(bindingComponent, root, 0
            , (com.evsatro.res.switchView.SwitchButton) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it just marks a pass as pending.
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
        // Returns true for every id and stores nothing, since this class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags so hasPendingBindings turns false; no view is written.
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
