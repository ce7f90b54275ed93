/*
 * Shows a GroupInfoViewModel's item list in the layout's RecyclerView through a binding collection
 * adapter. It also sets a linear layout manager on the first pass. Bit 0x1 marks a list change,
 * 0x2 a new view model and 0x4 a full invalidation. Each bit is set under the object's lock before
 * a rebind is requested; executeBindings takes and clears the bits in one step and then updates
 * the adapter, the layout manager, or both.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ActivityGroupInfoBindingImpl extends ActivityGroupInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and progress layout go to slots 2 and 3; slots 0 and 1 hold the root and
        // the RecyclerView.
        sViewsWithIds.put(R.id.group_info_bar, 2);
        sViewsWithIds.put(R.id.group_info_progress, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used for the item list.
        super(bindingComponent, root, 1
            , (com.evsatro.res.bar.TitleBar) bindings[2]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both the 0x7 and 0x4 masks, so the first pass sets the layout
                // manager and the adapter.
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
            setViewModel((com.evsatro.msg.ui.activity.info.GroupInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.info.GroupInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside mask 0x7 but not 0x4, so a new view model rebinds the adapter
            // without resetting the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupInfoItemViewModels((androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.info.GroupInfoItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupInfoItemViewModels(androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.info.GroupInfoItemViewModel> ViewModelGroupInfoItemViewModels, int fieldId) {
        // Only BR._all marks the list dirty; other field ids are ignored and return false.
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so bits set during this pass wait for the next one.
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.msg.ui.activity.info.GroupInfoItemViewModel> ViewModelGroupInfoItemViewModelItemBinding = null;
        androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.info.GroupInfoItemViewModel> ViewModelGroupInfoItemViewModels = null;
        com.evsatro.msg.ui.activity.info.GroupInfoViewModel ViewModel = mViewModel;

        // Example: a list change sets 0x1; 0x1 & 0x7 is nonzero, so the list is re-read and
        // re-registered, while 0x1 & 0x4 is zero and the layout manager is left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                    // With a null view model, the adapter receives a null item binding and a null
                    // list.
                    if (ViewModel != null) {
                        // read ViewModel.groupInfoItemViewModelItemBinding
                        ViewModelGroupInfoItemViewModelItemBinding = ViewModel.groupInfoItemViewModelItemBinding;
                        // read ViewModel.groupInfoItemViewModels
                        ViewModelGroupInfoItemViewModels = ViewModel.groupInfoItemViewModels;
                    }
                    // Registration id 0 sends list changes to onFieldChange case 0; a null list
                    // drops any earlier subscription.
                    updateRegistration(0, ViewModelGroupInfoItemViewModels);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The four trailing nulls leave the adapter's remaining arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, ViewModelGroupInfoItemViewModelItemBinding, ViewModelGroupInfoItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupInfoItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
