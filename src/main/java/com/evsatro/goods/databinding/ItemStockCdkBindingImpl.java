/*
 * Finds all twenty-one id'd views of an inflated item_stock_cdk tree in one mapBindings pass and
 * passes them to ItemStockCdkBinding in index order, keeping the root LinearLayout privately. No
 * data variables or observables are involved, so the only runtime state is mDirtyFlags. The
 * constructor sets it through invalidateAll, hasPendingBindings reads it, and executeBindings
 * clears it, each under the instance lock. One rebind is therefore always pending right after
 * construction.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class ItemStockCdkBindingImpl extends ItemStockCdkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id is paired with the array slot the constructor casts: header views at 1 and 2, rows
    // at 3–5, 6–8, 9–11, 12–14 and 15–17, the end-time row at 18–19, and the last two TextViews at
    // 20 and 21.
    sViewsWithIds.put(R.id.tv_item_symbol, 1);
    sViewsWithIds.put(R.id.tv_item_cdk_status, 2);
    sViewsWithIds.put(R.id.linear_ship1, 3);
    sViewsWithIds.put(R.id.tv_ship_title1, 4);
    sViewsWithIds.put(R.id.tv_ship_value1, 5);
    sViewsWithIds.put(R.id.linear_ship2, 6);
    sViewsWithIds.put(R.id.tv_ship_title2, 7);
    sViewsWithIds.put(R.id.tv_ship_value2, 8);
    sViewsWithIds.put(R.id.linear_ship3, 9);
    sViewsWithIds.put(R.id.tv_ship_title3, 10);
    sViewsWithIds.put(R.id.tv_ship_value3, 11);
    sViewsWithIds.put(R.id.linear_ship4, 12);
    sViewsWithIds.put(R.id.tv_ship_title4, 13);
    sViewsWithIds.put(R.id.tv_ship_value4, 14);
    sViewsWithIds.put(R.id.linear_ship5, 15);
    sViewsWithIds.put(R.id.tv_ship_title5, 16);
    sViewsWithIds.put(R.id.tv_ship_value5, 17);
    sViewsWithIds.put(R.id.linear_end_time, 18);
    sViewsWithIds.put(R.id.tv_end_time_value, 19);
    sViewsWithIds.put(R.id.tv_warehousing_time, 20);
    sViewsWithIds.put(R.id.tv_out_time, 21);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemStockCdkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 22 is the root in slot 0 plus the highest mapped index, 21; adding a view needs both a
    // new index here and a larger size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ItemStockCdkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, turning the all-bits value into the single flag 0x1 and
    // scheduling the first rebind.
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
      // The check uses the same lock that the writers of mDirtyFlags hold.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing is the whole pass; hasPendingBindings then returns false until invalidateAll is
      // called again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
