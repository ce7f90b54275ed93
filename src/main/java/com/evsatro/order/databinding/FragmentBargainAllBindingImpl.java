/*
 * Keeps the bargain list in step with its BargainAllViewModel: the view model's item binding and
 * observable list of BargainAllItemViewModel feed a RecyclerView adapter. setViewModel and
 * list-change callbacks only raise bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and reapplies only the work they cover. Bit 0x1 marks a list change,
 * 0x2 a new view model and 0x4 a full refresh; only 0x4 also sets the list's animator, layout
 * manager and divider.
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

public class FragmentBargainAllBindingImpl extends FragmentBargainAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id. Slot 0 (the progress layout) and slot 1 (the
        // RecyclerView) are found through their layout tags.
        sViewsWithIds.put(R.id.rc_refresh, 2);
    }

    public FragmentBargainAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the progress layout, 1 the RecyclerView and 2 the refresh layout; the
        // private constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBargainAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used here for the item list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Drops the marker tags used to find these views; setRootTag then links the root view to
        // this binding.
        this.AllRecycle.setTag(null);
        this.arentLinea.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit, so the RecyclerView setup runs once
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed, but 0x4 passes both masks in
                // executeBindings (0x7 and 0x4), so no pending work is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The bits are read under the lock so that a flag raised on another thread is seen.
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
            setViewModel((com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is not a variable of this layout, so false tells the
            // caller that nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced. notifyPropertyChanged informs listeners on this
            // binding, and the rebind rereads both the list and the item binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item list registered in executeBindings, so a callback for slot 0
                // comes from the current list.
                return onChangeViewModelBargainAllItemViewModels((androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBargainAllItemViewModels(androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllItemViewModel> ViewModelBargainAllItemViewModels, int fieldId) {
        // Only the whole-object change id counts; returning true makes the base class schedule a
        // rebind.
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
            // Taking and clearing the bits in one locked step means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllItemViewModel> viewModelBargainAllItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllItemViewModel> viewModelBargainAllItemViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, both the item binding and the list stay null and are
                // passed on as null.
                if (viewModel != null) {
                    // read ViewModel.bargainAllItemViewModelItemBinding
                    viewModelBargainAllItemViewModelItemBinding = viewModel.bargainAllItemViewModelItemBinding;
                    // read ViewModel.bargainAllItemViewModels
                    viewModelBargainAllItemViewModels = viewModel.bargainAllItemViewModels;
                }
                // Moves slot 0's listener onto the current list and off any earlier one, so later
                // list changes raise bit 0x1. A null list leaves nothing watched.
                updateRegistration(0, viewModelBargainAllItemViewModels);
        }
        // Only a full refresh reaches this block. After setViewModel alone (bit 0x2), the
        // RecyclerView keeps the animator, layout manager and divider it already has.
        if ((dirtyFlags & 0x4L) != 0) {
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.AllRecycle, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.AllRecycle, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.AllRecycle, com.evsatro.core.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, for example a list change (0x1) or a new view model
            // (0x2), and hands over the latest item binding and list. The remaining four arguments
            // are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.AllRecycle, viewModelBargainAllItemViewModelItemBinding, viewModelBargainAllItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bargainAllItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
