/*
 * Concrete binding for the goods manage layout. It maps three views from the root, clears their
 * tags and requests a first pass, whose only effect is to remove the list's item animator. With no
 * variables or observed fields, later passes change nothing unless invalidateAll is called again.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter;
import com.evsatro.goods.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentGoodsManageBindingImpl extends FragmentGoodsManageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The progress layout is found by id in slot 2; the refresh layout at the root (slot 0) and
    // the list (slot 1) are tagged.
    sViewsWithIds.put(R.id.fragment_goods_manage_progress, 2);
  }

  /**
   * Every bit is set until invalidateAll, run from the constructor, reduces it to the single
   * full-rebind bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentGoodsManageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentGoodsManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, so onFieldChange reports no change for any input.
    super(bindingComponent, root, 0
        , (ProgressRelativeLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[0]
    );
    this.fragmentGoodsManageRecycler.setTag(null);
    this.fragmentGoodsManageRefresh.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock keeps a concurrent invalidateAll from being
    // dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {

            // With a null item animator, list updates are shown without animation.
            ViewAdapter.setItemAnimator(this.fragmentGoodsManageRecycler, null);
        }
  }
}
