/*
 * Binds an after-sale order detail layout to an AfterSaleOrderDetailsViewModel, showing a goods
 * image, goods title, goods summary, order number, order type name and an insurance coverage
 * total. The constructor resolves all 52 view slots once, then marks everything dirty so the first
 * pass fills every bound view. Setting the view model raises one dirty bit. Each of the three
 * observed ObservableFields raises its own bit through onFieldChange when it reports a change.
 * executeBindings takes and clears those bits under the object lock, rereads only the fields whose
 * bits are set, moves listeners onto the current field objects and pushes the values into the
 * views.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class ActivityAfterSaleOrderDetailBindingImpl extends ActivityAfterSaleOrderDetailBinding  {

    /**
     * Stays null: no included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slot in the bindings array. Slots 7 to 51 are views reached
     * only by id. Slots 0 to 6 hold the root and the views that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.after_sale_order_details_bar, 7);
        sViewsWithIds.put(R.id.buyer_order_details_content_layout, 8);
        sViewsWithIds.put(R.id.buyer_order_details_bottom_layout, 9);
        sViewsWithIds.put(R.id.after_sale_group_btn, 10);
        sViewsWithIds.put(R.id.conversation_after_sales_state_layout, 11);
        sViewsWithIds.put(R.id.icon_clock, 12);
        sViewsWithIds.put(R.id.conversation_after_sales, 13);
        sViewsWithIds.put(R.id.after_sale_recycler, 14);
        sViewsWithIds.put(R.id.after_sale_details_schedule_expand, 15);
        sViewsWithIds.put(R.id.refund_status, 16);
        sViewsWithIds.put(R.id.default_explain_layout, 17);
        sViewsWithIds.put(R.id.default_explain, 18);
        sViewsWithIds.put(R.id.default_money, 19);
        sViewsWithIds.put(R.id.buyer_order_details_goods_price, 20);
        sViewsWithIds.put(R.id.insurance_coverage_linear, 21);
        sViewsWithIds.put(R.id.insurance_coverage_recycler, 22);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_price_layout, 23);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_price, 24);
        sViewsWithIds.put(R.id.couponRela, 25);
        sViewsWithIds.put(R.id.coupon, 26);
        sViewsWithIds.put(R.id.couponName, 27);
        sViewsWithIds.put(R.id.coupon_price, 28);
        sViewsWithIds.put(R.id.buyer_order_details_total_price, 29);
        sViewsWithIds.put(R.id.default_or_compensation_money_layout, 30);
        sViewsWithIds.put(R.id.default_title, 31);
        sViewsWithIds.put(R.id.default_or_compensation_money, 32);
        sViewsWithIds.put(R.id.buyer_order_details_draw_back_layout, 33);
        sViewsWithIds.put(R.id.buyer_order_details_breach_of_contract, 34);
        sViewsWithIds.put(R.id.buyer_order_details_liquidated, 35);
        sViewsWithIds.put(R.id.buyer_order_details_draw_back, 36);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_type_layout, 37);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_type, 38);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_type_tip, 39);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_penalty_contract_layout, 40);
        sViewsWithIds.put(R.id.buyer_order_details_penalty_contract, 41);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_deposit_layout, 42);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_deposit, 43);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_status, 44);
        sViewsWithIds.put(R.id.create_time, 45);
        sViewsWithIds.put(R.id.buyer_order_details_end_time_layout, 46);
        sViewsWithIds.put(R.id.buyer_order_details_end_time_text, 47);
        sViewsWithIds.put(R.id.buyer_order_details_end_time, 48);
        sViewsWithIds.put(R.id.buyer_order_details_deal_time_layout, 49);
        sViewsWithIds.put(R.id.buyer_order_details_deal_time_text, 50);
        sViewsWithIds.put(R.id.buyer_order_details_deal_time, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the insurance coverage total price string.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives the order number from the details entity.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Receives the order type name from the details entity.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Resolves the view tree into a 52-slot array, indices 0 to 51, then delegates to the private
     * constructor.
     */
    public ActivityAfterSaleOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each resolved slot to the view type the base class expects, in the order its
     * constructor takes them; a slot holding a different view type fails here with a
     * ClassCastException.
     */
    private ActivityAfterSaleOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can listen to. It matches local ids 0
        // to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags the bound views carried in the layout, now that the lookup has located
        // them.
        this.buyerOrderDetailsGoodsImg.setTag(null);
        this.buyerOrderDetailsSimpleMessage.setTag(null);
        this.buyerOrderDetailsTitle.setTag(null);
        // Slots 0, 4, 5 and 6 are not handed to the base class, so this class keeps its own
        // references to them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 4 alone, so the first executeBindings
        // fills every bound view even before a view model is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them. Bit 4 (0x10) appears in every mask in
     * executeBindings, so one pass refreshes all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings zeroes the flags. The flags are read
     * under the same lock used to set them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id changes nothing and returns false. A non-null
     * object of another type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.aftersale.AfterSaleOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 3 (0x8) and requests a rebind. Bit 3 is in all three masks 0x19,
     * 0x1a and 0x1c, so a new model causes every observed field to be reread and re-registered.
     */
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.aftersale.AfterSaleOrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the goods image, 1 the insurance
     * total and 2 the details entity. Returning true signals that a rebind is needed; any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInsuranceCoverageTotalPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAfterSaleOrderDetailsEntity((androidx.databinding.ObservableField<com.evsatro.base.common.AfterSaleOrderDetailsEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1) only when the change is reported for BR._all; any other field id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 1 (0x2), the insurance coverage total price field.
     */
    private boolean onChangeViewModelInsuranceCoverageTotalPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelInsuranceCoverageTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 2 (0x4). Only the ObservableField is watched, not the entity's getters.
     * Changing data inside the same entity object therefore does not rebind until the field is set
     * again.
     */
    private boolean onChangeViewModelAfterSaleOrderDetailsEntity(androidx.databinding.ObservableField<com.evsatro.base.common.AfterSaleOrderDetailsEntity> ViewModelAfterSaleOrderDetailsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. Changes that arrive during this pass set
        // fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null and stays null when the view model, a field or the entity is
        // absent; the views then receive null.
        java.lang.String viewModelInsuranceCoverageTotalPriceGet = null;
        java.lang.String viewModelAfterSaleOrderDetailsEntityGetGoodsSimpleMessageReplaceJavaLangStringJavaLangString = null;
        com.evsatro.order.ui.activity.aftersale.AfterSaleOrderDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelAfterSaleOrderDetailsEntityGetOrderNo = null;
        java.lang.String viewModelAfterSaleOrderDetailsEntityGetGoodsTitle = null;
        java.lang.String viewModelAfterSaleOrderDetailsEntityGetOrderTypeName = null;
        java.lang.String viewModelGoodsImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsImage = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.AfterSaleOrderDetailsEntity> viewModelAfterSaleOrderDetailsEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInsuranceCoverageTotalPrice = null;
        com.evsatro.base.common.AfterSaleOrderDetailsEntity viewModelAfterSaleOrderDetailsEntityGet = null;

        // 0x1f covers all five bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: the goods image changed, the model was replaced, or
            // everything was invalidated. Example: a goods image change alone leaves flags at 0x1.
            // Then 0x1 & 0x19 is 0x1, so this block runs, while 0x1 & 0x1a and 0x1 & 0x1c are both
            // 0, so the other blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsImage
                        viewModelGoodsImage = viewModel.goodsImage;
                    }
                    // Points the slot 0 listener at the current field object, so later changes to
                    // it reach onFieldChange with id 0.
                    updateRegistration(0, viewModelGoodsImage);


                    if (viewModelGoodsImage != null) {
                        // read viewModel.goodsImage.get()
                        viewModelGoodsImageGet = viewModelGoodsImage.get();
                    }
            }
            // 0x1a is bits 1, 3 and 4: the insurance total changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insuranceCoverageTotalPrice
                        viewModelInsuranceCoverageTotalPrice = viewModel.insuranceCoverageTotalPrice;
                    }
                    // The slot 1 listener follows the current insurance total field.
                    updateRegistration(1, viewModelInsuranceCoverageTotalPrice);


                    if (viewModelInsuranceCoverageTotalPrice != null) {
                        // read viewModel.insuranceCoverageTotalPrice.get()
                        viewModelInsuranceCoverageTotalPriceGet = viewModelInsuranceCoverageTotalPrice.get();
                    }
            }
            // 0x1c is bits 2, 3 and 4: the entity field changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.afterSaleOrderDetailsEntity
                        viewModelAfterSaleOrderDetailsEntity = viewModel.afterSaleOrderDetailsEntity;
                    }
                    // The slot 2 listener follows the current entity field; the entity's getters
                    // below are read but not observed.
                    updateRegistration(2, viewModelAfterSaleOrderDetailsEntity);


                    if (viewModelAfterSaleOrderDetailsEntity != null) {
                        // read viewModel.afterSaleOrderDetailsEntity.get()
                        viewModelAfterSaleOrderDetailsEntityGet = viewModelAfterSaleOrderDetailsEntity.get();
                    }


                    // All four texts come from a single entity read, so a null entity leaves all
                    // four null.
                    if (viewModelAfterSaleOrderDetailsEntityGet != null) {
                        // read viewModel.afterSaleOrderDetailsEntity.get().getOrderNo()
                        viewModelAfterSaleOrderDetailsEntityGetOrderNo = viewModelAfterSaleOrderDetailsEntityGet.getOrderNo();
                        // read viewModel.afterSaleOrderDetailsEntity.get().getGoodsSimpleMessage()
                        viewModelAfterSaleOrderDetailsEntityGetGoodsSimpleMessageReplaceJavaLangStringJavaLangString = viewModelAfterSaleOrderDetailsEntityGet.getGoodsSimpleMessage();
                        // read viewModel.afterSaleOrderDetailsEntity.get().getGoodsTitle()
                        viewModelAfterSaleOrderDetailsEntityGetGoodsTitle = viewModelAfterSaleOrderDetailsEntityGet.getGoodsTitle();
                        // read viewModel.afterSaleOrderDetailsEntity.get().getOrderTypeName()
                        viewModelAfterSaleOrderDetailsEntityGetOrderTypeName = viewModelAfterSaleOrderDetailsEntityGet.getOrderTypeName();
                    }


                    // Every hyphen becomes " | " for display, so "A-B-C" becomes "A | B | C". A
                    // null summary skips the replace and stays null.
                    if (viewModelAfterSaleOrderDetailsEntityGetGoodsSimpleMessageReplaceJavaLangStringJavaLangString != null) {
                        // read viewModel.afterSaleOrderDetailsEntity.get().getGoodsSimpleMessage().replace("-", " | ")
                        viewModelAfterSaleOrderDetailsEntityGetGoodsSimpleMessageReplaceJavaLangStringJavaLangString = viewModelAfterSaleOrderDetailsEntityGetGoodsSimpleMessageReplaceJavaLangStringJavaLangString.replace("-", " | ");
                    }
            }
        }
        // Uses the same masks as the read blocks, so each view is written only when its value was
        // just reread.
        if ((dirtyFlags & 0x19L) != 0) {

            // Hands the goods image field's current string to the project image adapter for the
            // goods image view.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.buyerOrderDetailsGoodsImg, viewModelGoodsImageGet, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The summary view gets the hyphen-replaced text and the title view gets the goods
            // title. Slots 5 and 6 get the order number and the order type name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerOrderDetailsSimpleMessage, viewModelAfterSaleOrderDetailsEntityGetGoodsSimpleMessageReplaceJavaLangStringJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerOrderDetailsTitle, viewModelAfterSaleOrderDetailsEntityGetGoodsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAfterSaleOrderDetailsEntityGetOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAfterSaleOrderDetailsEntityGetOrderTypeName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Slot 4 shows the insurance coverage total string unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelInsuranceCoverageTotalPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsImage
        flag 1 (0x2L): viewModel.insuranceCoverageTotalPrice
        flag 2 (0x4L): viewModel.afterSaleOrderDetailsEntity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
