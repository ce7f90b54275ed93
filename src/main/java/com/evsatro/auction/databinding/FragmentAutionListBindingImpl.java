/*
 * Binds the auction list fragment's layout to typed view references and runs the binding lifecycle
 * for it. The public constructor asks mapBindings to walk the inflated tree and fill a 23-slot
 * array, and the private constructor casts each slot into the base class's view fields. Binding
 * state is one dirty-flag word: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. The layout declares no variables or observable fields, so a rebind only resets that
 * flag.
 */
package com.evsatro.auction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.auction.R;

public class FragmentAutionListBindingImpl extends FragmentAutionListBinding {
  /**
   * Null because the layout has no included sub-layouts, so mapBindings creates no nested
   * bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is not listed here because it
   * holds the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.cl_all, 2);
    sViewsWithIds.put(R.id.cl_coming_soon, 3);
    sViewsWithIds.put(R.id.cl_ongoing, 4);
    sViewsWithIds.put(R.id.cl_title, 5);
    sViewsWithIds.put(R.id.et_search, 6);
    sViewsWithIds.put(R.id.goods_menu_content_view_back_top, 7);
    sViewsWithIds.put(R.id.iv_back, 8);
    sViewsWithIds.put(R.id.iv_cover, 9);
    sViewsWithIds.put(R.id.iv_game_icon, 10);
    sViewsWithIds.put(R.id.leader_progress_rela, 11);
    sViewsWithIds.put(R.id.ll_screening, 12);
    sViewsWithIds.put(R.id.refresh, 13);
    sViewsWithIds.put(R.id.rv_goods, 14);
    sViewsWithIds.put(R.id.rv_sift, 15);
    sViewsWithIds.put(R.id.tv_coming_soon, 16);
    sViewsWithIds.put(R.id.tv_featured, 17);
    sViewsWithIds.put(R.id.tv_ongoing, 18);
    sViewsWithIds.put(R.id.tv_search, 19);
    sViewsWithIds.put(R.id.view_coming_soon, 20);
    sViewsWithIds.put(R.id.view_featured, 21);
    sViewsWithIds.put(R.id.view_ongoing, 22);
  }

  /**
   * Starts at -1 (all bits set), so the binding counts as dirty until the constructor's
   * invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  /**
   * The 23 slots are the 22 ids mapped above plus slot 0 for the root.
   */
  public FragmentAutionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentAutionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order; the root CoordinatorLayout in
    // bindings[0] goes in the third position, not the first, and a wrong cast here fails at
    // inflation time with a ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[22]
        );
    this.clBg.setTag(null);
    // Stores this binding on the root view's tag so later bind calls on the same root can find it.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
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
      // Any nonzero value, whether the initial -1 or the 0x1 set by invalidateAll, counts as
      // pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any variable id, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields (the local field count passed up is 0), so no change ever
    // calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, binding only resets the dirty flags to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
