/*
 * Keeps the service order list on screen in step with ServiceOrderViewModel. Setting the model, or
 * changing its item list, sets a dirty bit and requests a rebind. executeBindings then hands the
 * list and its item binding to the RecyclerView adapter. The list is watched through local field
 * slot 0 and registered again on each pass, so edits to it rebind without a new setViewModel. The
 * recycler's animator, layout manager and line manager are set only on passes where bit 0x4 is
 * set.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

/**
 * mapBindings fills three slots: 0 is the root progress layout, 1 is the tagged RecyclerView of
 * the service orders and 2 is the refresh layout, found by id.
 */
public class FragmentServiceOrderBindingImpl extends FragmentServiceOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_service_order_refresh, 2);
    }

    public FragmentServiceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentServiceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves watch slot 0 for viewModel.serviceOrderItemViewModels.
        super(bindingComponent, root, 1
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Clears the tags once the views are mapped; setRootTag then ties this binding to the
        // root.
        this.fragmentServiceOrderRecycler.setTag(null);
        this.fragmentServiceOrderProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, yet executeBindings tests 0x7, so this pass also reads the
                // model again and sets the adapter, along with the recycler setup.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which takes the 0x7 branches but not the 0x4 one: the adapter gets the new
     * list and item binding, while the layout manager stays as it was.
     */
    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServiceOrderItemViewModels((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported as BR._all sets bit 0x1 and returns true, which makes the base class
     * request a rebind; other field ids are ignored.
     */
    private boolean onChangeViewModelServiceOrderItemViewModels(androidx.databinding.ObservableList<java.lang.Object> ViewModelServiceOrderItemViewModels, int fieldId) {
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
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during this pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<java.lang.Object> viewModelServiceOrderItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.Object> viewModelServiceOrderItemViewModelItemBinding = null;
        com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model both values stay null, so updateRegistration drops the list
                // listener and the adapter is given no items.
                if (viewModel != null) {
                    // read viewModel.serviceOrderItemViewModelItemBinding
                    viewModelServiceOrderItemViewModelItemBinding = viewModel.serviceOrderItemViewModelItemBinding;
                    // read viewModel.serviceOrderItemViewModels
                    viewModelServiceOrderItemViewModels = viewModel.serviceOrderItemViewModels;
                }
                // Moves the slot 0 listener onto the current list, so changes to a list that has
                // been replaced are no longer seen.
                updateRegistration(0, viewModelServiceOrderItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Null removes the item animator; these three calls run only on passes that include
            // bit 0x4.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.fragmentServiceOrderRecycler, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.fragmentServiceOrderRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.fragmentServiceOrderRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setViewModel sets 0x2, and 0x2 & 0x7 is nonzero, so setAdapter runs with
            // the item binding and list just read, passing null for the four remaining arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.fragmentServiceOrderRecycler, viewModelServiceOrderItemViewModelItemBinding, viewModelServiceOrderItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serviceOrderItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
