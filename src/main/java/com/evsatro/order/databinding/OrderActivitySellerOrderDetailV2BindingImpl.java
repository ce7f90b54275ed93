/*
 * Builds the seller order detail screen's binding from an inflated view tree. A static table gives
 * 34 views that have ids the slots 1 to 34. mapBindings fills a 35-slot array whose slot 0 is the
 * root ConstraintLayout. The private constructor passes the slots to the parent in its field
 * order. Since the layout has no variables or observable fields, the remaining methods only set,
 * test and clear one dirty flag, and a rebind updates no view.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.R;

public class OrderActivitySellerOrderDetailV2BindingImpl extends OrderActivitySellerOrderDetailV2Binding {

    /**
     * No included layouts are declared, so no child view is mapped as a nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so these 34 entries plus the root give the 35 passed to
        // mapBindings. A slot number changed here must also change in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.fl_order_status_container, 3);
        sViewsWithIds.put(R.id.cl_game_info, 4);
        sViewsWithIds.put(R.id.iv_game_icon, 5);
        sViewsWithIds.put(R.id.tv_game_info, 6);
        sViewsWithIds.put(R.id.tv_game_server_info, 7);
        sViewsWithIds.put(R.id.tv_game_price_title, 8);
        sViewsWithIds.put(R.id.tv_game_price, 9);
        sViewsWithIds.put(R.id.group_normal_order_status, 10);
        sViewsWithIds.put(R.id.tv_server_fee_amount_title, 11);
        sViewsWithIds.put(R.id.tv_server_fee_amount, 12);
        sViewsWithIds.put(R.id.group_merchant_amount, 13);
        sViewsWithIds.put(R.id.tv_merchant_amount_title, 14);
        sViewsWithIds.put(R.id.tv_merchant_amount, 15);
        sViewsWithIds.put(R.id.group_liquidated_damages, 16);
        sViewsWithIds.put(R.id.tv_liquidated_damages_title, 17);
        sViewsWithIds.put(R.id.tv_liquidated_damages, 18);
        sViewsWithIds.put(R.id.view_line, 19);
        sViewsWithIds.put(R.id.tv_received_amount_title, 20);
        sViewsWithIds.put(R.id.tv_received_amount, 21);
        sViewsWithIds.put(R.id.cl_order_info, 22);
        sViewsWithIds.put(R.id.tv_order_no_title, 23);
        sViewsWithIds.put(R.id.tv_order_no, 24);
        sViewsWithIds.put(R.id.group_order_others, 25);
        sViewsWithIds.put(R.id.tv_order_type_title, 26);
        sViewsWithIds.put(R.id.tv_order_type, 27);
        sViewsWithIds.put(R.id.tv_order_creation_time_title, 28);
        sViewsWithIds.put(R.id.tv_order_creation_time, 29);
        sViewsWithIds.put(R.id.tv_order_transaction_cancel_time_title, 30);
        sViewsWithIds.put(R.id.tv_order_transaction_cancel_time, 31);
        sViewsWithIds.put(R.id.tv_more_order_info, 32);
        sViewsWithIds.put(R.id.cl_bottom_area, 33);
        sViewsWithIds.put(R.id.tv_bottom_action, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree once and places each view whose id is in the table at its slot.
     */
    public OrderActivitySellerOrderDetailV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Slots reach the parent in its alphabetical parameter order. For example, clBottomArea takes
     * bindings[33] from cl_bottom_area, and viewStatusBar, the last parameter, takes bindings[1].
     * A view of the wrong type in the layout fails here with ClassCastException.
     */
    private OrderActivitySellerOrderDetailV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (com.evsatro.res.bar.TitleBar) bindings[2]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[34]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[6]
            , (com.evsatro.res.textView.AmountTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.evsatro.res.textView.AmountTextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.evsatro.res.textView.AmountTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.evsatro.res.textView.FoldStatusIconTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (com.evsatro.res.textView.CopyIconTextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.evsatro.res.textView.AmountTextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.evsatro.res.textView.AmountTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[1]
            );
        // The root has no id in the table, so it lives in a private field and no public one
        // exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil can find it from the view.
        // invalidateAll then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for everything that could be rebound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is true from construction until
            // executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so the rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists, so this never requests a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
