/*
 * Concrete binding for the image details layout. The constructor maps eleven views out of the
 * root, hands them to the superclass fields and schedules a first pass. No observable field is
 * tracked, so the only binding work is in executeBindings, which clears the item animator of
 * fragmentDetailsImageRecycler when the full-rebind bit 0x2 is set.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.fragment.details.DetailsImageViewModel;
import com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout;

public class FragmentDetailsImageBindingImpl extends FragmentDetailsImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Nine views are found by id in slots 2 to 10; slot 0 is the root ConsecutiveScrollerLayout
    // and slot 1 is the tagged RecyclerView.
    sViewsWithIds.put(R.id.ic_transaction_process, 2);
    sViewsWithIds.put(R.id.ll_game, 3);
    sViewsWithIds.put(R.id.iv_verified_number, 4);
    sViewsWithIds.put(R.id.sp_no_verified_number, 5);
    sViewsWithIds.put(R.id.rc_goods_property_config, 6);
    sViewsWithIds.put(R.id.rela_siamese_number, 7);
    sViewsWithIds.put(R.id.siamese_number_img, 8);
    sViewsWithIds.put(R.id.rc_siamese_number, 9);
    sViewsWithIds.put(R.id.ll_more, 10);
  }

  @NonNull
  private final ConsecutiveScrollerLayout mboundView0;

  /**
   * Every bit starts set; the constructor's invalidateAll then leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentDetailsImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentDetailsImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields, and onFieldChange returns false for any input. Arguments follow
    // the superclass parameter order, so slots are taken out of sequence; for example,
    // ivVerifiedNumber comes from slot 4 before llGame from slot 3.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (View) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayoutCompat) bindings[3]
        , (LinearLayout) bindings[10]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[9]
        , (RelativeLayout) bindings[7]
        , (ImageView) bindings[8]
        , (Space) bindings[5]
    );
    this.fragmentDetailsImageRecycler.setTag(null);
    this.mboundView0 = (ConsecutiveScrollerLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((DetailsImageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference; it sets no dirty bit and requests no rebind.
   */
  public void setViewModel(@Nullable DetailsImageViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so an invalidateAll that arrives later still
    // triggers its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

        if ((dirtyFlags & 0x2L) != 0) {

            // Passing null removes the RecyclerView's item animator, so item changes are applied
            // without animation.
            ViewAdapter.setItemAnimator(this.fragmentDetailsImageRecycler, null);
        }
  }
}
