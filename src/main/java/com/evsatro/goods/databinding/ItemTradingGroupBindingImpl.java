/*
 * Binds a DetailsGroupItemViewModel to three TextViews. tvQq shows the QqNo of the
 * TradingGroupEntity held in the model's entity field, and tvCopy and tvAdd receive the model's
 * copyClick and addClick commands. setViewModel and changes to the observed entity set dirty bits
 * under the instance lock and request a rebind. executeBindings then reads those bits and
 * refreshes only the views they affect. The entity is watched through local field slot 0, which
 * onFieldChange routes to onChangeViewModelEntity.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;

public class ItemTradingGroupBindingImpl extends ItemTradingGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map is passed; mapBindings still fills slots 1 to 3 with the three TextViews the
    // constructor reads.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView tvQq;
  @NonNull
  private final android.widget.TextView tvCopy;
  @NonNull
  private final android.widget.TextView tvAdd;

  public ItemTradingGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 holds the root and the three TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemTradingGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the entity ObservableField that executeBindings
    // registers.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvQq = (android.widget.TextView) bindings[1];
    this.tvCopy = (android.widget.TextView) bindings[2];
    this.tvAdd = (android.widget.TextView) bindings[3];
    this.tvQq.setTag(null);
    this.tvCopy.setTag(null);
    this.tvAdd.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate-all bit; both masks in executeBindings (0x6 and 0x7) contain it, so
      // every view is refreshed.
      mDirtyFlags = 0x4L;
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
    // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns false,
    // and a value of the wrong type throws ClassCastException from the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.goods.ui.fragment.details.DetailsGroupItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.goods.ui.fragment.details.DetailsGroupItemViewModel ViewModel) {
    // The field is written before the flag, so the rebind sees the new model;
    // notifyPropertyChanged informs listeners on this binding of BR.viewModel.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, so changes reported for any other slot return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEntity(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEntity(int fieldId) {
    // Only a whole-object notification (BR._all) sets bit 0x1 and returns true; any other field id
    // is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.goods.ui.fragment.details.DetailsGroupItemViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField viewModelEntity = null;
    com.evsatro.core.binding.command.BindingCommand viewModelCopyClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelAddClick = null;
    // Mask 0x6 is the view model bit plus invalidate-all, so a new model re-reads both commands,
    // but an entity change alone (0x1) does not.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        viewModelAddClick = viewModel.addClick;
        viewModelCopyClick = viewModel.copyClick;
      }
    }
    // Mask 0x7 also matches an entity-only change. updateRegistration moves the listener in slot 0
    // onto the current entity field, or drops it when the model or field is null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelEntity = viewModel.entity;
      }
      updateRegistration(0, viewModelEntity);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // For example, after setViewModel the flags are 0x2, which matches both masks, so tvQq,
      // tvCopy and tvAdd are all updated; after an entity change alone the flags are 0x1, so only
      // tvQq's text is set. A null entity value gives null text.
      com.evsatro.goods.entity.TradingGroupEntity entityValue = viewModelEntity != null ? (com.evsatro.goods.entity.TradingGroupEntity) viewModelEntity.get() : null;
      java.lang.String tvQqtextValue = entityValue != null ? entityValue.getQqNo() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQq, tvQqtextValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null model both commands are null here and are passed to ViewAdapter.onClickCommand
      // as null.
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCopy, viewModelCopyClick, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAdd, viewModelAddClick, false);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.entity
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
