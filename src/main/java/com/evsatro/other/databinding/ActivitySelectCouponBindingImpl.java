/*
 * Concrete binding for the select-coupon layout. The constructor collects all fifteen id-bearing
 * views and the RelativeLayout root in one walk of the view tree and passes them to the parent in
 * its field order. No expression is bound, so the view model is only stored, no observable is
 * registered, and a binding pass just clears the pending flag.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivitySelectCouponBindingImpl extends ActivitySelectCouponBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 15, and the private constructor indexes by these
        // numbers. A new view needs an entry here, a larger array size in mapBindings and its slot
        // passed up in the right position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.lll_tab, 2);
        sViewsWithIds.put(R.id.ll_can_be_use, 3);
        sViewsWithIds.put(R.id.tv_can_be_use, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.ll_not_can_be_use, 6);
        sViewsWithIds.put(R.id.tv_not_can_be_use, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.FraProLinea, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.FraProLinea1, 12);
        sViewsWithIds.put(R.id.refresh1, 13);
        sViewsWithIds.put(R.id.not_can_use_recycler, 14);
        sViewsWithIds.put(R.id.btn_sure, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 is the root at slot 0 plus the 15 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. Slots go in the parent's parameter order: for
        // example, slot 9 (FraProLinea) comes first and slot 1 (titleBar) comes thirteenth.
        super(bindingComponent, root, 0
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[9]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout marker tag; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit whose only job is to record that a pass is pending.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if any other type is passed under BR.viewModel.
            setViewModel((com.evsatro.other.ui.activity.coupon.SelectCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.other.ui.activity.coupon.SelectCouponViewModel ViewModel) {
        // Only stores the model. No dirty bit, property notification or rebind follows, because
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bit set by invalidateAll, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag fields
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
