/*
 * Finds the 19 views of fagment_details_asset in one pass and keeps a pending-rebind flag. The
 * public constructor runs mapBindings with sViewsWithIds to fill a 19-slot array: slot 0 is the
 * root and slots 1 to 18 are the ids in the static block. The private constructor then casts those
 * slots into the parent's fields in parameter order. Nothing is bound to data, so invalidateAll
 * and executeBindings only set and clear mDirtyFlags.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class FagmentDetailsAssetBindingImpl extends FagmentDetailsAssetBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the order the ids are listed, starting at 1 because slot 0 is left for
    // the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_transaction_process, 1);
    sViewsWithIds.put(R.id.ll_game, 2);
    sViewsWithIds.put(R.id.iv_verified_number, 3);
    sViewsWithIds.put(R.id.sp_no_verified_number, 4);
    sViewsWithIds.put(R.id.rc_goods_property_config, 5);
    sViewsWithIds.put(R.id.rela_siamese_number, 6);
    sViewsWithIds.put(R.id.siamese_number_img, 7);
    sViewsWithIds.put(R.id.rc_siamese_number, 8);
    sViewsWithIds.put(R.id.rl_bg, 9);
    sViewsWithIds.put(R.id.llc_asset_top_tab, 10);
    sViewsWithIds.put(R.id.rc_asset_top_tab, 11);
    sViewsWithIds.put(R.id.view_asset_top_tab, 12);
    sViewsWithIds.put(R.id.rc_asset_tab, 13);
    sViewsWithIds.put(R.id.ll_asset_label, 14);
    sViewsWithIds.put(R.id.rc_asset_label, 15);
    sViewsWithIds.put(R.id.view_asset_label, 16);
    sViewsWithIds.put(R.id.rc_imgs, 17);
    sViewsWithIds.put(R.id.ll_more, 18);
  }

  public FagmentDetailsAssetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the root slot plus the eighteen mapped ids; sIncludes is null, so no included layouts
    // are resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FagmentDetailsAssetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 becomes cslImag, so no separate rootView field is kept. The remaining
    // casts follow parameter order: llGame, the fifth view argument, reads slot 2.
    super(bindingComponent, root, 0
        , (com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (androidx.legacy.widget.Space) bindings[4]
        , (android.view.View) bindings[16]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
        );
    // Clears the tag that mapBindings read from the root, then setRootTag records this binding on
    // root.
    this.cslImag.setTag(null);
    setRootTag(root);
    // Leaves the binding with a rebind pending; executeBindings clears it.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
