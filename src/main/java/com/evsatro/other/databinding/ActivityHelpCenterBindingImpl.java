/*
 * Binds the help-center screen to HelpCenterModel. A container's visibility follows an observable
 * boolean, a list gets a linear layout manager and an adapter from the model's item binding and
 * items, and two text views run the model's click commands. Three dirty bits coordinate updates:
 * 0x1 when the watched boolean changes, 0x2 when setViewModel runs, and 0x4 for a full refresh.
 * Change callbacks set bits and request a rebind; executeBindings takes the bits under the lock,
 * re-registers the watched field, and applies only the parts its bits call for.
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

public class ActivityHelpCenterBindingImpl extends ActivityHelpCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views take slots 5 to 10; slots 0 to 4 hold the root and the four views that carry
    // bindings, kept in private fields.
    sViewsWithIds.put(R.id.title_bar, 5);
    sViewsWithIds.put(R.id.scroll, 6);
    sViewsWithIds.put(R.id.tag_recycler, 7);
    sViewsWithIds.put(R.id.rela_station_view, 8);
    sViewsWithIds.put(R.id.bar_recycler, 9);
    sViewsWithIds.put(R.id.back_top_img, 10);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Container whose visibility follows viewModel.linearHelpVis.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * List that is bound to the model's item view models.
   */
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  /**
   * Click target that runs clickService.
   */
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Click target that runs feedback.
   */
  @NonNull
  private final android.widget.TextView mboundView4;

  private long mDirtyFlags = -1L;

  public ActivityHelpCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots, numbered 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityHelpCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves local id 0 for the observed linearHelpVis field.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.view.View) bindings[8]
        , (android.widget.ScrollView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.evsatro.res.bar.TitleBar) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // The first pass runs with the full-refresh bit 0x4, which falls inside the 0x6 and 0x7 masks,
    // so every branch runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit; the two lower bits belong to the watched field and the view
      // model.
      mDirtyFlags = 0x4L;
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
      setViewModel((com.evsatro.other.ui.activity.helpCenter.HelpCenterModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.other.ui.activity.helpCenter.HelpCenterModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only the view model bit. 0x2 falls inside both the 0x6 and 0x7 masks, so the next
      // pass re-reads everything except the layout manager.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the slot registered for linearHelpVis in executeBindings; any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLinearHelpVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLinearHelpVis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLinearHelpVis, int fieldId) {
    // Only a whole-object change (BR._all) marks the field dirty; returning true makes the base
    // class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.other.ui.activity.helpCenter.HelpCenterModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelLinearHelpVis = null;
    java.lang.Boolean viewModelLinearHelpVisGet = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.other.ui.activity.helpCenter.HelpCenterTitleDetailItemViewModel> viewModelHelpCenterTitleDetailItemViewModelItemBinding = null;
    androidx.databinding.ObservableList<com.evsatro.other.ui.activity.helpCenter.HelpCenterTitleDetailItemViewModel> viewModelHelpCenterTitleDetailItemViewModels = null;
    com.evsatro.core.binding.command.BindingCommand viewModelClickService = null;
    com.evsatro.core.binding.command.BindingCommand viewModelFeedback = null;
    int viewModelLinearHelpVisVisibility = 0;

    // Example: after linearHelpVis changes, dirtyFlags is 0x1. 0x1 & 0x7 is non-zero, so
    // visibility is recomputed, while 0x1 & 0x6 is zero, so the adapter and click commands are
    // left as they are.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.linearHelpVis
          viewModelLinearHelpVis = viewModel.linearHelpVis;
        }
        // Moves the listener to the field the model now holds, so a replaced field stops reporting
        // changes; with null, slot 0 is only unregistered.
        updateRegistration(0, viewModelLinearHelpVis);
        if (viewModelLinearHelpVis != null) {
          // read viewModel.linearHelpVis.get()
          viewModelLinearHelpVisGet = viewModelLinearHelpVis.get();
        }
        // safeUnbox turns a null Boolean into false, so a missing model or an unset field hides
        // the container with GONE.
        viewModelLinearHelpVisVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLinearHelpVisGet) ? View.VISIBLE : View.GONE;
      }
      // These references are read when the view model changes or on a full refresh, not when only
      // the boolean changed.
      if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
          // read viewModel.helpCenterTitleDetailItemViewModelItemBinding
          viewModelHelpCenterTitleDetailItemViewModelItemBinding = viewModel.helpCenterTitleDetailItemViewModelItemBinding;
          // read viewModel.helpCenterTitleDetailItemViewModels
          viewModelHelpCenterTitleDetailItemViewModels = viewModel.helpCenterTitleDetailItemViewModels;
          // read viewModel.clickService
          viewModelClickService = viewModel.clickService;
          // read viewModel.feedback
          viewModelFeedback = viewModel.feedback;
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.mboundView1.setVisibility(viewModelLinearHelpVisVisibility);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on a full refresh, so setting a new model keeps the existing layout manager.
      com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null model, the adapter and both click bindings are passed nulls.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelHelpCenterTitleDetailItemViewModelItemBinding, viewModelHelpCenterTitleDetailItemViewModels, null, null, null, null);
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelClickService, false);
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelFeedback, false);
    }
  }
}
