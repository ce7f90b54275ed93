/*
 * Binds the fragment_recyc_all_record layout to a RecycAllViewModel: the recycler gets a linear
 * layout, a vertical line decoration and an adapter built from the model's item binding and
 * observable item list. mDirtyFlags carries three bits: 0x1 for a change reported by the observed
 * list, 0x2 for a new model and 0x4 for full invalidation. Setters and the list listener set bits
 * and request a rebind. executeBindings takes and clears the bits under the lock, points the list
 * listener at the current list, runs the one-time recycler setup only on 0x4 and resets the
 * adapter on any bit.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers;
import com.evsatro.core.binding.viewadapter.recyclerview.LineManagers;
import com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.recycleCenter.RecycAllItemViewModel;
import com.evsatro.order.ui.fragment.recycleCenter.RecycAllViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentRecycAllRecordBindingImpl extends FragmentRecycAllRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, in slot 2; the progress layout and recycler are
        // found by their binding tags.
        sViewsWithIds.put(R.id.rc_refresh, 2);
    }

    // 记录数据发生变化
    private long mDirtyFlags = -1L;

    public FragmentRecycAllRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root progress layout, 1 the recycler and 2 the refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRecycAllRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model's item list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (ProgressLinearLayout) bindings[0]
            , (SmartRefreshLayout) bindings[2]
            );
        // Clears the tags that were used to locate these two views, once mapping is done.
        this.AllRecycle.setTag(null);
        this.allFraProLinea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; 0x4 on its own still passes the 0x7 mask, so every step
                // runs again.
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
        // Any other id returns false and leaves the model unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.recycleCenter.RecycAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecycAllViewModel ViewModel) {
        // Stored before the bit is set, so the next executeBindings reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property; the view update comes from the
        // rebind request after it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item list registered in executeBindings; no other slot is
                // registered.
                return onChangeViewModelRecycAllItemViewModels((ObservableList<com.evsatro.order.ui.fragment.recycleCenter.RecycAllItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRecycAllItemViewModels(ObservableList<com.evsatro.order.ui.fragment.recycleCenter.RecycAllItemViewModel> ViewModelRecycAllItemViewModels, int fieldId) {
        // Only a BR._all notice counts, and returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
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
            // Taking and clearing the bits under the lock means that bits set during the pass
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecycAllViewModel ViewModel = mViewModel;
        ItemBinding<com.evsatro.order.ui.fragment.recycleCenter.RecycAllItemViewModel> ViewModelRecycAllItemViewModelItemBinding = null;
        ObservableList<com.evsatro.order.ui.fragment.recycleCenter.RecycAllItemViewModel> ViewModelRecycAllItemViewModels = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Both fields are read together from the same model; with a null model both stay
                // null.
                if (ViewModel != null) {
                    // read ViewModel.recycAllItemViewModels
                    ViewModelRecycAllItemViewModels = ViewModel.recycAllItemViewModels;
                    // read ViewModel.recycAllItemViewModelItemBinding
                    ViewModelRecycAllItemViewModelItemBinding = ViewModel.recycAllItemViewModelItemBinding;
                }
                // Registering the local value, which is null when there is no model, drops the
                // listener on a previous model's list. For example, after model a is replaced with
                // b, only b's list can set 0x1.
                updateRegistration(0, ViewModelRecycAllItemViewModels);
        }
        // The animator, layout manager and vertical line decoration are set once, on full
        // invalidation, before the adapter step below.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapter.setItemAnimator(this.AllRecycle, null);
            ViewAdapter.setLayoutManager(this.AllRecycle, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.AllRecycle, LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits and hands the current item binding and list, or
            // nulls, to the adapter.
            BindingRecyclerViewAdapters.setAdapter(this.AllRecycle, ViewModelRecycAllItemViewModelItemBinding, ViewModelRecycAllItemViewModels, null, null, null, null);
        }
    }
}
