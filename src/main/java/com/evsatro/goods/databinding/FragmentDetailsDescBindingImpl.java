/*
 * Binds the details description layout. It shows the goods number from goodsDetailsEntity and the
 * send time from sendTime, sends clicks on the goods number to copyClick, and feeds itemViewModels
 * into rvConfig through BindingRecyclerViewAdapters. The three observables use local field slots 0
 * to 2. When one reports a change, onFieldChange sets its dirty bit (0x1, 0x2 or 0x4) and a rebind
 * follows. setViewModel sets 0x8 and invalidateAll sets 0x10. In executeBindings, each group of
 * view updates runs only when its mask shares a bit with the pending flags.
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

public class FragmentDetailsDescBindingImpl extends FragmentDetailsDescBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // icTransactionProcess sits in slot 4; slots 1 to 3 are the goods-number text, the send-time
    // text and the config list.
    sViewsWithIds.put(R.id.ic_transaction_process, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView tvGoodsNo;
  @NonNull
  private final android.widget.TextView tvSendTime;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView rvConfig;

  public FragmentDetailsDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDetailsDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 local fields are the slots 0, 1 and 2 used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvGoodsNo = (android.widget.TextView) bindings[1];
    this.tvSendTime = (android.widget.TextView) bindings[2];
    this.rvConfig = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.tvGoodsNo.setTag(null);
    this.tvSendTime.setTag(null);
    this.rvConfig.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c), so a full
      // invalidation refreshes every view.
      mDirtyFlags = 0x10L;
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
      setViewModel((com.evsatro.goods.ui.fragment.details.DetailsDescribeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.goods.ui.fragment.details.DetailsDescribeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is also in every mask, so a new view model re-reads all four of its fields and moves
      // the observable registrations to them.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration; any other slot returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGoodsDetailsEntity(fieldId);
      case 1 :
        return onChangeViewModelSendTime(fieldId);
      case 2 :
        return onChangeViewModelItemViewModels(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelGoodsDetailsEntity(int fieldId) {
    // ObservableField and list change notifications arrive as BR._all. Returning true marks the
    // change as one that needs a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSendTime(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelItemViewModels(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    com.evsatro.goods.ui.fragment.details.DetailsDescribeViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField viewModelGoodsDetailsEntity = null;
    androidx.databinding.ObservableField viewModelSendTime = null;
    androidx.databinding.ObservableList viewModelItemViewModels = null;
    com.evsatro.core.binding.command.BindingCommand viewModelCopyClick = null;
    // 0x18 means a new view model or a full invalidation. copyClick is a plain field and is not
    // observed, so changing it alone does not refresh the click handler.
    if ((dirtyFlags & 0x18L) != 0) {
      if (viewModel != null) {
        viewModelCopyClick = viewModel.copyClick;
      }
    }
    // 0x19 adds the goodsDetailsEntity bit. For example, after the entity field is set the flags
    // are 0x1: 0x1 & 0x19 is non-zero, but 0x1 & 0x1a is zero, so the send time is left alone.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModel != null) {
        viewModelGoodsDetailsEntity = viewModel.goodsDetailsEntity;
      }
      // Registering slot 0 moves the listener from any previous observable to this one, or drops
      // it when the value is null, so only the current field can trigger a rebind.
      updateRegistration(0, viewModelGoodsDetailsEntity);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        viewModelSendTime = viewModel.sendTime;
      }
      updateRegistration(1, viewModelSendTime);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
        viewModelItemViewModels = viewModel.itemViewModels;
      }
      updateRegistration(2, viewModelItemViewModels);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // A null field, a null entity or a null goods number each give null text for tvGoodsNo.
      com.evsatro.core.entity.GoodsDetailsEntity goodsDetailsEntityValue = viewModelGoodsDetailsEntity != null ? (com.evsatro.core.entity.GoodsDetailsEntity) viewModelGoodsDetailsEntity.get() : null;
      java.lang.String tvGoodsNotextValue = goodsDetailsEntityValue != null ? goodsDetailsEntityValue.getGoodsNo() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsNo, tvGoodsNotextValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGoodsNo, viewModelCopyClick, false);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      java.lang.String tvSendTimetextValue = viewModelSendTime != null ? (java.lang.String) viewModelSendTime.get() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendTime, tvSendTimetextValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The layout manager and the adapter are set again each time the list or the view model
      // changes, not only once.
      com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvConfig, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
      // itemViewModelItemBinding is read straight from the view model and not observed; with a
      // null view model both the item binding and the list are null.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvConfig, viewModel != null ? viewModel.itemViewModelItemBinding : null, viewModelItemViewModels, null, null, null, null);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.goodsDetailsEntity
      flag 1 (0x2L): viewModel.sendTime
      flag 2 (0x4L): viewModel.itemViewModels
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
