/*
 * Binds the refusal-record fragment layout to a WithdrawalRefusalViewModel. The constructor maps
 * three slots: the root progress layout at 0, the refresh layout at 1 and the recycler view at 2.
 * It passes them to the parent in the parent's parameter order. No observable fields are tracked,
 * and the dirty mask only ever holds the full-invalidation bit 0x2, which executeBindings clears.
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

public class FragmentRefusalRecordBindingImpl extends FragmentRefusalRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the refresh layout and slot 2 the recycler view; slot 0 is the root.
    sViewsWithIds.put(R.id.rc_refresh, 1);
    sViewsWithIds.put(R.id.AllRecycle, 2);
  }

  // views

  private long mDirtyFlags = -1L;

  public FragmentRefusalRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus two id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentRefusalRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order: bindings[2] is the recycler view, bindings[0] the root and bindings[1] the
    // refresh layout.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[0]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    // Clears the binding tag on the root layout.
    this.allFraProLinea.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit used, and it marks full invalidation.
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
    // Accepts only the viewModel variable; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.WithdrawalRefusalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.WithdrawalRefusalViewModel ViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so hasPendingBindings is false after this pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.WithdrawalRefusalViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
    }
  }
}
