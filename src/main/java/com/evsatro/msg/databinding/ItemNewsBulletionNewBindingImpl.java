/*
 * Concrete binding for item_news_bulletion_new that only locates views; it has no variables and no
 * observed fields. mapBindings fills four slots, the root and three id views, and executeBindings
 * only clears the dirty flag, so a rebind leaves the views untouched.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public class ItemNewsBulletionNewBindingImpl extends ItemNewsBulletionNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Each id maps to its slot in the bindings array; slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_show_time, 1);
    sViewsWithIds.put(R.id.tv_news_title, 2);
    sViewsWithIds.put(R.id.iv_news_cover, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemNewsBulletionNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNewsBulletionNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 because nothing is observed; slots 3, 2 and 1 become the cover, the
    // title and the time.
    super(bindingComponent, root, 0
        , (com.evsatro.res.view.AspectRatioImageView) bindings[3]
        , (com.evsatro.res.textView.MediumFontTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single flag, so hasPendingBindings reports true until the first binding pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because no observable field is registered, so every notification is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a pass does, which lets hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
