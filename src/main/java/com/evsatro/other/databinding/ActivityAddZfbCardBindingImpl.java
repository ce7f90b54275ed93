/*
 * Binds AddZfbCardViewModel to the add-account layout: name to a text view, zfbAccount and
 * sureZfbAccount both ways to two edit texts, and the add and clickAddBank commands to a button
 * and a text view. Changes are kept as bits in mDirtyFlags: 0x1 name, 0x2 zfbAccount, 0x4
 * sureZfbAccount, 0x8 a new view model, and 0x10 a full rebind. executeBindings takes and clears
 * these bits, reads again only the fields they cover, and updates the matching views.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivityAddZfbCardBindingImpl extends ActivityAddZfbCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the title bar has an id entry, at slot 6 of the bindings array, and it is handed to the
    // superclass as the TitleBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  @NonNull
  private final android.widget.EditText mboundView3;
  @NonNull
  private final android.widget.Button mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  /**
   * When the first edit text changes, its text is copied into zfbAccount. Nothing happens while
   * the view model or the field is null.
   */
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.zfbAccount.get()
      //         is viewModel.zfbAccount.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      com.evsatro.other.ui.activity.wallet.addZfbCard.AddZfbCardViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelZfbAccount = viewModel.zfbAccount;
        if (viewModelZfbAccount != null) {
          viewModelZfbAccount.set(callbackArg_0);
        }
      }
    }
  };

  /**
   * Does the same for the second edit text and sureZfbAccount.
   */
  private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.sureZfbAccount.get()
      //         is viewModel.sureZfbAccount.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
      com.evsatro.other.ui.activity.wallet.addZfbCard.AddZfbCardViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelSureZfbAccount = viewModel.sureZfbAccount;
        if (viewModelSureZfbAccount != null) {
          viewModelSureZfbAccount.set(callbackArg_0);
        }
      }
    }
  };

  /**
   * Starts with every bit set, until invalidateAll in the constructor narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddZfbCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the number of views in the bindings array, slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAddZfbCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable fields watched, local ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (com.evsatro.res.bar.TitleBar) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.Button) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings, so a full invalidate binds everything. Used
      // on its own, it also gates the text watchers so that they are attached only on a full
      // rebind.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still waiting.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.wallet.addZfbCard.AddZfbCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.wallet.addZfbCard.AddZfbCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is part of the masks 0x19, 0x1a, 0x1c and 0x18, so a new view model makes every field
      // and command be read again from it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 2 are the name, zfbAccount and sureZfbAccount fields, as registered by
    // updateRegistration in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelZfbAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelSureZfbAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    // ObservableField.set reports its change as BR._all, so a new value sets this field's dirty
    // bit; any other id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelZfbAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelZfbAccount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSureZfbAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelSureZfbAccount, int fieldId) {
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
      // The flags are copied and cleared under the lock, so a change that arrives while binding is
      // running sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.activity.wallet.addZfbCard.AddZfbCardViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
    java.lang.String viewModelNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelZfbAccount = null;
    java.lang.String viewModelZfbAccountGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSureZfbAccount = null;
    java.lang.String viewModelSureZfbAccountGet = null;
    com.evsatro.core.binding.command.BindingCommand viewModelAdd = null;
    com.evsatro.core.binding.command.BindingCommand viewModelClickAddBank = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 is name (0x1), view model (0x8) and full rebind (0x10), so name is read again when
      // any of these three is set.
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.name;
        }
        // Points local id 0 at the current name field, or at nothing when the view model is null,
        // so that set calls on that field reach onFieldChange.
        updateRegistration(0, viewModelName);
        if (viewModelName != null) {
          // read viewModel.name.get()
          viewModelNameGet = viewModelName.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read viewModel.zfbAccount
          viewModelZfbAccount = viewModel.zfbAccount;
        }
        updateRegistration(1, viewModelZfbAccount);
        if (viewModelZfbAccount != null) {
          // read viewModel.zfbAccount.get()
          viewModelZfbAccountGet = viewModelZfbAccount.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read viewModel.sureZfbAccount
          viewModelSureZfbAccount = viewModel.sureZfbAccount;
        }
        updateRegistration(2, viewModelSureZfbAccount);
        if (viewModelSureZfbAccount != null) {
          // read viewModel.sureZfbAccount.get()
          viewModelSureZfbAccountGet = viewModelSureZfbAccount.get();
        }
      }
      // 0x18 means a new view model or a full rebind. The commands are plain fields with no change
      // tracking, so they are read only then.
      if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
          // read viewModel.add
          viewModelAdd = viewModel.add;
          // read viewModel.clickAddBank
          viewModelClickAddBank = viewModel.clickAddBank;
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // TextViewBindingAdapter.setText leaves the view alone when the text is already the same,
      // which stops the inverse listener and this update from feeding each other.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelZfbAccountGet);
    }
    // Attaches the two inverse listeners, and only on a full rebind, so each pass does not add
    // them again.
    if ((dirtyFlags & 0x10L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSureZfbAccountGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // When the view model is null both commands are null, and the button and text view are bound
      // with nothing to run.
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelAdd, false);
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelClickAddBank, false);
    }
  }
}
