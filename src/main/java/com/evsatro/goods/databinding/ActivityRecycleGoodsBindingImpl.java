/*
 * Connects the recycle-goods layout to a RecycleGoodsViewModel. Three click commands go to four
 * views, the gameEntity field supplies the icon URL and game name, and the selectServerRegion
 * field supplies the region text. The two observed fields are registered as local fields 0 and 1.
 * mDirtyFlags uses 0x1 for gameEntity, 0x2 for selectServerRegion, 0x4 for the view model and 0x8
 * for a full refresh. executeBindings applies each binding only when its mask meets the bits it
 * took.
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

public class ActivityRecycleGoodsBindingImpl extends ActivityRecycleGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 7 to 14 are views found by id that carry no expressions. Slots 0 to 6 come from
    // binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycle_goods_account_info_layout, 7);
    sViewsWithIds.put(R.id.recycle_goods_account_info_rv, 8);
    sViewsWithIds.put(R.id.recycle_goods_bar, 9);
    sViewsWithIds.put(R.id.recycle_goods_base_info_rv, 10);
    sViewsWithIds.put(R.id.recycle_goods_bottom_layout, 11);
    sViewsWithIds.put(R.id.recycle_goods_progress, 12);
    sViewsWithIds.put(R.id.recycle_goods_safeguard_info_layout, 13);
    sViewsWithIds.put(R.id.recycle_goods_safeguard_info_rv, 14);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView tvGameName;
  @NonNull
  private final android.widget.TextView tvCommit;

  public ActivityRecycleGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the binding-array length, slots 0 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityRecycleGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: gameEntity as 0 and selectServerRegion as 1. The casts must follow the
    // superclass constructor's parameter order, and bindings[3] and bindings[5] are kept in the
    // private fields below.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.evsatro.res.bar.TitleBar) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvGameName = (android.widget.TextView) bindings[3];
    this.tvCommit = (android.widget.TextView) bindings[5];
    this.clGameInfo.setTag(null);
    this.releaseGoodsGameIcon.setTag(null);
    this.tvGameName.setTag(null);
    this.tvSelectServerRegion.setTag(null);
    // Tags are cleared once the views are found, so app code calling getTag does not see binding
    // markers.
    this.tvCommit.setTag(null);
    this.recycleGoodsBaseInfoLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of every mask in executeBindings (0xc, 0xd and 0xe), so setting it alone
      // reapplies all bindings.
      mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      // The cast throws ClassCastException if the value is not a RecycleGoodsViewModel.
      setViewModel((com.evsatro.goods.ui.activity.recycle.RecycleGoodsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.goods.ui.activity.recycle.RecycleGoodsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 also falls in masks 0xc, 0xd and 0xe, so a new view model makes the next pass re-read
      // the three commands and both fields and move both observers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids are the indices passed to updateRegistration: 0 for gameEntity and 1 for
    // selectServerRegion.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGameEntity(fieldId);
      case 1 :
        return onChangeViewModelSelectServerRegion(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelGameEntity(int fieldId) {
    // Only BR._all, which an ObservableField reports on set, marks gameEntity dirty. Returning
    // true makes the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSelectServerRegion(int fieldId) {
    // Same rule as for gameEntity, but this sets bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    com.evsatro.goods.ui.activity.recycle.RecycleGoodsViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField viewModelGameEntity = null;
    androidx.databinding.ObservableField viewModelSelectServerRegion = null;
    com.evsatro.core.binding.command.BindingCommand viewModelEmptyClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelReSelectClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;
    // 0xc means the view model changed or a full refresh is due, the only bits that can change the
    // commands.
    if ((dirtyFlags & 0xcL) != 0) {
      if (viewModel != null) {
        viewModelCommit = viewModel.commit;
        viewModelEmptyClick = viewModel.emptyClick;
        viewModelReSelectClick = viewModel.reSelectClick;
      }
    }
    // 0xd covers gameEntity, the view model or a full refresh. A region change alone gives 0x2,
    // and 0x2 & 0xd is 0, so the icon and name are left alone while 0x2 & 0xe updates the region
    // text.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelGameEntity = viewModel.gameEntity;
      }
      // Moves observer 0 to the current gameEntity field, or drops it when the view model is null.
      updateRegistration(0, viewModelGameEntity);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        viewModelSelectServerRegion = viewModel.selectServerRegion;
      }
      updateRegistration(1, viewModelSelectServerRegion);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The same emptyClick command also goes to recycleGoodsBaseInfoLayout further down.
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clGameInfo, viewModelEmptyClick, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      com.evsatro.base.common.GameEntity gameEntityValue = viewModelGameEntity != null ? (com.evsatro.base.common.GameEntity) viewModelGameEntity.get() : null;
      // A null view model, field or entity gives a null icon URL.
      java.lang.String releaseGoodsGameIconimageValue = gameEntityValue != null ? gameEntityValue.getMoveIconUrl() : null;
      com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.releaseGoodsGameIcon, releaseGoodsGameIconimageValue, 0);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      com.evsatro.base.common.GameEntity gameEntityValue = viewModelGameEntity != null ? (com.evsatro.base.common.GameEntity) viewModelGameEntity.get() : null;
      // Reads the field again rather than reusing the icon block's value. A null entity yields
      // null text.
      java.lang.String tvGameNametextValue = gameEntityValue != null ? gameEntityValue.getName() : null;
      // TextViewBindingAdapter.setText leaves the view untouched when the text has not changed.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, tvGameNametextValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // The field value is cast to String. A null view model or field gives null text.
      java.lang.String tvSelectServerRegiontextValue = viewModelSelectServerRegion != null ? (java.lang.String) viewModelSelectServerRegion.get() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectServerRegion, tvSelectServerRegiontextValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // tvSelectServerRegion gets its text under 0xe and its click under 0xc, so a region change
      // alone does not reattach the click.
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSelectServerRegion, viewModelReSelectClick, false);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCommit, viewModelCommit, false);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recycleGoodsBaseInfoLayout, viewModelEmptyClick, false);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.gameEntity
      flag 1 (0x2L): viewModel.selectServerRegion
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
