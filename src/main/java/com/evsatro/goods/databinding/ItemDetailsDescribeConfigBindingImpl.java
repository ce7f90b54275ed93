/*
 * Shows the key and value ObservableFields of a DetailsDescribeItemViewModel in two TextViews and
 * keeps them current. Four dirty bits drive it: bit 0 for a key change, bit 1 for a value change,
 * bit 2 for a new model and bit 3 for a full invalidate. setViewModel and onFieldChange set bits
 * and ask for a rebind. executeBindings then reads the model, re-registers the observed fields and
 * updates only the text whose mask matches.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;

public class ItemDetailsDescribeConfigBindingImpl extends ItemDetailsDescribeConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, the views come from slots that mapBindings fills: root at 0, tvKey at 1
    // and tvValue at 2.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView tvKey;
  @NonNull
  private final android.widget.TextView tvValue;

  public ItemDetailsDescribeConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemDetailsDescribeConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots: slot 0 observes viewModel.key and slot 1 observes viewModel.value,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvKey = (android.widget.TextView) bindings[1];
    this.tvValue = (android.widget.TextView) bindings[2];
    this.tvKey.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8L is included in both masks, 0xd and 0xe, checked in executeBindings, so a full
      // invalidate refreshes both texts.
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
      setViewModel((com.evsatro.goods.ui.fragment.details.DetailsDescribeItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.goods.ui.fragment.details.DetailsDescribeItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The OR keeps bits already set by field changes. Because 0x4L is in both masks, a new model
      // re-reads and re-registers both fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelKey(fieldId);
      case 1 :
        return onChangeViewModelValue(fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelKey(int fieldId) {
    // Only BR._all counts, which is the id an ObservableField reports when it is set. Any other id
    // leaves the flags alone and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelValue(int fieldId) {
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
    com.evsatro.goods.ui.fragment.details.DetailsDescribeItemViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField viewModelKey = null;
    androidx.databinding.ObservableField viewModelValue = null;
    // Example: a key change leaves only 0x1L set. Then 0x1 & 0xd is 1 and 0x1 & 0xe is 0, so only
    // tvKey is re-read and set.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelKey = viewModel.key;
      }
      // Points slot 0 at the current key field, so later changes to it arrive as onFieldChange(0,
      // ...). With a null model, null is registered.
      updateRegistration(0, viewModelKey);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        viewModelValue = viewModel.value;
      }
      updateRegistration(1, viewModelValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A null model or null field yields null text instead of a dereference.
      java.lang.String tvKeytextValue = viewModelKey != null ? (java.lang.String) viewModelKey.get() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, tvKeytextValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      java.lang.String tvValuetextValue = viewModelValue != null ? (java.lang.String) viewModelValue.get() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, tvValuetextValue);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.key
      flag 1 (0x2L): viewModel.value
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
