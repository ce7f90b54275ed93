/*
 * Connects the activity_login_new layout to its abstract holder without any data expressions.
 * mapBindings finds the root by tag in slot 0 and the other 22 views by id in slots 1 to 22. The
 * constructor then passes all 23 views to the superclass. There are no variables or observed
 * fields. The single dirty bit only records whether the first executeBindings has run, and that
 * method writes nothing to the views.
 */
package com.evsatro.sign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.sign.R;

public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each of the 22 ids here maps to a slot from 1 to 22. Slot 0 is left for the root, which is
   * found by its tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_close_login, 1);
    sViewsWithIds.put(R.id.iv_top_bg, 2);
    sViewsWithIds.put(R.id.fl_login_code_type, 3);
    sViewsWithIds.put(R.id.view_login_code_type_indicator, 4);
    sViewsWithIds.put(R.id.tv_login_code_type, 5);
    sViewsWithIds.put(R.id.fl_login_account_type, 6);
    sViewsWithIds.put(R.id.view_login_account_type_indicator, 7);
    sViewsWithIds.put(R.id.tv_login_account_type, 8);
    sViewsWithIds.put(R.id.et_phone, 9);
    sViewsWithIds.put(R.id.group_code, 10);
    sViewsWithIds.put(R.id.ll_code, 11);
    sViewsWithIds.put(R.id.et_code, 12);
    sViewsWithIds.put(R.id.tv_send_code, 13);
    sViewsWithIds.put(R.id.et_invitation_code, 14);
    sViewsWithIds.put(R.id.group_pwd, 15);
    sViewsWithIds.put(R.id.et_pwd, 16);
    sViewsWithIds.put(R.id.tv_recover_pwd, 17);
    sViewsWithIds.put(R.id.tv_login, 18);
    sViewsWithIds.put(R.id.tv_one_key_login, 19);
    sViewsWithIds.put(R.id.iv_wx_login, 20);
    sViewsWithIds.put(R.id.iv_agreement_check_status, 21);
    sViewsWithIds.put(R.id.tv_login_agreement_desc, 22);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

  public ActivityLoginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the slot count: the root plus the 22 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityLoginNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.evsatro.res.edittext.ClearEditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
        , (com.evsatro.res.edittext.ClearEditText) bindings[9]
        , (com.evsatro.res.edittext.ClearEditText) bindings[16]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[15]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (com.evsatro.res.textView.MediumFontTextView) bindings[18]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (com.evsatro.res.textView.MediumFontTextView) bindings[13]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[4]
        );
    // Only the root carried a binding tag, so only its tag needs clearing.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, so this just marks one empty pass as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until the first executeBindings runs, because the flags start as all ones.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is ever registered, so this always returns false and never schedules a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags makes hasPendingBindings return false. No view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
