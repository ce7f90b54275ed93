/*
 * Concrete binding for fragment_new_system_msg. Its constructor maps three views, clears the tag
 * on the one found by tag, registers itself on the root and schedules a first rebind. With no
 * variables or observed fields, executeBindings only resets mDirtyFlags, so after that first pass
 * hasPendingBindings returns false until invalidateAll is called again.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.msg.R;
import com.evsatro.res.magicindicator.MagicIndicator;

public class FragmentNewSystemMsgBindingImpl extends FragmentNewSystemMsgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 and 2; slot 0, the RelativeLayout, is located by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_system_msg_tab, 1);
    sViewsWithIds.put(R.id.vp_fragment, 2);
  }

  /**
   * All bits are set at construction, then replaced by 0x1 in invalidateAll before any rebind can
   * run.
   */
  private long mDirtyFlags = -1L;

  public FragmentNewSystemMsgBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array of 3 slots, indexes 0 to 2, matching the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentNewSystemMsgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[1]
        , (RelativeLayout) bindings[0]
        , (ViewPager) bindings[2]
        );
    this.rlContent.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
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
}
