/*
 * Supplies the concrete binding for item_all_record. The constructor maps the inflated tree into a
 * five-slot array, hands the four id'd text views and the root layout to the base class, then
 * marks everything dirty so a first pass is scheduled. All state is one dirty-flag word, guarded
 * by synchronizing on this: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it. The view model is stored but no expression reads it, so executeBindings writes
 * nothing to the views.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AllItemViewModel;

public class ItemAllRecordBindingImpl extends ItemAllRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are indices into the array that mapBindings fills. Slot 0 holds the root, which
        // is why the four ids use slots 1 to 4 and mapBindings is asked for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyFor_withdrawal, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.withdrawal_money, 3);
        sViewsWithIds.put(R.id.withdrawal_status, 4);
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemAllRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAllRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.rela.setTag(null);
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
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((AllItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AllItemViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so changing the view model alone schedules no
        // pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
