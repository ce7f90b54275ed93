/*
 * Concrete binding for the commodity price change dialog. The static table gives each view id a
 * slot in the array that mapBindings fills from the inflated tree, and the private constructor
 * hands those slots to the superclass fields. A dirty-flag word records whether a rebind is
 * pending. Nothing is bound to the views, so executeBindings only clears that word.
 */
package com.evsatro.res.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;

public class DialogCommodityPriceChangeBindingImpl extends DialogCommodityPriceChangeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers start at 1 because slot 0 of the bindings array is the root view. Each number
    // here must match the index cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.tv_original_price_tip, 2);
    sViewsWithIds.put(R.id.tv_current_price, 3);
    sViewsWithIds.put(R.id.tv_tips, 4);
    sViewsWithIds.put(R.id.tv_price_symbol, 5);
    sViewsWithIds.put(R.id.et_price, 6);
    sViewsWithIds.put(R.id.iv_bargain_input_tip, 7);
    sViewsWithIds.put(R.id.rangeSlider, 8);
    sViewsWithIds.put(R.id.view_line, 9);
    sViewsWithIds.put(R.id.tv_low_price, 10);
    sViewsWithIds.put(R.id.tv_service_charge_text, 11);
    sViewsWithIds.put(R.id.tv_service_charge, 12);
    sViewsWithIds.put(R.id.iv_service_charge_tip, 13);
    sViewsWithIds.put(R.id.tv_service_charge_tip, 14);
    sViewsWithIds.put(R.id.imageView7, 15);
    sViewsWithIds.put(R.id.tv_hand_text, 16);
    sViewsWithIds.put(R.id.tv_price, 17);
    sViewsWithIds.put(R.id.tv_haggle_now, 18);
  }

  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll narrows it to bit 1.
   */
  private long mDirtyFlags = -1L;

  public DialogCommodityPriceChangeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the bindings array size: the root in slot 0 plus the 18 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private DialogCommodityPriceChangeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
        , (com.evsatro.res.textView.MediumFontTextView) bindings[3]
        , (com.evsatro.res.textView.MediumFontTextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (com.evsatro.res.textView.MediumFontTextView) bindings[2]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[9]
        );
    // Clears the root view's tag, then setRootTag stores this binding on the root so a later bind
    // call on the same view can return it.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every access to mDirtyFlags in this class happens inside a block synchronized on this
    // instance, so setting and clearing cannot interleave.
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Reports success for every id and ignores the value, so callers get true without anything
    // being stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were passed to the superclass, so no observed change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
