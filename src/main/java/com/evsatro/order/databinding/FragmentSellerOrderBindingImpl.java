/*
 * Binds fragment_seller_order to a SellerOrderViewModel so its RecyclerView shows the view model's
 * item list through BindingRecyclerViewAdapters. Three dirty bits record what changed: 0x1 when
 * the watched list reports a change, 0x2 when a new view model is set, and 0x4 for setup requested
 * by invalidateAll. executeBindings takes and clears the bits under the lock, re-reads the list
 * and item binding, moves the list listener to the current list and resets the adapter. The layout
 * manager and item animator are set only on a 0x4 pass.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class FragmentSellerOrderBindingImpl extends FragmentSellerOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress view needs an id lookup. The refresh root (slot 0) and the recycler
        // (slot 1) are found through their layout tags, which makes three slots.
        sViewsWithIds.put(R.id.fragment_seller_order_progress, 2);
    }

    public FragmentSellerOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSellerOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the item list registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the lookup tags of the two tag-found views once they are in the array.
        this.fragmentSellerOrderRecycler.setTag(null);
        this.fragmentSellerOrderRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces the setup branch and, because it lies within 0x7, the adapter branch
                // on the next pass.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.evsatro.order.ui.fragment.sellerOrder.SellerOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.sellerOrder.SellerOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both fields; notifyPropertyChanged tells
            // listeners on this binding that viewModel changed. Example: dirty 0x2 passes the 0x7
            // test but not the 0x4 test, so the adapter is replaced while the layout manager is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the list registered by updateRegistration(0, ...); returning true makes
            // the base class request a rebind.
            return onChangeViewModelGoodsManageFragmentItemViewModels((androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.sellerOrder.SellerOrderItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsManageFragmentItemViewModels(androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.sellerOrder.SellerOrderItemViewModel> ViewModelGoodsManageFragmentItemViewModels, int fieldId) {
        // Only the whole-object change id sets bit 0x1; any other id returns false and triggers
        // nothing.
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
            // Copying and clearing inside the lock means a change that arrives during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.order.ui.fragment.sellerOrder.SellerOrderItemViewModel> ViewModelGoodsManageFragmentItemViewModelItemBinding = null;
        com.evsatro.order.ui.fragment.sellerOrder.SellerOrderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.sellerOrder.SellerOrderItemViewModel> ViewModelGoodsManageFragmentItemViewModels = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both values stay null and are still passed on below.
                if (viewModel != null) {
                    // read viewModel.goodsManageFragmentItemViewModelItemBinding
                    ViewModelGoodsManageFragmentItemViewModelItemBinding = viewModel.goodsManageFragmentItemViewModelItemBinding;
                    // read viewModel.goodsManageFragmentItemViewModels
                    ViewModelGoodsManageFragmentItemViewModels = viewModel.goodsManageFragmentItemViewModels;
                }
                // Moves the slot 0 listener to the list the view model now holds, or drops it when
                // that list is null, so replacing the list object still keeps changes flowing.
                updateRegistration(0, ViewModelGoodsManageFragmentItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a 0x4 pass, so the item animator is cleared and a linear layout manager
            // installed once, not on every list or view model change.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.fragmentSellerOrderRecycler, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.fragmentSellerOrderRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The extra adapter arguments are all null. Example: a list change sets only bit 0x1,
            // so this call runs again with the current item binding and list while the setup
            // branch is skipped.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.fragmentSellerOrderRecycler, ViewModelGoodsManageFragmentItemViewModelItemBinding, ViewModelGoodsManageFragmentItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsManageFragmentItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
