/*
 * Finds the four id-bearing views of fragment_seller_center and its root in one walk, passes them
 * to the parent constructor and schedules a bind that does no view work. Nothing in the layout
 * reads the view model, so setViewModel only stores it and executeBindings only clears the dirty
 * bits.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class FragmentSellerCenterBindingImpl extends FragmentSellerCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 4; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.order_search_input, 1);
        sViewsWithIds.put(R.id.bargain_order_search, 2);
        sViewsWithIds.put(R.id.my_bargain_tab, 3);
        sViewsWithIds.put(R.id.seller_bargain_pager, 4);
    }

    public FragmentSellerCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSellerCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the ProgressLinearLayout, so allFraProLinea comes from slot 0.
        super(bindingComponent, root, 0
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Clears the marker tag that identified the root during mapping before setRootTag records
        // this binding on it.
        this.allFraProLinea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers bindings with no variable; requestRebind then schedules
                // executeBindings once.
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
        // Any id other than BR.viewModel returns false; a value of another type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.bargainNew.seller.SellerCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.activity.bargainNew.seller.SellerCenterViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, since no view depends on the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until invalidateAll runs again.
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
