/*
 * Fills the participation fragment binding by mapping the inflated views into an 8-slot array and
 * handing them to the base constructor. The LinearLayout root in slot 0 is kept privately, and the
 * seven named views go to the base fields. Binding state is one dirty-flag word that invalidateAll
 * sets and executeBindings clears, since the layout has no variables.
 */
package com.evsatro.auction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.auction.R;

public class FragmentParticiPationBindingImpl extends FragmentParticiPationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 follow the base constructor's parameter order; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.cl_bg, 1);
    sViewsWithIds.put(R.id.frameLayout, 2);
    sViewsWithIds.put(R.id.icon_nav_back_black, 3);
    sViewsWithIds.put(R.id.rela_all_bid, 4);
    sViewsWithIds.put(R.id.rela_get_photographed, 5);
    sViewsWithIds.put(R.id.tv_all_bid, 6);
    sViewsWithIds.put(R.id.tv_get_photographed, 7);
  }

  /**
   * Nonzero from the start, so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The 8 slots are the 7 mapped ids plus the root in slot 0.
   */
  public FragmentParticiPationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentParticiPationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // The root is held here rather than in the base class, and the cast requires the layout's root
    // to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout gave the root, now that mapping has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 0x1 and schedules a rebind.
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
    // Returns true for any id without storing anything, since no variables exist.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields, no observed change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The only work is resetting the flag, which makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
