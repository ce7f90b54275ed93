/*
 * Implements the trading detail binding for the collapsing-toolbar layout, setting a game image, a
 * volume text, a title text and a button click from a TradetailViewModel. Bits in mDirtyFlags
 * record what changed: 0x1 for a new value in the entity field, 0x2 for a new view model, 0x4 for
 * invalidateAll. Each change requests a rebind, and executeBindings takes the bits under the lock,
 * clears them and reapplies only the affected views. The entity field is observed as local field 0
 * and reports back through onFieldChange. Here the root CoordinatorLayout sits in slot 0 and is
 * exposed as coordinator.
 */
package com.evsatro.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.TradetailViewModel;

/**
 * Concrete binding whose constructor casts the mapped views to the field types declared in
 * ActivityTradingDetailNewBinding.
 */
public class ActivityTradingDetailNewBindingImpl extends ActivityTradingDetailNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-based slots start at 5; slots 0 to 4 hold the root and the four views with bound
        // expressions, found by their tags.
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsingToolbar, 6);
        sViewsWithIds.put(R.id.topRela, 7);
        sViewsWithIds.put(R.id.top_img, 8);
        sViewsWithIds.put(R.id.trad_text, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.trad_bar, 11);
        sViewsWithIds.put(R.id.trad_tab_parent, 12);
        sViewsWithIds.put(R.id.trad_bar1, 13);
        sViewsWithIds.put(R.id.trad_tab, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
        sViewsWithIds.put(R.id.relaBtn, 16);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTradingDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length needed for the highest index used, 16, for relaBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTradingDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observable count because only the entity field is registered.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.evsatro.res.bar.TitleBar) bindings[11]
            , (com.evsatro.res.bar.TitleBar) bindings[13]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        this.btn.setTag(null);
        // Slot 0 is the root itself here, so its tag is cleared through the coordinator field.
        this.coordinator.setTag(null);
        this.gameImg.setTag(null);
        this.totalNum.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Without this call the views would stay empty until a variable or the entity changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone passes both the 0x7 and the 0x6 checks, so
                // every view is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is unconsumed; executeBindings zeroes the flags when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel, leaving this binding unchanged.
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
            // Setting the same instance again still marks 0x2 and rebinds the entity and click
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the entity field registered during executeBindings.
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.YesterdayGameEntity> ViewModelEntity, int fieldId) {
        // Any other field id is ignored, and returning false means no rebind is requested for it.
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
            // Swapping the flags out under the lock lets new changes accumulate for the next pass
            // while this one updates views.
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

        // Runs for any of the three bits, because a new view model or a full invalidate can also
        // change which entity is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Registration happens on every pass, so a new view model moves the observer to
                // its own entity field.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    entityGet = viewModelEntity.get();
                }


                // A null entity leaves all three values null, clearing the image source and the
                // volume text.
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
        // An entity-only change, 0x1, fails this mask, so the click command stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buyClick
                    viewModelBuyClick = viewModel.buyClick;
                }


                // read com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(btn, viewModel.buyClick, false)
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btn, viewModelBuyClick, false);
        }
        // Applies the values from the first branch; it shares that mask, so stale nulls are never
        // written here.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, entityMoveIconUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNum, androidxDatabindingViewAdapterTextViewTextEntitySubmitValues);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, androidxDatabindingViewAdapterTextViewTextAndEntityGameName);
        }
    }

}
