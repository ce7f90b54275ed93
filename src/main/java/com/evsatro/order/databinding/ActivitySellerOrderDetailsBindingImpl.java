/*
 * Binds a SellerOrderDetailsViewModel to the seller order details layout, copying its observable
 * fields into text, visibility, image, click-command and RecyclerView adapters. setViewModel and
 * the per-field change handlers only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them under the lock, and reads only the view-model
 * members whose bits are set. It re-registers listeners on those members and then writes to the
 * affected views. Bits 0x1–0x40 stand for the seven observed fields, 0x80 for the view model
 * itself and 0x100 for a full refresh, so every view mask combines its field bit with 0x180.
 */
package com.evsatro.order.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds the views that have binding expressions and the dirty-bit state that connects change
 * notifications to executeBindings; every read and write of mDirtyFlags is done inside
 * synchronized(this).
 */
public class ActivitySellerOrderDetailsBindingImpl extends ActivitySellerOrderDetailsBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null and fills only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array; these views, at slots 14–39, are found by
     * id, while slots 0–13 hold the views carrying expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seller_order_details_bar, 14);
        sViewsWithIds.put(R.id.buyer_order_details_content_layout, 15);
        sViewsWithIds.put(R.id.bottom_shadow_img, 16);
        sViewsWithIds.put(R.id.seller_order_details_bottom_layout, 17);
        sViewsWithIds.put(R.id.seller_order_details_order_status, 18);
        sViewsWithIds.put(R.id.buyer_default_explain, 19);
        sViewsWithIds.put(R.id.buyer_default_explain_overtime, 20);
        sViewsWithIds.put(R.id.seller_default_money_paid_explain, 21);
        sViewsWithIds.put(R.id.seller_paid_money, 22);
        sViewsWithIds.put(R.id.seller_default_money_unpaid_explain, 23);
        sViewsWithIds.put(R.id.seller_unpaid_money, 24);
        sViewsWithIds.put(R.id.seller_order_details_goods_price, 25);
        sViewsWithIds.put(R.id.seller_order_details_sell_price_layout, 26);
        sViewsWithIds.put(R.id.seller_order_details_sell_price, 27);
        sViewsWithIds.put(R.id.seller_order_details_buyer_agency_price_layout, 28);
        sViewsWithIds.put(R.id.seller_order_details_buyer_agency_price, 29);
        sViewsWithIds.put(R.id.seller_order_details_seller_agency_price_layout, 30);
        sViewsWithIds.put(R.id.seller_order_details_seller_agency_price, 31);
        sViewsWithIds.put(R.id.seller_order_details_total_price, 32);
        sViewsWithIds.put(R.id.seller_order_details_buyer_compensation_layout, 33);
        sViewsWithIds.put(R.id.seller_order_details_buyer_compensation, 34);
        sViewsWithIds.put(R.id.seller_order_details_penalty_money_layout, 35);
        sViewsWithIds.put(R.id.seller_order_details_penalty_money, 36);
        sViewsWithIds.put(R.id.seller_order_details_penalty_status, 37);
        sViewsWithIds.put(R.id.seller_order_details_transaction_time_layout, 38);
        sViewsWithIds.put(R.id.seller_order_details_transaction_time, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root and fills a 40-slot array, so the size must stay larger than the
     * highest slot index, 39, used in sViewsWithIds.
     */
    public ActivitySellerOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivitySellerOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable members watched, which must match localFieldId 0–6 in
        // onFieldChange and the updateRegistration calls; the cast order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (com.evsatro.res.bar.TitleBar) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tag that mapBindings used to locate this view, so the tag is free again once
        // the reference is stored.
        this.buyerOrderDetailsTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sellerOrderDetailsBottomCustomerServiceBtn.setTag(null);
        this.sellerOrderDetailsBottomPayBtn.setTag(null);
        this.sellerOrderDetailsGoodsImg.setTag(null);
        this.sellerOrderDetailsRecycler.setTag(null);
        // Links the root view to this binding so a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings applies every binding, including
        // the layout manager that is set only under 0x100.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 instead of OR-ing; every mask tested in executeBindings
     * contains 0x100, so all views are rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set; because mDirtyFlags starts as all ones, this holds even
     * before the constructor's invalidateAll.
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
     * Accepts only BR.viewModel and returns false for any other id; a value of the wrong type
     * fails at the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.sellerOrder.SellerOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new view model, or null, sets 0x80, which every view mask contains, so all
     * dependent views are refreshed; with null, each read is skipped and the views receive null
     * values.
     */
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.sellerOrder.SellerOrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration for that member; a true return
     * makes the framework schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFaqIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderDetailsRootFlowsItemViewModels((androidx.databinding.ObservableList<com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsRootFlowsItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderCardDetailEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.OrderCardDetailEntity>) object, fieldId);
            case 4 :
                return onChangeViewModelOrderTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSellerEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.SellerOrderDetailsEntity>) object, fieldId);
            case 6 :
                return onChangeViewModelImServiceBtnName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: a BR._all notification from faqIsShow sets bit 0x1; any other property id is ignored
     * and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelFaqIsShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFaqIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: goodsImage changes set bit 0x2, which drives only the goods image.
     */
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: changes to the flow item list set bit 0x4, which re-applies the RecyclerView
     * adapter.
     */
    private boolean onChangeViewModelOrderDetailsRootFlowsItemViewModels(androidx.databinding.ObservableList<com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsRootFlowsItemViewModel> ViewModelOrderDetailsRootFlowsItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: orderCardDetailEntity changes set bit 0x8, which drives the node text, FAQ link
     * visibility and speech text.
     */
    private boolean onChangeViewModelOrderCardDetailEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.OrderCardDetailEntity> ViewModelOrderCardDetailEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: orderTypeName changes set bit 0x10.
     */
    private boolean onChangeViewModelOrderTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: sellerEntity changes set bit 0x20, which refreshes the title, order number, creation
     * time and goods message together.
     */
    private boolean onChangeViewModelSellerEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.SellerOrderDetailsEntity> ViewModelSellerEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: imServiceBtnName changes set bit 0x40, which drives the customer-service button
     * label.
     */
    private boolean onChangeViewModelImServiceBtnName(androidx.databinding.ObservableField<java.lang.String> ViewModelImServiceBtnName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads values for each dirty group into locals, then writes to
     * the views using the same masks, so a view is touched only when its field, the view model or
     * a full refresh is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.order.ui.activity.sellerOrder.SellerOrderDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelGoodsImageGet = null;
        boolean viewModelFaqIsShowGetBooleanValueJavaLangObjectNullBooleanFalseViewModelFaqIs = false;
        java.lang.String viewModelOrderCardDetailEntityGetNodeDesc = null;
        int viewModelFaqIsShowGetBooleanValueJavaLangObjectNullBooleanFalseViewModelFaqIs2 = 0;
        java.lang.String viewModelOrderCardDetailEntityGetSpeech = null;
        ItemBinding viewModelOrderDetailsRootFlowsItemViewModelItemBinding = null;
        boolean viewModelOrderCardDetailEntityGetFaqIdIsEmpty = false;
        androidx.databinding.ObservableList<com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsRootFlowsItemViewModel> viewModelOrderDetailsRootFlowsItemViewModels = null;
        com.evsatro.core.binding.command.BindingCommand viewModelLookFaqCommand = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCsClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPayLiquidatedCommand = null;
        java.lang.String viewModelOrderTypeNameGet = null;
        java.lang.Boolean viewModelFaqIsShowGet = null;
        androidx.databinding.ObservableField<com.evsatro.order.entity.OrderCardDetailEntity> viewModelOrderCardDetailEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsImage = null;
        java.lang.String viewModelSellerEntityGetCreateTime = null;
        java.lang.String viewModelSellerEntityGetOrderNo = null;
        com.evsatro.order.entity.OrderCardDetailEntity viewModelOrderCardDetailEntityGet = null;
        java.lang.String viewModelOrderCardDetailEntityGetFaqId = null;
        androidx.databinding.ObservableField<com.evsatro.order.entity.SellerOrderDetailsEntity> viewModelSellerEntity = null;
        com.evsatro.order.entity.SellerOrderDetailsEntity viewModelSellerEntityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderTypeName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFaqIsShow = null;
        java.lang.String viewModelOrderCardDetailEntityGetNodeDescViewModelOrderCardDetailEntityGetFaqIdIsEmpty = null;
        java.lang.String viewModelSellerEntityGetGoodsTitle = null;
        java.lang.String viewModelSellerEntityGetGoodsSimpleMessage = null;
        java.lang.String viewModelImServiceBtnNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImServiceBtnName = null;
        int viewModelOrderCardDetailEntityGetFaqIdIsEmpty2 = 0;
        java.lang.String viewModelSellerEntityGetGoodsSimpleMessageReplaceJavaLangStringString = null;

        // 0x1ff covers all nine low bits, so the read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the faqIsShow bit 0x1 plus the view-model bit 0x80 plus the full-refresh
            // bit 0x100.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.faqIsShow
                        viewModelFaqIsShow = viewModel.faqIsShow;
                    }
                    // Moves listener slot 0 to the current field, dropping any listener on a
                    // previous view model's field; passing null leaves the slot with no listener.
                    updateRegistration(0, viewModelFaqIsShow);


                    if (viewModelFaqIsShow != null) {
                        // read viewModel.faqIsShow.get()
                        viewModelFaqIsShowGet = viewModelFaqIsShow.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing value hides the FAQ
                    // panel.
                    viewModelFaqIsShowGetBooleanValueJavaLangObjectNullBooleanFalseViewModelFaqIs = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFaqIsShowGet);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelFaqIsShowGetBooleanValueJavaLangObjectNullBooleanFalseViewModelFaqIs) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // For example, true gives VISIBLE and false or null gives GONE, which also
                    // removes the panel from the layout.
                    viewModelFaqIsShowGetBooleanValueJavaLangObjectNullBooleanFalseViewModelFaqIs2 = ((viewModelFaqIsShowGetBooleanValueJavaLangObjectNullBooleanFalseViewModelFaqIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x182 is the goodsImage bit 0x2 plus 0x180.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goodsImage
                    viewModelGoodsImage = viewModel.goodsImage;
                }
                updateRegistration(1, viewModelGoodsImage);
                if (viewModelGoodsImage != null) {
                    // read viewModel.goodsImage.get()
                    viewModelGoodsImageGet = viewModelGoodsImage.get();
                }
            }
            // 0x184: only the list is registered for changes; the ItemBinding is read here but not
            // observed, so replacing it later is seen only when the view model is reset or fully
            // refreshed.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderDetailsRootFlowsItemViewModels
                        viewModelOrderDetailsRootFlowsItemViewModels = viewModel.orderDetailsRootFlowsItemViewModels;
                        // read viewModel.orderDetailsRootFlowsItemViewModelItemBinding
                        viewModelOrderDetailsRootFlowsItemViewModelItemBinding = viewModel.orderDetailsRootFlowsItemViewModelItemBinding;
                    }
                    updateRegistration(2, viewModelOrderDetailsRootFlowsItemViewModels);


            }
            // 0x188 is the orderCardDetailEntity bit 0x8 plus 0x180.
            if ((dirtyFlags & 0x188L) != 0) {


                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orderCardDetailEntity
                            viewModelOrderCardDetailEntity = viewModel.orderCardDetailEntity;
                        }
                        updateRegistration(3, viewModelOrderCardDetailEntity);


                        if (viewModelOrderCardDetailEntity != null) {
                            // read viewModel.orderCardDetailEntity.get()
                            viewModelOrderCardDetailEntityGet = viewModelOrderCardDetailEntity.get();
                        }


                        // When the entity is null, the FAQ id, speech and node description all
                        // stay null.
                        if (viewModelOrderCardDetailEntityGet != null) {
                            // read viewModel.orderCardDetailEntity.get().getFaq_id()
                            viewModelOrderCardDetailEntityGetFaqId = viewModelOrderCardDetailEntityGet.getFaq_id();
                            // read viewModel.orderCardDetailEntity.get().getSpeech()
                            viewModelOrderCardDetailEntityGetSpeech = viewModelOrderCardDetailEntityGet.getSpeech();
                            // read viewModel.orderCardDetailEntity.get().getNodeDesc()
                            viewModelOrderCardDetailEntityGetNodeDesc = viewModelOrderCardDetailEntityGet.getNodeDesc();
                        }
                        // TextUtils.isEmpty is true for both null and "", so a missing FAQ id
                        // hides the link the same way an empty one does.
                        viewModelOrderCardDetailEntityGetFaqIdIsEmpty = TextUtils.isEmpty(viewModelOrderCardDetailEntityGetFaqId);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelOrderCardDetailEntityGetFaqIdIsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // "交易节点：" + viewModel.orderCardDetailEntity.get().getNodeDesc()
                        viewModelOrderCardDetailEntityGetNodeDescViewModelOrderCardDetailEntityGetFaqIdIsEmpty = ((((("交易节点：" + viewModelOrderCardDetailEntityGetNodeDesc)) + "")) + "");
                        // TextUtils.isEmpty(viewModel.orderCardDetailEntity.get().getFaq_id()) ? View.GONE : View.VISIBLE
                        viewModelOrderCardDetailEntityGetFaqIdIsEmpty2 = ((viewModelOrderCardDetailEntityGetFaqIdIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The three commands are plain members, not observed, so they are read only when the
            // view model is replaced or fully refreshed; reassigning them later does not reach the
            // views.
            if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.lookFaq
                    viewModelLookFaqCommand = viewModel.lookFaq;
                    // read viewModel.csClick
                    viewModelCsClickCommand = viewModel.csClick;
                    // read viewModel.payLiquidated
                    viewModelPayLiquidatedCommand = viewModel.payLiquidated;
                }

            }
            // 0x190 is the orderTypeName bit 0x10 plus 0x180.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderTypeName
                        viewModelOrderTypeName = viewModel.orderTypeName;
                    }
                    updateRegistration(4, viewModelOrderTypeName);


                    if (viewModelOrderTypeName != null) {
                        // read viewModel.orderTypeName.get()
                        viewModelOrderTypeNameGet = viewModelOrderTypeName.get();
                    }


            }
            // 0x1a0 is the sellerEntity bit 0x20 plus 0x180; a null entity leaves all four derived
            // strings null.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sellerEntity
                        viewModelSellerEntity = viewModel.sellerEntity;
                    }
                    updateRegistration(5, viewModelSellerEntity);


                    if (viewModelSellerEntity != null) {
                        // read viewModel.sellerEntity.get()
                        viewModelSellerEntityGet = viewModelSellerEntity.get();
                    }


                    if (viewModelSellerEntityGet != null) {
                        // read viewModel.sellerEntity.get().getGoodsSimpleMessage()
                        viewModelSellerEntityGetGoodsSimpleMessage = viewModelSellerEntityGet.getGoodsSimpleMessage();
                        // read viewModel.sellerEntity.get().getGoodsTitle()
                        viewModelSellerEntityGetGoodsTitle = viewModelSellerEntityGet.getGoodsTitle();
                        // read viewModel.sellerEntity.get().getOrderNo()
                        viewModelSellerEntityGetOrderNo = viewModelSellerEntityGet.getOrderNo();
                        // read viewModel.sellerEntity.get().getCreateTime()
                        viewModelSellerEntityGetCreateTime = viewModelSellerEntityGet.getCreateTime();
                    }


                    // Replaces every "-" with " | ", so "A-B-C" becomes "A | B | C"; a null
                    // message leaves the result null.
                    if (viewModelSellerEntityGetGoodsSimpleMessage != null) {
                        // read viewModel.sellerEntity.get().getGoodsSimpleMessage().replace("-", " | ")
                        viewModelSellerEntityGetGoodsSimpleMessageReplaceJavaLangStringString = viewModelSellerEntityGetGoodsSimpleMessage.replace("-", " | ");
                    }
            }
            // 0x1c0 is the imServiceBtnName bit 0x40 plus 0x180.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imServiceBtnName
                        viewModelImServiceBtnName = viewModel.imServiceBtnName;
                    }
                    updateRegistration(6, viewModelImServiceBtnName);


                    if (viewModelImServiceBtnName != null) {
                        // read viewModel.imServiceBtnName.get()
                        viewModelImServiceBtnNameGet = viewModelImServiceBtnName.get();
                    }


            }
        }
        // The write phase begins here; each block uses the same mask as its read block, so its
        // locals were filled in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The title, order number, creation time and reformatted goods message all come from
            // one snapshot of the seller entity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerOrderDetailsTitle, viewModelSellerEntityGetGoodsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelSellerEntityGetOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelSellerEntityGetCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSellerEntityGetGoodsSimpleMessageReplaceJavaLangStringString);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelOrderTypeNameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // mboundView3 is the FAQ panel whose visibility was derived from faqIsShow.
            this.mboundView3.setVisibility(viewModelFaqIsShowGetBooleanValueJavaLangObjectNullBooleanFalseViewModelFaqIs2);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderCardDetailEntityGetNodeDescViewModelOrderCardDetailEntityGetFaqIdIsEmpty);
            // mboundView5 also receives the lookFaq click command below, so hiding it when the FAQ
            // id is empty removes that click target too.
            this.mboundView5.setVisibility(viewModelOrderCardDetailEntityGetFaqIdIsEmpty2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelOrderCardDetailEntityGetSpeech);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Commands are bound only under 0x180; if the view model is null, each view gets a
            // null command.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelLookFaqCommand,
                false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sellerOrderDetailsBottomCustomerServiceBtn, viewModelCsClickCommand,
                false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sellerOrderDetailsBottomPayBtn, viewModelPayLiquidatedCommand,
                false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerOrderDetailsBottomCustomerServiceBtn, viewModelImServiceBtnNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The image comes from the goodsImage string read in the 0x182 block.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.sellerOrderDetailsGoodsImg, viewModelGoodsImageGet, 0);
        }
        // The layout manager is set only on a full refresh, not when the view model is swapped, so
        // the RecyclerView keeps one linear manager from construction on.
        if ((dirtyFlags & 0x100L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.sellerOrderDetailsRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // The adapter is rebuilt from the current item binding and list; the four trailing
        // optional arguments are passed as null.
        if ((dirtyFlags & 0x184L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sellerOrderDetailsRecycler, viewModelOrderDetailsRootFlowsItemViewModelItemBinding, viewModelOrderDetailsRootFlowsItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
