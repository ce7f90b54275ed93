/*
 * Builds the concrete binding for the withdraw layout. A static table maps view ids to slots,
 * mapBindings fills a 20-slot array from the inflated tree, and the constructor hands those slots
 * to the parent's fields. Dirty bits in mDirtyFlags record what needs refreshing. invalidateAll
 * and requestRebind schedule executeBindings, which takes and clears the bits under the object
 * lock. No view property depends on the view model, so a binding pass changes no views.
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

public class ActivityApplyForBindingImpl extends ActivityApplyForBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other binding layouts.
    sIncludes = null;
    // Slot numbers start at 1 because slot 0 holds the layout root. Each id's slot is its index
    // into the bindings array used by the private constructor; for example, R.id.withdraw_0 at
    // slot 17 ends up in the withdraw0 field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.withdraw_titlebar, 1);
    sViewsWithIds.put(R.id.withdraw_img, 2);
    sViewsWithIds.put(R.id.withdraw_card_num, 3);
    sViewsWithIds.put(R.id.withdraw_input, 4);
    sViewsWithIds.put(R.id.text_tips, 5);
    sViewsWithIds.put(R.id.withdraw_input_layout, 6);
    sViewsWithIds.put(R.id.withdraw_1, 7);
    sViewsWithIds.put(R.id.withdraw_2, 8);
    sViewsWithIds.put(R.id.withdraw_3, 9);
    sViewsWithIds.put(R.id.withdraw_4, 10);
    sViewsWithIds.put(R.id.withdraw_5, 11);
    sViewsWithIds.put(R.id.withdraw_6, 12);
    sViewsWithIds.put(R.id.withdraw_7, 13);
    sViewsWithIds.put(R.id.withdraw_8, 14);
    sViewsWithIds.put(R.id.withdraw_9, 15);
    sViewsWithIds.put(R.id.withdraw_d, 16);
    sViewsWithIds.put(R.id.withdraw_0, 17);
    sViewsWithIds.put(R.id.withdraw_delete, 18);
    sViewsWithIds.put(R.id.withdraw_sure, 19);
  }

  // views

  private long mDirtyFlags = -1L;

  public ActivityApplyForBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 20 is the highest slot, 19, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityApplyForBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, which is why slot
    // 17 comes third. A local field count of 0 means no observable values are watched.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.evsatro.res.bar.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[19]
        );
    // Slot 0 is the root layout; this clears the plain view tag that mapBindings has already read.
    this.layoutContent.setTag(null);
    setRootTag(root);
    // Replaces the initial all-bits value with the single full-refresh bit before the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit; executeBindings tests it together with bit 0x1 through the
      // mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the full-refresh bit the constructor leaves
      // before the first pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false so the caller knows this binding has no such variable. A
    // value of the wrong class fails the cast with a ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.other.ui.activity.wallet.ApplyForWithdraw.ApplyForWEithdrawViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.wallet.ApplyForWithdraw.ApplyForWEithdrawViewModel ViewModel) {
    // Only stores the reference for getViewModel; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change notification can mark bindings dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits in one locked step means a change flagged during the pass is
    // kept for the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.activity.wallet.ApplyForWithdraw.ApplyForWEithdrawViewModel viewModel = mViewModel;

    // Nothing in the layout reads the view model, so this block has no statements.
    if ((dirtyFlags & 0x3L) != 0) {
    }
  }
}
