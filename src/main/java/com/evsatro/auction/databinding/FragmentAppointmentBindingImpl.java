/*
 * Builds the fragment_appointment binding by looking up the root and five views with ids in one
 * pass, passing them to the parent in the parent's parameter order and then scheduling a rebind.
 * The only mutable state is the dirty flag. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.evsatro.auction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.auction.R;

public class FragmentAppointmentBindingImpl extends FragmentAppointmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this map: tab_parent 1, icon_nav_back_black 2, leader_progress_rela 3, refresh
    // 4 and rv_goods 5, with the root at 0.
    sViewsWithIds.put(R.id.tab_parent, 1);
    sViewsWithIds.put(R.id.icon_nav_back_black, 2);
    sViewsWithIds.put(R.id.leader_progress_rela, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.rv_goods, 5);
  }

  public FragmentAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 6 is the root slot plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentAppointmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slot and parameter position differ: bindings[0] goes to clBg, the first argument,
    // while bindings[1] goes to tabParent, the last one.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // The root is reached through clBg, so its tag is cleared there before setRootTag records this
    // binding.
    this.clBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a non-zero flag, so a rebind stays pending until executeBindings resets it.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields were registered, so this never reports a change.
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
