/*
 * Concrete binding for fragment_new_msgs that finds its three views once at construction and then
 * has nothing to bind. invalidateAll sets flag 0x1 and schedules a rebind, and hasPendingBindings
 * reports true until that rebind runs.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.evsatro.res.sideslip.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentNewMsgsBindingImpl extends FragmentNewMsgsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rc_refresh, 1);
    sViewsWithIds.put(R.id.rc_chat_lists, 2);
  }

  private long mDirtyFlags = -1L;

  public FragmentNewMsgsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: slot 0 is found by its binding tag, and slots 1 and 2 by the ids in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentNewMsgsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressLinearLayout) bindings[0]
        , (SlideRecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        );
    // Only the slot-0 view carries a binding tag, so only its tag is cleared.
    this.clBg.setTag(null);
    setRootTag(root);
    // Sets the flag so that the first frame runs a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting to 0 is all a rebind does here, and it makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
