/*
 * Binds the trading detail layout to a TradetailViewModel, filling a game image, two text views
 * and a button click from that view model. Setting the view model, a change in its entity field,
 * or invalidateAll each write a bit into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the flags under the lock and updates only the views whose inputs those bits
 * cover. The entity ObservableField is watched as local field 0, so its changes come back through
 * onFieldChange. The constructor maps the views, clears their tags and invalidates, so the first
 * rebind fills every view.
 */
package com.evsatro.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.TradetailViewModel;

public class ActivityTradingDetailBindingImpl extends ActivityTradingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 4 are left for the root
        // and the views with bound expressions, which mapBindings finds by their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trad_scroller, 5);
        sViewsWithIds.put(R.id.topRela, 6);
        sViewsWithIds.put(R.id.top_img, 7);
        sViewsWithIds.put(R.id.trad_text, 8);
        sViewsWithIds.put(R.id.trad_tab_parent, 9);
        sViewsWithIds.put(R.id.trad_tab, 10);
        sViewsWithIds.put(R.id.trad_pager, 11);
        sViewsWithIds.put(R.id.linearBar, 12);
        sViewsWithIds.put(R.id.trad_bar, 13);
        sViewsWithIds.put(R.id.relaBtn, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTradingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one slot for each index 0 to 14 that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTradingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single entity registration
        // at index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.evsatro.res.bar.TitleBar) bindings[13]
            , (com.evsatro.res.consecutivescroller.ConsecutiveViewPager) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers used to locate bound views during mapping, so they
        // are not left on the live views.
        this.btn.setTag(null);
        this.gameImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalNum.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings runs both the
        // entity branch and the click branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 alone matches both masks, 0x7 and 0x6, so
                // every binding runs and any earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still owes work, because that method resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((TradetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TradetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; the notify lets observers of this binding see the
            // change before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the entity ObservableField registered in executeBindings; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> ViewModelEntity, int fieldId) {
        // ObservableField reports a newly set value with BR._all, so only that id sets bit 0x1;
        // returning true asks the base class to rebind.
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
            // Reading and clearing under the same lock means a flag set during the view updates
            // below starts another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewAdapterTextViewTextEntitySubmitValues = null;
        java.lang.Long entitySubmitValues = null;
        com.evsatro.base.common.YesterdayGameEntity entityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelBuyClick = null;
        java.lang.String entityMoveIconUrl = null;
        java.lang.String entityGameName = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> viewModelEntity = null;
        TradetailViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewAdapterTextViewTextAndEntityGameName = null;

        // Mask 0x7 covers the entity, the view model and invalidateAll, since all three can change
        // which entity is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Registers entity as local field 0 so its later changes reach onFieldChange; with
                // a null view model, nothing is watched at that slot.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    entityGet = viewModelEntity.get();
                }


                // With no entity, the name, icon URL and volume stay null, and the views below
                // receive those nulls.
                if (entityGet != null) {
                    // read viewModel.entity.get().getGameName()
                    entityGameName = entityGet.getGameName();
                    // read viewModel.entity.get().getMoveIconUrl()
                    entityMoveIconUrl = entityGet.getMoveIconUrl();
                    // read viewModel.entity.get().getYesterdayTransaction()
                    entitySubmitValues = entityGet.getYesterdayTransaction();
                }


                // read (viewModel.entity.get().getGameName()) + (" 成交量")
                androidxDatabindingViewAdapterTextViewTextAndEntityGameName = (entityGameName) + (" 成交量");


                // read viewModel.entity.get().getYesterdayTransaction().toString()
                androidxDatabindingViewAdapterTextViewTextEntitySubmitValues = entitySubmitValues != null ? entitySubmitValues.toString() : null;
        }
        // Mask 0x6 skips this branch when only the entity changed: 0x1 & 0x6 is 0, so the click
        // command is rebound only for a new view model or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buyClick
                    viewModelBuyClick = viewModel.buyClick;
                }


                // read com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(btn, viewModel.buyClick, false)
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btn, viewModelBuyClick, false);
        }
        // Uses the same mask as the computation branch, so these setters only run with values just
        // derived above.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, entityMoveIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNum, androidxDatabindingViewAdapterTextViewTextEntitySubmitValues);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, androidxDatabindingViewAdapterTextViewTextAndEntityGameName);
        }
    }

}
