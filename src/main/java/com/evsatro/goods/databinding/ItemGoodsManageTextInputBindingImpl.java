/*
 * Concrete binding for item_goods_manage_text_input that resolves the root and 22 identified views
 * once and never writes to them afterwards. mapBindings walks the inflated tree using the id table
 * built in the static block and returns a 23-slot array. The private constructor casts slots 1 to
 * 22 into the parent fields in order and keeps slot 0 as the root. After setup, invalidateAll,
 * hasPendingBindings and executeBindings share the mDirtyFlags word under the instance lock, and
 * that word is the only state that changes.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class ItemGoodsManageTextInputBindingImpl extends ItemGoodsManageTextInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of the parent's constructor parameters, from ll1 at 1 through
    // item_photo_remove at 22. The highest slot plus the root slot gives the 23 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.ll1, 1);
    sViewsWithIds.put(R.id.tv_title_text, 2);
    sViewsWithIds.put(R.id.tv_required, 3);
    sViewsWithIds.put(R.id.tv_edit_text, 4);
    sViewsWithIds.put(R.id.tv_tips_text, 5);
    sViewsWithIds.put(R.id.ll2, 6);
    sViewsWithIds.put(R.id.tv_title_price, 7);
    sViewsWithIds.put(R.id.tv_edit_price, 8);
    sViewsWithIds.put(R.id.tv_tips_price, 9);
    sViewsWithIds.put(R.id.rela_unit_price, 10);
    sViewsWithIds.put(R.id.tv_price_unit1, 11);
    sViewsWithIds.put(R.id.tv_price_unit2, 12);
    sViewsWithIds.put(R.id.tv_price_average1, 13);
    sViewsWithIds.put(R.id.tv_convert_price, 14);
    sViewsWithIds.put(R.id.ll_service, 15);
    sViewsWithIds.put(R.id.img_explain, 16);
    sViewsWithIds.put(R.id.tv_price_hand_value, 17);
    sViewsWithIds.put(R.id.tv_service_charge_value, 18);
    sViewsWithIds.put(R.id.line, 19);
    sViewsWithIds.put(R.id.rl_item_photo, 20);
    sViewsWithIds.put(R.id.item_photo_image, 21);
    sViewsWithIds.put(R.id.item_photo_remove, 22);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemGoodsManageTextInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ItemGoodsManageTextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields. The casts then run slot by slot; for example,
    // slot 4 (tv_edit_text) becomes an EditText, and slot 19 (line) stays a plain View.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[19]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared first so that setRootTag can replace it with a reference to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 0x1, overwriting the all-ones initial value, and requests the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single bit rather than all ones; any nonzero value is enough for
      // hasPendingBindings.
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
    // No variable is stored for any id, yet true is returned.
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
      // Because the flags are swapped out under the lock, a concurrent invalidateAll either lands
      // before the swap and is consumed by this pass, or lands after it and requests another pass.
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
