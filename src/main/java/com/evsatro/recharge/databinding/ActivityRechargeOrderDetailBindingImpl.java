/*
 * Binds a RechargeOrderDetailViewModel to the views of an order detail screen: observable
 * visibilities, texts, one text color, three click commands and the fields of the current order
 * entity. Every change arrives through setViewModel, invalidateAll or onFieldChange, and each of
 * these only sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits in one locked step. For each ObservableField whose own bit or the view-model
 * bit is set, it re-registers the listener, reads the value and writes only the views tied to
 * those bits. The id given to updateRegistration, the case number in onFieldChange and the bit its
 * handler sets must stay equal for each field, so all three change together.
 */
package com.evsatro.recharge.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.recharge.BR;
import com.evsatro.recharge.R;

public class ActivityRechargeOrderDetailBindingImpl extends ActivityRechargeOrderDetailBinding {

    /**
     * Null tells mapBindings that there are no included layouts to turn into child bindings, which
     * is also why hasPendingBindings has no children to ask.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id rather than by a binding tag, each mapped to its
     * slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 36 to 40 come after the tagged views in slots 0 to 35, which is why the public
        // constructor asks mapBindings for 41 slots; these five views get no expressions here and
        // only reach the base class through the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_title_bar, 36);
        sViewsWithIds.put(R.id.waitRemainderPayTime, 37);
        sViewsWithIds.put(R.id.tv_order_copy, 38);
        sViewsWithIds.put(R.id.order_linear_pay, 39);
        sViewsWithIds.put(R.id.pay_type_recycler, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Visibility comes only from viewModel.cdkModuleVisibility, so it is rewritten when bit 4, the
     * view-model bit or the invalidate bit is set.
     */
    @NonNull
    private final android.widget.RelativeLayout cdkModuleLayout;
    /**
     * Shows the prefix character followed by the entity's unitPrice; executeBindings writes the
     * same string to orderDetailsPrice as well.
     */
    @NonNull
    private final android.widget.TextView priceText;
    /**
     * Hidden when StringUtils.isEmpty reports the entity's totalAmount empty, and visible
     * otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout totalAmountLayout;
    /**
     * Shows the prefix character followed by the entity's totalAmount, and is written even while
     * its layout is hidden.
     */
    @NonNull
    private final android.widget.TextView totalAmountText;
    /**
     * Text is the entity's serviceTypeName, unchanged.
     */
    @NonNull
    private final android.widget.TextView serviceTypeText;
    /**
     * Text is the entity's createTime, with no empty check and no visibility rule of its own.
     */
    @NonNull
    private final android.widget.TextView createTimeText;
    /**
     * Hidden when StringUtils.isEmpty reports the entity's payTime empty, so a pay time row only
     * shows once a pay time exists.
     */
    @NonNull
    private final android.widget.RelativeLayout payTimeLayout;
    @NonNull
    private final android.widget.TextView payTimeText;
    /**
     * Visible only when the entity's orderStatus equals "ORDER_CLOSE" exactly; a null status hides
     * it.
     */
    @NonNull
    private final android.widget.RelativeLayout cancelTimeLayout;
    @NonNull
    private final android.widget.TextView cancelTimeText;
    /**
     * Shares one computed visibility with refundTimeLayout, so both refund rows show only when
     * payStatus equals "REFUND_SUCCESS".
     */
    @NonNull
    private final android.widget.LinearLayout refundAmountLayout;
    @NonNull
    private final android.widget.TextView refundAmountText;
    @NonNull
    private final android.widget.RelativeLayout refundTimeLayout;
    @NonNull
    private final android.widget.TextView refundTimeText;
    /**
     * Its visibility comes from viewModel.bottomVisibility1, not from any receipt field, so
     * changing the receipt fields leaves it alone.
     */
    @NonNull
    private final android.widget.LinearLayout receiptInfoLayout;
    /**
     * Visibility comes from viewModel.bottomVisibility2, bit 11.
     */
    @NonNull
    private final android.widget.LinearLayout bottomVisibility2Layout;
    /**
     * Visibility comes from viewModel.cancelOrderVisibility (bit 13), and its click is bound to
     * viewModel.cancelOrder.
     */
    @NonNull
    private final android.widget.TextView cancelOrderText;
    /**
     * Visibility comes from viewModel.bottomVisibility3, bit 6.
     */
    @NonNull
    private final android.widget.LinearLayout bottomVisibility3Layout;
    /**
     * Visibility follows redTvCustomerServiceVisibility and its click runs csClick, while the base
     * field tvContactCustomerService follows blackTvCustomerServiceVisibility instead.
     */
    @NonNull
    private final android.widget.TextView contactCustomerServiceText;
    /**
     * Visibility comes from viewModel.receiptModuleVisibility, bit 15.
     */
    @NonNull
    private final android.widget.RelativeLayout receiptModuleLayout;

    /* dirty flags
        bits 0-16: observable fields of viewModel, in the order of onFieldChange
        bit 17 (0x20000L): viewModel
        bit 18 (0x40000L): invalidateAll
        bits 19-28: branches of the visibilities derived from viewModel.entity
    */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for inflation: mapBindings walks the view tree under root and fills a 41-slot
     * array by tag and by sViewsWithIds, and the private constructor then picks views out of it.
     */
    public ActivityRechargeOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers are fixed by the layout's tags and by sViewsWithIds; the casts fail with
     * ClassCastException if a view in the layout changes type.
     */
    private ActivityRechargeOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 17 is the number of observable local fields tracked here, ids 0 to 16 in onFieldChange,
        // and the base class sizes its per-field listener slots from it, so it must grow with each
        // new ObservableField; the casts after it follow the base constructor's parameter order.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.evsatro.res.bar.TitleBar) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            );
        // Clearing each tag removes the layout tag that mapBindings used to find the view's slot,
        // leaving the view's tag unset.
        this.extractOrderPassword.setTag(null);
        this.orderBottomLl.setTag(null);
        this.orderDetailsGoodsImg.setTag(null);
        this.orderDetailsPrice.setTag(null);
        this.orderDetailsStamps.setTag(null);
        this.orderPayStatus.setTag(null);
        this.orderPayStatusExplain.setTag(null);
        this.orderPayStatusLeft.setTag(null);
        this.orderReceiptInformation.setTag(null);
        this.orderTitleExplain.setTag(null);
        this.orderTvPay.setTag(null);
        this.tvBuyAgain.setTag(null);
        this.tvContactCustomerService.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvSureReceipt.setTag(null);
        // Slot 0 is the root RelativeLayout; the views stored in this class's own fields are those
        // that have expressions but no field in the base class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cdkModuleLayout = (android.widget.RelativeLayout) bindings[10];
        this.cdkModuleLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[12];
        this.priceText.setTag(null);
        this.totalAmountLayout = (android.widget.RelativeLayout) bindings[13];
        this.totalAmountLayout.setTag(null);
        this.totalAmountText = (android.widget.TextView) bindings[14];
        this.totalAmountText.setTag(null);
        this.serviceTypeText = (android.widget.TextView) bindings[16];
        this.serviceTypeText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[17];
        this.createTimeText.setTag(null);
        this.payTimeLayout = (android.widget.RelativeLayout) bindings[18];
        this.payTimeLayout.setTag(null);
        this.payTimeText = (android.widget.TextView) bindings[19];
        this.payTimeText.setTag(null);
        this.cancelTimeLayout = (android.widget.RelativeLayout) bindings[20];
        this.cancelTimeLayout.setTag(null);
        this.cancelTimeText = (android.widget.TextView) bindings[21];
        this.cancelTimeText.setTag(null);
        this.refundAmountLayout = (android.widget.LinearLayout) bindings[22];
        this.refundAmountLayout.setTag(null);
        this.refundAmountText = (android.widget.TextView) bindings[23];
        this.refundAmountText.setTag(null);
        this.refundTimeLayout = (android.widget.RelativeLayout) bindings[24];
        this.refundTimeLayout.setTag(null);
        this.refundTimeText = (android.widget.TextView) bindings[25];
        this.refundTimeText.setTag(null);
        this.receiptInfoLayout = (android.widget.LinearLayout) bindings[27];
        this.receiptInfoLayout.setTag(null);
        this.bottomVisibility2Layout = (android.widget.LinearLayout) bindings[31];
        this.bottomVisibility2Layout.setTag(null);
        this.cancelOrderText = (android.widget.TextView) bindings[32];
        this.cancelOrderText.setTag(null);
        this.bottomVisibility3Layout = (android.widget.LinearLayout) bindings[34];
        this.bottomVisibility3Layout.setTag(null);
        this.contactCustomerServiceText = (android.widget.TextView) bindings[35];
        this.contactCustomerServiceText.setTag(null);
        this.receiptModuleLayout = (android.widget.RelativeLayout) bindings[8];
        this.receiptModuleLayout.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings writes to
        // views that all exist.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40000, which is safe because every mask tested in executeBindings
     * includes 0x40000, so the next pass rereads every field and rewrites every view whatever bits
     * were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The rebind is requested outside the lock; the flags it acts on are read again under the
        // lock when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true while any bit set by invalidateAll, setViewModel or a field handler still waits
     * for executeBindings to clear it.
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
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the value was
     * ignored, and a value of the wrong type fails in the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.recharge.viewModel.RechargeOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x20000 makes every read block in executeBindings run, which moves all listeners to
     * the new model's fields. With null, all visibilities become 0, which is View.VISIBLE, texts
     * become null and the old model's fields are unregistered.
     */
    @Override
    public void setViewModel(@Nullable com.evsatro.recharge.viewModel.RechargeOrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells listeners on this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered ObservableField notifies; localFieldId is the id
     * passed to updateRegistration, and a true result makes the base class request a rebind. An id
     * outside 0 to 16 returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBlackTvCustomerServiceVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBottomVisibility1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTvReceiptName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBuyAgainVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCdkModuleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelRefundStatusColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBottomVisibility3((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelRechargeStatusName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBottomVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelReceiptVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelTvCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBottomVisibility2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelPayVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelCancelOrderVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.recharge.entity.OrderDetailEntity>) object, fieldId);
            case 15 :
                return onChangeViewModelReceiptModuleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelRedTvCustomerServiceVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, and only for BR._all, the id that ObservableField
     * reports when its value is set; any other property id returns false, so no rebind follows.
     */
    private boolean onChangeViewModelBlackTvCustomerServiceVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBlackTvCustomerServiceVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) leads only to receiptInfoLayout, despite the field's name.
     */
    private boolean onChangeViewModelBottomVisibility1(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottomVisibility1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) only rewrites the text of orderReceiptInformation.
     */
    private boolean onChangeViewModelTvReceiptName(androidx.databinding.ObservableField<java.lang.String> ViewModelTvReceiptName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyAgainVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBuyAgainVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCdkModuleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCdkModuleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) only rewrites the text color of orderPayStatusLeft.
     */
    private boolean onChangeViewModelRefundStatusColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefundStatusColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomVisibility3(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottomVisibility3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRechargeStatusName(androidx.databinding.ObservableField<java.lang.String> ViewModelRechargeStatusName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottomVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelReceiptVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvCategoryName(androidx.databinding.ObservableField<java.lang.String> ViewModelTvCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: bottomVisibility2 has id 11, so its handler sets 1 << 11 = 0x800, and the
     * executeBindings blocks masked with 0x60800 rerun.
     */
    private boolean onChangeViewModelBottomVisibility2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottomVisibility2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPayVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelOrderVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCancelOrderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) drives the largest block: every order text, the image and five derived
     * visibilities are recomputed from the new entity.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.recharge.entity.OrderDetailEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptModuleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelReceiptModuleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) is the highest field bit, just below the view-model bit 0x20000.
     */
    private boolean onChangeViewModelRedTvCustomerServiceVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRedTvCustomerServiceVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first and writes after: each read block fills locals, and the write blocks after the
     * batch use the same masks, so a view is only written when its values were read in this pass.
     */
    @Override
    protected void executeBindings() {
        // Zeroing mDirtyFlags inside the lock means a field change during this pass sets a fresh
        // bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps every block in this pass on the same instance, even if
        // setViewModel runs meanwhile.
        com.evsatro.recharge.viewModel.RechargeOrderDetailViewModel viewModel = mViewModel;
        // A local keeps its default only when its block is skipped, and then the write that would
        // use it is skipped as well.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBlackTvCustomerServiceVisibility = null;
        int viewModelBlackTvCustomerServiceVisibilityGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBottomVisibility1 = null;
        int viewModelBottomVisibility01GetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> tvReceiptName = null;
        java.lang.String tvReceiptNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBuyAgainVisibility = null;
        int viewModelBuyAgainVisibilityGetValue = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelCsClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelGetCard = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCancelOrder = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCdkModuleVisibility = null;
        int viewModelCdkModuleVisibilityGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefundStatusColor = null;
        int viewModelRefundStatusColorGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBottomVisibility3 = null;
        int viewModelBottomVisibility3GetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> rechargeStatusName = null;
        java.lang.String rechargeStatusNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBottomVisibility = null;
        int viewModelBottomVisibilityGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> receiptVisibility = null;
        int viewModelReceiptVisibilityGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> tvCategoryName = null;
        java.lang.String tvCategoryNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBottomVisibility2 = null;
        int viewModelBottomVisibility2GetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> payVisibility = null;
        int viewModelPayVisibilityGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> cancelOrderVisibility = null;
        int viewModelCancelOrderVisibilityGetValue = 0;
        androidx.databinding.ObservableField<com.evsatro.recharge.entity.OrderDetailEntity> viewModelEntity = null;
        com.evsatro.recharge.entity.OrderDetailEntity viewModelEntityGetValue = null;
        java.lang.String viewModelEntityGetValuePayTime = null;
        java.lang.String viewModelEntityGetValueRechargeStatusName = null;
        java.lang.String viewModelEntityGetValueCreateTime = null;
        java.lang.String viewModelEntityGetValueCancelTime = null;
        java.lang.String viewModelEntityGetValueOrderStatus = null;
        java.lang.String viewModelEntityGetValueServiceTypeName = null;
        java.lang.String viewModelEntityGetValueRefundAmount = null;
        java.lang.String viewModelEntityGetValueRefundTime = null;
        java.lang.String viewModelEntityGetValuePayStatusName = null;
        java.lang.String viewModelEntityGetValueUnitPrice = null;
        java.lang.String viewModelEntityGetValueOrderNo = null;
        java.lang.String viewModelEntityGetValueOrderStatusName = null;
        java.lang.String viewModelEntityGetValueName = null;
        java.lang.String viewModelEntityGetValueCategoryUrl = null;
        java.lang.String viewModelEntityGetValueTotalAmount = null;
        java.lang.String viewModelEntityGetValuePayStatus = null;
        boolean viewModelEntityGetValuePayTimeEmpty = false;
        boolean viewModelEntityGetValueRechargeStatusNameEmpty = false;
        boolean viewModelEntityGetValueTotalAmountEmpty = false;
        boolean viewModelEntityGetValueOrderStatusEquals = false;
        boolean viewModelEntityGetValuePayStatusEquals = false;
        androidx.databinding.ObservableField<java.lang.Integer> receiptModuleVisibility = null;
        int viewModelReceiptModuleVisibilityGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRedTvCustomerServiceVisibility = null;
        int viewModelRedTvCustomerServiceVisibilityGetValue = 0;
        int orderPayStatusExplainVisibility = 0;
        int totalAmountLayoutVisibility = 0;
        int payTimeLayoutVisibility = 0;
        int cancelTimeLayoutVisibility = 0;
        int refundLayoutVisibility = 0;
        java.lang.String priceText = null;
        java.lang.String totalAmountText = null;

        // 0x7ffff covers bits 0 to 18, the field bits, the view-model bit and the invalidate bit;
        // higher bits are only ever set inside this method.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each mask ORs 0x60000 with one field bit, so 0x60001 runs when the view model is
            // replaced, when everything is invalidated or when blackTvCustomerServiceVisibility is
            // set.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blackTvCustomerServiceVisibility
                        viewModelBlackTvCustomerServiceVisibility = viewModel.blackTvCustomerServiceVisibility;
                    }
                    // Points listener slot 0 at the current field, dropping any earlier one; with
                    // null no field is watched, and this is how later set calls reach case 0 of
                    // onFieldChange.
                    updateRegistration(0, viewModelBlackTvCustomerServiceVisibility);


                    // read viewModel.blackTvCustomerServiceVisibility.get()
                    viewModelBlackTvCustomerServiceVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelBlackTvCustomerServiceVisibility != null ? viewModelBlackTvCustomerServiceVisibility.get() : null);
            }
            // Field 1, bottomVisibility1, feeds only receiptInfoLayout.
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomVisibility1
                        viewModelBottomVisibility1 = viewModel.bottomVisibility1;
                    }
                    updateRegistration(1, viewModelBottomVisibility1);


                    // read viewModel.bottomVisibility1.get()
                    viewModelBottomVisibility01GetValue = ViewDataBinding.safeUnbox(viewModelBottomVisibility1 != null ? viewModelBottomVisibility1.get() : null);
            }
            // Texts are not unboxed, so a null model, field or value leaves tvReceiptNameGetValue
            // null.
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvReceiptName
                        tvReceiptName = viewModel.tvReceiptName;
                    }
                    updateRegistration(2, tvReceiptName);


                    if (tvReceiptName != null) {
                        // read viewModel.tvReceiptName.get()
                        tvReceiptNameGetValue = tvReceiptName.get();
                    }
            }
            // Field 3 feeds only tvBuyAgain's visibility.
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyAgainVisibility
                        viewModelBuyAgainVisibility = viewModel.buyAgainVisibility;
                    }
                    updateRegistration(3, viewModelBuyAgainVisibility);


                    // read viewModel.buyAgainVisibility.get()
                    viewModelBuyAgainVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelBuyAgainVisibility != null ? viewModelBuyAgainVisibility.get() : null);
            }
            // The commands are plain fields, not observables, so nothing is registered for them;
            // they are reread only when the view model is replaced or everything is invalidated,
            // and swapping a command on the same model does not reach the views.
            if ((dirtyFlags & 0x60000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.csClick, viewModel.getCard and viewModel.cancelOrder
                        viewModelCsClick = viewModel.csClick;
                        viewModelGetCard = viewModel.getCard;
                        viewModelCancelOrder = viewModel.cancelOrder;
                    }
            }
            // Field 4 feeds only cdkModuleLayout's visibility.
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cdkModuleVisibility
                        viewModelCdkModuleVisibility = viewModel.cdkModuleVisibility;
                    }
                    updateRegistration(4, viewModelCdkModuleVisibility);


                    // read viewModel.cdkModuleVisibility.get()
                    viewModelCdkModuleVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelCdkModuleVisibility != null ? viewModelCdkModuleVisibility.get() : null);
            }
            // The value is used as a color int; a null model, field or value unboxes to 0, which
            // is a fully transparent color.
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundStatusColor
                        viewModelRefundStatusColor = viewModel.refundStatusColor;
                    }
                    updateRegistration(5, viewModelRefundStatusColor);


                    // read viewModel.refundStatusColor.get()
                    viewModelRefundStatusColorGetValue = ViewDataBinding.safeUnbox(viewModelRefundStatusColor != null ? viewModelRefundStatusColor.get() : null);
            }
            // Field 6 feeds only bottomVisibility3Layout.
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomVisibility3
                        viewModelBottomVisibility3 = viewModel.bottomVisibility3;
                    }
                    updateRegistration(6, viewModelBottomVisibility3);


                    // read viewModel.bottomVisibility3.get()
                    viewModelBottomVisibility3GetValue = ViewDataBinding.safeUnbox(viewModelBottomVisibility3 != null ? viewModelBottomVisibility3.get() : null);
            }
            // This observable supplies the text of orderPayStatusExplain, while that view's
            // visibility is derived from the entity's own rechargeStatusName in the entity block.
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rechargeStatusName
                        rechargeStatusName = viewModel.rechargeStatusName;
                    }
                    updateRegistration(7, rechargeStatusName);


                    if (rechargeStatusName != null) {
                        // read viewModel.rechargeStatusName.get()
                        rechargeStatusNameGetValue = rechargeStatusName.get();
                    }
            }
            // Field 8 feeds orderBottomLl's visibility.
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomVisibility
                        viewModelBottomVisibility = viewModel.bottomVisibility;
                    }
                    updateRegistration(8, viewModelBottomVisibility);


                    // read viewModel.bottomVisibility.get()
                    viewModelBottomVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelBottomVisibility != null ? viewModelBottomVisibility.get() : null);
            }
            // Field 9 feeds tvSureReceipt's visibility.
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiptVisibility
                        receiptVisibility = viewModel.receiptVisibility;
                    }
                    updateRegistration(9, receiptVisibility);


                    // read viewModel.receiptVisibility.get()
                    viewModelReceiptVisibilityGetValue = ViewDataBinding.safeUnbox(receiptVisibility != null ? receiptVisibility.get() : null);
            }
            // Field 10 supplies the text of orderTitleExplain.
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvCategoryName
                        tvCategoryName = viewModel.tvCategoryName;
                    }
                    updateRegistration(10, tvCategoryName);


                    if (tvCategoryName != null) {
                        // read viewModel.tvCategoryName.get()
                        tvCategoryNameGetValue = tvCategoryName.get();
                    }
            }
            // Field 11 feeds bottomVisibility2Layout's visibility.
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomVisibility2
                        viewModelBottomVisibility2 = viewModel.bottomVisibility2;
                    }
                    updateRegistration(11, viewModelBottomVisibility2);


                    // read viewModel.bottomVisibility2.get()
                    viewModelBottomVisibility2GetValue = ViewDataBinding.safeUnbox(viewModelBottomVisibility2 != null ? viewModelBottomVisibility2.get() : null);
            }
            // Field 12 feeds orderTvPay's visibility.
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payVisibility
                        payVisibility = viewModel.payVisibility;
                    }
                    updateRegistration(12, payVisibility);


                    // read viewModel.payVisibility.get()
                    viewModelPayVisibilityGetValue = ViewDataBinding.safeUnbox(payVisibility != null ? payVisibility.get() : null);
            }
            // Field 13 feeds cancelOrderText's visibility.
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelOrderVisibility
                        cancelOrderVisibility = viewModel.cancelOrderVisibility;
                    }
                    updateRegistration(13, cancelOrderVisibility);


                    // read viewModel.cancelOrderVisibility.get()
                    viewModelCancelOrderVisibilityGetValue = ViewDataBinding.safeUnbox(cancelOrderVisibility != null ? cancelOrderVisibility.get() : null);
            }
            // Field 14 holds the whole order, so one set call on viewModel.entity refreshes
            // sixteen values and the visibilities derived from them together.
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(14, viewModelEntity);


                    // A null field leaves the entity value null, and then every string read below
                    // stays null.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGetValue = viewModelEntity.get();
                    }


                    // All sixteen getters are read together, since any entity change may alter any
                    // of them.
                    if (viewModelEntityGetValue != null) {
                        // read the order fields of viewModel.entity.get()
                        viewModelEntityGetValuePayTime = viewModelEntityGetValue.getPayTime();
                        // This entity value only decides orderPayStatusExplain's visibility; that
                        // view's text comes from viewModel.rechargeStatusName.
                        viewModelEntityGetValueRechargeStatusName = viewModelEntityGetValue.getRechargeStatusName();
                        viewModelEntityGetValueCreateTime = viewModelEntityGetValue.getCreateTime();
                        viewModelEntityGetValueCancelTime = viewModelEntityGetValue.getCancelTime();
                        viewModelEntityGetValueOrderStatus = viewModelEntityGetValue.getOrderStatus();
                        viewModelEntityGetValueServiceTypeName = viewModelEntityGetValue.getServiceTypeName();
                        viewModelEntityGetValueRefundAmount = viewModelEntityGetValue.getRefundAmount();
                        viewModelEntityGetValueRefundTime = viewModelEntityGetValue.getRefundTime();
                        viewModelEntityGetValuePayStatusName = viewModelEntityGetValue.getPayStatusName();
                        viewModelEntityGetValueUnitPrice = viewModelEntityGetValue.getUnitPrice();
                        viewModelEntityGetValueOrderNo = viewModelEntityGetValue.getOrderNo();
                        viewModelEntityGetValueOrderStatusName = viewModelEntityGetValue.getOrderStatusName();
                        viewModelEntityGetValueName = viewModelEntityGetValue.getName();
                        viewModelEntityGetValueCategoryUrl = viewModelEntityGetValue.getCategoryUrl();
                        viewModelEntityGetValueTotalAmount = viewModelEntityGetValue.getTotalAmount();
                        viewModelEntityGetValuePayStatus = viewModelEntityGetValue.getPayStatus();
                    }


                    // read StringUtils.isEmpty(viewModel.entity.get().payTime)
                    viewModelEntityGetValuePayTimeEmpty = StringUtils.isEmpty(viewModelEntityGetValuePayTime);
                    // read StringUtils.isEmpty(viewModel.entity.get().rechargeStatusName)
                    viewModelEntityGetValueRechargeStatusNameEmpty = StringUtils.isEmpty(viewModelEntityGetValueRechargeStatusName);
                    // Both amounts get the same fixed prefix character; priceText goes to two
                    // views and totalAmountText to one.
                    priceText = "\uffe5" + viewModelEntityGetValueUnitPrice;
                    totalAmountText = "\uffe5" + viewModelEntityGetValueTotalAmount;
                    // read StringUtils.isEmpty(viewModel.entity.get().totalAmount)
                    viewModelEntityGetValueTotalAmountEmpty = StringUtils.isEmpty(viewModelEntityGetValueTotalAmount);
                if((dirtyFlags & 0x64000L) != 0) {
                    if(viewModelEntityGetValuePayTimeEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x64000L) != 0) {
                    if(viewModelEntityGetValueRechargeStatusNameEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x64000L) != 0) {
                    if(viewModelEntityGetValueTotalAmountEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // The null check keeps equals from throwing; a null or different status leaves
                    // the flag false, so cancelTimeLayout is hidden, and the match is exact, so
                    // "ORDER_CLOSE" shows the row while "order_close" hides it.
                    if (viewModelEntityGetValueOrderStatus != null) {
                        // read viewModel.entity.get().orderStatus.equals("ORDER_CLOSE")
                        viewModelEntityGetValueOrderStatusEquals = viewModelEntityGetValueOrderStatus.equals("ORDER_CLOSE");
                    }
                if((dirtyFlags & 0x64000L) != 0) {
                    if(viewModelEntityGetValueOrderStatusEquals) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // Same rule for payStatus: only an exact "REFUND_SUCCESS" turns
                    // refundLayoutVisibility to VISIBLE, and a null payStatus hides both refund
                    // rows.
                    if (viewModelEntityGetValuePayStatus != null) {
                        // read viewModel.entity.get().payStatus.equals("REFUND_SUCCESS")
                        viewModelEntityGetValuePayStatusEquals = viewModelEntityGetValuePayStatus.equals("REFUND_SUCCESS");
                    }
                if((dirtyFlags & 0x64000L) != 0) {
                    if(viewModelEntityGetValuePayStatusEquals) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read payTime empty ? View.GONE : View.VISIBLE
                    payTimeLayoutVisibility = ((viewModelEntityGetValuePayTimeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read rechargeStatusName empty ? View.GONE : View.VISIBLE
                    orderPayStatusExplainVisibility = ((viewModelEntityGetValueRechargeStatusNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read totalAmount empty ? View.GONE : View.VISIBLE
                    totalAmountLayoutVisibility = ((viewModelEntityGetValueTotalAmountEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read orderStatus.equals("ORDER_CLOSE") ? View.VISIBLE : View.GONE
                    cancelTimeLayoutVisibility = ((viewModelEntityGetValueOrderStatusEquals) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read payStatus.equals("REFUND_SUCCESS") ? View.VISIBLE : View.GONE
                    refundLayoutVisibility = ((viewModelEntityGetValuePayStatusEquals) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field 15 feeds receiptModuleLayout's visibility.
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiptModuleVisibility
                        receiptModuleVisibility = viewModel.receiptModuleVisibility;
                    }
                    updateRegistration(15, receiptModuleVisibility);


                    // read viewModel.receiptModuleVisibility.get()
                    viewModelReceiptModuleVisibilityGetValue = ViewDataBinding.safeUnbox(receiptModuleVisibility != null ? receiptModuleVisibility.get() : null);
            }
            // 0x70000 is bit 16 plus the view-model and invalidate bits; field 16 feeds
            // contactCustomerServiceText.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redTvCustomerServiceVisibility
                        viewModelRedTvCustomerServiceVisibility = viewModel.redTvCustomerServiceVisibility;
                    }
                    updateRegistration(16, viewModelRedTvCustomerServiceVisibility);


                    // read viewModel.redTvCustomerServiceVisibility.get()
                    viewModelRedTvCustomerServiceVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelRedTvCustomerServiceVisibility != null ? viewModelRedTvCustomerServiceVisibility.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60000L) != 0) {

            // The extractOrderPassword view runs getCard, cancelOrderText runs cancelOrder and
            // contactCustomerServiceText runs csClick, each passed to ViewAdapter.onClickCommand
            // with the same false argument.
            ViewAdapter.onClickCommand(this.extractOrderPassword, viewModelGetCard, false);
            ViewAdapter.onClickCommand(this.cancelOrderText, viewModelCancelOrder, false);
            ViewAdapter.onClickCommand(this.contactCustomerServiceText, viewModelCsClick, false);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            // setVisibility takes the raw int from the field, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.cdkModuleLayout.setVisibility(viewModelCdkModuleVisibilityGetValue);
        }
        // All writes below use values read from the same entity in this pass, so the screen never
        // mixes fields of two orders.
        if ((dirtyFlags & 0x64000L) != 0) {

            // The same priceText string is written here and to orderDetailsPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceText);
            this.totalAmountLayout.setVisibility(totalAmountLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountText, totalAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTypeText, viewModelEntityGetValueServiceTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, viewModelEntityGetValueCreateTime);
            // The pay time text is written even while its row is hidden.
            this.payTimeLayout.setVisibility(payTimeLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTimeText, viewModelEntityGetValuePayTime);
            this.cancelTimeLayout.setVisibility(cancelTimeLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelTimeText, viewModelEntityGetValueCancelTime);
            // refundAmountLayout and refundTimeLayout use one computed visibility, so they always
            // show or hide together.
            this.refundAmountLayout.setVisibility(refundLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundAmountText, viewModelEntityGetValueRefundAmount);
            this.refundTimeLayout.setVisibility(refundLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundTimeText, viewModelEntityGetValueRefundTime);
            // The image comes from the entity's categoryUrl; with a null entity this call receives
            // a null url.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.orderDetailsGoodsImg, viewModelEntityGetValueCategoryUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsPrice, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsStamps, viewModelEntityGetValueName);
            // orderPayStatus shows orderStatusName, while orderPayStatusLeft below shows
            // payStatusName with its color set separately from refundStatusColor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPayStatus, viewModelEntityGetValueOrderStatusName);
            // Visibility here depends on the entity (bit 14), but the text of the same view is
            // written from viewModel.rechargeStatusName (bit 7), so the two can change at
            // different times.
            this.orderPayStatusExplain.setVisibility(orderPayStatusExplainVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPayStatusLeft, viewModelEntityGetValuePayStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, viewModelEntityGetValueOrderNo);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // receiptInfoLayout follows bottomVisibility1.
            this.receiptInfoLayout.setVisibility(viewModelBottomVisibility01GetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            // bottomVisibility2Layout follows bottomVisibility2.
            this.bottomVisibility2Layout.setVisibility(viewModelBottomVisibility2GetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            // Only the visibility of cancelOrderText changes here; its click was bound in the
            // command block.
            this.cancelOrderText.setVisibility(viewModelCancelOrderVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            // bottomVisibility3Layout follows bottomVisibility3.
            this.bottomVisibility3Layout.setVisibility(viewModelBottomVisibility3GetValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            // The red customer-service visibility applies to contactCustomerServiceText.
            this.contactCustomerServiceText.setVisibility(viewModelRedTvCustomerServiceVisibilityGetValue);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            // receiptModuleLayout follows receiptModuleVisibility.
            this.receiptModuleLayout.setVisibility(viewModelReceiptModuleVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            // orderBottomLl follows bottomVisibility.
            this.orderBottomLl.setVisibility(viewModelBottomVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            // Writes the view model's rechargeStatusName, which can differ from the entity's field
            // of the same name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPayStatusExplain, rechargeStatusNameGetValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // The color is applied as a raw color int, not a resource id.
            this.orderPayStatusLeft.setTextColor(viewModelRefundStatusColorGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            // Receipt name text for orderReceiptInformation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderReceiptInformation, tvReceiptNameGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            // Category name text for orderTitleExplain.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitleExplain, tvCategoryNameGetValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            // orderTvPay follows payVisibility.
            this.orderTvPay.setVisibility(viewModelPayVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            // tvBuyAgain follows buyAgainVisibility.
            this.tvBuyAgain.setVisibility(viewModelBuyAgainVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // The black customer-service visibility applies to the base field
            // tvContactCustomerService, separate from contactCustomerServiceText.
            this.tvContactCustomerService.setVisibility(viewModelBlackTvCustomerServiceVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            // tvSureReceipt follows receiptVisibility, the last of the field-driven writes.
            this.tvSureReceipt.setVisibility(viewModelReceiptVisibilityGetValue);
        }
    }
}
