/*
 * Binds the my-consultation fragment layout to a MyConsultationViewModel. The constructor maps
 * four view slots: the root progress layout at 0, then the layout, refresh layout and slide
 * recycler view listed in sViewsWithIds, and hands them to the parent. The layout tracks no
 * observable fields, so onFieldChange always returns false. The dirty mask only holds the
 * full-invalidation bit 0x2, which executeBindings clears.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class FragmentMyConsultationBindingImpl extends FragmentMyConsultationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 3 hold the id'd views; slot 0 is taken by the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_no_data, 1);
    sViewsWithIds.put(R.id.rc_refresh, 2);
    sViewsWithIds.put(R.id.recycle, 3);
  }

  // views

  private long mDirtyFlags = -1L;

  public FragmentMyConsultationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the total slot count: the root plus the three id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMyConsultationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots; the root from bindings[0] is passed last and becomes the rela field.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.evsatro.res.sideslip.NewSlideRecyclerView) bindings[3]
        , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[0]
        );
    // Clears the binding tag on the root layout.
    this.rela.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit used, and it means full invalidation.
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
    // Accepts only the viewModel variable; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.fragment.myConsultation.MyConsultationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.fragment.myConsultation.MyConsultationViewModel ViewModel) {
    // Only stores the reference for getViewModel; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so hasPendingBindings reports false after this pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.fragment.myConsultation.MyConsultationViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
    }
  }
}
