/*
 * Keeps the group details screen in step with its DetailsGroupViewModel by tracking dirty bits and
 * reapplying only the affected views. setViewModel and two change listeners, one on the item list
 * and one on the isShow flag, set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and, for each bit group, reads the model, re-registers the listeners
 * and writes visibility, the RecyclerView adapter and its layout manager. The constructor must end
 * with invalidateAll so that the first pass binds everything.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers;
import com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.fragment.details.DetailsGroupItemViewModel;
import com.evsatro.goods.ui.fragment.details.DetailsGroupViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentDetailsGroupBindingImpl extends FragmentDetailsGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only ic_transaction_process is found by its id, and it goes in binding slot 4; slots 0 to 3
    // are the tagged views of the layout itself.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_transaction_process, 4);
  }

  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final RecyclerView mboundView2;

  @NonNull
  private final LinearLayout mboundView3;

  /**
   * Bits are 0x1 for an item list change, 0x2 for an isShow change, 0x4 for a replaced view model
   * and 0x8 for a full rebind. Every bit starts set until the constructor's invalidateAll narrows
   * them.
   */
  private long mDirtyFlags = -1L;

  public FragmentDetailsGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a five-slot array from the root: the four indexed views plus the one
    // mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDetailsGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are observed: index 0 is the item list and index 1 is isShow, the same ids
    // that onFieldChange switches on.
    super(bindingComponent, root, 2
        , (View) bindings[4]
    );
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Each view's tag is cleared once the view has been captured into its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs; 0x8 alone is enough because every mask tested in
        // executeBindings (0xd, 0xe and 0x8) includes it.
        mDirtyFlags = 0x8L;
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
      setViewModel((DetailsGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable DetailsGroupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both 0xd and 0xe, so a new model refreshes the list views and the mboundView3
      // visibility, but not the layout manager, which needs 0x8.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called by the listeners that updateRegistration attaches; returning true tells the caller
    // that the binding became dirty and needs a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGroupItemViewModels((ObservableList<DetailsGroupItemViewModel>) object, fieldId);
      case 1 :
        return onChangeViewModelIsShow((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGroupItemViewModels(
      ObservableList<DetailsGroupItemViewModel> ViewModelGroupItemViewModels, int fieldId) {
    // Only the whole-object notification BR._all marks the list dirty; any other field id is
    // reported as no change.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShow(ObservableBoolean ViewModelIsShow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means a change that arrives mid-pass sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ItemBinding<DetailsGroupItemViewModel> groupItemViewModelUiBindingItemBinding = null;
        androidx.databinding.ObservableBoolean viewModelIsShow = null;
        androidx.databinding.ObservableList<DetailsGroupItemViewModel> viewModelGroupItemViewModels = null;
        boolean groupItemViewModelsIsEmpty = false;
        int mboundView3Visibility = 0;
        boolean viewModelIsShowGet = false;
        int icTransactionProcessVisibility = 0;
        int viewModelGroupItemViewModelsSize = 0;
        int groupItemViewModelsIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelIsShowViewVISIBLEViewGONE = 0;
        boolean groupItemViewModelsSizeGt0 = false;
        int groupItemViewModelsSizeGt0ViewVISIBLEViewGONE = 0;

        DetailsGroupViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a list change, a model change and a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupItemViewModels
                        viewModelGroupItemViewModels = viewModel.groupItemViewModels;
                        // read viewModel.groupItemViewModelItemBinding
                        groupItemViewModelUiBindingItemBinding = viewModel.groupItemViewModelItemBinding;
                    }
                    // Registering the current list, which may be null, moves the listener off any
                    // previous list, so edits to a list the model no longer holds stop triggering
                    // rebinds.
                    updateRegistration(0, viewModelGroupItemViewModels);


                    // With 3 items, isEmpty is false and sizeGt0 is true, so icTransactionProcess
                    // and the RecyclerView are both VISIBLE. With 0 items, or a null model or
                    // list, the size stays 0 and both become GONE.
                    if (viewModelGroupItemViewModels != null) {
                        // read viewModel.groupItemViewModels.size()
                        viewModelGroupItemViewModelsSize = viewModelGroupItemViewModels.size();
                    }


                    // read viewModel.groupItemViewModels.size() == 0
                    groupItemViewModelsIsEmpty = (viewModelGroupItemViewModelsSize) == (0);
                    // read viewModel.groupItemViewModels.size() > 0
                    groupItemViewModelsSizeGt0 = (viewModelGroupItemViewModelsSize) > (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(groupItemViewModelsIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(groupItemViewModelsSizeGt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.groupItemViewModels.size() == 0 ? View.GONE : View.VISIBLE
                    groupItemViewModelsIsEmptyViewGONEViewVISIBLE = ((groupItemViewModelsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.groupItemViewModels.size() > 0 ? View.VISIBLE : View.GONE
                    groupItemViewModelsSizeGt0ViewVISIBLEViewGONE = ((groupItemViewModelsSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



                    icTransactionProcessVisibility = groupItemViewModelsIsEmptyViewGONEViewVISIBLE;
            }
            // 0xe covers an isShow change, a model change and a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isShow
                        viewModelIsShow = viewModel.isShow;
                    }
                    updateRegistration(1, viewModelIsShow);


                    // A null model or a null isShow reads as false, which sets mboundView3 to
                    // GONE.
                    if (viewModelIsShow != null) {
                        // read viewModel.isShow.get()
                        viewModelIsShowGet = viewModelIsShow.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsShowGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowViewVISIBLEViewGONE = ((viewModelIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



                    mboundView3Visibility = viewModelIsShowViewVISIBLEViewGONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.icTransactionProcess.setVisibility(icTransactionProcessVisibility);
            this.mboundView2.setVisibility(groupItemViewModelsSizeGt0ViewVISIBLEViewGONE);
            // The adapter receives the model's item binding and list; with a null model both are
            // null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, groupItemViewModelUiBindingItemBinding, viewModelGroupItemViewModels,       null,       null,       null,       null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The linear layout manager is set only on a full rebind, never on model or list
            // changes.
            ViewAdapter.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
        }
  }
}
