/*
 * Fills the item card of activity_consult_me_detail from the view model's goodsDetailsEntity
 * observable field. setViewModel sets dirty bit 0x2 and requests a rebind. Each executeBindings
 * pass re-registers that field under local id 0, so a later set on it reaches onFieldChange, sets
 * bit 0x1 and asks for another pass. A pass copies the entity's message, title, image, price, top
 * and compensation values into six views; a null model, field or entity leaves the texts and image
 * source null and both icons GONE. The dirty bits are taken and cleared under the lock before any
 * view is written, so a change arriving during a pass schedules the next one.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;

public class ActivityConsultMeDetailBindingImpl extends ActivityConsultMeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7–12 are views reached only by id; slots 1–6, the views that show data, are found
        // by mapBindings through their layout tags.
        sViewsWithIds.put(com.evsatro.other.R.id.title_bar, 7);
        sViewsWithIds.put(com.evsatro.other.R.id.selling_rate, 8);
        sViewsWithIds.put(com.evsatro.other.R.id.item_linear, 9);
        sViewsWithIds.put(com.evsatro.other.R.id.relaContent, 10);
        sViewsWithIds.put(com.evsatro.other.R.id.itemRecycler, 11);
        sViewsWithIds.put(com.evsatro.other.R.id.save_btn, 12);
    }

    public ActivityConsultMeDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, the six data views at 1–6 and the six id-only views at 7–12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityConsultMeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed goodsDetailsEntity; the root view at
        // slot 0 becomes itemRela.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            );
        // The six data views drop the tags mapBindings used to find them, and setRootTag then
        // marks the root with this binding.
        this.accountAddress.setTag(null);
        this.accountNumber.setTag(null);
        this.accountType.setTag(null);
        this.buyAndGuarantee.setTag(null);
        this.gameImg.setTag(null);
        this.itemRela.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask that executeBindings tests, so a full invalidation
                // rewrites all six views.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeMeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeMeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is also inside the 0x7 mask, so replacing or clearing the model rewrites
            // every bound view on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that viewModel changed before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registered slot, so any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsDetailsEntity((androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDetailsEntity(androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetailsEntity, int fieldId) {
        // ObservableField.set reports BR._all, so a new entity marks bit 0x1 and returning true
        // asks for a rebind; any other property id is ignored.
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
            // Copying and zeroing under the lock keeps bits set by another thread during the view
            // writes for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsDetailsEntitySimpleMessage = null;
        java.lang.String viewModelGoodsDetailsEntityTitle = null;
        androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> viewModelGoodsDetailsEntity = null;
        int buyAndGuaranteeVISIBLEViewVISIBLEGONE = 0;
        boolean viewModelGoodsDetailsEntityCompensation = false;
        boolean viewModelGoodsDetailsEntityTop = false;
        java.lang.String viewModelGoodsDetailsEntityPrice = null;
        java.lang.String viewModelGoodsDetailsEntityGoodsImg = null;
        java.lang.String priceViewModelGoodsDetailsEntityPrice = null;
        com.evsatro.core.entity.GoodsDetailsEntity viewModelGoodsDetailsEntityGet = null;
        int accountTypeVISIBLEViewGONE = 0;
        // Read once so the whole pass works from the same model reference.
        com.evsatro.other.ui.activity.consultationResponse.ConsultationResponeMeDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.goodsDetailsEntity
                    viewModelGoodsDetailsEntity = viewModel.goodsDetailsEntity;
                }
                // Runs even when the field is null, which drops the old registration so a replaced
                // or cleared model stops triggering rebinds.
                updateRegistration(0, viewModelGoodsDetailsEntity);


                if (viewModelGoodsDetailsEntity != null) {
                    // read viewModel.goodsDetailsEntity.get()
                    viewModelGoodsDetailsEntityGet = viewModelGoodsDetailsEntity.get();
                }


                // Any null link (model, field, or the entity from get()) leaves the strings null
                // and both flags false.
                if (viewModelGoodsDetailsEntityGet != null) {
                    // read viewModel.goodsDetailsEntity.get().simpleMessage
                    viewModelGoodsDetailsEntitySimpleMessage = viewModelGoodsDetailsEntityGet.getSimpleMessage();
                    // read viewModel.goodsDetailsEntity.get().title
                    viewModelGoodsDetailsEntityTitle = viewModelGoodsDetailsEntityGet.getTitle();
                    // read viewModel.goodsDetailsEntity.get().compensation
                    viewModelGoodsDetailsEntityCompensation = viewModelGoodsDetailsEntityGet.isCompensation();
                    // read viewModel.goodsDetailsEntity.get().price
                    viewModelGoodsDetailsEntityPrice = viewModelGoodsDetailsEntityGet.getPrice();
                    // read viewModel.goodsDetailsEntity.get().top
                    viewModelGoodsDetailsEntityTop = viewModelGoodsDetailsEntityGet.isTop();
                    // read viewModel.goodsDetailsEntity.get().goodsImg
                    viewModelGoodsDetailsEntityGoodsImg = viewModelGoodsDetailsEntityGet.getGoodsImg();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGoodsDetailsEntityCompensation) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGoodsDetailsEntityTop) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.goodsDetailsEntity.get().compensation ? View.VISIBLE : View.GONE
                buyAndGuaranteeVISIBLEViewVISIBLEGONE = ((viewModelGoodsDetailsEntityCompensation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().price)
                priceViewModelGoodsDetailsEntityPrice = com.evsatro.core.utils.AmountUtils.getAmount(viewModelGoodsDetailsEntityPrice);
                // read viewModel.goodsDetailsEntity.get().top ? View.VISIBLE : View.GONE
                accountTypeVISIBLEViewGONE = ((viewModelGoodsDetailsEntityTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read ("￥")+(AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().price))
                priceViewModelGoodsDetailsEntityPrice = ("￥") + (priceViewModelGoodsDetailsEntityPrice);
        }
        // Views are written only when a bit inside 0x7 was pending, so a pass with nothing dirty
        // leaves them untouched.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountAddress, viewModelGoodsDetailsEntitySimpleMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, viewModelGoodsDetailsEntityTitle);
            this.accountType.setVisibility(accountTypeVISIBLEViewGONE);
            this.buyAndGuarantee.setVisibility(buyAndGuaranteeVISIBLEViewVISIBLEGONE);
            // Loads the image named by the goodsImg string into the shapeable view.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, viewModelGoodsDetailsEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceViewModelGoodsDetailsEntityPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsDetailsEntity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.goodsDetailsEntity.get().top ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.goodsDetailsEntity.get().top ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.goodsDetailsEntity.get().compensation ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.goodsDetailsEntity.get().compensation ? View.VISIBLE : View.GONE
    flag mapping end*/
}
