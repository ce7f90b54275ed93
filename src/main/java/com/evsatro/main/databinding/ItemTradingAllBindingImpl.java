/*
 * Binds an AllTraItemViewModel to a trading row. The model's entity ObservableField supplies text,
 * an image, a visibility and a price string, while a separate onStantime ObservableField fills the
 * closing-time value. Each source has its own dirty bit in mDirtyFlags (onStantime 0x1, entity
 * 0x2, model 0x4, all 0x8). setViewModel and the field callbacks set bits and request a rebind,
 * and executeBindings consumes them, refreshing only the views whose mask matches. Both fields are
 * re-registered on each matching pass so the listeners follow the current model, and every access
 * to mDirtyFlags happens under the object's lock.
 */
package com.evsatro.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

public class ItemTradingAllBindingImpl extends ItemTradingAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the three views that take no data get id entries here; the data-bound views are
        // located by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_num_text, 8);
        sViewsWithIds.put(R.id.closing_time_text, 9);
        sViewsWithIds.put(R.id.buy_and_guarantee, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemTradingAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 to 7 are the data-bound views and 8 to 10 are the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTradingAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 for onStantime and slot 1 for entity. Slots are
        // passed in the base constructor's order, so slot 5 comes first and slot 1 comes last.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tag-located views have their tags cleared; buyAndGuarantee, closingTimeText and
        // goodsNumText are not touched.
        this.accountAddress.setTag(null);
        this.accountNumber.setTag(null);
        this.accountType.setTag(null);
        this.closingTimeValue.setTag(null);
        this.gameImg.setTag(null);
        this.goodsNumValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 7 has no public field and receives the price string.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in both masks 0xd and 0xe, so the first pass fills every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model refreshes the closing time and all
            // entity-driven views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings.
                return onChangeViewModelOnStantime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.main.entity.GameDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnStantime(androidx.databinding.ObservableField<java.lang.String> ViewModelOnStantime, int fieldId) {
        // Only BR._all, sent on a whole-value set, counts as a change; any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 matches mask 0xd only, so a new closing time rewrites closingTimeValue
                    // alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.main.entity.GameDetailEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 matches mask 0xe only, so closingTimeValue is left untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change arriving during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityGoodsImg = null;
        java.lang.String viewModelEntityGetGoodsNo = null;
        java.lang.String viewModelOnStantimeGet = null;
        java.lang.String viewModelEntityGetTitle = null;
        java.lang.String viewModelEntityGetSimpleMessage = null;
        java.lang.String viewModelPriceToStringViewModelEntityGetPrice = null;
        java.lang.String viewModelEntityGetPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOnStantime = null;
        boolean viewModelEntityIsTop = false;
        int viewModelEntityIsTopViewVISIBLEViewGONE = 0;
        com.evsatro.main.ui.activity.leaderboard.tradingdetail.fragment.AllTraItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.evsatro.main.entity.GameDetailEntity> viewModelEntity = null;
        com.evsatro.main.entity.GameDetailEntity viewModelEntityGetValue = null;

        // 0xd covers the onStantime, model and all bits. Example: dirtyFlags 0x1 enters this
        // branch but skips the 0xe branch below.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.onStantime
                    viewModelOnStantime = viewModel.onStantime;
                }
                // Keeps slot 0 listening to the current model's field; a null field unregisters it
                // when no model is set.
                updateRegistration(0, viewModelOnStantime);


                if (viewModelOnStantime != null) {
                    // read viewModel.onStantime.get()
                    viewModelOnStantimeGet = viewModelOnStantime.get();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Keeps slot 1 listening to the current model's entity field in the same way.
                updateRegistration(1, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGetValue = viewModelEntity.get();
                }


                // If the model, the field or its value is null, every string stays null and
                // viewModelEntityIsTop stays false.
                if (viewModelEntityGetValue != null) {
                    // read viewModel.entity.get().goodsImg
                    viewModelEntityGoodsImg = viewModelEntityGetValue.getGoodsImg();
                    // read viewModel.entity.get().goodsNo
                    viewModelEntityGetGoodsNo = viewModelEntityGetValue.getGoodsNo();
                    // read viewModel.entity.get().title
                    viewModelEntityGetTitle = viewModelEntityGetValue.getTitle();
                    // read viewModel.entity.get().simpleMessage
                    viewModelEntityGetSimpleMessage = viewModelEntityGetValue.getSimpleMessage();
                    // read viewModel.entity.get().price
                    viewModelEntityGetPrice = viewModelEntityGetValue.getPrice();
                    // read viewModel.entity.get().isTop()
                    viewModelEntityIsTop = viewModelEntityGetValue.isTop();
                }
            // Records in the local copy which branch of the isTop choice applies: 0x20 for true
            // and 0x10 for false.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelEntityIsTop) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ("￥") + (viewModel.entity.get().price)
                viewModelPriceToStringViewModelEntityGetPrice = "￥" + viewModelEntityGetPrice;
                // read (viewModel.entity.get().isTop()) ? (View.VISIBLE) : (View.GONE)
                viewModelEntityIsTopViewVISIBLEViewGONE = ((viewModelEntityIsTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe covers the entity, model and all bits, so every entity-driven view is written
        // together.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountAddress, viewModelEntityGetSimpleMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, viewModelEntityGetTitle);
            // VISIBLE only when isTop() is true; with no entity loaded the flag stays false and
            // the view is GONE.
            this.accountType.setVisibility(viewModelEntityIsTopViewVISIBLEViewGONE);
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, viewModelEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumValue, viewModelEntityGetGoodsNo);
            // Example: a price of "12.5" shows as ￥12.5; a null price or a missing entity shows
            // ￥null, because Java string concatenation renders null as "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPriceToStringViewModelEntityGetPrice);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null when there is no model or the field holds null, and that null is passed to
            // setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closingTimeValue, viewModelOnStantimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.onStantime
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): (viewModel.entity.get().isTop()) ? (View.VISIBLE) : (View.GONE)
        flag 5 (0x20L): (viewModel.entity.get().isTop()) ? (View.VISIBLE) : (View.GONE)
    flag mapping end*/
}
