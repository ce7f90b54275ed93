/*
 * Concrete binding that maps the trading-all layout into two slots and binds no expressions: the
 * root ProgressLinearLayout sits at 0 and rv_data at 1. The constructor tags the root, then queues
 * a rebind whose executeBindings only clears the flags. setViewModel stores the reference without
 * requesting a rebind or notifying observers. Unlike FragmentRecoverPayCaseBindingImpl, it wires
 * no adapter onto the RecyclerView.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

/**
 * The layout binds no expressions: its views are found by id and the view model is only held.
 */
public class FragmentTradingAllBindingImpl extends FragmentTradingAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an id, because the root fills slot 0 without one.
        sViewsWithIds.put(R.id.rv_data, 1);
    }

    public FragmentTradingAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root and rv_data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTradingAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the root's layout tag. setRootTag then records this binding on root.
        this.allFraProLinea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 keeps hasPendingBindings true until the queued pass clears it.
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
            setViewModel((com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraViewModel ViewModel) {
        // No rebind or property notification follows the assignment.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
