/*
 * Concrete binding for the contact list screen. It feeds a ContactListViewModel's observable list
 * of item view models into a RecyclerView through the bindingcollectionadapter2 library. Three
 * dirty bits drive executeBindings: 0x4 comes from invalidateAll, 0x2 from setViewModel, and 0x1
 * from a change event on the observed list. Each pass reads the item binding and the list from the
 * current view model and registers the list as observed field 0, so its later changes return
 * through onFieldChange. Both values are then handed to BindingRecyclerViewAdapters.setAdapter.
 * The linear layout manager is set only on a full invalidate.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityContactListBindingImpl extends ActivityContactListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the TitleBar has an id entry, at slot 2. Slot 0 is the root LinearLayout and slot 1
        // is the RecyclerView, both found by binding tag.
        sViewsWithIds.put(R.id.contact_list_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the RecyclerView and the TitleBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for contactListItemViewModels.
        super(bindingComponent, root, 1
            , (com.evsatro.res.bar.TitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // The tag is cleared after mapping, so the RecyclerView's tag is free for other use.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It alone triggers the layout manager call, and it
                // also passes the 0x6 and 0x7 masks, so every value is re-read.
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
            setViewModel((com.evsatro.user.ui.activity.auth.compensation.ContactListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.compensation.ContactListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model. It passes the 0x6 and 0x7 masks, so both the item
            // binding and the list are re-read. It does not pass 0x4, so the layout manager set
            // earlier stays in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one that updateRegistration(0, ...) fills in executeBindings, so
                // the object here is that list.
                return onChangeViewModelContactListItemViewModels((androidx.databinding.ObservableList<com.evsatro.user.ui.activity.auth.compensation.ContactListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContactListItemViewModels(androidx.databinding.ObservableList<com.evsatro.user.ui.activity.auth.compensation.ContactListItemViewModel> ViewModelContactListItemViewModels, int fieldId) {
        // Only a BR._all event marks the list dirty. Returning true lets the base class schedule a
        // rebind; any other field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 passes the 0x7 mask, so the list is re-read and handed to setAdapter
                    // again.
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
            // Copy and clear under the lock, so a change during binding sets bits for the next
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.auth.compensation.ContactListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.user.ui.activity.auth.compensation.ContactListItemViewModel> viewModelContactListItemViewModelItemBinding = null;
        androidx.databinding.ObservableList<com.evsatro.user.ui.activity.auth.compensation.ContactListItemViewModel> viewModelContactListItemViewModels = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: flags of 0x2 give 0x2 & 0x6 = 0x2, which is nonzero, so the item binding is
            // read. It stays null when the view model is null.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactListItemViewModelItemBinding
                        viewModelContactListItemViewModelItemBinding = viewModel.contactListItemViewModelItemBinding;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactListItemViewModels
                        viewModelContactListItemViewModels = viewModel.contactListItemViewModels;
                    }
                    // This runs even when the view model is null. Registering null drops the
                    // observer on any earlier list, and a different list replaces the old one in
                    // slot 0.
                    updateRegistration(0, viewModelContactListItemViewModels);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // This runs for any of the three bits, using the item binding and list read above.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelContactListItemViewModelItemBinding, viewModelContactListItemViewModels, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contactListItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
