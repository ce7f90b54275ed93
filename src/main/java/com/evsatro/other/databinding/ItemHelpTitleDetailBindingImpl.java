/*
 * Keeps the root layout and two text views of an item_help_title_detail row in step with a
 * HelpCenterTitleDetailItemViewModel. Setting the view model, or a change in its observable count
 * or entity field, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Bit 0x1 marks count, 0x2
 * entity, 0x4 the view model itself and 0x8 a full invalidation. Every read and write of
 * mDirtyFlags happens under the instance lock, so bits set while a pass is running are not lost.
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

public class ItemHelpTitleDetailBindingImpl extends ItemHelpTitleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ItemHelpTitleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array with the root and the two text views; with no id table,
    // the views are found by their binding tags alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemHelpTitleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable fields this binding can listen to: slot 0 for
    // viewModel.count and slot 1 for viewModel.entity, matching onFieldChange.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that located this view, so the view no longer carries the binding's marker.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Schedules a first full pass; if no view model has been set by then, both texts are cleared
    // and the text color becomes 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than adds bits; 0x8 falls inside every mask in executeBindings (0xd, 0xe
      // and 0xc), so the next pass refreshes texts, color and click handler.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including 0x8 from invalidateAll, counts as pending until executeBindings
      // clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. For it the value is cast, so an object of another type
    // throws ClassCastException; any other id returns false to say the variable is unknown here.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.helpCenter.HelpCenterTitleDetailItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.helpCenter.HelpCenterTitleDetailItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in all three masks, so a new view model refreshes every bound view together.
      mDirtyFlags |= 0x4L;
    }
    // Notifies listeners of the binding's own bindable viewModel property, apart from the rebind
    // request that follows.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
    // returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.other.enity.HelpCenterListEntity.QuestionList>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
    // Only whole-object notifications (BR._all), which is how an ObservableField reports a new
    // value, set the bit; any other field id returns false and no rebind follows.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.other.enity.HelpCenterListEntity.QuestionList> ViewModelEntity, int fieldId) {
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
      // Copies and clears the flags in one locked step, so a change that lands during this pass
      // sets new bits and earns another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.activity.helpCenter.HelpCenterTitleDetailItemViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
    java.lang.String viewModelCountGet = null;
    androidx.databinding.ObservableField<com.evsatro.other.enity.HelpCenterListEntity.QuestionList> viewModelEntity = null;
    com.evsatro.other.enity.HelpCenterListEntity.QuestionList viewModelEntityGet = null;
    com.evsatro.core.binding.command.BindingCommand viewModelItemClick = null;
    java.lang.Integer viewModelColor_2 = null;
    java.lang.String viewModelEntityGetTitle = null;

    // Worked example: if only count changed, dirtyFlags is 0x1; 0x1 & 0xd is non-zero while 0x1 &
    // 0xe and 0x1 & 0xc are zero, so only the count text is rewritten.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.count
          viewModelCount = viewModel.count;
        }
        // Runs even when viewModelCount is null, which drops any listener left on an earlier view
        // model's count, so its later changes no longer reach slot 0.
        updateRegistration(0, viewModelCount);
        if (viewModelCount != null) {
          // read viewModel.count.get()
          viewModelCountGet = viewModelCount.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.entity
          viewModelEntity = viewModel.entity;
        }
        updateRegistration(1, viewModelEntity);
        if (viewModelEntity != null) {
          // read viewModel.entity.get()
          viewModelEntityGet = viewModelEntity.get();
        }
        // A null entity field, or a null value inside it, leaves the title null, and the second
        // text view is then cleared.
        if (viewModelEntityGet != null) {
          // read viewModel.entity.get().getTitle()
          viewModelEntityGetTitle = viewModelEntityGet.getTitle();
        }
      }
      // itemClick and color_2 are plain fields rather than observables, so they are reread only
      // when the view model is set or everything is invalidated.
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          // read viewModel.itemClick
          viewModelItemClick = viewModel.itemClick;
          // read viewModel.color_2
          viewModelColor_2 = viewModel.color_2;
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
      // safeUnbox turns a null color_2 into 0, so a missing view model or color sets the text
      // color to 0 instead of throwing.
      this.mboundView1.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelColor_2));
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The count text and color_2 both go to mboundView1, while the entity title goes to
      // mboundView2.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityGetTitle);
    }
  }
}
