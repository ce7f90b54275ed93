/*
 * Binds the pay-password layout to a PayPasswordViewModel in both directions. Four observable
 * strings (mobile, SMS code, password, confirmation) flow into one text view and three edit texts,
 * and edits in those three edit texts flow back through inverse listeners. A 64-bit dirty mask
 * ties the parts together: setViewModel, invalidateAll and the onChange handlers set bits, and
 * requestRebind schedules executeBindings. executeBindings snapshots and clears the mask,
 * re-registers each observable it reads in a numbered slot, and writes only the changed values to
 * views. It also gives two click commands to the code view and the submit button.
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

public class ActivityPayPasswordBindingImpl extends ActivityPayPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title bar is found by id, in slot 7; slots 0 to 6 are the bound views the
    // constructor casts, which is why mapBindings is asked for 8 entries.
    sViewsWithIds.put(R.id.setting_bar, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  @NonNull
  private final android.widget.EditText mboundView4;
  @NonNull
  private final android.widget.EditText mboundView5;
  @NonNull
  private final android.widget.Button mboundView6;

  /**
   * Runs after the user edits mboundView2. It reads the text as a String and writes it into
   * viewModel.smsCode, dropping the edit when the view model or the field is null. The set fires
   * onChangeViewModelSmsCode, which marks bit 0x2, so the next pass writes the same text back;
   * TextViewBindingAdapter.setText leaves the view alone when the contents are unchanged.
   */
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.smsCode.get()
      //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      com.evsatro.other.ui.activity.wallet.payPassword.PayPasswordViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = viewModel.smsCode;
        if (viewModelSmsCode != null) {
          viewModelSmsCode.set(callbackArg_0);
        }
      }
    }
  };

  /**
   * Same pattern for mboundView4: its text goes into viewModel.password, under the same two null
   * checks.
   */
  private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password.get()
      //         is viewModel.password.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
      com.evsatro.other.ui.activity.wallet.payPassword.PayPasswordViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
        if (viewModelPassword != null) {
          viewModelPassword.set(callbackArg_0);
        }
      }
    }
  };

  /**
   * Same pattern for mboundView5: its text goes into viewModel.passwordSure.
   */
  private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.passwordSure.get()
      //         is viewModel.passwordSure.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
      com.evsatro.other.ui.activity.wallet.payPassword.PayPasswordViewModel viewModel = mViewModel;
      if (viewModel != null) {
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordSure = viewModel.passwordSure;
        if (viewModelPasswordSure != null) {
          viewModelPasswordSure.set(callbackArg_0);
        }
      }
    }
  };

  /**
   * Bit layout: 0x1 mobile, 0x2 smsCode, 0x4 password and 0x8 passwordSure (matching registration
   * slots 0 to 3), 0x10 viewModel replaced, 0x20 full invalidation; 0x3f is every bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityPayPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityPayPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields reserve registration slots 0 to 3 for the observables that executeBindings
    // tracks. bindings[3] becomes the parent's getTextCode view and bindings[7] its title bar.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[3]
        , (com.evsatro.res.bar.TitleBar) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    // getTextCode is the parent's field, already set by the super call, so only its tag is cleared
    // here.
    this.getTextCode.setTag(null);
    this.mboundView4 = (android.widget.EditText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.EditText) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.Button) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x20 is set, yet every block in executeBindings runs, because each mask it tests
      // (0x31, 0x32, 0x34, 0x38, 0x30, 0x20) contains this bit.
      mDirtyFlags = 0x20L;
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
    // Accepts only BR.viewModel; for that id a value of another type fails the cast with
    // ClassCastException, and any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.wallet.payPassword.PayPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.wallet.payPassword.PayPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Every read block tests a mask containing 0x10, so the next pass re-reads all four fields
      // and both commands and moves the registrations to the new view model's observables.
      mDirtyFlags |= 0x10L;
    }
    // Tells observers of this binding that its viewModel property changed, then schedules the
    // rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so 0 to 3 map to mobile, smsCode,
    // password and passwordSure; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelPasswordSure((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
    // Only a whole-object notification (BR._all, which ObservableField.set sends) marks the field
    // dirty; returning true tells the base class a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPasswordSure(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordSure, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask under the lock means a change arriving during this pass sets a
    // fresh bit and gets its own rebind rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.activity.wallet.payPassword.PayPasswordViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
    java.lang.String viewModelMobileGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
    java.lang.String viewModelSmsCodeGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
    java.lang.String viewModelPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPasswordSure = null;
    java.lang.String viewModelPasswordSureGet = null;
    com.evsatro.core.binding.command.BindingCommand viewModelClickSendSmsCode = null;
    com.evsatro.core.binding.command.BindingCommand viewModelClickSure = null;

    // Example: after only smsCode changes, the mask is 0x2, so just the 0x32 block runs. The other
    // locals stay null, but their setters are skipped too, because their masks lack 0x2.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.mobile
          viewModelMobile = viewModel.mobile;
        }
        // Re-registering on each pass moves slot 0's listener to the current observable, or drops
        // it when the field or the view model is null.
        updateRegistration(0, viewModelMobile);
        if (viewModelMobile != null) {
          // read viewModel.mobile.get()
          viewModelMobileGet = viewModelMobile.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.smsCode
          viewModelSmsCode = viewModel.smsCode;
        }
        updateRegistration(1, viewModelSmsCode);
        if (viewModelSmsCode != null) {
          // read viewModel.smsCode.get()
          viewModelSmsCodeGet = viewModelSmsCode.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.password
          viewModelPassword = viewModel.password;
        }
        updateRegistration(2, viewModelPassword);
        if (viewModelPassword != null) {
          // read viewModel.password.get()
          viewModelPasswordGet = viewModelPassword.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.passwordSure
          viewModelPasswordSure = viewModel.passwordSure;
        }
        updateRegistration(3, viewModelPasswordSure);
        if (viewModelPasswordSure != null) {
          // read viewModel.passwordSure.get()
          viewModelPasswordSureGet = viewModelPasswordSure.get();
        }
      }
      // The commands are read only when the view model is replaced or everything is invalidated,
      // since no observable reports changes to them.
      if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
          // read viewModel.clickSendSmsCode
          viewModelClickSendSmsCode = viewModel.clickSendSmsCode;
          // read viewModel.clickSure
          viewModelClickSure = viewModel.clickSure;
        }
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // With a null view model the local stays null and the text view is given null text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMobileGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSmsCodeGet);
    }
    // The inverse listeners are attached only on a full invalidation. They read mViewModel each
    // time an edit happens, so a new view model needs no re-attachment.
    if ((dirtyFlags & 0x20L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // Both views take their commands from the same view-model snapshot; with a null view model
      // both receive null commands.
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.getTextCode, viewModelClickSendSmsCode, false);
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelClickSure, false);
    }
    // The password and confirmation texts are written after the watchers exist, so these setText
    // calls can trigger the inverse listeners; the listeners then store the same text back.
    if ((dirtyFlags & 0x34L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPasswordGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordSureGet);
    }
  }
}
