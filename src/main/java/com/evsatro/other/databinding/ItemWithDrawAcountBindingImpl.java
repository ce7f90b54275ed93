/*
 * Concrete binding for item_with_draw_acount: it maps the root and three child views into four
 * slots, passes the children to the superclass and keeps the root privately. The view model is
 * only stored, and executeBindings clears the dirty flags without writing anything to the views.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ItemWithDrawAcountBindingImpl extends ItemWithDrawAcountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Index 0 of the bindings array is the root, so the child ids start at 1.
    sViewsWithIds.put(R.id.img_pay_institution, 1);
    sViewsWithIds.put(R.id.pay_institution, 2);
    sViewsWithIds.put(R.id.idCard, 3);
  }
  /**
   * The root RelativeLayout from slot 0, kept here because the superclass has no field for it.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemWithDrawAcountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemWithDrawAcountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order differs from slot order: idCard is slot 3 but the first argument.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Nonzero flags keep hasPendingBindings true until executeBindings zeroes them.
        mDirtyFlags = 0x2L;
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
      setViewModel((com.evsatro.other.ui.activity.wallet.withdrawalAccount.WithdrawalAccountItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.other.ui.activity.wallet.withdrawalAccount.WithdrawalAccountItemViewModel ViewModel) {
    // Sets no dirty flag and requests no rebind, so storing a new model changes nothing on screen.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
