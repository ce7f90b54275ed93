/*
 * Binds the buyer bargaining details layout: mapBindings collects the root and forty id'd views
 * into a 41-slot array, the private constructor casts slots 1 to 40 into the superclass's view
 * fields in its parameter order, and the root is kept privately as mboundView0. No variable or
 * observable field is bound, so after construction each rebind only clears the one dirty flag.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evsatro.order.R;

public class ActivityBuyerBargainingDetailsBindingImpl extends ActivityBuyerBargainingDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layout carries its own binding, so mapBindings has none to set up.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids take 1
        // to 40.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_btn_list, 1);
        sViewsWithIds.put(R.id.cl_current_bargain_price_list, 2);
        sViewsWithIds.put(R.id.cl_empty_history_bargain_price, 3);
        sViewsWithIds.put(R.id.cl_good, 4);
        sViewsWithIds.put(R.id.cl_history_bargain_price_list, 5);
        sViewsWithIds.put(R.id.cl_mongolian_version, 6);
        sViewsWithIds.put(R.id.iv_empty_history_bargain_price, 7);
        sViewsWithIds.put(R.id.iv_good, 8);
        sViewsWithIds.put(R.id.iv_mongolian_version, 9);
        sViewsWithIds.put(R.id.iv_success, 10);
        sViewsWithIds.put(R.id.iv_to_top, 11);
        sViewsWithIds.put(R.id.ll_btn_list, 12);
        sViewsWithIds.put(R.id.ll_cancel, 13);
        sViewsWithIds.put(R.id.ll_in_progress, 14);
        sViewsWithIds.put(R.id.ll_success, 15);
        sViewsWithIds.put(R.id.rv_bargain_price_list, 16);
        sViewsWithIds.put(R.id.rv_history_bargain_price, 17);
        sViewsWithIds.put(R.id.scroll_view, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.title_bar, 20);
        sViewsWithIds.put(R.id.tv_again_bargaining, 21);
        sViewsWithIds.put(R.id.tv_agree_bargaining, 22);
        sViewsWithIds.put(R.id.tv_bargain_price_people, 23);
        sViewsWithIds.put(R.id.tv_bargain_price_title, 24);
        sViewsWithIds.put(R.id.tv_browse_other_goods, 25);
        sViewsWithIds.put(R.id.tv_buy_now, 26);
        sViewsWithIds.put(R.id.tv_contact_service, 27);
        sViewsWithIds.put(R.id.tv_contact_service_tip, 28);
        sViewsWithIds.put(R.id.tv_give_up_bargaining, 29);
        sViewsWithIds.put(R.id.tv_good_price, 30);
        sViewsWithIds.put(R.id.tv_good_simple, 31);
        sViewsWithIds.put(R.id.tv_good_title, 32);
        sViewsWithIds.put(R.id.tv_history_bargain_price, 33);
        sViewsWithIds.put(R.id.tv_no_history_bargain_price, 34);
        sViewsWithIds.put(R.id.tv_paid_already, 35);
        sViewsWithIds.put(R.id.tv_reason_for_cancellation, 36);
        sViewsWithIds.put(R.id.tv_refuse, 37);
        sViewsWithIds.put(R.id.tv_renegotiate_the_price, 38);
        sViewsWithIds.put(R.id.tv_time, 39);
        sViewsWithIds.put(R.id.tv_view_orders, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBuyerBargainingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 41 is the root plus the forty id'd views; an id missing from the inflated layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityBuyerBargainingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. The casts must follow the
        // superclass parameter order; many slots share a type, so a swap compiles yet binds the
        // wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.legacy.widget.Space) bindings[19]
            , (com.evsatro.res.bar.TitleBar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, because the tag is no longer needed to
        // find the view.
        this.mboundView0.setTag(null);
        // Links this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, which evaluates nothing and only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the constants; any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a flag set by invalidateAll on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps no reference to the object.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing can change; returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
