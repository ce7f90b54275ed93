/*
 * Concrete binding for fragment_all_record. A static table maps the ids of rc_refresh and
 * AllRecycle to slots 1 and 2 of the array that mapBindings fills from the view tree; slot 0 holds
 * the root view, which is the ProgressLinearLayout. invalidateAll sets a non-zero dirty flag and
 * asks for a rebind. executeBindings only clears the flags and writes nothing to any view, so the
 * view model stored here never reaches the UI through this class.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class FragmentAllRecordBindingImpl extends FragmentAllRecordBinding {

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

  public FragmentAllRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns an array of 3 views: index 0 is the root and indexes 1
    // and 2 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAllRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, since there are no observables to watch, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[0]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    // Clears the tag that the layout puts on the root to find it during mapBindings; setRootTag
    // then tags the root with this binding.
    this.allFraProLinea.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Queues executeBindings; until it runs, hasPendingBindings reports true because the flags are
    // non-zero.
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
    // Any variable id other than BR.viewModel is ignored and reported as not set by returning
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AllViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment.AllViewModel ViewModel) {
    // Only stores the reference and sets no dirty bit, so changing the model does not schedule a
    // rebind.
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
