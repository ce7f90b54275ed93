/*
 * Concrete binding for fragment_new_msg that finds its views once and then copies four click
 * commands from the view model onto four views. mDirtyFlags records what changed: setViewModel
 * sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings consumes both under the same
 * lock. No observable fields are tracked, so commands that change inside the model are re-read
 * only after another setViewModel or invalidateAll.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.fragment.newMsg.NewMsgFragmentViewModel;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.view.ShadowRelativeLayout;
import com.evsatro.res.viewPager.NonSwipeableViewPager;

public class FragmentNewMsgBindingImpl extends FragmentNewMsgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 5 to 22 of the bindings array; slots 0 to 4 are not listed and are
    // filled from the views' binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 5);
    sViewsWithIds.put(R.id.tv_new, 6);
    sViewsWithIds.put(R.id.tv_new_notice, 7);
    sViewsWithIds.put(R.id.tv_system_msg_count, 8);
    sViewsWithIds.put(R.id.guideline, 9);
    sViewsWithIds.put(R.id.linear_search, 10);
    sViewsWithIds.put(R.id.ll_notice, 11);
    sViewsWithIds.put(R.id.iv_notice, 12);
    sViewsWithIds.put(R.id.tv_notice, 13);
    sViewsWithIds.put(R.id.rc_tab, 14);
    sViewsWithIds.put(R.id.fragment_new_msg_pager, 15);
    sViewsWithIds.put(R.id.bottom_wx_concern, 16);
    sViewsWithIds.put(R.id.wx_icon, 17);
    sViewsWithIds.put(R.id.wx_explain, 18);
    sViewsWithIds.put(R.id.message_content, 19);
    sViewsWithIds.put(R.id.dialog_close_img, 20);
    sViewsWithIds.put(R.id.fragment_new_msg_permission_layout, 21);
    sViewsWithIds.put(R.id.icon_notice, 22);
  }

  /**
   * The ShadowRelativeLayout at slot 3 has no id and no base-class field, so it is kept here; it
   * receives openPermissionClick.
   */
  @NonNull
  private final ShadowRelativeLayout boundView3;

  /**
   * Starts with all bits set, but the constructor's invalidateAll immediately replaces the value
   * with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentNewMsgBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks root once to fill an array of 23 slots, indexes 0 through 22, which matches the
    // highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentNewMsgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields because nothing observable is bound. Each cast pairs a slot with a parameter
    // position; for example, slot 4 goes to fragmentNewMsgPermissionClose.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[16]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[20]
        , (NonSwipeableViewPager) bindings[15]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[21]
        , (Guideline) bindings[9]
        , (ImageView) bindings[22]
        , (ImageView) bindings[2]
        , (ImageView) bindings[12]
        , (LinearLayoutCompat) bindings[10]
        , (LinearLayoutCompat) bindings[1]
        , (LinearLayoutCompat) bindings[11]
        , (TextView) bindings[19]
        , (RecyclerView) bindings[14]
        , (TextView) bindings[6]
        , (MediumFontTextView) bindings[7]
        , (TextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[18]
        , (ImageView) bindings[17]
        );
    // Clears the binding tags on the five views found by tag (slots 0 to 4) once they have been
    // captured.
    this.clBg.setTag(null);
    this.fragmentNewMsgPermissionClose.setTag(null);
    this.ivClean.setTag(null);
    this.llNewNotice.setTag(null);
    this.boundView3 = (ShadowRelativeLayout) bindings[3];
    this.boundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is absorbed into 0x2; both bits fall inside the
      // 0x3 mask that executeBindings checks, which makes the first frame bind even if no model is
      // set.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((NewMsgFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Writes the field before setting bit 0x1 and requesting the rebind, so executeBindings reads
   * the new model; notifyPropertyChanged lets observers of the binding see the change.
   */
  public void setViewModel(@Nullable NewMsgFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setViewModel that arrives during this pass sets
      // fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewMsgFragmentViewModel viewModel = mViewModel;
    BindingCommand onClickCommand2 = null;
    BindingCommand onClickCommand1 = null;
    BindingCommand onClickCommand3 = null;
    BindingCommand onClickCommand = null;

    // Either dirty bit reloads all four commands; with a null model they stay null and are still
    // passed to the views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.newSystemMsgClick
          onClickCommand2 = viewModel.newSystemMsgClick;
          // read viewModel.closePermissionClick
          onClickCommand1 = viewModel.closePermissionClick;
          // read viewModel.clearMsgListClick
          onClickCommand3 = viewModel.clearMsgListClick;
          // read viewModel.openPermissionClick
          onClickCommand = viewModel.openPermissionClick;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Passes false as the third argument for each view. The pairing is closePermissionClick to
      // the permission close image, clearMsgListClick to ivClean, newSystemMsgClick to llNewNotice
      // and openPermissionClick to boundView3.
      ViewAdapter.onClickCommand(this.fragmentNewMsgPermissionClose, onClickCommand1, false);
      ViewAdapter.onClickCommand(this.ivClean, onClickCommand3, false);
      ViewAdapter.onClickCommand(this.llNewNotice, onClickCommand2, false);
      ViewAdapter.onClickCommand(this.boundView3, onClickCommand, false);
    }
  }
}
