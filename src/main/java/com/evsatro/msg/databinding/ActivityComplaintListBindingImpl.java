/*
 * Binds a ComplaintListViewModel to the RecyclerView in slot 1 of activity_complaint_list. The
 * view model supplies an ObservableList of item view models and an ItemBinding, and
 * BindingRecyclerViewAdapters turns them into the RecyclerView's adapter. Three dirty bits drive
 * executeBindings: 0x4 from invalidateAll, 0x2 from setViewModel, and 0x1 from a change to the
 * observed list reported through onFieldChange. Each pass that reads the list registers it in
 * observable slot 0, so a later change re-enters onFieldChange and schedules another pass. The
 * layout manager is set only on full invalidation, while the adapter is set again on any of the
 * three bits.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Binds activity_complaint_list: the view model's commands, texts and lists to their views.
 */
public class ActivityComplaintListBindingImpl extends ActivityComplaintListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and the RecyclerView, come from binding tags in the layout, so
        // only slots 2 to 4 are listed by ID.
        sViewsWithIds.put(R.id.complaint_list_bar, 2);
        sViewsWithIds.put(R.id.complaint_list_progress, 3);
        sViewsWithIds.put(R.id.complaint_list_refresh, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityComplaintListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration uses for the item list.
        super(bindingComponent, root, 1
            , (com.evsatro.res.bar.TitleBar) bindings[2]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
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
                // 0x4 is the only bit that passes the 0x4 check in executeBindings, so only an
                // invalidation sets the layout manager. It also passes the 0x7 checks, so the
                // adapter is set as well.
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
            setViewModel((com.evsatro.msg.ui.activity.complaint.ComplaintListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.complaint.ComplaintListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 checks but not the 0x4 check, so a new view model replaces
            // the adapter's data but keeps the existing layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot; any other slot returns false.
                return onChangeViewModelComplaintListItemViewModels(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComplaintListItemViewModels(int fieldId) {
        // Only a whole-object change counts; any other field ID returns false and no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.complaint.ComplaintListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelComplaintListItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelComplaintListItemViewModelItemBinding = null;

        // Example: an item is added to the list, onFieldChange sets 0x1, and here 0x1 & 0x7 is
        // non-zero, so the list and item binding are read again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelComplaintListItemViewModels = viewModel.complaintListItemViewModels;
                viewModelComplaintListItemViewModelItemBinding = viewModel.complaintListItemViewModelItemBinding;
            }
            // Moves the listener onto the current list. If the view model or its list is null,
            // slot 0 ends up unregistered, and a list replaced through a new view model stops
            // being observed.
            updateRegistration(0, viewModelComplaintListItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs on the first pass and after invalidateAll only, giving the RecyclerView a
            // linear layout manager from LayoutManagers.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, the item binding and list reach the library as null. The
            // remaining four arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelComplaintListItemViewModelItemBinding, viewModelComplaintListItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.complaintListItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
