/*
 * Builds the exposure-coupon selection binding. The constructor walks the inflated tree once,
 * picks out the title bar, progress container, refresh layout, list and confirm button by id, and
 * passes them to the parent. No view has a binding expression, so the view model is stored without
 * scheduling anything, and each binding pass only clears the pending flag that invalidateAll set.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivitySelectExposureCouponBindingImpl extends ActivitySelectExposureCouponBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses slots 1 to 5. Slot 0 is the RelativeLayout root, so mapBindings needs an array of
        // size 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.FraProLinea, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.btn_sure, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectExposureCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectExposureCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. Slots go in the parent's parameter order: for example,
        // slot 2 comes first for FraProLinea and slot 1 comes last for titleBar.
        super(bindingComponent, root, 0
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout marker tag; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The cast throws ClassCastException if another type arrives under BR.viewModel.
            setViewModel((com.evsatro.other.ui.activity.coupon.SelectExposureCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.other.ui.activity.coupon.SelectExposureCouponViewModel ViewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, because no view
        // reads from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no observable change ever reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag fields
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
