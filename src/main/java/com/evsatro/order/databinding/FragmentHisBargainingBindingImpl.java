/*
 * Builds the fragment_his_bargaining binding by mapping three view slots, and binds no data. The
 * root progress layout fills slot 0 by its tag, and the refresh layout and recycler fill slots 1
 * and 2 by id. invalidateAll sets a single dirty bit that executeBindings only clears, so the
 * pending state lasts from construction until the first binding pass.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHisBargainingBindingImpl extends FragmentHisBargainingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcRefresh, 1);
        sViewsWithIds.put(R.id.rc_recycler, 2);
    }

    // 记录数据发生变化
    private long mDirtyFlags = -1L;

    public FragmentHisBargainingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the refresh layout and 2 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHisBargainingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the recycler is slot 2 and the refresh
        // layout is slot 1.
        super(bindingComponent, root, 0
            , (ProgressRelativeLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        // Only the root is tagged for lookup, so only its tag is cleared.
        this.arentLinea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit, including the initial -1, with the one bit this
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
            // There are no views to update; clearing the bits ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
