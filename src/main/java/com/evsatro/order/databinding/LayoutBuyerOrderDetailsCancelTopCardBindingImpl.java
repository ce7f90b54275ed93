/*
 * Finds the 22 views of the cancel top card and hands them to the base constructor. The layout
 * binds no variables or expressions, so this is all the work it does. sViewsWithIds maps 21 view
 * ids to array slots 1 to 21, and slot 0 is the root, found by its binding tag. The dirty-flag
 * methods track one bit that is set on invalidate and cleared by executeBindings, and no view is
 * ever written.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public class LayoutBuyerOrderDetailsCancelTopCardBindingImpl extends LayoutBuyerOrderDetailsCancelTopCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings stores the view with each id at the paired slot; for example,
        // R.id.tv_commit_tips goes to bindings[1] and becomes tvCommitTips.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_commit_tips, 1);
        sViewsWithIds.put(R.id.tv_cancel_tips, 2);
        sViewsWithIds.put(R.id.commit_message, 3);
        sViewsWithIds.put(R.id.cl_payment_method, 4);
        sViewsWithIds.put(R.id.tv_payment_method, 5);
        sViewsWithIds.put(R.id.tv_payment_alipay, 6);
        sViewsWithIds.put(R.id.tv_payment_bankcard, 7);
        sViewsWithIds.put(R.id.tv_required, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.et_collection_name, 10);
        sViewsWithIds.put(R.id.tv_required1, 11);
        sViewsWithIds.put(R.id.zfb_account, 12);
        sViewsWithIds.put(R.id.et_collection_account, 13);
        sViewsWithIds.put(R.id.tv_join_group_commit, 14);
        sViewsWithIds.put(R.id.tv_commit_account, 15);
        sViewsWithIds.put(R.id.commit_ing_linear, 16);
        sViewsWithIds.put(R.id.commit_succeed_linear, 17);
        sViewsWithIds.put(R.id.seller_order_details_receive_value, 18);
        sViewsWithIds.put(R.id.actual_pay_rela, 19);
        sViewsWithIds.put(R.id.seller_order_details_receive_account, 20);
        sViewsWithIds.put(R.id.seller_order_details_receive_time, 21);
    }

    public LayoutBuyerOrderDetailsCancelTopCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus slots 1 to 21 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutBuyerOrderDetailsCancelTopCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, since nothing is observed. Arguments follow the base constructor's
        // parameter order, not slot order: bindings[19] becomes actualPayRela and bindings[0], the
        // root, becomes commitCollectionLinear.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Only the root was found by its tag; the other views were found by id, so only the root's
        // tag needs clearing.
        this.commitCollectionLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0, mapped to null, is the only bit; it keeps hasPendingBindings true until
                // the next executeBindings.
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
        // No observer is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a bound value, so the pass only clears the flag, after which
        // hasPendingBindings returns false.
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
