/*
 * Concrete binding for one compensation row. Setting the view model, or a whole-object change in
 * its entity or compensateTime observables, raises dirty bits and requests a rebind;
 * executeBindings then takes and clears those bits under the lock and rewrites only the views
 * whose inputs changed. Each pass also re-registers the observables it reads, so the row follows
 * the current model's fields and stops listening to the old ones.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.fragment.PayForCaseItemViewModel;

/**
 * Binds one compensation row: game, order, amount and day, and a click on the row opens the
 * payment records. Flags: 0x1 viewModel.entity, 0x2 viewModel.compensateTime, 0x4 viewModel,
 * 0x8 full invalidation.
 */
public class ItemRecoverPayForBindingImpl extends ItemRecoverPayForBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Label views with no expressions get slots 5 to 8 by id; slots 0 to 4 are the root and the
    // four value texts, found by their binding tags.
    sViewsWithIds.put(R.id.game_name_text, 5);
    sViewsWithIds.put(R.id.order_id_text, 6);
    sViewsWithIds.put(R.id.pay_money_text, 7);
    sViewsWithIds.put(R.id.pay_time_text, 8);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public ItemRecoverPayForBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots, one per mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemRecoverPayForBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields: slot 0 is used for entity, slot 1 for compensateTime.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The tags used for mapping are cleared once the array is built; setRootTag then ties root to
    // this binding.
    this.rootLayout.setTag(null);
    this.gameNameValue.setTag(null);
    this.orderIdValue.setTag(null);
    this.payMoneyValue.setTag(null);
    this.payTimeValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PayForCaseItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PayForCaseItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in all three masks below, so a new model rewrites every text and the click handler.
      mDirtyFlags |= 0x4L;
    }
    // Tells anything observing this binding's viewModel property that it changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes count: an ObservableField's set reports BR._all, so field 0 maps
    // to bit 0x1 and field 1 to 0x2.
    if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a change arriving during this pass sets
    // fresh bits and is bound in the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.main.ui.activity.recovery.fragment.PayForCaseItemViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<com.evsatro.main.entity.PayForCaseEntity> viewModelEntity = null;
    com.evsatro.main.entity.PayForCaseEntity viewModelEntityGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCompensateTime = null;
    java.lang.String viewModelCompensateTimeGet = null;
    java.lang.String viewModelEntityGameName = null;
    java.lang.String viewModelEntityOrderNo = null;
    java.lang.String viewModelEntityCompensateAmount = null;
    com.evsatro.core.binding.command.BindingCommand viewModelClickItem = null;

    // 0xd = 0x1 | 0x4 | 0x8: entity replaced, new model, or full invalidation.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          viewModelEntity = viewModel.entity;
        }
        // Moves listener slot 0 to the current entity field; passing null drops the old listener.
        updateRegistration(0, viewModelEntity);
        if (viewModelEntity != null) {
          viewModelEntityGet = viewModelEntity.get();
        }
        // With no entity the three strings stay null and the texts are cleared, so nothing from an
        // earlier entity remains; otherwise the amount is the prefix ￥ joined to
        // AmountUtils.getAmount of compensateAmount.
        if (viewModelEntityGet != null) {
          viewModelEntityGameName = viewModelEntityGet.getGameName();
          viewModelEntityOrderNo = viewModelEntityGet.getOrderNo();
          // read ("￥") + (AmountUtils.getAmount(viewModel.entity.get().compensateAmount))
          viewModelEntityCompensateAmount = ("￥") + (com.evsatro.core.utils.AmountUtils.getAmount(viewModelEntityGet.getCompensateAmount()));
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameValue, viewModelEntityGameName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdValue, viewModelEntityOrderNo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMoneyValue, viewModelEntityCompensateAmount);
    }
    // 0xe = 0x2 | 0x4 | 0x8: the time is tracked apart from the entity, so a time change leaves
    // the other three texts alone.
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          viewModelCompensateTime = viewModel.compensateTime;
        }
        // Listener slot 1 now follows this model's compensateTime, or is dropped when there is
        // none.
        updateRegistration(1, viewModelCompensateTime);
        if (viewModelCompensateTime != null) {
          viewModelCompensateTimeGet = viewModelCompensateTime.get();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTimeValue, viewModelCompensateTimeGet);
    }
    // 0xc = 0x4 | 0x8: the click command is read only on a new model or full invalidation, never
    // on a field change.
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          viewModelClickItem = viewModel.clickItem;
        }
        // Sets the whole row's click from clickItem, which is null when no model is bound.
        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelClickItem, false);
    }
  }
}
