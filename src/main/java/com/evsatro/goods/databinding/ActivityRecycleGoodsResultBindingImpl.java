/*
 * Links the recycle result layout to its view model by sending clicks on three TextViews to the
 * BindingCommand fields home, release and status. Pending work lives in mDirtyFlags: bit 0x1 marks
 * a new view model and bit 0x2 marks a full invalidation. setViewModel and invalidateAll set these
 * bits and request a rebind, and executeBindings takes and clears them under the object lock
 * before applying the click commands. No observable fields are registered, so onFieldChange never
 * asks for a rebind.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityRecycleGoodsResultBindingImpl extends ActivityRecycleGoodsResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title bar is stored in slot 4 of the bindings array; slots 0 to 3 hold the root and the
    // three TextViews, which the constructor casts by index.
    sViewsWithIds.put(R.id.recycle_goods_result_bar, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView tvRelease;
  @NonNull
  private final android.widget.TextView tvStatus;
  @NonNull
  private final android.widget.TextView tvHome;

  public ActivityRecycleGoodsResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree from root and fills a 5-slot array (indices 0 to 4) that the
    // private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityRecycleGoodsResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which has no observable slots to handle.
    super(bindingComponent, root, 0
        , (com.evsatro.res.bar.TitleBar) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each captured view has its tag cleared once its reference is kept in a field.
    this.mboundView0.setTag(null);
    this.tvRelease = (android.widget.TextView) bindings[1];
    this.tvStatus = (android.widget.TextView) bindings[2];
    this.tvHome = (android.widget.TextView) bindings[3];
    this.tvRelease.setTag(null);
    this.tvStatus.setTag(null);
    this.tvHome.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests a rebind, so the first executeBindings applies the click
    // commands even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 instead of OR-ing, which drops a pending 0x1. Nothing is lost, because the 0x3
      // mask in executeBindings already covers 0x2.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, so a caller can tell the variable was not taken; a
    // value that is not a RecycleGoodsResultViewModel fails the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.goods.ui.activity.recycle.RecycleGoodsResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.goods.ui.activity.recycle.RecycleGoodsResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Setting bit 0x1 before this call makes sure the scheduled executeBindings sees a change to
    // apply.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and reset inside the lock, so a setViewModel that runs during the
      // pass sets fresh bits for the next pass instead of being erased.
      mDirtyFlags = 0;
    }
    com.evsatro.goods.ui.activity.recycle.RecycleGoodsResultViewModel viewModel = mViewModel;
    com.evsatro.core.binding.command.BindingCommand viewModelRelease = null;
    com.evsatro.core.binding.command.BindingCommand viewModelStatus = null;
    com.evsatro.core.binding.command.BindingCommand viewModelHome = null;
    // The mask 0x3 covers both bits; for example, after setViewModel alone the flags are 0x1, and
    // 0x1 & 0x3 = 1 is non-zero, so all three commands are re-read.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null view model the three commands stay null and are still passed to
      // onClickCommand, together with the same false argument as in the non-null case.
      if (viewModel != null) {
        viewModelHome = viewModel.home;
        viewModelRelease = viewModel.release;
        viewModelStatus = viewModel.status;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRelease, viewModelRelease, false);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvStatus, viewModelStatus, false);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvHome, viewModelHome, false);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
