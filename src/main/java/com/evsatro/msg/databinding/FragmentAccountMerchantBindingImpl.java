/*
 * Implements the merchant account fragment binding. It keeps a ConstraintLayout root and a
 * RecyclerView whose adapter is fed by the view model's observable item list. Views are collected
 * into a 12-slot array and handed to the base class. A set of dirty bits (list changed, view model
 * changed, full invalidate) records pending work until executeBindings runs. When it runs,
 * executeBindings reads the list and its item binding from the model and registers on the list
 * under local field 0. On a full invalidate it also gives the RecyclerView a linear layout
 * manager, and on any pending bit it passes the list and item binding to the adapter.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class FragmentAccountMerchantBindingImpl extends FragmentAccountMerchantBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 are found by id. Slots 0 and 1, the root and the RecyclerView, are not
        // listed here; they are the views that carry bound expressions.
        sViewsWithIds.put(R.id.ll_experiment_account_assets, 2);
        sViewsWithIds.put(R.id.iv_experiment_asset_cover, 3);
        sViewsWithIds.put(R.id.tv_experiment_asset_title, 4);
        sViewsWithIds.put(R.id.tv_experiment_asset_tags, 5);
        sViewsWithIds.put(R.id.tv_experiment_asset_price, 6);
        sViewsWithIds.put(R.id.tv_experiment_asset_detail, 7);
        sViewsWithIds.put(R.id.merchant_list_refresh, 8);
        sViewsWithIds.put(R.id.ll_experiment_refresh, 9);
        sViewsWithIds.put(R.id.tv_experiment_refresh_link, 10);
        sViewsWithIds.put(R.id.merchant_list_progress, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentAccountMerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAccountMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields: only the item list, which
        // executeBindings registers as field 0. The casts must match the slot numbers in
        // sViewsWithIds, for example slot 3 is the cover image.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the two bound views once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding for a full first pass, so the layout manager and the adapter are both
        // set on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, yet nothing is lost, because executeBindings
                // checks 0x4 inside the 0x7 mask, and that mask covers the list and view model
                // work as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout knows; any other id returns false and nothing
        // changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.cs.MerchantListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.cs.MerchantListViewModel ViewModel) {
        // Stores the model and sets flag 0x2 but not 0x4, so the next pass rebuilds the adapter
        // and leaves the layout manager alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone observing this binding's viewModel property that it changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item list registered in executeBindings; there are no other
        // registrations, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMerchantListItemViewModels((androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMerchantListItemViewModels(androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel> ViewModelMerchantListItemViewModels, int fieldId) {
        // Only a BR._all notification marks the list dirty (flag 0x1) and returns true to request
        // a rebind; other field ids are ignored.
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
            // Copies the flags and clears them inside one lock, so a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.cs.MerchantListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel> viewModelMerchantListItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.msg.ui.activity.cs.MerchantListItemViewModel> viewModelMerchantListItemViewModelItemBinding = null;

        // 0x7 matches a list change, a new view model or a full invalidate; any of these re-reads
        // the list and item binding.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model both locals stay null, so the registration below drops any
                // listener left on the previous list.
                if (viewModel != null) {
                    // read viewModel.merchantListItemViewModels
                    viewModelMerchantListItemViewModels = viewModel.merchantListItemViewModels;
                    // read viewModel.merchantListItemViewModelItemBinding
                    viewModelMerchantListItemViewModelItemBinding = viewModel.merchantListItemViewModelItemBinding;
                }
                // Moves listener slot 0 to the current list; changes to that list come back
                // through onFieldChange with id 0.
                updateRegistration(0, viewModelMerchantListItemViewModels);
        }
        // Only invalidateAll sets 0x4. After setViewModel the flags are 0x2, and 0x2 & 0x4 is 0,
        // so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for the same bits as the read above, passing the current item binding and list,
            // with null for the four optional adapter arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelMerchantListItemViewModelItemBinding, viewModelMerchantListItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.merchantListItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
