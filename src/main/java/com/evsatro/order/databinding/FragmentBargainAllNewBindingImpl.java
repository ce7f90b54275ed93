/*
 * Connects the fragment_bargain_all_new views to a BuyerAllNewViewModel without binding any value
 * from it. No observable is registered, setViewModel only stores the reference, and
 * executeBindings only clears the dirty bits. Each view is looked up by id in the inflated
 * hierarchy, and only the root LinearLayout is kept in a private field. The views therefore change
 * only through code that uses the public view fields.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class FragmentBargainAllNewBindingImpl extends FragmentBargainAllNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_pay_status, 1);
        sViewsWithIds.put(R.id.rela1, 2);
        sViewsWithIds.put(R.id.text_wait_pay, 3);
        sViewsWithIds.put(R.id.rela2, 4);
        sViewsWithIds.put(R.id.text_already_pay, 5);
        sViewsWithIds.put(R.id.rela3, 6);
        sViewsWithIds.put(R.id.text_already_cancel, 7);
        sViewsWithIds.put(R.id.arentLinea, 8);
        sViewsWithIds.put(R.id.rc_refresh, 9);
        // Every view except the root has an id entry (slots 1 to 10); the root takes slot 0.
        sViewsWithIds.put(R.id.AllRecycle, 10);
    }
    /**
     * Root of the layout, which the parent type does not expose.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBargainAllNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBargainAllNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are reserved.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout marker tag; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; the pass it schedules has nothing to apply
                // beyond clearing the bits.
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
            setViewModel((com.evsatro.order.ui.activity.bargainNew.buyer.BuyerAllNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.activity.bargainNew.buyer.BuyerAllNewViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so a new view model leaves the views as
        // they are.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits makes hasPendingBindings report false after each pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
