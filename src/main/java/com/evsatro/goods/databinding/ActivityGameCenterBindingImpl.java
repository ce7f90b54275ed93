/*
 * Connects the game-center layout to a GameCenterViewModel: mapBindings gathers 16 views, the
 * private constructor casts them into fields, and executeBindings hands the view model's click
 * commands and game icon URL to view adapters. Changes are tracked as bits in mDirtyFlags: 0x1 for
 * the gameIcon field, 0x2 for the view model and 0x4 for a full refresh. setViewModel and the
 * field observer set bits and request a rebind. executeBindings then takes and clears the bits
 * under the object lock and applies only the parts whose masks meet them.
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

public class ActivityGameCenterBindingImpl extends ActivityGameCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 9 to 15 are views found by id alone and carry no expressions. Slots 0 to 8 are filled
    // from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.game_center_goods_list_content_view, 9);
    sViewsWithIds.put(R.id.game_center_goods_list_filtrate_layout, 10);
    sViewsWithIds.put(R.id.game_center_goods_list_layout, 11);
    sViewsWithIds.put(R.id.game_center_goods_list_title, 12);
    sViewsWithIds.put(R.id.game_center_layout, 13);
    sViewsWithIds.put(R.id.game_center_rv, 14);
    sViewsWithIds.put(R.id.game_center_scroller, 15);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView ivGameIcon;

  public ActivityGameCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the binding-array length, slots 0 to 15, one past the highest slot listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityGameCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed local fields, which is only viewModel.gameIcon as field 0. The
    // casts must follow the superclass constructor's parameter order, and a view whose type no
    // longer matches fails here with ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (com.evsatro.goods.ui.activity.center.list.GameCenterGoodsListMenuView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Binding tags are cleared once the views are found, so app code reading getTag does not see
    // them.
    this.mboundView0.setTag(null);
    this.ivGameIcon = (android.widget.ImageView) bindings[3];
    this.gameCenterBack.setTag(null);
    this.gameCenterIconLayout.setTag(null);
    this.ivGameIcon.setTag(null);
    this.gameCenterSearch.setTag(null);
    this.gameCenterGoodsListFiltrateRelieved.setTag(null);
    this.gameCenterGoodsListFiltrateBargain.setTag(null);
    this.gameCenterGoodsListFiltrateTop.setTag(null);
    this.gameCenterGoodsListFiltrateCompensate.setTag(null);
    // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
    // later.
    setRootTag(root);
    // Requests the first pass before any view model is set, so the views start out with null
    // commands and a null icon URL.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 falls in both masks used by executeBindings, 0x6 and 0x7, so setting it reapplies
      // every binding.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Before invalidateAll runs, the field starts as all ones, so any nonzero value counts as
      // pending, not just a known bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable belongs to this layout. Other ids return false, so the caller
    // knows they were ignored.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.goods.ui.activity.center.GameCenterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.goods.ui.activity.center.GameCenterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read all seven commands and the gameIcon field, and moves
      // the field observer to the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the index given to updateRegistration, so 0 is the gameIcon field.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGameIcon(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelGameIcon(int fieldId) {
    // An ObservableField reports a set as BR._all, and only that marks the icon dirty. Returning
    // true tells the base class to schedule a rebind.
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
      // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
      // for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.goods.ui.activity.center.GameCenterViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField viewModelGameIcon = null;
    com.evsatro.core.binding.command.BindingCommand viewModelFinishClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelGameIconClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelSearchClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelRelievedClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelBargainClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelTopClick = null;
    com.evsatro.core.binding.command.BindingCommand viewModelCompensateClick = null;
    // 0x6 means the view model changed or a full refresh is due. If only the icon field changed,
    // dirtyFlags is 0x1, 0x1 & 0x6 is 0 and the click listeners stay as they are, while 0x1 & 0x7
    // is nonzero and the image reloads.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        viewModelBargainClick = viewModel.bargainClick;
        viewModelCompensateClick = viewModel.compensateClick;
        viewModelFinishClick = viewModel.finishClick;
        viewModelGameIconClick = viewModel.gameIconClick;
        viewModelRelievedClick = viewModel.relievedClick;
        viewModelSearchClick = viewModel.searchClick;
        viewModelTopClick = viewModel.topClick;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelGameIcon = viewModel.gameIcon;
      }
      // Moves the observer to the current gameIcon field, or drops it when the view model is null,
      // so a replaced view model's field no longer triggers rebinds.
      updateRegistration(0, viewModelGameIcon);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null view model, each of these click calls receives a null command.
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gameCenterBack, viewModelFinishClick, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gameCenterIconLayout, viewModelGameIconClick, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The field value is cast to String. A null view model or field passes a null URL to
      // setImageUri.
      java.lang.String ivGameIconimageValue = viewModelGameIcon != null ? (java.lang.String) viewModelGameIcon.get() : null;
      com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivGameIcon, ivGameIconimageValue, 0);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gameCenterSearch, viewModelSearchClick, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gameCenterGoodsListFiltrateRelieved, viewModelRelievedClick, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gameCenterGoodsListFiltrateBargain, viewModelBargainClick, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gameCenterGoodsListFiltrateTop, viewModelTopClick, false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.gameCenterGoodsListFiltrateCompensate, viewModelCompensateClick, false);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.gameIcon
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
