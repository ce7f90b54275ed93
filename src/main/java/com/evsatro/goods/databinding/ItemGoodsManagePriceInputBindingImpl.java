/*
 * Concrete binding for item_goods_manage_price_input that resolves the root and 23 identified
 * views, then keeps only a dirty flag. Construction runs in two steps. First, the public
 * constructor asks mapBindings to walk the view tree into a 24-slot array keyed by the id table.
 * Then the private constructor casts each slot to the type the parent expects, clears the root
 * tag, registers the binding and marks it dirty. Later, executeBindings only resets the flag, so a
 * rebind never changes any view.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class ItemGoodsManagePriceInputBindingImpl extends ItemGoodsManagePriceInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the mapBindings array: slots run from 1 to 23 and slot 0 holds
    // the root. Adding an id therefore means raising the size passed below and adding a cast in
    // the matching position.
    sViewsWithIds.put(R.id.img_explain, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.ll1, 3);
    sViewsWithIds.put(R.id.ll2, 4);
    sViewsWithIds.put(R.id.ll_service, 5);
    sViewsWithIds.put(R.id.rela_after_change, 6);
    sViewsWithIds.put(R.id.rela_unit_price, 7);
    sViewsWithIds.put(R.id.tv_after_change_title, 8);
    sViewsWithIds.put(R.id.tv_after_change_value, 9);
    sViewsWithIds.put(R.id.tv_convert_price, 10);
    sViewsWithIds.put(R.id.tv_edit_price, 11);
    sViewsWithIds.put(R.id.tv_price_average1, 12);
    sViewsWithIds.put(R.id.tv_price_average2, 13);
    sViewsWithIds.put(R.id.tv_price_hand, 14);
    sViewsWithIds.put(R.id.tv_price_hand_value, 15);
    sViewsWithIds.put(R.id.tv_price_unit1, 16);
    sViewsWithIds.put(R.id.tv_price_unit2, 17);
    sViewsWithIds.put(R.id.tv_required, 18);
    sViewsWithIds.put(R.id.tv_service_charge, 19);
    sViewsWithIds.put(R.id.tv_service_charge_value, 20);
    sViewsWithIds.put(R.id.tv_tips_price, 21);
    sViewsWithIds.put(R.id.tv_title_price, 22);
    sViewsWithIds.put(R.id.tv_unit_price, 23);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemGoodsManagePriceInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the array length: one root slot plus the 23 entries in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ItemGoodsManagePriceInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not the id names; for example, slot 11
    // (tv_edit_price) is cast to EditText and slot 2 (line) to a plain View. A slot whose view has
    // another type throws ClassCastException when the binding is created.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes last, so every view field is assigned before a rebind is requested.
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
    // Any nonzero flag counts as pending; only executeBindings sets it back to zero.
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
    // No observable fields are registered, since the local field count passed up is 0, so no field
    // change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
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
