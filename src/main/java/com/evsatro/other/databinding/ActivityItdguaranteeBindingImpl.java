/*
 * Wires ItdGuaranteeModel's item list, item binding and agency command to a horizontal-history
 * RecyclerView and to a clickable LinearLayoutCompat for activity_itdguarantee. Changes are
 * tracked as bits in mDirtyFlags. setViewModel, the list's change callback and invalidateAll each
 * set a bit and request a rebind. executeBindings later takes and clears those bits under the same
 * lock and reapplies only the views whose masks match. The constructor maps the inflated views
 * into an eight-slot array, clears their binding tags and calls invalidateAll, so the first pass
 * applies every binding.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivityItdguaranteeBindingImpl extends ActivityItdguaranteeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 3 to 7 for views found by id. Slots 0 to 2 hold the root, the
     * clickable layout and the history RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recover_scroller, 3);
        sViewsWithIds.put(R.id.linearLayoutCompat, 4);
        sViewsWithIds.put(R.id.custom_game_picker_history_layout, 5);
        sViewsWithIds.put(R.id.fragment_buy_picker_view, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityItdguaranteeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the slot array, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityItdguaranteeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 is the item list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.evsatro.other.ui.picker.GamePickerView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout) bindings[3]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            );
        // Clears the binding tags on the views bound by expressions now that mapping has found
        // them.
        this.customGamePickerHistory.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only the constant bit 0x4, but 0x4 is inside every mask tested in executeBindings,
        // so the first pass runs all blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which replaces the all-ones start value. Bit 0x4
                // alone still matches masks 0x7, 0x6 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel and leaves the binding untouched. A
        // model of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranteeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranteeModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches masks 0x7 and 0x6 but not 0x4. So a new model rebinds the list adapter
            // and the click command without rebuilding the layout manager.
            mDirtyFlags |= 0x2L;
        }
        // Property listeners hear of BR.viewModel at once, but views change only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateRegistration(0, ...) for the item list.
                // Other slot ids return false and mark nothing.
                return onChangeViewModelItdGuaranTeeItemViewModels((androidx.databinding.ObservableList<com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItdGuaranTeeItemViewModels(androidx.databinding.ObservableList<com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeItemViewModel> ViewModelItdGuaranTeeItemViewModels, int fieldId) {
        // Only a notification with BR._all sets bit 0x1. 0x1 matches only mask 0x7, so the adapter
        // is reset and the click command is left as is.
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
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeItemViewModel> viewModelItdGuaranTeeItemViewModelItemBinding = null;
        androidx.databinding.ObservableList<com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeItemViewModel> viewModelItdGuaranTeeItemViewModels = null;
        com.evsatro.core.binding.command.BindingCommand viewModelAgency = null;
        com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranteeModel viewModel = mViewModel;

        // Mask 0x7 covers a list change, a replaced model or full invalidation. With a null model
        // both values stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itdGuaranTeeItemViewModelItemBinding
                    viewModelItdGuaranTeeItemViewModelItemBinding = viewModel.itdGuaranTeeItemViewModelItemBinding;
                    // read viewModel.itdGuaranTeeItemViewModels
                    viewModelItdGuaranTeeItemViewModels = viewModel.itdGuaranTeeItemViewModels;
                }
                // Moves slot 0's listener onto the current list, or drops it when the list is
                // null, so later list changes reach onFieldChange.
                updateRegistration(0, viewModelItdGuaranTeeItemViewModels);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.agency
                    viewModelAgency = viewModel.agency;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model viewModelAgency stays null, and null is what the click adapter
            // receives.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelAgency, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation (0x4), since these settings do not read the model.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.customGamePickerHistory, null);
            // safeUnbox turns Boolean.FALSE into the primitive false, so the layout manager is
            // built from 0 and false.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.customGamePickerHistory, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear(0, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The item binding and list are both null when no model is set. The remaining four
            // arguments are always null here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.customGamePickerHistory, viewModelItdGuaranTeeItemViewModelItemBinding, viewModelItdGuaranTeeItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itdGuaranTeeItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
