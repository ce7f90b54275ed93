/*
 * Shows TransactionNewsViewModel's item view models in a RecyclerView. It hands the view model's
 * ObservableList and ItemBinding to BindingRecyclerViewAdapters.setAdapter. The list is registered
 * as local field 0, so changes to the list itself mark bit 0x1 and request a rebind, not just
 * replacing the view model. A linear layout manager is set only when bit 0x4 is pending, which is
 * true on the first pass and after invalidateAll.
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
 * Binds activity_transaction_news: the view model's commands, texts and lists to their views.
 */
public class ActivityTransactionNewsBindingImpl extends ActivityTransactionNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 1 is the RecyclerView, which has bindings and is
        // found by its layout tag, not by an entry here. Slot 0 is the root.
        sViewsWithIds.put(R.id.linea, 2);
        sViewsWithIds.put(R.id.rc_refresh, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTransactionNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root, itemRecycler and the four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the observable list watched through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.evsatro.res.bar.TitleBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The recycler is cleared of its mapping tag like the root, since it was located by that
        // tag.
        this.itemRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Bits 0x1 and 0x2 are still recomputed next pass because both
                // checks in executeBindings mask with 0x7, which includes 0x4.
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
            setViewModel((com.evsatro.msg.ui.activity.transactionNews.TransactionNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.transactionNews.TransactionNewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the view-model bit; it falls inside 0x7 but not 0x4, so the layout manager is
            // left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the list registered in executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransactionNewItemViewModels(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransactionNewItemViewModels(int fieldId) {
        // A true return asks the base class to schedule a rebind; bit 0x1 makes the next pass
        // reset the adapter data.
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
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.transactionNews.TransactionNewsViewModel viewModel = mViewModel;
        // These stay null when the view model is null, so the adapter setter then receives a null
        // list and a null item binding.
        androidx.databinding.ObservableList viewModelTransactionNewItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelTransactionNewItemViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelTransactionNewItemViewModels = viewModel.transactionNewItemViewModels;
                viewModelTransactionNewItemViewModelItemBinding = viewModel.transactionNewItemViewModelItemBinding;
            }
            // Moves the listener from any previous list to the current one, or drops it when the
            // list is null, so only the current list's changes reach onFieldChange.
            updateRegistration(0, viewModelTransactionNewItemViewModels);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: after setViewModel only, the flags are 0x2 and 0x2 & 0x4 is 0, so the
            // existing layout manager is kept; on the first pass or after invalidateAll the test
            // passes.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.itemRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for a list change, a new view model or full invalidation, with the list and
            // item binding read above; the remaining arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemRecycler, viewModelTransactionNewItemViewModelItemBinding, viewModelTransactionNewItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transactionNewItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
