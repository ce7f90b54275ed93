/*
 * Maps the withdrawal record layout's views into the base binding fields and accepts a
 * WithdrawaViewModel without binding anything from it. The four views with ids take slots 1 to 4,
 * and the root LinearLayout takes slot 0. setViewModel only stores the reference, and
 * executeBindings only clears the dirty flags. The view model is therefore carried for callers
 * through getViewModel, while no view is updated from it.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.WithdrawaViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.consecutivescroller.ConsecutiveViewPager;
import com.evsatro.res.magicindicator.MagicIndicator;

public class ActivityWithdrawalRecordBindingImpl extends ActivityWithdrawalRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdraw_titlebar, 1);
        sViewsWithIds.put(R.id.withdraw_tab_parent, 2);
        sViewsWithIds.put(R.id.withdraw_tab, 3);
        sViewsWithIds.put(R.id.withdraw_pager, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWithdrawalRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: slot 0 for the root and slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so there is never a registered field for onFieldChange to handle.
        super(bindingComponent, root, 0
            , (ConsecutiveViewPager) bindings[4]
            , (MagicIndicator) bindings[3]
            , (LinearLayout) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2; the next pass only resets it to
                // zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WithdrawaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithdrawaViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set, notifyPropertyChanged is not called and
        // no rebind is requested, so observers of the viewModel property are not told.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a pass just clears the flags, so hasPendingBindings reports
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
