/*
 * Binds a release-result screen layout to a ReleaseGoodsResultViewModel. The constructor maps the
 * inflated view tree into a bindings array, passes the id-located views to the superclass and
 * keeps six views in its own fields. Pending work is tracked as bits in mDirtyFlags: 0x1 when the
 * observed item list changes, 0x2 when the view model is replaced, and 0x4 for a full refresh.
 * setViewModel, onFieldChange and invalidateAll set these bits, and the first and last of those
 * request a rebind. executeBindings then takes and clears the bits under the lock, wires four
 * click commands, and sets the RecyclerView's layout manager and adapter according to which bits
 * were set.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityReleaseGoodsResultBindingImpl extends ActivityReleaseGoodsResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a layout id to its slot in the bindings array; slots 6 to 9 are located
        // by id, while slots 0 to 5 are the tagged views stored in the mboundView fields.
        sViewsWithIds.put(R.id.base_consultion_problem, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_problem_feedback, 8);
        sViewsWithIds.put(R.id.base_official_account_follow, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    /**
     * Bit set of pending changes; the all-ones start value is replaced by 0x4 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReleaseGoodsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseGoodsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can register, here only the item list
        // under local id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (com.evsatro.base.view.BaseOfficialAccountFollowView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that let mapBindings find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first pass that installs the layout manager and adapter even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because it overlaps the 0x7, 0x6 and 0x4 masks tested in
                // executeBindings, so every branch runs.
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
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.release.ReleaseGoodsResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.release.ReleaseGoodsResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 overlaps the 0x7 and 0x6 masks but not 0x4, so a new view model rebinds commands
            // and adapter without resetting the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReleaseGoodsResultItemViewModels((androidx.databinding.ObservableList<com.evsatro.goods.ui.activity.release.ReleaseGoodsResultItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReleaseGoodsResultItemViewModels(androidx.databinding.ObservableList<com.evsatro.goods.ui.activity.release.ReleaseGoodsResultItemViewModel> ViewModelReleaseGoodsResultItemViewModels, int fieldId) {
        // Only BR._all notifications mark the list dirty; other field ids return false.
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
            // Snapshot and clear in one locked step, so a change arriving mid-pass sets fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.evsatro.goods.ui.activity.release.ReleaseGoodsResultItemViewModel> viewModelReleaseGoodsResultItemViewModels = null;
        com.evsatro.goods.ui.activity.release.ReleaseGoodsResultViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.goods.ui.activity.release.ReleaseGoodsResultItemViewModel> viewModelReleaseGoodsResultItemViewModelsItemBinding = null;
        com.evsatro.core.binding.command.BindingCommand status = null;
        com.evsatro.core.binding.command.BindingCommand JumpConsulation = null;
        com.evsatro.core.binding.command.BindingCommand release = null;
        com.evsatro.core.binding.command.BindingCommand home = null;

        // With a null view model both the list and its item binding stay null and are passed on as
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.releaseGoodsResultItemViewModels
                    viewModelReleaseGoodsResultItemViewModels = viewModel.releaseGoodsResultItemViewModels;
                    // read viewModel.releaseGoodsResultItemViewModelItemBinding
                    viewModelReleaseGoodsResultItemViewModelsItemBinding = viewModel.releaseGoodsResultItemViewModelItemBinding;
                }
            // Registering under local id 0 routes list change events to onFieldChange; a null list
            // removes the earlier listener.
            updateRegistration(0, viewModelReleaseGoodsResultItemViewModels);
        }
        // A list-only change (0x1) skips this, since the four commands depend only on the view
        // model.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    status = viewModel.status;
                    // read viewModel.JumpConsulation
                    JumpConsulation = viewModel.JumpConsulation;
                    // read viewModel.release
                    release = viewModel.release;
                    // read viewModel.home
                    home = viewModel.home;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The consultation view and the TextViews in slots 2 to 4 each get one command; a null
            // view model binds null commands.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.baseConsultionProblem, JumpConsulation, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, release, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, status, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, home, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh sets the linear layout manager, so replacing the view model
            // keeps the existing one.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is rebound for any of the three bits, with the four trailing optional
            // arguments left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelReleaseGoodsResultItemViewModelsItemBinding, viewModelReleaseGoodsResultItemViewModels, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.releaseGoodsResultItemViewModels
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
