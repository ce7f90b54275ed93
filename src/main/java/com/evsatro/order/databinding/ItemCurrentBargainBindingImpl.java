/*
 * Wires up the current-bargain card. A static table maps nineteen view ids to indexes 1 to 19, and
 * mapBindings fills a 20-slot array with the root at index 0. The constructor passes slots 1 to 19
 * to the base class as typed views. With no variables and no observed fields, setVariable stores
 * nothing, onFieldChange ignores every change and executeBindings only clears the dirty flag, so
 * outside code drives the views through the base class fields.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evsatro.order.R;

public class ItemCurrentBargainBindingImpl extends ItemCurrentBargainBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view id its slot in the bindings array, and that slot must match the
        // cast in the private constructor; for example, R.id.rv_bargain_price_list at 8 becomes
        // the RecyclerView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_btn_list, 1);
        sViewsWithIds.put(R.id.cl_current_bargain_price_list, 2);
        sViewsWithIds.put(R.id.cl_current_bargaining, 3);
        sViewsWithIds.put(R.id.iv_current_bargaining, 4);
        sViewsWithIds.put(R.id.iv_pay_status, 5);
        sViewsWithIds.put(R.id.ll_btn_list_end, 6);
        sViewsWithIds.put(R.id.ll_btn_list_in_progress, 7);
        sViewsWithIds.put(R.id.rv_bargain_price_list, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.tv_bargain_price_people, 10);
        sViewsWithIds.put(R.id.tv_bargain_price_title, 11);
        sViewsWithIds.put(R.id.tv_btn_again_offer, 12);
        sViewsWithIds.put(R.id.tv_btn_agree_offer, 13);
        sViewsWithIds.put(R.id.tv_btn_contact_service, 14);
        sViewsWithIds.put(R.id.tv_btn_end_bargain, 15);
        sViewsWithIds.put(R.id.tv_btn_refuse, 16);
        sViewsWithIds.put(R.id.tv_contact_service_tip, 17);
        sViewsWithIds.put(R.id.tv_current_bargaining, 18);
        sViewsWithIds.put(R.id.tv_pay_status, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCurrentBargainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root at index 0 plus the nineteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemCurrentBargainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.legacy.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which does nothing but clear the flag.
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
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does, after which hasPendingBindings returns false.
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
