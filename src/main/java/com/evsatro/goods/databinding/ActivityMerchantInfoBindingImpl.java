/*
 * Connects the merchant info view model to the screen's RecyclerView by passing the model's item
 * list and item binding to a list adapter. setVariable and setViewModel store the model and mark a
 * dirty bit, and requestRebind schedules executeBindings. executeBindings reads the model's two
 * fields, starts observing the list in local field slot 0, and rebuilds the adapter. Three bits
 * share mDirtyFlags under the instance lock: 0x1 for a list change, 0x2 for a new view model and
 * 0x4 for the RecyclerView setup, which runs only after invalidateAll.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityMerchantInfoBindingImpl extends ActivityMerchantInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 hold the views with ids. Slot 0 is the root and slot 1 is the RecyclerView,
        // which is reached without an id.
        sViewsWithIds.put(R.id.merchant_info_bar, 2);
        sViewsWithIds.put(R.id.merchant_info_progress, 3);
        sViewsWithIds.put(R.id.merchant_info_refresh, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityMerchantInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, which holds the view model's item list.
        super(bindingComponent, root, 1
            , (com.evsatro.res.bar.TitleBar) bindings[2]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[3]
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
                // Sets only bit 0x4. The model and adapter steps test 0x7, so this one bit reruns
                // every step, including the setup.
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
        // Any other variable id is rejected with false, which tells the caller that this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.merchant.MerchantInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.merchant.MerchantInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns the field reads and the adapter step, but not the animator and layout
            // manager setup.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that viewModel changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMerchantInfoItemViewModels((androidx.databinding.ObservableList<com.evsatro.goods.ui.activity.merchant.MerchantInfoItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMerchantInfoItemViewModels(androidx.databinding.ObservableList<com.evsatro.goods.ui.activity.merchant.MerchantInfoItemViewModel> ViewModelMerchantInfoItemViewModels, int fieldId) {
        // Only a BR._all change marks the list dirty and returns true, which lets the base class
        // request a rebind. Any other field id returns false and causes no rebind.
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
            // Copies and clears the flags under the lock. Changes that arrive during this pass set
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.evsatro.goods.ui.activity.merchant.MerchantInfoItemViewModel> viewModelMerchantInfoItemViewModels = null;
        com.evsatro.goods.ui.activity.merchant.MerchantInfoViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.goods.ui.activity.merchant.MerchantInfoItemViewModel> viewModelMerchantInfoItemViewModelItemBinding = null;

        // Example: after setViewModel the flags are 0x2. Since 0x2 & 0x7 is non-zero, the fields
        // are read and the adapter is set; since 0x2 & 0x4 is zero, the setup block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both locals stay null, so slot 0 is updated with null and
                // the adapter gets a null item binding and a null list.
                if (viewModel != null) {
                    // read viewModel.merchantInfoItemViewModelItemBinding
                    viewModelMerchantInfoItemViewModelItemBinding = viewModel.merchantInfoItemViewModelItemBinding;
                    // read viewModel.merchantInfoItemViewModels
                    viewModelMerchantInfoItemViewModels = viewModel.merchantInfoItemViewModels;
                }
                // Points slot 0 at the current list, so later changes to it reach onFieldChange
                // with local field id 0.
                updateRegistration(0, viewModelMerchantInfoItemViewModels);
        }
        // Runs only when bit 0x4 is set: it sets no item animator and a linear layout manager.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView1, (androidx.recyclerview.widget.RecyclerView.ItemAnimator) null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes only the item binding and the list; the four remaining arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelMerchantInfoItemViewModelItemBinding, viewModelMerchantInfoItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.merchantInfoItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
