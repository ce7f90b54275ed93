/*
 * Binds the seller bargaining details layout to the view fields of its parent class, with no data
 * expressions at all. A static table maps 35 view ids to slots 1 through 35 of a 36-entry array,
 * and slot 0 holds the root ConstraintLayout. The constructor fills that array from the inflated
 * tree and passes each slot to the parent constructor. No variables or observable fields are
 * bound, so the rebind cycle only toggles the dirty flag: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class ActivitySellerBargainingDetailsBindingImpl extends ActivitySellerBargainingDetailsBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. These indices must match
        // the slots the private constructor reads, so adding a view means adding an entry here and
        // a cast for the same slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.cl_good, 3);
        sViewsWithIds.put(R.id.iv_good, 4);
        sViewsWithIds.put(R.id.tv_good_title, 5);
        sViewsWithIds.put(R.id.tv_good_simple, 6);
        sViewsWithIds.put(R.id.tv_good_price, 7);
        sViewsWithIds.put(R.id.cl_mongolian_version, 8);
        sViewsWithIds.put(R.id.iv_mongolian_version, 9);
        sViewsWithIds.put(R.id.cl_current_bargain_price_list, 10);
        sViewsWithIds.put(R.id.tv_bargain_price_title, 11);
        sViewsWithIds.put(R.id.rv_bargain_price_list, 12);
        sViewsWithIds.put(R.id.tv_bargain_price_people, 13);
        sViewsWithIds.put(R.id.space, 14);
        sViewsWithIds.put(R.id.cl_btn_list, 15);
        sViewsWithIds.put(R.id.tv_contact_service_tip, 16);
        sViewsWithIds.put(R.id.ll_btn_list_in_progress, 17);
        sViewsWithIds.put(R.id.tv_btn_end_bargain, 18);
        sViewsWithIds.put(R.id.tv_btn_refuse, 19);
        sViewsWithIds.put(R.id.tv_btn_again_offer, 20);
        sViewsWithIds.put(R.id.tv_btn_agree_offer, 21);
        sViewsWithIds.put(R.id.ll_btn_list_end, 22);
        sViewsWithIds.put(R.id.iv_pay_status, 23);
        sViewsWithIds.put(R.id.tv_pay_status, 24);
        sViewsWithIds.put(R.id.tv_btn_contact_service, 25);
        sViewsWithIds.put(R.id.cl_current_bargaining, 26);
        sViewsWithIds.put(R.id.iv_current_bargaining, 27);
        sViewsWithIds.put(R.id.tv_current_bargaining, 28);
        sViewsWithIds.put(R.id.cl_history_bargain_price_list, 29);
        sViewsWithIds.put(R.id.tv_history_bargain_price, 30);
        sViewsWithIds.put(R.id.rv_history_bargain_price, 31);
        sViewsWithIds.put(R.id.tv_no_history_bargain_price, 32);
        sViewsWithIds.put(R.id.cl_empty_history_bargain_price, 33);
        sViewsWithIds.put(R.id.iv_empty_history_bargain_price, 34);
        sViewsWithIds.put(R.id.iv_to_top, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before any pass. invalidateAll
     * in the constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySellerBargainingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: slot 0 for the root plus the 35 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivitySellerBargainingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the parent constructor's
        // parameter order, not slot order; for example, slot 15 (cl_btn_list) comes first. A slot
        // passed in the wrong position fails with ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.legacy.widget.Space) bindings[14]
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that the layout puts on the root only so mapBindings can locate it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // Marks the binding pending right after construction and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because no variable or field change needs its own flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and the value is not stored, since this binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no expressions to write into
            // views. After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
