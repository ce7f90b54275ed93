/*
 * Keeps the leaderboard screen in step with its view model: three observable text fields, an
 * observable list shown in a RecyclerView, and a click command on the buy text. onFieldChange and
 * setViewModel set bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot
 * of the flags under the lock, reads the current view model's members, and refreshes only the
 * views whose mask overlaps the snapshot. updateRegistration in each branch moves the change
 * listener to whichever observable the current model holds, so replacing the model or one of its
 * fields never leaves a stale listener.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

/**
 * Binds LeaderBoardViewModel: yesterday's date and weekday, the total, the ranking list and the
 * buy button. Local ids: 0 lastTime, 1 weekStr, 2 totalTransaction, 3 the row list; 0x10 is a new
 * view model and 0x20 a full invalidation.
 */
public class ActivityLeaderBoardBindingImpl extends ActivityLeaderBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 6 to 8, after the six views that carry expressions or
        // are cleared below, so mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.ever_day_bar, 6);
        sViewsWithIds.put(R.id.img_rank, 7);
        sViewsWithIds.put(R.id.total_text, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityLeaderBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per observable slot used by updateRegistration: lastTime, weekStr,
        // totalTransaction and the list.
        super(bindingComponent, root, 4
            , (com.evsatro.res.bar.TitleBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // The tags these views carried for lookup are cleared once the views are found.
        this.itemRecycler.setTag(null);
        this.leaderProgressRela.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.timeDay.setTag(null);
        this.timeWeekDay.setTag(null);
        this.totalNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set. Every mask in executeBindings includes 0x20,
                // so the first pass refreshes every view and sets the layout manager.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.evsatro.main.ui.activity.leaderboard.LeaderBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.main.ui.activity.leaderboard.LeaderBoardViewModel ViewModel) {
        // A new model sets 0x10, which every mask except the layout-manager one includes; all
        // values are read again and re-registered, and the existing layout manager is kept.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's viewModel property hear of the change before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field marks its own bit on any change.
        if (localFieldId >= 0 && localFieldId <= 3 && fieldId == BR._all) {
            // Example: a totalTransaction change arrives with localFieldId 2 and sets 1L << 2 =
            // 0x4, so of the per-field masks only 0x34 matches and only totalNum is redrawn; the
            // buy click and the layout manager are left alone.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Changes from an unknown slot, or ones that name a specific property id, are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so a setViewModel call during the pass cannot mix
        // members of two models.
        com.evsatro.main.ui.activity.leaderboard.LeaderBoardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeekStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTotalTransaction = null;
        androidx.databinding.ObservableList<com.evsatro.main.ui.activity.leaderboard.LeaderBoardItemViewModel> viewModelLeaderBoardItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.main.ui.activity.leaderboard.LeaderBoardItemViewModel> viewModelLeaderBoardItemViewModelItemBinding = null;
        com.evsatro.core.binding.command.BindingCommand viewModelBuyClick = null;
        java.lang.String viewModelLastTimeGet = null;
        java.lang.String viewModelWeekStrGet = null;
        java.lang.String viewModelTotalTransactionString = null;

        // With a null model every local stays null: the branches below unregister their observers,
        // pass null texts, and pass a null list and item binding to the adapter.
        if (viewModel != null) {
            // read viewModel.lastTime, weekStr, totalTransaction, the list and its item binding
            viewModelLastTime = viewModel.lastTime;
            viewModelWeekStr = viewModel.weekStr;
            viewModelTotalTransaction = viewModel.totalTransaction;
            viewModelLeaderBoardItemViewModels = viewModel.leaderBoardItemViewModels;
            viewModelLeaderBoardItemViewModelItemBinding = viewModel.leaderBoardItemViewModelItemBinding;
            viewModelBuyClick = viewModel.buyClick;
        }
        // 0x31 combines the lastTime bit 0x1 with the new-model bit 0x10 and the invalidation bit
        // 0x20; the next three branches follow the same pattern with 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x31L) != 0) {
            // Registering before the read means a change made after the read still sets bit 0x1
            // and triggers another pass.
            updateRegistration(0, viewModelLastTime);
            if (viewModelLastTime != null) {
                viewModelLastTimeGet = viewModelLastTime.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeDay, viewModelLastTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, viewModelWeekStr);
            if (viewModelWeekStr != null) {
                viewModelWeekStrGet = viewModelWeekStr.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeWeekDay, viewModelWeekStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, viewModelTotalTransaction);
            // read ("") + (viewModel.totalTransaction.get())
            if (viewModelTotalTransaction != null && viewModelTotalTransaction.get() != null) {
                // An Integer 1234 becomes the text "1234"; a null field or null value leaves the
                // text null rather than the word "null".
                viewModelTotalTransactionString = "" + viewModelTotalTransaction.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNum, viewModelTotalTransactionString);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The list is registered as slot 3, so changes to its items set bit 0x8 and the
            // adapter is set again with the model's current item binding.
            updateRegistration(3, viewModelLeaderBoardItemViewModels);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemRecycler, viewModelLeaderBoardItemViewModelItemBinding, viewModelLeaderBoardItemViewModels, null, null, null, null);
        }
        // The click command has no observable slot, so it is rebound only for a new model or a
        // full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelBuyClick, false);
        }
        // Set only on full invalidation, so changing the view model keeps the RecyclerView's
        // existing linear layout manager.
        if ((dirtyFlags & 0x20L) != 0) {
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.itemRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
