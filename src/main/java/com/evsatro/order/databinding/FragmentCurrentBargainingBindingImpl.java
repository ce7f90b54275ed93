/*
 * Builds the fragment_current_bargaining binding by looking up its views only: it maps ten slots,
 * hands nine of them to the parent constructor and keeps the root scroller layout in mboundView0.
 * No variables or observables are bound, so onFieldChange never reports a change and
 * executeBindings only clears the dirty bits. The single 0x1 bit set by invalidateAll keeps
 * hasPendingBindings true until the next executeBindings.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCurrentBargainingBindingImpl extends FragmentCurrentBargainingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_title, 1);
        sViewsWithIds.put(R.id.linear_pay_status, 2);
        sViewsWithIds.put(R.id.re_buyer_has_pay, 3);
        sViewsWithIds.put(R.id.buyer_has_pay, 4);
        sViewsWithIds.put(R.id.re_buyer_wait_pay, 5);
        sViewsWithIds.put(R.id.buyer_wait_pay, 6);
        sViewsWithIds.put(R.id.arentLinea, 7);
        sViewsWithIds.put(R.id.rcRefresh, 8);
        // The ids map to slots 1 to 9; slot 0 is left for the root, which is found by its tag.
        sViewsWithIds.put(R.id.rcRecycler, 9);
    }

    // views
    @NonNull
    private final com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout mboundView0;

    // 记录数据发生变化
    private long mDirtyFlags = -1L;

    public FragmentCurrentBargainingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCurrentBargainingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since this layout binds nothing that needs a listener.
        super(bindingComponent, root, 0
            , (ProgressRelativeLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[8]
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            );
        this.mboundView0 = (com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All earlier bits, including the initial -1, are replaced by the one bit this
                // binding uses.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, clearing the bits is the whole pass, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
