/*
 * Keeps the item_leader_board views in step with a LeaderBoardItemViewModel. setViewModel and
 * changes to the model's count field set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits, reads only the model values the set bits need, and pushes
 * them into the views through binding adapters. Bit 0x1 covers count, 0x2 the model and 0x4 a full
 * invalidation, so a count change refreshes only the count text while a new model refreshes every
 * view. The flags are read and written under the binding's lock.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.LeaderBoardItemViewModel;

public class ItemLeaderBoardBindingImpl extends ItemLeaderBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have IDs but no bound expression take the slots after the tagged views: rela
        // at 6 and img_arrow at 7.
        sViewsWithIds.put(R.id.rela, 6);
        sViewsWithIds.put(R.id.img_arrow, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemLeaderBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 for views that carry binding expressions and 6 to 7 for the ID-only
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLeaderBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, local field 0, which viewModel.count uses;
        // each array index matches the slot mapBindings filled.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Each view tagged for mapping has that tag cleared once it is captured.
        this.gameImg.setTag(null);
        this.gameName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.topImg.setTag(null);
        this.transactionNum.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings runs both update blocks, even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((LeaderBoardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LeaderBoardItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both the 0x6 and 0x7 masks include this bit, so a new model refreshes every bound
            // view.
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's observers that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one ever registered, through updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
        // Only a whole-field notification (BR._all) marks count dirty; ObservableField.set reports
        // its change with that id.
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountGet = null;
        android.graphics.drawable.Drawable viewModelBack = null;
        java.lang.String viewModelEntityGetTransactionEntity = null;
        java.lang.String viewModelEntityGameName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        java.lang.String viewModelEntityGetMoveIconUrl = null;
        com.evsatro.base.common.YesterdayGameEntity viewModelEntity = null;
        com.evsatro.core.binding.command.BindingCommand viewModelTraDetailClick = null;
        com.evsatro.main.ui.activity.leaderboard.LeaderBoardItemViewModel viewModel = mViewModel;
        java.lang.Long viewModelEntityYesterdayTransaction = null;

        // Runs for any dirty bit, so count is re-read whether the field, the model or everything
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.count;
                    }
                    // Observes the current count field as local field 0 and replaces any earlier
                    // registration; with a null model, null is registered and no field is
                    // observed.
                    updateRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
        }
        // Skipped when only count changed: for dirtyFlags 0x1, 0x1 & 0x6 is 0, so entity, back and
        // traDetailClick are not re-read.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                    // read viewModel.back
                    viewModelBack = viewModel.back;
                    // read viewModel.traDetailClick
                    viewModelTraDetailClick = viewModel.traDetailClick;
                }


                if (viewModelEntity != null) {
                    // read viewModel.entity.gameName
                    viewModelEntityGameName = viewModelEntity.getGameName();
                    // read viewModel.entity.getMoveIconUrl
                    viewModelEntityGetMoveIconUrl = viewModelEntity.getMoveIconUrl();
                    // read viewModel.entity.getYesterdayTransaction
                    viewModelEntityYesterdayTransaction = viewModelEntity.getYesterdayTransaction();
                }


                // The text stays null when the entity or its transaction value is null; otherwise
                // a value of 42 becomes "42".
                if (viewModelEntityYesterdayTransaction != null) {
                    // read viewModel.entity.getYesterdayTransaction().toString()
                    viewModelEntityGetTransactionEntity = viewModelEntityYesterdayTransaction.toString();
                }
        }
        // Uses the same mask as the read block, so these setters get the values just read; with a
        // null model they receive nulls.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, viewModelEntityGetMoveIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, viewModelEntityGameName);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelTraDetailClick, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topImg, viewModelBack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionNum, viewModelEntityGetTransactionEntity);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The count text updates on any dirty bit, including when only the count field fired.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): viewModel
        flag mapping end*/
}
