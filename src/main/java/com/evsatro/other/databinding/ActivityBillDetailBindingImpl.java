/*
 * Binds the bill-detail list: a RecyclerView gets a linear layout manager and an adapter built
 * from the view model's item binding and its observable list of item view models. Two dirty bits
 * drive updates: 0x1 when setViewModel runs, and 0x2 for a full refresh from invalidateAll.
 * executeBindings snapshots and clears the bits under the lock, reads the view model's fields,
 * then applies only the parts whose bits are set.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivityBillDetailBindingImpl extends ActivityBillDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title bar takes slot 2; slots 0 and 1 hold the root and the list, which carry bindings
    // and are not in this table.
    sViewsWithIds.put(R.id.bill_bar, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The list view that receives the layout manager and the adapter.
   */
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  private long mDirtyFlags = -1L;

  public ActivityBillDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the list and the title bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityBillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.evsatro.res.bar.TitleBar) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Starts with a full refresh so that the first pass installs the layout manager.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone marks a full refresh; executeBindings checks it separately from the view
      // model bit.
      mDirtyFlags = 0x2L;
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
      setViewModel((com.evsatro.other.ui.activity.wallet.billDetail.BillDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.wallet.billDetail.BillDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks only the view model bit, so the next pass rebuilds the adapter but keeps the current
      // layout manager.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the variable changed, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is 0, so this never marks
    // bindings dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.activity.wallet.billDetail.BillDetailViewModel viewModel = mViewModel;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.other.ui.activity.wallet.billDetail.BillDetailItemViewModel> viewModelBillDetailItemViewModelItemBinding = null;
    androidx.databinding.ObservableList<com.evsatro.other.ui.activity.wallet.billDetail.BillDetailItemViewModel> viewModelBillDetailItemViewModels = null;

    // Example: after only setViewModel, dirtyFlags is 0x1. 0x1 & 0x3 is non-zero, so the fields
    // are read, while 0x1 & 0x2 is zero, so the layout manager is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        // With a null view model, both values stay null and the adapter is set with nulls.
        if (viewModel != null) {
          // read viewModel.billDetailItemViewModelItemBinding
          viewModelBillDetailItemViewModelItemBinding = viewModel.billDetailItemViewModelItemBinding;
          // read viewModel.billDetailItemViewModels
          viewModelBillDetailItemViewModels = viewModel.billDetailItemViewModels;
        }
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on a full refresh, so the layout manager is installed once per invalidation.
      com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs on either bit. The four trailing nulls supply no value for the adapter call's
      // remaining arguments.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelBillDetailItemViewModelItemBinding, viewModelBillDetailItemViewModels, null, null, null, null);
    }
  }
}
