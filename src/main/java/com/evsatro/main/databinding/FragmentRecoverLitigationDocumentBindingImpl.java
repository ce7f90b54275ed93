/*
 * Fills the litigation document screen's RecyclerView from the view model's item list and item
 * binding. setViewModel and changes to the observed list set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits under the object's lock and redraws
 * what they cover. The list is watched through observable slot 0, re-registered on each pass so a
 * replaced list is followed. The RecyclerView's animator, layout manager and line manager are set
 * only on a pass that carries the invalidate bit.
 */
package com.evsatro.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;

public class FragmentRecoverLitigationDocumentBindingImpl extends FragmentRecoverLitigationDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentRecoverLitigationDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from root: index 0 is the NestedScrollView root and index 1
        // the RecyclerView; no includes or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRecoverLitigationDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count; slot 0 is the item list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // The tags were needed only while mapBindings located these views, so they are cleared
        // once the views are held in fields.
        this.litiScrollview.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 replaces the all-ones start value of mDirtyFlags,
                // and it selects both the one-time RecyclerView setup and the adapter step in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.recovery.fragment.LitigationDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.main.ui.activity.recovery.fragment.LitigationDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask but not 0x4, so the next pass rereads the list and
            // item binding and skips the one-time setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false, which asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLitigationDftItemViewModels((androidx.databinding.ObservableList<com.evsatro.main.ui.activity.recovery.fragment.LitigationDftItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLitigationDftItemViewModels(androidx.databinding.ObservableList<com.evsatro.main.ui.activity.recovery.fragment.LitigationDftItemViewModel> ViewModelLitigationDftItemViewModels, int fieldId) {
        // Only a BR._all notice sets bit 0x1 and returns true; any other field id is ignored.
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
            // Copying then zeroing under the lock means a change that lands while views are being
            // set marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.main.ui.activity.recovery.fragment.LitigationDocumentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.evsatro.main.ui.activity.recovery.fragment.LitigationDftItemViewModel> viewModelLitigationDftItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.main.ui.activity.recovery.fragment.LitigationDftItemViewModel> viewModelLitigationDftItemViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both values stay null and are still passed on below.
                if (viewModel != null) {
                    // read viewModel.litigationDftItemViewModels
                    viewModelLitigationDftItemViewModels = viewModel.litigationDftItemViewModels;
                    // read viewModel.litigationDftItemViewModelItemBinding
                    viewModelLitigationDftItemViewModelItemBinding = viewModel.litigationDftItemViewModelItemBinding;
                }
                // Re-points slot 0 at whichever list the view model now holds, so later edits to
                // that list set bit 0x1.
                updateRegistration(0, viewModelLitigationDftItemViewModels);
        }
        // Only bit 0x4 runs this; a later list change, with flags 0x1, gives 0x1 & 0x4 = 0 and
        // keeps the existing layout manager.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.mboundView1, null);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView1, com.evsatro.core.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of bits 0x1, 0x2 or 0x4, so the adapter receives the current item
            // binding and list on every pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelLitigationDftItemViewModelItemBinding, viewModelLitigationDftItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.litigationDftItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
