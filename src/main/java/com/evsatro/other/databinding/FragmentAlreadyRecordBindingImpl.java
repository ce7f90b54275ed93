/*
 * Concrete binding for fragment_already_record. A static table maps rc_refresh and AllRecycle to
 * slots 1 and 2 of the array mapBindings builds from the view tree, and slot 0 is the root
 * ProgressLinearLayout. The dirty flag follows a simple cycle: invalidateAll sets it non-zero and
 * requests a rebind, and executeBindings resets it to zero without writing to any view. The stored
 * view model therefore has no effect on the UI through this class.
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
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AlreadySettledViewModel;

public class FragmentAlreadyRecordBindingImpl extends FragmentAlreadyRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rc_refresh, 1);
    sViewsWithIds.put(R.id.AllRecycle, 2);
  }

  public FragmentAlreadyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 3-element array from root: index 0 is the root and indexes 1 and 2 come
    // from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAlreadyRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are tracked, so onFieldChange has nothing to react to and returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[0]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    // Removes the layout's lookup tag from the root after mapping; setRootTag then tags the root
    // with this binding.
    this.allFraProLinea.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings; hasPendingBindings stays true until it clears the flags.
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
    // Only BR.viewModel is accepted; for any other id the method returns false and stores nothing.
    if (BR.viewModel == variableId) {
      setViewModel((AlreadySettledViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlreadySettledViewModel ViewModel) {
    // Plain assignment with no dirty bit or notification, so no rebind follows a new model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
