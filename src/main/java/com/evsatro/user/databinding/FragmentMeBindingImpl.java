/*
 * Connects the inflated profile-screen layout to Java fields and tracks whether a rebind is
 * pending. The static table gives each of 37 view ids a slot from 1 to 37. The public constructor
 * has mapBindings fill a 38-slot array from the view tree. The private constructor hands the
 * numbered slots to the parent class and keeps slot 0, the root LinearLayout, for itself. Pending
 * work lives in mDirtyFlags, guarded by synchronized(this): invalidateAll and setViewModel set
 * bits and request a rebind, and executeBindings takes and clears them without writing to any
 * view.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class FragmentMeBindingImpl extends FragmentMeBinding  {

    /**
     * Null means mapBindings has no included-layout slots to fill for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indices cast in the private constructor. For
        // example, R.id.base_official_account_follow goes to slot 35, and bindings[35] is the
        // first view passed to the parent constructor. Moving an id to another slot without
        // changing the matching cast hands the parent the wrong view or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_user, 1);
        sViewsWithIds.put(R.id.game_img, 2);
        sViewsWithIds.put(R.id.ll_me_user, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_id, 5);
        sViewsWithIds.put(R.id.iv_qr_code, 6);
        sViewsWithIds.put(R.id.iv_setting, 7);
        sViewsWithIds.put(R.id.fragment_me_auth_layout, 8);
        sViewsWithIds.put(R.id.fragment_new_msg_permission_layout, 9);
        sViewsWithIds.put(R.id.tv_turn_on_notifications, 10);
        sViewsWithIds.put(R.id.fragment_new_msg_permission_close, 11);
        sViewsWithIds.put(R.id.ll_me_data, 12);
        sViewsWithIds.put(R.id.cl_collection, 13);
        sViewsWithIds.put(R.id.tv_number_of_collections, 14);
        sViewsWithIds.put(R.id.iv_collection_new_badge, 15);
        sViewsWithIds.put(R.id.cl_browse, 16);
        sViewsWithIds.put(R.id.tv_number_of_views, 17);
        sViewsWithIds.put(R.id.cl_wallet, 18);
        sViewsWithIds.put(R.id.tv_balance, 19);
        sViewsWithIds.put(R.id.cl_coupons, 20);
        sViewsWithIds.put(R.id.tv_cards, 21);
        sViewsWithIds.put(R.id.iv_new_coupons, 22);
        sViewsWithIds.put(R.id.wait_pay_order, 23);
        sViewsWithIds.put(R.id.tv_wait_pay_game_title, 24);
        sViewsWithIds.put(R.id.tv_pay_button, 25);
        sViewsWithIds.put(R.id.ll_me_trade, 26);
        sViewsWithIds.put(R.id.cl_buy, 27);
        sViewsWithIds.put(R.id.tv_pending_payment, 28);
        sViewsWithIds.put(R.id.cl_sell, 29);
        sViewsWithIds.put(R.id.tv_sell_number, 30);
        sViewsWithIds.put(R.id.cl_publish, 31);
        sViewsWithIds.put(R.id.tv_publish_number, 32);
        sViewsWithIds.put(R.id.cl_after_sales, 33);
        sViewsWithIds.put(R.id.recharge_center, 34);
        sViewsWithIds.put(R.id.base_official_account_follow, 35);
        sViewsWithIds.put(R.id.rc_yxq, 36);
        sViewsWithIds.put(R.id.recycler, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array size: slot 0 for the root plus the 37 numbered ids, so it must stay one
        // above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so no field registration
        // is ever made. The casts follow the parent constructor's parameter order rather than slot
        // order, which is why the indices jump around.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            );
        // Slot 0 is the root view, filled even though its id is not in the table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings located the root by.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 instead of OR-ing them in. Because this runs at the end of
        // the constructor, it also overwrites the all-ones initial value of mDirtyFlags, which is
        // assigned before the constructor body runs.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under. Any set bit, whether from a new view
        // model or from invalidateAll, counts as pending.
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
        // Returns true only for BR.viewModel; any other id changes nothing and returns false. A
        // non-null variable of the wrong type fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.fragment.MeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.fragment.MeFragmentViewModel ViewModel) {
        // The model is stored before flag 0x1 is raised so the next executeBindings reads it. Null
        // is accepted.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the value of getViewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false, meaning nothing became
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a flag set by another thread during the
        // rebind lands in the fresh mDirtyFlags and triggers a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.fragment.MeFragmentViewModel viewModel = mViewModel;

        // 0x3 is the union of 0x1, a new view model, and 0x2, invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
