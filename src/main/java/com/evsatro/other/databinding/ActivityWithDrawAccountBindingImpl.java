/*
 * Binds the withdrawal-account screen to a WithdrawalAccountViewModel, keeping an image view,
 * three text views and the title bar in sync with it. The constructor collects the layout's views
 * into an array, keeps five of them and passes the title bar to the parent. A long bit mask
 * records what is stale: bits 0 to 2 stand for the accountImg, accounName and accounCare
 * observable fields, bit 3 for the view model itself and bit 4 for a full invalidation. Setters
 * and field callbacks only set bits and ask for a rebind. executeBindings then takes and clears
 * the mask and pushes just the affected values into the views.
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

public class ActivityWithDrawAccountBindingImpl extends ActivityWithDrawAccountBinding {

  /**
   * Null because the layout has no included sub-layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Lists views that have an id but no binding expression; the title bar goes to slot 5, so
    // mapBindings stores it at bindings[5] for the constructor to read.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
   * any binding runs; guarded by this object's lock in every method that touches it.
   */
  private long mDirtyFlags = -1L;

  public ActivityWithDrawAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the number of view slots: indices 0 to 4 for the root and the four bound child
    // views, plus 5 for the title bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityWithDrawAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots, matching local field ids 0, 1 and 2 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (com.evsatro.res.bar.TitleBar) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked this view for binding, so the bound views end up with a null tag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-invalidation bit, and every mask tested in executeBindings (0x19, 0x1a,
      // 0x1c, 0x18) contains it, so the next pass refreshes all four views.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter or callback until executeBindings copies and zeroes the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is known here; any other id leaves the binding untouched and
    // returns false so the caller can tell it was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.wallet.withdrawalAccount.WithdrawalAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.wallet.withdrawalAccount.WithdrawalAccountViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 3 (0x8) is in all four masks, so a new view model, or null, re-reads every value and
      // re-registers all three observable fields on the next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is accountImg, 1 is accounName and 2
    // is accounCare; an unknown slot returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAccountImg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 1 :
        return onChangeViewModelAccounName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelAccounCare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelAccountImg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelAccountImg, int fieldId) {
    // Only a whole-field change (BR._all, which ObservableField.set reports) sets bit 0; any other
    // property id returns false and marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAccounName(androidx.databinding.ObservableField<java.lang.String> ViewModelAccounName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAccounCare(androidx.databinding.ObservableField<java.lang.String> ViewModelAccounCare, int fieldId) {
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
    // Copying and zeroing the mask under the lock means a change that arrives while the views are
    // being updated sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.activity.wallet.withdrawalAccount.WithdrawalAccountViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelAccountImg = null;
    android.graphics.drawable.Drawable viewModelAccountImgGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelAccounName = null;
    java.lang.String viewModelAccounNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelAccounCare = null;
    java.lang.String viewModelAccounCareGet = null;
    com.evsatro.core.binding.command.BindingCommand viewModelUnbind = null;

    // 0x1f covers all five bits, so nothing is read when the mask is empty.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Each block runs only when its own bit, bit 3 or bit 4 is set; for example, if only
      // accounName changed the mask is 0x2, so 0x19 & 0x2 is 0 and this block is skipped while
      // 0x1a & 0x2 is 2 and the name block runs.
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.accountImg
          viewModelAccountImg = viewModel.accountImg;
        }
        // Points slot 0 at the current field, or drops the listener when it is null, so later
        // changes to that field come back through onFieldChange with id 0.
        updateRegistration(0, viewModelAccountImg);
        if (viewModelAccountImg != null) {
          // read viewModel.accountImg.get()
          viewModelAccountImgGet = viewModelAccountImg.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read viewModel.accounName
          viewModelAccounName = viewModel.accounName;
        }
        updateRegistration(1, viewModelAccounName);
        if (viewModelAccounName != null) {
          // read viewModel.accounName.get()
          viewModelAccounNameGet = viewModelAccounName.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read viewModel.accounCare
          viewModelAccounCare = viewModel.accounCare;
        }
        updateRegistration(2, viewModelAccounCare);
        if (viewModelAccounCare != null) {
          // read viewModel.accounCare.get()
          viewModelAccounCareGet = viewModelAccounCare.get();
        }
      }
      // The unbind command is a plain field, not observable, so only a new view model (0x8) or a
      // full invalidation (0x10) re-reads it.
      if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
          // read viewModel.unbind
          viewModelUnbind = viewModel.unbind;
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // With a null view model or a null field the drawable passed stays null.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelAccountImgGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAccounNameGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAccounCareGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Sets viewModel.unbind as the click command of the fourth view; with no view model the
      // command passed is null.
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelUnbind, false);
    }
  }
}
