/*
 * Binds the send-order-package dialog layout. A static id table gives each of 27 child views a
 * slot, and mapBindings fills a 28-slot array from the inflated tree. The private constructor
 * casts the slots into the typed fields of DialogSendOrderPackageBinding and keeps slot 0, the
 * root LinearLayout, for itself. The layout has no binding variables or observed fields, so the
 * only state is mDirtyFlags, which the instance lock guards. The constructor ends with
 * invalidateAll, which sets bit 0 and schedules a rebind; executeBindings later clears the word,
 * and after that hasPendingBindings returns false.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public class DialogSendOrderPackageBindingImpl extends DialogSendOrderPackageBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so slots
     * run from 1 to 27 and the array size passed to mapBindings is 28. For example, R.id.et_num
     * goes to slot 16, which the constructor casts to EditText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_name, 1);
        sViewsWithIds.put(R.id.dialog_close, 2);
        sViewsWithIds.put(R.id.tv_friendly_tips, 3);
        sViewsWithIds.put(R.id.ll_goods_info, 4);
        sViewsWithIds.put(R.id.iv_goods_icon, 5);
        sViewsWithIds.put(R.id.tv_package_info, 6);
        sViewsWithIds.put(R.id.tv_goods_unit_price, 7);
        sViewsWithIds.put(R.id.tv_current_unit_num, 8);
        sViewsWithIds.put(R.id.tv_current_inventory, 9);
        sViewsWithIds.put(R.id.tv_package_name, 10);
        sViewsWithIds.put(R.id.tv_unit_price_title, 11);
        sViewsWithIds.put(R.id.et_unit_price, 12);
        sViewsWithIds.put(R.id.view_line_unit_price_input_error, 13);
        sViewsWithIds.put(R.id.tv_unit_price_input_error, 14);
        sViewsWithIds.put(R.id.tv_num_title, 15);
        sViewsWithIds.put(R.id.et_num, 16);
        sViewsWithIds.put(R.id.view_line_num_input_error, 17);
        sViewsWithIds.put(R.id.tv_num_input_error, 18);
        sViewsWithIds.put(R.id.tv_total_amount, 19);
        sViewsWithIds.put(R.id.rl_service_tips, 20);
        sViewsWithIds.put(R.id.view_line_service_tips, 21);
        sViewsWithIds.put(R.id.tv_service_charge, 22);
        sViewsWithIds.put(R.id.tv_service_charge_value, 23);
        sViewsWithIds.put(R.id.img_explain, 24);
        sViewsWithIds.put(R.id.tv_price_hand, 25);
        sViewsWithIds.put(R.id.tv_price_hand_value, 26);
        sViewsWithIds.put(R.id.tv_sure, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSendOrderPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order, so bindings[2],
     * the dialog_close view, comes first. The 0 tells the base class there are no observable
     * fields to watch.
     */
    private DialogSendOrderPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.evsatro.res.textView.AmountTextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[15]
            , (com.evsatro.res.textView.StartTextIconTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind runs only after every field and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so the all-ones starting value narrows to the single
                // bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, because Java does not guarantee that a plain
        // long write is atomic.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
