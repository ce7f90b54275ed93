/*
 * Keeps the after-sale fragment's list in step with its view model through bits in mDirtyFlags.
 * Setting the model, or a change reported by the model's observable item list, sets a bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the lock and updates only
 * what they cover. The list is watched through local field slot 0, so replacing the model moves
 * the listener to the new list. The item animator and layout manager are set only after a full
 * invalidation.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class FragmentAfterSaleBindingImpl extends FragmentAfterSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots in the array that mapBindings fills. The progress and refresh views take
     * slots 2 and 3, the root takes slot 0, and the recycler takes slot 1, which is not listed
     * here.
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

    public FragmentAfterSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are enough because the highest index used is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAfterSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, which is the one list registered in slot 0.
        super(bindingComponent, root, 1
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.fragmentAfterSaleRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the recycler is set up even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in. 0x4 matches both the 0x7 and the 0x4
                // checks in executeBindings, so the next pass rereads the model and also resets
                // the item animator and layout manager.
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
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A null
     * variable with that id still clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.aftersale.AfterSaleFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.aftersale.AfterSaleFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x2 makes the next pass reread the list and item binding and call setAdapter
            // again. Because 0x2 & 0x4 is 0, the layout manager and animator are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAfterSaleItemViewModels((androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.aftersale.AfterSaleItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the list dirty only when fieldId is BR._all. Returning true makes the base class
     * request a rebind; false ignores the change.
     */
    private boolean onChangeViewModelAfterSaleItemViewModels(androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.aftersale.AfterSaleItemViewModel> ViewModelAfterSaleItemViewModels, int fieldId) {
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
            // Reading and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.aftersale.AfterSaleItemViewModel> viewModelAfterSaleItemViewModels = null;
        com.evsatro.order.ui.fragment.aftersale.AfterSaleFragmentViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.order.ui.fragment.aftersale.AfterSaleItemViewModel> viewModelAfterSaleItemViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model both values stay null, so slot 0 is released and setAdapter
                // receives a null list and a null item binding.
                if (viewModel != null) {
                    // read viewModel.afterSaleItemViewModels
                    viewModelAfterSaleItemViewModels = viewModel.afterSaleItemViewModels;
                    // read viewModel.afterSaleItemViewModelItemBinding
                    viewModelAfterSaleItemViewModelItemBinding = viewModel.afterSaleItemViewModelItemBinding;
                }
                // Runs on every relevant pass, so slot 0 keeps following whichever list the
                // current model holds.
                updateRegistration(0, viewModelAfterSaleItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only when bit 0x4 is set, which only invalidateAll does. It passes a null
                // item animator and the layout manager from LayoutManagers.linear().
                com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.fragmentAfterSaleRecycler, null);
                com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.fragmentAfterSaleRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.fragmentAfterSaleRecycler, viewModelAfterSaleItemViewModelItemBinding, viewModelAfterSaleItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.afterSaleItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
