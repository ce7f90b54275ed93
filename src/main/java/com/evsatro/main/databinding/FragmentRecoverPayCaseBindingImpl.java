/*
 * Binds the pay-case fragment's RecyclerView to the view model's item list, keeping pending work
 * in the bit set mDirtyFlags. The bits are 0x1 for a change inside the list, 0x2 for a new view
 * model and 0x4 for the one-time RecyclerView setup. setViewModel, list events and invalidateAll
 * set bits and request a rebind. executeBindings then takes and clears the bits under the lock and
 * applies only the steps they select. The constructor calls invalidateAll, so the first pass runs
 * every step.
 */
package com.evsatro.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;

public class FragmentRecoverPayCaseBindingImpl extends FragmentRecoverPayCaseBinding {

    /**
     * Both tables are null: the layout includes no other layouts and has no views mapped by id, so
     * mapBindings finds views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentRecoverPayCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are mapped: bindings[0] is the root scroll view and bindings[1] is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRecoverPayCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, slot 0, which holds the view model's item list.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.payScrollview.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings also runs the one-time layout setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 falls inside the 0x7 mask, so the adapter step
                // runs as well.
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
        // Only the viewModel variable is known; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.recovery.fragment.PayForCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.main.ui.activity.recovery.fragment.PayForCaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass re-reads the list and item binding
            // and rebuilds the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered by updateRegistration(0, ...) in executeBindings.
                return onChangeViewModelPayForCaseItemViewModels((androidx.databinding.ObservableList<com.evsatro.main.ui.activity.recovery.fragment.PayForCaseItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayForCaseItemViewModels(androidx.databinding.ObservableList<com.evsatro.main.ui.activity.recovery.fragment.PayForCaseItemViewModel> ViewModelPayForCaseItemViewModels, int fieldId) {
        // Only BR._all events mark the list dirty; other field ids return false and cause no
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
            // Reading and clearing under the lock means changes that arrive during binding set
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.evsatro.main.ui.activity.recovery.fragment.PayForCaseItemViewModel> viewModelPayForCaseItemViewModels = null;
        com.evsatro.main.ui.activity.recovery.fragment.PayForCaseViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.main.ui.activity.recovery.fragment.PayForCaseItemViewModel> viewModelPayForCaseItemViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves both the list and the item binding null, and they are
                // passed on as null.
                if (viewModel != null) {
                    // read viewModel.payForCaseItemViewModels
                    viewModelPayForCaseItemViewModels = viewModel.payForCaseItemViewModels;
                    // read viewModel.payForCaseItemViewModelItemBinding
                    viewModelPayForCaseItemViewModelItemBinding = viewModel.payForCaseItemViewModelItemBinding;
                }
                // Moves the listener on slot 0 to the current list, so later changes inside that
                // list set 0x1; passing null drops the registration.
                updateRegistration(0, viewModelPayForCaseItemViewModels);
        }
        // Runs only after invalidateAll: no item animator, a linear layout manager and vertical
        // dividers. A new view model (0x2) alone does not repeat this setup.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView1, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the item binding and list to the adapter helper; the four trailing nulls leave
            // the library's defaults for the other options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelPayForCaseItemViewModelItemBinding, viewModelPayForCaseItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
