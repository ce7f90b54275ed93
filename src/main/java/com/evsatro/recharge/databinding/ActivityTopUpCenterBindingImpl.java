/*
 * Binds the top-up screen layout to typed view references. The constructor walks the inflated tree
 * once through mapBindings, which uses sViewsWithIds to put each tagged view in a slot of an
 * array. It then passes slots 1 to 20 to the superclass and keeps slot 0 as the root. The layout
 * has no variables and no observed fields, so mDirtyFlags is the only state: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.evsatro.recharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.recharge.R;

public class ActivityTopUpCenterBindingImpl extends ActivityTopUpCenterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_bottom_btn, 1);
    sViewsWithIds.put(R.id.cl_title, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_classification_title, 4);
    sViewsWithIds.put(R.id.iv_recharge_history, 5);
    sViewsWithIds.put(R.id.iv_recharge_service, 6);
    sViewsWithIds.put(R.id.iv_title_text, 7);
    sViewsWithIds.put(R.id.ll_more, 8);
    sViewsWithIds.put(R.id.ll_my_top_ups, 9);
    sViewsWithIds.put(R.id.ll_notice, 10);
    sViewsWithIds.put(R.id.ll_out_of_stock, 11);
    sViewsWithIds.put(R.id.ll_tip, 12);
    sViewsWithIds.put(R.id.rc_denomination, 13);
    sViewsWithIds.put(R.id.rc_deposit_type, 14);
    sViewsWithIds.put(R.id.rc_game, 15);
    sViewsWithIds.put(R.id.tv_denomination, 16);
    sViewsWithIds.put(R.id.tv_game_name, 17);
    sViewsWithIds.put(R.id.tv_notice, 18);
    sViewsWithIds.put(R.id.tv_recharge, 19);
    sViewsWithIds.put(R.id.tv_tip, 20);
  }

  /**
   * -1 sets every bit, so the binding reads as pending from construction until executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityTopUpCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots are the root at index 0 plus the twenty ids above, which matches the highest index
    // read in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityTopUpCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields, which is why onFieldChange returns false. Each cast follows
    // the id map, e.g. bindings[13] is the R.id.rc_denomination view, passed on as a RecyclerView.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned, so the first rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is a long, and Java does not make its writes atomic by themselves, so each
    // method that touches it does so under this lock.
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
    // Returns true for any variableId without storing anything, since this binding holds no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Marks the binding clean, so hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
