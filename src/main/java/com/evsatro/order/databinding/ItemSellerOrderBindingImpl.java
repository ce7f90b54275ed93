/*
 * Binds one seller-order row to a SellerOrderItemViewModel, copying its observable fields into the
 * text, text colour, background, visibility, image and click handling of the row's views. Each of
 * the 22 ObservableFields has a local slot from 0 to 21 and a matching bit in mDirtyFlags.
 * onFieldChange sets a field's bit, and setViewModel and invalidateAll set the two bits above
 * them. executeBindings takes and clears the bits under the lock, re-reads and re-registers only
 * the fields whose bit, or one of the two higher bits, is set, and then writes only the views
 * those fields feed. Two views get click listeners that come back through _internalCallbackOnClick
 * to the view model's orderVoucher and partialRefund methods, and five others get the view model's
 * BindingCommands through ViewAdapter.onClickCommand.
 */
package com.evsatro.order.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.entity.SellerOrderListEntity;
import com.evsatro.order.generated.callback.OnClickListener;
import com.evsatro.order.ui.fragment.sellerOrder.SellerOrderItemViewModel;
import com.evsatro.res.textView.CurrencyTextView;

/**
 * Implements OnClickListener.Listener so that the two OnClickListener objects made in the
 * constructor, with source ids 1 and 2, call back into _internalCallbackOnClick on this binding.
 */
public class ItemSellerOrderBindingImpl extends ItemSellerOrderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build for this row.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // message_linear is found by its id and placed in slot 26, the last of the 27 slots that
        // mapBindings fills. It goes to the superclass constructor, and executeBindings here never
        // writes to it.
        sViewsWithIds.put(R.id.message_linear, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows "x" followed by the entity's goods count, and is hidden when isGoodsCatalogueId6 is
     * true. Its text and its visibility come from two different dirty bits.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    /**
     * Shows the entity's goods number and runs the view model's copy command when clicked.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Its visibility comes straight from bottomVisibility, so that field must hold a View
     * visibility constant.
     */
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    /**
     * mboundView24 takes five properties from five sources: text from imServiceBtnName, colour
     * from orderCcColor, background from orderCcBack, visibility from orderCcBackVisibility, and
     * csClick on click.
     */
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    /**
     * Shows orderStatus as its text, in the colour held by orderStatusColor.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // click listeners for the voucher and partial refund views
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Uses source id 1, is attached to mboundView21 and reaches viewModel.orderVoucher. mCallback2
     * uses id 2 on mboundView22 and reaches viewModel.partialRefund.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // one bit per observable field, bit 22 for the view model, bit 23 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the layout under root and collects its views into an array of 27 slots,
     * indexed by their place in the layout. The private constructor then casts each slot to its
     * view type.
     */
    public ItemSellerOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemSellerOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots, matching cases 0 to 21 in onFieldChange and the
        // ids passed to updateRegistration. Slots 9, 1, 26, 8, 7, 19 and 4 become the superclass's
        // named view fields.
        super(bindingComponent, root, 22
            , (CurrencyTextView) bindings[9]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (CurrencyTextView) bindings[19]
            , (ShapeableImageView) bindings[4]
            );
        // Clearing each bound view's tag removes the marker the layout used so mapBindings could
        // find the view, which leaves the tag free for other use.
        this.buyerOrderDetailsTopGoodsPrice.setTag(null);
        this.gameTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.skuTitle.setTag(null);
        this.spuTitle.setTag(null);
        this.statusPrice.setTag(null);
        this.titleImage.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // The listeners are built before invalidateAll because the first full pass is what
        // attaches them to mboundView21 and mboundView22.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass, so every view is filled once even before a view model is
        // set. With no view model, the Boolean fields come out false and hide their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough here: every mask tested in executeBindings includes 0x800000,
        // so any other pending bit that gets overwritten would have been covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Schedules executeBindings for a later pass; it does not bind the views right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and true
            // again after any field change, setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here, so other ids return false to tell the caller
        // nothing was set. A non-null value of another type fails at the cast. A null value is
        // accepted and binds the defaults.
        if (BR.viewModel == variableId) {
            setViewModel((SellerOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SellerOrderItemViewModel ViewModel) {
        // No listeners are registered here. The next executeBindings re-reads every field from
        // this model and re-points slots 0 to 21 at its ObservableFields. After that, the previous
        // model's fields no longer trigger rebinds.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // The binding is observable too, so observers of the binding itself learn that viewModel
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number must match the id passed to updateRegistration for the same field in
        // executeBindings. A slot with no case returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuyerCancel((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSellerCancelHavePay((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImServiceBtnName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderStatusColor((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSellerCancelPaymentTimeout((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAmountInHandVisibility((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAmountInHand((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelGoodsSimpleMessage((ObservableField<CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelOrderCcColor((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelBottomVisibility((ObservableField<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelGoodsImage((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelOrderVoucherVisibility((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelSellerCancelNoPay((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelSkuTitle((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelPartialRefundVisibility((ObservableField<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelGoodsNum((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelOrderCcBackVisibility((ObservableField<Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelEntity((ObservableField<SellerOrderListEntity>) object, fieldId);
            case 18 :
                return onChangeViewModelOrderCcBack((ObservableField<Drawable>) object, fieldId);
            case 19 :
                return onChangeViewModelSpuTitle((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeViewModelIsGoodsCatalogueId6((ObservableField<Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelOrderStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its field's bit and returns true only for BR._all, the id that
     * ObservableField.set reports. Returning true makes the base class request a rebind, and any
     * other property id is ignored.
     */
    private boolean onChangeViewModelBuyerCancel(ObservableField<Boolean> ViewModelBuyerCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSellerCancelHavePay(ObservableField<Boolean> ViewModelSellerCancelHavePay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImServiceBtnName(ObservableField<String> ViewModelImServiceBtnName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatusColor(ObservableField<Integer> ViewModelOrderStatusColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSellerCancelPaymentTimeout(ObservableField<Boolean> ViewModelSellerCancelPaymentTimeout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountInHandVisibility(ObservableField<Boolean> ViewModelAmountInHandVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. It feeds only statusPrice, after formatting by AmountUtils.getAmount.
     */
    private boolean onChangeViewModelAmountInHand(ObservableField<String> ViewModelAmountInHand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsSimpleMessage(ObservableField<CharSequence> ViewModelGoodsSimpleMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCcColor(ObservableField<Integer> ViewModelOrderCcColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomVisibility(ObservableField<Integer> ViewModelBottomVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(ObservableField<String> ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderVoucherVisibility(ObservableField<Integer> ViewModelOrderVoucherVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSellerCancelNoPay(ObservableField<Boolean> ViewModelSellerCancelNoPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkuTitle(ObservableField<String> ViewModelSkuTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPartialRefundVisibility(ObservableField<Integer> ViewModelPartialRefundVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNum(ObservableField<String> ViewModelGoodsNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCcBackVisibility(ObservableField<Integer> ViewModelOrderCcBackVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17. This single bit drives eight view writes, from the price through to the visibility
     * of the message. ObservableField.set notifies only when handed a different object, so
     * changing the same entity in place and setting it again does not trigger a rebind.
     */
    private boolean onChangeViewModelEntity(ObservableField<SellerOrderListEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCcBack(ObservableField<Drawable> ViewModelOrderCcBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpuTitle(ObservableField<String> ViewModelSpuTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20. It is tested with the mask 0xd00000, and when true it hides mboundView10.
     */
    private boolean onChangeViewModelIsGoodsCatalogueId6(ObservableField<Boolean> ViewModelIsGoodsCatalogueId6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21. It is tested with the mask 0xe00000 and sets the text of mboundView3.
     */
    private boolean onChangeViewModelOrderStatus(ObservableField<String> ViewModelOrderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes values for the dirty fields only, then it writes them
     * to the views, guarding each write with the same mask that guarded its computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A field that changes while the pass runs
        // sets a fresh bit and requests another pass, so that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once for the whole pass. A setViewModel during the pass sets bit
        // 22, which causes a further pass.
        SellerOrderItemViewModel viewModel = mViewModel;
        // Defaults are 0 and null, and 0 equals View.VISIBLE. They reach a view only when their
        // branch ran with no value. For example, with no view model, bottomVisibility unboxes to 0
        // and mboundView20 stays VISIBLE, while buyerCancel unboxes to false and hides
        // mboundView11.
        int buyerCancelVisibility = 0;
        int sellerCancelHavePayVisibility = 0;
        BindingCommand csClick = null;
        BindingCommand payClick = null;
        BindingCommand itemClick = null;
        BindingCommand lookIndemnityClick = null;
        BindingCommand copy = null;
        String imServiceBtnNameGet = null;
        int orderStatusColorInt = 0;
        int sellerCancelPaymentTimeoutVisibility = 0;
        int amountInHandVisibilityInt = 0;
        String amountInHandAmount = null;
        CharSequence goodsSimpleMessageGet = null;
        int orderCcColorInt = 0;
        int bottomVisibilityInt = 0;
        String goodsImageGet = null;
        int orderVoucherVisibilityInt = 0;
        int sellerCancelNoPayVisibility = 0;
        String skuTitleGet = null;
        int skuTitleVisibility = 0;
        int partialRefundVisibilityInt = 0;
        String goodsNumGet = null;
        int orderCcBackVisibilityInt = 0;
        String transactionPriceAmount = null;
        String gameTitleText = null;
        String goodsNumText = null;
        String liquidatedDamagesText = null;
        String goodsNo = null;
        String goodsTitle = null;
        int entityGoodsSimpleMessageVisibility = 0;
        Drawable orderCcBackGet = null;
        String spuTitleGet = null;
        int spuTitleVisibility = 0;
        int goodsCatalogueId6Visibility = 0;
        String orderStatusGet = null;

        // 0xffffff covers bits 0 to 23, which are all the bits that onFieldChange, setViewModel
        // and invalidateAll can set. If none is set, no value is computed and every write below is
        // skipped.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Each test joins one field's bit with bits 22 and 23. Here 0xc00001 runs on a
            // buyerCancel change, a new view model or a full rebind.
            if ((dirtyFlags & 0xc00001L) != 0) {
                ObservableField<Boolean> viewModelBuyerCancel = viewModel != null ? viewModel.buyerCancel : null;
                // Points slot 0 at the current field. Its later set calls then arrive at
                // onFieldChange as localFieldId 0, and a null field drops the listener the slot
                // held before.
                updateRegistration(0, viewModelBuyerCancel);
                // safeUnbox turns a null field or a null value into false, so the matching views
                // end up hidden.
                boolean buyerCancel = ViewDataBinding.safeUnbox(viewModelBuyerCancel != null ? viewModelBuyerCancel.get() : null);
                dirtyFlags |= buyerCancel ? 0x20000000000L : 0x10000000000L;
                // For example, when buyerCancel is true, both mboundView11 and mboundView23 become
                // VISIBLE; when it is false, both become GONE.
                buyerCancelVisibility = buyerCancel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableField<Boolean> viewModelSellerCancelHavePay = viewModel != null ? viewModel.sellerCancelHavePay : null;
                updateRegistration(1, viewModelSellerCancelHavePay);
                boolean sellerCancelHavePay = ViewDataBinding.safeUnbox(viewModelSellerCancelHavePay != null ? viewModelSellerCancelHavePay.get() : null);
                dirtyFlags |= sellerCancelHavePay ? 0x8000000000L : 0x4000000000L;
                sellerCancelHavePayVisibility = sellerCancelHavePay ? View.VISIBLE : View.GONE;
            }
            // The commands are plain fields, not observables, so they are read only on a
            // view-model or full pass. Replacing a command on the same model has no effect until
            // setViewModel or invalidateAll is called.
            if ((dirtyFlags & 0xc00000L) != 0 && viewModel != null) {
                csClick = viewModel.csClick;
                payClick = viewModel.payClick;
                itemClick = viewModel.itemClick;
                lookIndemnityClick = viewModel.lookIndemnityClick;
                copy = viewModel.copy;
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                ObservableField<String> viewModelImServiceBtnName = viewModel != null ? viewModel.imServiceBtnName : null;
                updateRegistration(2, viewModelImServiceBtnName);
                if (viewModelImServiceBtnName != null) {
                    imServiceBtnNameGet = viewModelImServiceBtnName.get();
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                ObservableField<Integer> viewModelOrderStatusColor = viewModel != null ? viewModel.orderStatusColor : null;
                updateRegistration(3, viewModelOrderStatusColor);
                // A null colour unboxes to 0, and 0 is then applied as the text colour of
                // mboundView3.
                orderStatusColorInt = ViewDataBinding.safeUnbox(viewModelOrderStatusColor != null ? viewModelOrderStatusColor.get() : null);
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                ObservableField<Boolean> viewModelSellerCancelPaymentTimeout = viewModel != null ? viewModel.sellerCancelPaymentTimeout : null;
                updateRegistration(4, viewModelSellerCancelPaymentTimeout);
                boolean sellerCancelPaymentTimeout = ViewDataBinding.safeUnbox(viewModelSellerCancelPaymentTimeout != null ? viewModelSellerCancelPaymentTimeout.get() : null);
                dirtyFlags |= sellerCancelPaymentTimeout ? 0x20000000L : 0x10000000L;
                sellerCancelPaymentTimeoutVisibility = sellerCancelPaymentTimeout ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableField<Boolean> viewModelAmountInHandVisibility = viewModel != null ? viewModel.amountInHandVisibility : null;
                updateRegistration(5, viewModelAmountInHandVisibility);
                boolean amountInHandVisibility = ViewDataBinding.safeUnbox(viewModelAmountInHandVisibility != null ? viewModelAmountInHandVisibility.get() : null);
                amountInHandVisibilityInt = amountInHandVisibility ? View.VISIBLE : View.GONE;
                dirtyFlags |= amountInHandVisibility ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                ObservableField<String> viewModelAmountInHand = viewModel != null ? viewModel.amountInHand : null;
                updateRegistration(6, viewModelAmountInHand);
                // The formatted result goes only to statusPrice. It is refreshed on slot 6, not on
                // amountInHandVisibility, which governs mboundView17.
                amountInHandAmount = AmountUtils.getAmount(viewModelAmountInHand != null ? viewModelAmountInHand.get() : null);
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                ObservableField<CharSequence> viewModelGoodsSimpleMessage = viewModel != null ? viewModel.goodsSimpleMessage : null;
                updateRegistration(7, viewModelGoodsSimpleMessage);
                if (viewModelGoodsSimpleMessage != null) {
                    goodsSimpleMessageGet = viewModelGoodsSimpleMessage.get();
                }
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                ObservableField<Integer> viewModelOrderCcColor = viewModel != null ? viewModel.orderCcColor : null;
                updateRegistration(8, viewModelOrderCcColor);
                orderCcColorInt = ViewDataBinding.safeUnbox(viewModelOrderCcColor != null ? viewModelOrderCcColor.get() : null);
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                ObservableField<Integer> viewModelBottomVisibility = viewModel != null ? viewModel.bottomVisibility : null;
                updateRegistration(9, viewModelBottomVisibility);
                // This value is passed to setVisibility unchanged, so a null value means 0, which
                // is View.VISIBLE.
                bottomVisibilityInt = ViewDataBinding.safeUnbox(viewModelBottomVisibility != null ? viewModelBottomVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                ObservableField<String> viewModelGoodsImage = viewModel != null ? viewModel.goodsImage : null;
                updateRegistration(10, viewModelGoodsImage);
                if (viewModelGoodsImage != null) {
                    goodsImageGet = viewModelGoodsImage.get();
                }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                ObservableField<Integer> viewModelOrderVoucherVisibility = viewModel != null ? viewModel.orderVoucherVisibility : null;
                updateRegistration(11, viewModelOrderVoucherVisibility);
                orderVoucherVisibilityInt = ViewDataBinding.safeUnbox(viewModelOrderVoucherVisibility != null ? viewModelOrderVoucherVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                ObservableField<Boolean> viewModelSellerCancelNoPay = viewModel != null ? viewModel.sellerCancelNoPay : null;
                updateRegistration(12, viewModelSellerCancelNoPay);
                boolean sellerCancelNoPay = ViewDataBinding.safeUnbox(viewModelSellerCancelNoPay != null ? viewModelSellerCancelNoPay.get() : null);
                sellerCancelNoPayVisibility = sellerCancelNoPay ? View.VISIBLE : View.GONE;
                dirtyFlags |= sellerCancelNoPay ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                ObservableField<String> viewModelSkuTitle = viewModel != null ? viewModel.skuTitle : null;
                updateRegistration(13, viewModelSkuTitle);
                if (viewModelSkuTitle != null) {
                    skuTitleGet = viewModelSkuTitle.get();
                }
                // Null and "" both count as empty. For example, "" hides skuTitle, while "M" shows
                // it with the text "M".
                boolean skuTitleEmpty = TextUtils.isEmpty(skuTitleGet);
                skuTitleVisibility = skuTitleEmpty ? View.GONE : View.VISIBLE;
                dirtyFlags |= skuTitleEmpty ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                ObservableField<Integer> viewModelPartialRefundVisibility = viewModel != null ? viewModel.partialRefundVisibility : null;
                updateRegistration(14, viewModelPartialRefundVisibility);
                partialRefundVisibilityInt = ViewDataBinding.safeUnbox(viewModelPartialRefundVisibility != null ? viewModelPartialRefundVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                ObservableField<String> viewModelGoodsNum = viewModel != null ? viewModel.goodsNum : null;
                updateRegistration(15, viewModelGoodsNum);
                if (viewModelGoodsNum != null) {
                    goodsNumGet = viewModelGoodsNum.get();
                }
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                ObservableField<Integer> viewModelOrderCcBackVisibility = viewModel != null ? viewModel.orderCcBackVisibility : null;
                updateRegistration(16, viewModelOrderCcBackVisibility);
                orderCcBackVisibilityInt = ViewDataBinding.safeUnbox(viewModelOrderCcBackVisibility != null ? viewModelOrderCcBackVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                ObservableField<SellerOrderListEntity> viewModelEntity = viewModel != null ? viewModel.entity : null;
                updateRegistration(17, viewModelEntity);
                // A null holder or a null entity leaves every entity value at its default, so the
                // writes below still run with nulls and a zero count.
                SellerOrderListEntity entity = viewModelEntity != null ? viewModelEntity.get() : null;
                String goodsCatalogueName = null;
                String entityGoodsSimpleMessage = null;
                String transactionPrice = null;
                String payBuyerLiquidatedDamages = null;
                String gameName = null;
                // Stays 0 when there is no entity, which gives the text "x0".
                long goodsNum = 0L;
                if (entity != null) {
                    goodsCatalogueName = entity.getGoodsCatalogueName();
                    goodsNo = entity.getGoodsNo();
                    entityGoodsSimpleMessage = entity.getGoodsSimpleMessage();
                    goodsNum = entity.getGoodsNum();
                    transactionPrice = entity.getTransactionPrice();
                    gameName = entity.getGameName();
                    goodsTitle = entity.getGoodsTitle();
                    payBuyerLiquidatedDamages = entity.getPayBuyerLiquidatedDamages();
                }
                // The visibility of mboundView6 follows the entity's goods message, but its text
                // comes from the separate goodsSimpleMessage field in slot 7.
                boolean goodsSimpleMessageEmpty = TextUtils.isEmpty(entityGoodsSimpleMessage);
                // For example, a goods count of 3 gives "x3".
                goodsNumText = "x" + goodsNum;
                transactionPriceAmount = AmountUtils.getAmount(transactionPrice);
                // For example, a game name "A" and a catalogue name "B" give "A-B". Under Java
                // string concatenation, a null name appears as "null".
                String gameNamePrefix = gameName + "-";
                String liquidatedDamagesAmount = AmountUtils.getAmount(payBuyerLiquidatedDamages);
                dirtyFlags |= goodsSimpleMessageEmpty ? 0x2000000L : 0x1000000L;
                entityGoodsSimpleMessageVisibility = goodsSimpleMessageEmpty ? View.GONE : View.VISIBLE;
                gameTitleText = gameNamePrefix + goodsCatalogueName;
                liquidatedDamagesText = "\uffe5" + liquidatedDamagesAmount;
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                ObservableField<Drawable> viewModelOrderCcBack = viewModel != null ? viewModel.orderCcBack : null;
                updateRegistration(18, viewModelOrderCcBack);
                if (viewModelOrderCcBack != null) {
                    orderCcBackGet = viewModelOrderCcBack.get();
                }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                ObservableField<String> viewModelSpuTitle = viewModel != null ? viewModel.spuTitle : null;
                updateRegistration(19, viewModelSpuTitle);
                if (viewModelSpuTitle != null) {
                    spuTitleGet = viewModelSpuTitle.get();
                }
                boolean spuTitleEmpty = TextUtils.isEmpty(spuTitleGet);
                spuTitleVisibility = spuTitleEmpty ? View.GONE : View.VISIBLE;
                dirtyFlags |= spuTitleEmpty ? 0x2000000000L : 0x1000000000L;
            }
            // 0xd00000 is bit 20 together with the view-model and full-rebind bits.
            if ((dirtyFlags & 0xd00000L) != 0) {
                ObservableField<Boolean> viewModelIsGoodsCatalogueId6 = viewModel != null ? viewModel.isGoodsCatalogueId6 : null;
                updateRegistration(20, viewModelIsGoodsCatalogueId6);
                boolean isGoodsCatalogueId6 = ViewDataBinding.safeUnbox(viewModelIsGoodsCatalogueId6 != null ? viewModelIsGoodsCatalogueId6.get() : null);
                // This check is inverted compared with the other Boolean fields: true hides the
                // view and false shows it.
                goodsCatalogueId6Visibility = isGoodsCatalogueId6 ? View.GONE : View.VISIBLE;
                dirtyFlags |= isGoodsCatalogueId6 ? 0x8000000L : 0x4000000L;
            }
            // 0xe00000 is bit 21 together with the view-model and full-rebind bits.
            if ((dirtyFlags & 0xe00000L) != 0) {
                ObservableField<String> viewModelOrderStatus = viewModel != null ? viewModel.orderStatus : null;
                updateRegistration(21, viewModelOrderStatus);
                if (viewModelOrderStatus != null) {
                    orderStatusGet = viewModelOrderStatus.get();
                }
            }
        }

        // Write phase. Each guard must match its compute guard above. If one were changed without
        // the other, the views would receive the defaults, that is null text and 0, which means
        // VISIBLE.
        if ((dirtyFlags & 0xc20000L) != 0) {
            TextViewBindingAdapter.setText(this.buyerOrderDetailsTopGoodsPrice, transactionPriceAmount);
            TextViewBindingAdapter.setText(this.gameTitle, gameTitleText);
            TextViewBindingAdapter.setText(this.mboundView10, goodsNumText);
            TextViewBindingAdapter.setText(this.mboundView13, liquidatedDamagesText);
            TextViewBindingAdapter.setText(this.mboundView16, liquidatedDamagesText);
            TextViewBindingAdapter.setText(this.mboundView2, goodsNo);
            TextViewBindingAdapter.setText(this.mboundView5, goodsTitle);
            this.mboundView6.setVisibility(entityGoodsSimpleMessageVisibility);
        }
        // All five commands are bound together on every view-model or full pass. A null view model
        // binds null commands.
        if ((dirtyFlags & 0xc00000L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, itemClick, false);
            ViewAdapter.onClickCommand(this.mboundView2, copy, false);
            ViewAdapter.onClickCommand(this.mboundView23, lookIndemnityClick, false);
            ViewAdapter.onClickCommand(this.mboundView24, csClick, false);
            ViewAdapter.onClickCommand(this.mboundView25, payClick, false);
        }
        // mboundView10 also gets its text in the entity block above, so slots 17 and 20 each
        // update a different property of the same view.
        if ((dirtyFlags & 0xd00000L) != 0) {
            this.mboundView10.setVisibility(goodsCatalogueId6Visibility);
        }
        // One boolean drives two views: the row under mboundView11 and the lookIndemnityClick
        // button mboundView23.
        if ((dirtyFlags & 0xc00001L) != 0) {
            this.mboundView11.setVisibility(buyerCancelVisibility);
            this.mboundView23.setVisibility(buyerCancelVisibility);
        }
        // sellerCancelNoPay shows or hides mboundView12 together with the payClick button
        // mboundView25.
        if ((dirtyFlags & 0xc01000L) != 0) {
            this.mboundView12.setVisibility(sellerCancelNoPayVisibility);
            this.mboundView25.setVisibility(sellerCancelNoPayVisibility);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            this.mboundView14.setVisibility(sellerCancelPaymentTimeoutVisibility);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            this.mboundView15.setVisibility(sellerCancelHavePayVisibility);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.mboundView17.setVisibility(amountInHandVisibilityInt);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, goodsNumGet);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            this.mboundView20.setVisibility(bottomVisibilityInt);
        }
        // These listeners are attached only on a full rebind. They need no view model at attach
        // time because the callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.mboundView21.setOnClickListener(mCallback1);
            this.mboundView22.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.mboundView21.setVisibility(orderVoucherVisibilityInt);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            this.mboundView22.setVisibility(partialRefundVisibilityInt);
        }
        // Each property of mboundView24 is written under its own bit, so a change to one field
        // touches only that property.
        if ((dirtyFlags & 0xc40000L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView24, orderCcBackGet);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, imServiceBtnNameGet);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            this.mboundView24.setTextColor(orderCcColorInt);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            this.mboundView24.setVisibility(orderCcBackVisibilityInt);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, orderStatusGet);
        }
        // The colour comes from slot 3 and the text from slot 21, so each can change without the
        // other being rewritten.
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.mboundView3.setTextColor(orderStatusColorInt);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, goodsSimpleMessageGet);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            TextViewBindingAdapter.setText(this.skuTitle, skuTitleGet);
            this.skuTitle.setVisibility(skuTitleVisibility);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            TextViewBindingAdapter.setText(this.spuTitle, spuTitleGet);
            this.spuTitle.setVisibility(spuTitleVisibility);
        }
        // Shows the amountInHand value after AmountUtils.getAmount has formatted it.
        if ((dirtyFlags & 0xc00040L) != 0) {
            TextViewBindingAdapter.setText(this.statusPrice, amountInHandAmount);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            // Loads goodsImage into titleImage through the image ViewAdapter, passing 0 as the
            // last argument. A null holder passes a null address.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUriTow(this.titleImage, goodsImageGet, 0);
        }
    }

    /**
     * sourceId is the id given to each OnClickListener in the constructor: 1 for the voucher view
     * and 2 for the partial refund view. Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read at click time, so a model set after the listeners were
                // attached still receives the click. With no view model, the click is dropped.
                SellerOrderItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.orderVoucher(callbackArg_0);
                }
                break;
            }
            case 2: {
                SellerOrderItemViewModel viewModel = mViewModel;
                // The clicked view is passed through unchanged to the view model's partialRefund
                // method.
                if (viewModel != null) {
                    viewModel.partialRefund(callbackArg_0);
                }
                break;
            }
        }
    }
}
