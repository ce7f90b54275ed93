/*
 * Binds the basic-information fragment layout: the constructor uses mapBindings to collect 17
 * views, keeps the root LinearLayout from slot 0, and passes the views found by id in slots 1 to
 * 16 to FragmentBasicInformationBinding. A ReleaseGoodsViewModel variable is stored through
 * setViewModel, which sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object lock. Nothing observable is
 * registered, so onFieldChange never requests a rebind.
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

public class FragmentBasicInformationBindingImpl extends FragmentBasicInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets the bindings-array slot the constructor later casts. For example,
    // R.id.cl_game_info is in slot 1 and becomes the first view argument, cast to
    // ConstraintLayout. The slot numbers and the cast list must change together.
    sViewsWithIds.put(R.id.cl_game_info, 1);
    sViewsWithIds.put(R.id.iv_auto_screenshot_icon, 2);
    sViewsWithIds.put(R.id.release_goods_account_info_layout, 3);
    sViewsWithIds.put(R.id.release_goods_account_info_rv, 4);
    sViewsWithIds.put(R.id.release_goods_auto_screenshot_layout, 5);
    sViewsWithIds.put(R.id.release_goods_base_info_layout, 6);
    sViewsWithIds.put(R.id.release_goods_base_info_rv, 7);
    sViewsWithIds.put(R.id.release_goods_game_icon, 8);
    sViewsWithIds.put(R.id.release_goods_sale_type_layout, 9);
    sViewsWithIds.put(R.id.release_goods_sale_type_rv, 10);
    sViewsWithIds.put(R.id.release_goods_screenshot_rv, 11);
    sViewsWithIds.put(R.id.release_goods_shot_range_layout, 12);
    sViewsWithIds.put(R.id.release_goods_shotRange_rv, 13);
    sViewsWithIds.put(R.id.rl_screenshot_type, 14);
    sViewsWithIds.put(R.id.tv_auto_screenshot_tip, 15);
    sViewsWithIds.put(R.id.tv_select_server_region, 16);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentBasicInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one more than the highest slot (16); adding an id here also means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentBasicInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view's real class in the layout; a mismatch throws
    // ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root view's tag is cleared after the reference is kept, as in the other bindings shown.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 and drops any pending 0x1 bit, so after this call hasPendingBindings reports
      // true until the next executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set, 0x1 or 0x2, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, and a value of another type fails
    // the cast to ReleaseGoodsViewModel.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 invalidation bit, so setting the view model never cancels a full
      // rebind already requested.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the viewModel property changed before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.viewModel);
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
      // The flags are taken and reset under the lock, so a change that arrives during the pass is
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.goods.ui.activity.release.ReleaseGoodsViewModel viewModel = mViewModel;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
