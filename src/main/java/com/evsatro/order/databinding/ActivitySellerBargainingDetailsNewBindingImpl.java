/*
 * Keeps the product header of the newer bargaining details screen in step with the view model's
 * entity: image, title, summary and formatted price. setViewModel, or a replacement of the
 * observed entity, sets a dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits, re-registers on the current entity field, reads it null-safely and writes the
 * four views. Bit 0x1 marks an entity change, 0x2 a new view model and 0x4 a full invalidate, and
 * all three lead to the same complete pass.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.SellerBargainingDetailsNewViewModel;

public class ActivitySellerBargainingDetailsNewBindingImpl extends ActivitySellerBargainingDetailsNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 19 are views found by id. Slots 0 to 4 are the views with expressions (clBg,
        // ivGood, tvGoodTitle, tvGoodSimple, tvGoodPrice), which mapBindings locates by tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.ll_tips, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.cl_good, 8);
        sViewsWithIds.put(R.id.cl_mongolian_version, 9);
        sViewsWithIds.put(R.id.iv_mongolian_version, 10);
        sViewsWithIds.put(R.id.ll_title, 11);
        sViewsWithIds.put(R.id.linear_tab, 12);
        sViewsWithIds.put(R.id.rela_tab_now_bargain, 13);
        sViewsWithIds.put(R.id.current_bargaining, 14);
        sViewsWithIds.put(R.id.rela_tab_his_bargain, 15);
        sViewsWithIds.put(R.id.his_bargaining, 16);
        sViewsWithIds.put(R.id.rela_sift, 17);
        sViewsWithIds.put(R.id.text_sift, 18);
        sViewsWithIds.put(R.id.vp_haggling_list, 19);
    }
    /**
     * All bits start set, so the binding is pending before the first pass. The constructor then
     * narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySellerBargainingDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the five tagged views 0 to 4 plus the mapped ids 5 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySellerBargainingDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, id 0, which executeBindings uses for
        // viewModel.entity.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (com.evsatro.res.bar.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.evsatro.res.consecutivescroller.ConsecutiveViewPager) bindings[19]
            );
        // These tags exist only so mapBindings can find the views. Clearing them leaves each
        // view's plain tag unset.
        this.clBg.setTag(null);
        this.ivGood.setTag(null);
        this.tvGoodPrice.setTag(null);
        this.tvGoodSimple.setTag(null);
        this.tvGoodTitle.setTag(null);
        setRootTag(root);
        // Forces one full pass even if no model is ever set, so the header starts with empty
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits apart from the other two bits but inside the 0x7 mask that
                // executeBindings tests.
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
        // viewModel is the only known variable. A value of another type throws ClassCastException
        // on this cast.
        if (BR.viewModel == variableId) {
            setViewModel((SellerBargainingDetailsNewViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SellerBargainingDetailsNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // There is no equality check, so setting the same model again still causes a full rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableField that executeBindings registers with
                // updateRegistration(0, ...).
                return onChangeViewModelEntity((ObservableField<BuyerOrderDetailsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(ObservableField<BuyerOrderDetailsEntity> ViewModelEntity, int fieldId) {
        // ObservableField.set notifies with BR._all, so replacing the entity marks 0x1 and returns
        // true to request a rebind. Any other field id is ignored.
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
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being written sets a bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityGoodsPrice = null;
        java.lang.String viewModelEntityGoodsImg = null;
        java.lang.String viewModelEntitySimpleMessage = null;
        java.lang.String viewModelEntityTitle = null;
        java.lang.String viewModelEntityGoodsPriceText = null;
        // Read once, so the whole pass works from one model even if setViewModel runs meanwhile.
        SellerBargainingDetailsNewViewModel viewModel = mViewModel;
        BuyerOrderDetailsEntity viewModelEntityGet = null;
        ObservableField<BuyerOrderDetailsEntity> viewModelEntity = null;

        // Bits 0x1, 0x2 and 0x4 all enter here, so every pass rereads the full chain. Registering
        // the current entity field drops the listener on a field from a previous model.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null ? viewModel.entity : null
                    viewModelEntity = (viewModel != null) ? viewModel.entity : null;
                    // observe viewModel.entity so later changes trigger a rebind
                    updateRegistration(0, viewModelEntity);
                    // read viewModel.entity.get()
                    viewModelEntityGet = (viewModelEntity != null) ? viewModelEntity.get() : null;


                    // read viewModel.entity.get() != null ? viewModel.entity.get().goodsPrice : null
                    viewModelEntityGoodsPrice = (viewModelEntityGet != null) ? viewModelEntityGet.getGoodsPrice() : null;
                    // read viewModel.entity.get() != null ? viewModel.entity.get().goodsImg : null
                    viewModelEntityGoodsImg = (viewModelEntityGet != null) ? viewModelEntityGet.getGoodsImg() : null;
                    // read viewModel.entity.get() != null ? viewModel.entity.get().simpleMessage : null
                    viewModelEntitySimpleMessage = (viewModelEntityGet != null) ? viewModelEntityGet.getSimpleMessage() : null;
                    // read viewModel.entity.get() != null ? viewModel.entity.get().title : null
                    viewModelEntityTitle = (viewModelEntityGet != null) ? viewModelEntityGet.getTitle() : null;


                    // read ("￥"+AmountUtils.getAmount(viewModel.entity.get() != null ? viewModel.entity.get().goodsPrice : null))
                    viewModelEntityGoodsPriceText = ("￥"+AmountUtils.getAmount(viewModelEntityGoodsPrice));
        }
        // Uses the same mask as the read block, so the views are written on every pass that read
        // new values.
        if ((dirtyFlags & 0x7L) != 0) {

            // The URL is null when there is no model or entity, and 0 is passed as the adapter's
            // third argument.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivGood, viewModelEntityGoodsImg, 0);
            // The currency sign is always prefixed. If AmountUtils.getAmount returns "12.50", the
            // view shows "￥12.50". With no entity, getAmount receives null and its result is still
            // prefixed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodPrice, viewModelEntityGoodsPriceText);
            // A missing entity gives null here, which empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodSimple, viewModelEntitySimpleMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodTitle, viewModelEntityTitle);
        }
    }
}
