/*
 * Concrete binding for fragment_consultation_me. A static table maps rela, rc_refresh, recycle and
 * img_no_data to slots 1 to 4 of the array mapBindings fills, and slot 0 is the root
 * RelativeLayout, kept privately as mboundView0. invalidateAll makes the dirty flag non-zero and
 * requests a rebind; executeBindings only zeroes it and sets nothing on any view. A view model
 * assigned here is therefore never applied to the views by this class.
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

public class FragmentConsultationMeBindingImpl extends FragmentConsultationMeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rela, 1);
    sViewsWithIds.put(R.id.rc_refresh, 2);
    sViewsWithIds.put(R.id.recycle, 3);
    sViewsWithIds.put(R.id.img_no_data, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentConsultationMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 5 views: index 0 is the root RelativeLayout and indexes 1 to 4 follow
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentConsultationMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts rely on each slot matching the view type declared in the layout; a mismatch throws
    // ClassCastException during construction.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Drops the tag used to find the root during mapping; setRootTag then tags the root with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Queues executeBindings; hasPendingBindings returns true until that clears the flags.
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
    // Any id other than BR.viewModel is rejected by returning false, and the value is ignored.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.fragment.consultationMe.ConsultationMeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.fragment.consultationMe.ConsultationMeViewModel ViewModel) {
    // Stores the reference only; since no dirty bit is set, no rebind is scheduled.
    this.mViewModel = ViewModel;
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
