/*
 * Drives the after-sale order fragment's recycler from its view model using bit flags in
 * mDirtyFlags. A new model or a change reported by its observable order list sets a bit and
 * requests a rebind. executeBindings then snapshots and clears the bits under the lock and updates
 * only the parts they mark. The list is observed through local field slot 0, which executeBindings
 * repoints on each relevant pass. The item animator and layout manager are applied only when
 * invalidateAll has run.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class FragmentAfterSaleOrderBindingImpl extends FragmentAfterSaleOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives mapBindings the array slots for views found by id: the progress view goes to 2 and the
     * refresh layout to 3. Slot 0 holds the root and slot 1 the recycler, which is absent from
     * this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_after_sale_progress, 2);
        sViewsWithIds.put(R.id.fragment_after_sale_refresh, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAfterSaleOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers indexes 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAfterSaleOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the after-sale binding, the recycler comes first in this parent's parameter list,
        // so slot 1 is passed before slots 2 and 3. The 1 is the single observed field slot.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.fragmentAfterSaleOrderRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial pass, so the recycler gets its layout manager and adapter even
        // before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4 alone. That bit satisfies both the 0x7 and
                // the 0x4 tests, so the next pass does the full setup as well as the model read.
                mDirtyFlags = 0x4L;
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

    /**
     * Only BR.viewModel is handled; other ids report false and leave the binding untouched, while
     * a null model under that id still replaces the current one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 & 0x7 is non-zero, so the list and item binding are reread and setAdapter is
            // called. 0x2 & 0x4 is 0, so the animator and layout manager are not touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAfterSaleOrderItemViewModels((androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x1. The true result is what makes the base class schedule a
     * rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelAfterSaleOrderItemViewModels(androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel> ViewModelAfterSaleOrderItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step lets changes made while this pass
            // runs set new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel> viewModelAfterSaleOrderItemViewModels = null;
        com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderFragmentViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel> viewModelAfterSaleOrderItemViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // If no model is set, the list and item binding stay null, so the listener in slot
                // 0 is released and the adapter is set with nulls.
                if (viewModel != null) {
                    // read viewModel.afterSaleOrderItemViewModels
                    viewModelAfterSaleOrderItemViewModels = viewModel.afterSaleOrderItemViewModels;
                    // read viewModel.afterSaleOrderItemViewModelItemBinding
                    viewModelAfterSaleOrderItemViewModelItemBinding = viewModel.afterSaleOrderItemViewModelItemBinding;
                }
                // Called on every relevant pass, so after a model swap the listener moves from the
                // old list to the new one.
                updateRegistration(0, viewModelAfterSaleOrderItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Reached only when bit 0x4 is set. It applies a null item animator and the
                // manager returned by LayoutManagers.linear().
                com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.fragmentAfterSaleOrderRecycler, null);
                com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.fragmentAfterSaleOrderRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // A change to the list contents sets only bit 0x1, which still passes the 0x7
                // test, so setAdapter runs again with the same list and item binding.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.fragmentAfterSaleOrderRecycler, viewModelAfterSaleOrderItemViewModelItemBinding, viewModelAfterSaleOrderItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.afterSaleOrderItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
