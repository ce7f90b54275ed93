/*
 * Keeps one list row's views in step with a BuyerAllItemViewModel for a buyer's bargain offer:
 * order texts, prices, a goods image, status-dependent sections and click commands. Each of the
 * seven observable fields the row reads sits in its own registration slot. A change to any of
 * them, or a new view model, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the instance lock, recomputes only the values whose bits
 * are set, and writes them to the views. Bit 0x100 stands for everything, so invalidateAll forces
 * a full refresh.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.image.ViewAdapter;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.ui.fragment.bargainCenter.buyerOffer.BuyerAllItemViewModel;

public class ItemBuyerAllBindingImpl extends ItemBuyerAllBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are listed here so mapBindings still
     * collects them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recly_num_text is stored at index 18 of the bindings array, which the constructor hands
        // to the superclass as its last view.
        sViewsWithIds.put(R.id.recly_num_text, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without an id are kept by their position in the bindings array; the number in each
     * name is that index, as the constructor's assignments show.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the inflated tree and collects 19 views into an array indexed by position,
     * which the private constructor then unpacks.
     */
    public ItemBuyerAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemBuyerAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local ids 0 to 6 used by
        // updateRegistration and onFieldChange; the five array entries become the superclass's
        // named view fields.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing each tag removes the marker the view carried for mapBindings, so the tag is
        // free once the view is found.
        this.accountAddress.setTag(null);
        this.accountNumber.setTag(null);
        this.gameImg.setTag(null);
        this.goodsNumValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding for that view finds
        // this instance.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x100 is part of every mask in
                // executeBindings, so this one bit refreshes every view and re-registers every
                // observable.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a single field or view-model bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // the binding ignored it. A value of another type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.bargainCenter.buyerOffer.BuyerAllItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.bargainCenter.buyerOffer.BuyerAllItemViewModel ViewModel) {
        // The field is written before the flag is raised, so the rebind requested below sees the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new view model refreshes all views and moves each
            // observable registration to the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 goodsImage, 1
        // enity, 2 btnCounterofferShow, 3 btnShow, 4 btnCancelBargainShow, 5 btnContent, 6
        // orderStatus. Returning true makes the base class schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnity((androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderDetailsEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelBtnCounterofferShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBtnCancelBargainShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBtnContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOrderStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
        // ObservableField reports a set() with BR._all, so any whole-value change marks bit 0x1
        // for goodsImage; other property ids are ignored and return false. The handlers below
        // follow the same pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnity(androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderDetailsEntity> ViewModelEnity, int fieldId) {
        // Bit 0x2 drives every text, price and status-dependent visibility in the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnCounterofferShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnCounterofferShow, int fieldId) {
        // Bit 0x4 controls the visibility of mboundView9 and mboundView10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnShow, int fieldId) {
        // Bit 0x8 controls the visibility of mboundView15.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnCancelBargainShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnCancelBargainShow, int fieldId) {
        // Bit 0x10 controls the visibility of mboundView14 and mboundView16.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnContent(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnContent, int fieldId) {
        // Bit 0x20 sets the text of mboundView15.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderStatus, int fieldId) {
        // Bit 0x40 sets the text of mboundView2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while the views are written sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block below uses the same view model, even if
        // setViewModel runs meanwhile.
        BuyerAllItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGoodsImageGet = null;
        BindingCommand viewModelDicker = null;
        BindingCommand viewModelClickBtn = null;
        BindingCommand viewModelClickDetail = null;
        BindingCommand viewModelTurnDown = null;
        BindingCommand viewModelCancelBargaining = null;
        java.lang.String viewModelEnityGetTitle = null;
        java.lang.String viewModelEnityGetCreateTime = null;
        java.lang.String viewModelEnityGetSimpleMessage = null;
        java.lang.String viewModelEnityGetStatus = null;
        java.lang.String bargainPriceText = null;
        java.lang.String sellerPriceText = null;
        java.lang.String goodsPriceText = null;
        // These status tests stay false unless the entity and its status are present, so a missing
        // entity hides every status-dependent view.
        boolean viewModelStatusEqualsSELLERAGREE = false;
        boolean viewModelStatusEqualsBUYERQUOTATION = false;
        boolean viewModelStatusEqualsBUYERAGREE = false;
        boolean viewModelStatusEqualsBUYERQUOTATIONAGAIN = false;
        // Each visibility starts at 0, which equals View.VISIBLE, but a view is only written when
        // the mask that computed its value is dirty.
        int viewModelEnityGetBargainPriceNullViewGONEViewVISIBLE = 0;
        int viewModelStatusEqualsBUYERQUOTATIONViewVISIBLEViewGONE = 0;
        int viewModelStatusAgreeViewVISIBLEViewGONE = 0;
        int viewModelStatusQuotationViewVISIBLEViewGONE = 0;
        int viewModelBtnCounterofferShowViewVISIBLEViewGONE = 0;
        int viewModelBtnShowViewVISIBLEViewGONE = 0;
        int viewModelBtnCancelBargainShowViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBtnContentGet = null;
        java.lang.String viewModelOrderStatusGet = null;

        // The commands are plain fields, not observables, so they are reread only when the view
        // model changes (0x80) or on a full refresh (0x100); with a null view model they all stay
        // null.
        if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel::dicker
                    viewModelDicker = viewModel.dicker;
                    // read viewModel::clickBtn
                    viewModelClickBtn = viewModel.clickBtn;
                    // read viewModel::clickDetail
                    viewModelClickDetail = viewModel.clickDetail;
                    // read viewModel::turnDown
                    viewModelTurnDown = viewModel.turnDown;
                    // read viewModel::cancelBargaining
                    viewModelCancelBargaining = viewModel.cancelBargaining;
                }
        }
        // Runs for a goodsImage change, a new view model or a full refresh.
        if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> viewModelGoodsImage = null;

                if (viewModel != null) {
                    // read viewModel::goodsImage
                    viewModelGoodsImage = viewModel.goodsImage;
                }
                // Moves slot 0 to the current goodsImage field and drops the listener on any
                // earlier one; a null field leaves the slot unregistered.
                updateRegistration(0, viewModelGoodsImage);

                if (viewModelGoodsImage != null) {
                    // read viewModel.goodsImage.get()
                    viewModelGoodsImageGet = viewModelGoodsImage.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<BuyerOrderDetailsEntity> viewModelEnity = null;
                BuyerOrderDetailsEntity viewModelEnityGet = null;
                java.lang.String viewModelEnityGetBargainPrice = null;
                java.lang.String viewModelEnityGetSellerPrice = null;
                java.lang.String viewModelEnityGetGoodsPrice = null;

                if (viewModel != null) {
                    // read viewModel::enity
                    viewModelEnity = viewModel.enity;
                }
                // Slot 1 follows the enity field, so replacing the entity object inside it rebinds
                // the whole entity-driven part of the row.
                updateRegistration(1, viewModelEnity);

                if (viewModelEnity != null) {
                    // read viewModel.enity.get()
                    viewModelEnityGet = viewModelEnity.get();
                }

                // All seven entity values stay null when either the field or its value is null.
                if (viewModelEnityGet != null) {
                    viewModelEnityGetTitle = viewModelEnityGet.getTitle();
                    viewModelEnityGetBargainPrice = viewModelEnityGet.getBargainPrice();
                    viewModelEnityGetSellerPrice = viewModelEnityGet.getSellerPrice();
                    viewModelEnityGetGoodsPrice = viewModelEnityGet.getGoodsPrice();
                    viewModelEnityGetCreateTime = viewModelEnityGet.getCreateTime();
                    viewModelEnityGetSimpleMessage = viewModelEnityGet.getSimpleMessage();
                    viewModelEnityGetStatus = viewModelEnityGet.getStatus();
                }

                // read viewModel.enity.get().getBargainPrice() == null
                boolean viewModelEnityGetBargainPriceNull = (viewModelEnityGetBargainPrice) == (null);
                // Each raw price string goes through AmountUtils, and the result is shown after a
                // fixed prefix character below.
                java.lang.String amountBargainPrice = AmountUtils.getAmount(viewModelEnityGetBargainPrice);
                java.lang.String amountSellerPrice = AmountUtils.getAmount(viewModelEnityGetSellerPrice);
                java.lang.String amountGoodsPrice = AmountUtils.getAmount(viewModelEnityGetGoodsPrice);
                // Bits above 0x100 are branch markers for this pass only; they live in the local
                // copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelEnityGetBargainPriceNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if (viewModelEnityGetStatus != null) {
                    viewModelStatusEqualsSELLERAGREE = viewModelEnityGetStatus.equals("SELLER_AGREE");
                    viewModelStatusEqualsBUYERQUOTATION = viewModelEnityGetStatus.equals("BUYER_QUOTATION");
                }
                // 0x200 marks "not SELLER_AGREE", which gates the BUYER_AGREE test further down.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelStatusEqualsSELLERAGREE) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x2000, inside 0x22000, marks "not BUYER_QUOTATION", which gates the
                // BUYER_QUOTATION_AGAIN test further down.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelStatusEqualsBUYERQUOTATION) {
                            dirtyFlags |= 0x44000L;
                    }
                    else {
                            dirtyFlags |= 0x22000L;
                    }
                }

                // Only a null bargain price hides the bargain section mboundView7; any non-null
                // string, an empty one included, shows it.
                viewModelEnityGetBargainPriceNullViewGONEViewVISIBLE = viewModelEnityGetBargainPriceNull ? View.GONE : View.VISIBLE;
                bargainPriceText = "\uffe5" + amountBargainPrice;
                sellerPriceText = "\uffe5" + amountSellerPrice;
                goodsPriceText = "\uffe5" + amountGoodsPrice;
                // Only the first-time quotation shows mboundView13, which carries the dicker
                // command; BUYER_QUOTATION_AGAIN leaves it hidden.
                viewModelStatusEqualsBUYERQUOTATIONViewVISIBLEViewGONE = viewModelStatusEqualsBUYERQUOTATION ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<Boolean> viewModelBtnCounterofferShow = null;

                if (viewModel != null) {
                    // read viewModel::btnCounterofferShow
                    viewModelBtnCounterofferShow = viewModel.btnCounterofferShow;
                }
                // Slot 2 follows btnCounterofferShow so later toggles rebind just the
                // counter-offer views.
                updateRegistration(2, viewModelBtnCounterofferShow);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnCounterofferShow.get())
                boolean safeUnboxViewModelBtnCounterofferShowGet = ViewDataBinding.safeUnbox(viewModelBtnCounterofferShow != null ? viewModelBtnCounterofferShow.get() : null);
                // safeUnbox turns a null field or null value into false, so the counter-offer
                // views default to GONE.
                viewModelBtnCounterofferShowViewVISIBLEViewGONE = safeUnboxViewModelBtnCounterofferShowGet ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x184L) != 0) {
                    if(safeUnboxViewModelBtnCounterofferShowGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Boolean> viewModelBtnShow = null;

                if (viewModel != null) {
                    // read viewModel::btnShow
                    viewModelBtnShow = viewModel.btnShow;
                }
                // Same registration and null-to-false rule as above for btnShow, which decides
                // whether mboundView15 is shown.
                updateRegistration(3, viewModelBtnShow);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnShow.get())
                boolean safeUnboxViewModelBtnShowGet = ViewDataBinding.safeUnbox(viewModelBtnShow != null ? viewModelBtnShow.get() : null);
                viewModelBtnShowViewVISIBLEViewGONE = safeUnboxViewModelBtnShowGet ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x188L) != 0) {
                    if(safeUnboxViewModelBtnShowGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<Boolean> viewModelBtnCancelBargainShow = null;

                if (viewModel != null) {
                    // read viewModel::btnCancelBargainShow
                    viewModelBtnCancelBargainShow = viewModel.btnCancelBargainShow;
                }
                // Same rule for btnCancelBargainShow, which drives both mboundView14 and
                // mboundView16.
                updateRegistration(4, viewModelBtnCancelBargainShow);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnCancelBargainShow.get())
                boolean safeUnboxViewModelBtnCancelBargainShowGet = ViewDataBinding.safeUnbox(viewModelBtnCancelBargainShow != null ? viewModelBtnCancelBargainShow.get() : null);
                viewModelBtnCancelBargainShowViewVISIBLEViewGONE = safeUnboxViewModelBtnCancelBargainShowGet ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x190L) != 0) {
                    if(safeUnboxViewModelBtnCancelBargainShowGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelBtnContent = null;

                if (viewModel != null) {
                    // read viewModel::btnContent
                    viewModelBtnContent = viewModel.btnContent;
                }
                // A null field or value leaves the mboundView15 text null.
                updateRegistration(5, viewModelBtnContent);

                if (viewModelBtnContent != null) {
                    // read viewModel.btnContent.get()
                    viewModelBtnContentGet = viewModelBtnContent.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> viewModelOrderStatus = null;

                if (viewModel != null) {
                    // read viewModel::orderStatus
                    viewModelOrderStatus = viewModel.orderStatus;
                }
                // A null field or value leaves the mboundView2 text null.
                updateRegistration(6, viewModelOrderStatus);

                if (viewModelOrderStatus != null) {
                    // read viewModel.orderStatus.get()
                    viewModelOrderStatusGet = viewModelOrderStatus.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0 && viewModelEnityGetStatus != null) {
                // read viewModel.enity.get().getStatus().equals("BUYER_AGREE")
                viewModelStatusEqualsBUYERAGREE = viewModelEnityGetStatus.equals("BUYER_AGREE");
        }
        // The deferred tests run only after the earlier test failed: BUYER_AGREE only if not
        // SELLER_AGREE (0x200), BUYER_QUOTATION_AGAIN only if not BUYER_QUOTATION (0x2000). When
        // the entity block did not run, neither bit is set and both stay false.
        if ((dirtyFlags & 0x2000L) != 0 && viewModelEnityGetStatus != null) {
                // read viewModel.enity.get().getStatus().equals("BUYER_QUOTATION_AGAIN")
                viewModelStatusEqualsBUYERQUOTATIONAGAIN = viewModelEnityGetStatus.equals("BUYER_QUOTATION_AGAIN");
        }
        // Example: status SELLER_AGREE makes agree true without testing BUYER_AGREE and shows
        // mboundView17; both quotation tests fail, so mboundView12 and mboundView13 are hidden.
        // Status BUYER_QUOTATION_AGAIN shows mboundView12 but keeps mboundView13 hidden.
        if ((dirtyFlags & 0x182L) != 0) {
                // agreed by either side, or quoted by the buyer (first time or again)
                boolean viewModelStatusAgree = viewModelStatusEqualsSELLERAGREE ? true : viewModelStatusEqualsBUYERAGREE;
                boolean viewModelStatusQuotation = viewModelStatusEqualsBUYERQUOTATION ? true : viewModelStatusEqualsBUYERQUOTATIONAGAIN;
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelStatusAgree) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelStatusQuotation) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                viewModelStatusAgreeViewVISIBLEViewGONE = viewModelStatusAgree ? View.VISIBLE : View.GONE;
                viewModelStatusQuotationViewVISIBLEViewGONE = viewModelStatusQuotation ? View.VISIBLE : View.GONE;
        }

        // mboundView10 and mboundView11 both show the seller price; mboundView12 shows for either
        // quotation status, mboundView13 only for the first one, and mboundView17 for either
        // agreement status.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.accountAddress, viewModelEnityGetSimpleMessage);
            TextViewBindingAdapter.setText(this.accountNumber, viewModelEnityGetTitle);
            TextViewBindingAdapter.setText(this.goodsNumValue, viewModelEnityGetCreateTime);
            TextViewBindingAdapter.setText(this.mboundView10, sellerPriceText);
            TextViewBindingAdapter.setText(this.mboundView11, sellerPriceText);
            this.mboundView12.setVisibility(viewModelStatusQuotationViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelStatusEqualsBUYERQUOTATIONViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelStatusAgreeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView6, goodsPriceText);
            this.mboundView7.setVisibility(viewModelEnityGetBargainPriceNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView8, bargainPriceText);
        }
        // The image reloads only when goodsImage or the view model changes; a null URL is passed
        // to the adapter as is.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewAdapter.setImageUri(this.gameImg, viewModelGoodsImageGet, 0);
        }
        // Click handlers: the whole row runs clickDetail, mboundView12 turnDown, mboundView13
        // dicker, mboundView14 cancelBargaining and mboundView15 clickBtn.
        if ((dirtyFlags & 0x180L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickDetail, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelTurnDown, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelDicker, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelCancelBargaining, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelClickBtn, false);
        }
        // mboundView10 is written under two masks: its text from the entity (0x182) and its
        // visibility from btnCounterofferShow (0x184).
        if ((dirtyFlags & 0x184L) != 0) {
            this.mboundView10.setVisibility(viewModelBtnCounterofferShowViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelBtnCounterofferShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView14.setVisibility(viewModelBtnCancelBargainShowViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(viewModelBtnCancelBargainShowViewVISIBLEViewGONE);
        }
        // mboundView15 takes its text and its visibility from separate observables, so each is
        // refreshed on its own.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelBtnContentGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView15.setVisibility(viewModelBtnShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
