/*
 * Binds a buyer order details screen to a BuyerOrderDetailsViewModel: the constructor locates 81
 * views, executeBindings copies view-model values into them, and change callbacks record which of
 * those values must be copied again. Thirteen observable members of the view model get local ids 0
 * to 12 through updateRegistration, and a change to member n sets bit 1<<n in mDirtyFlags through
 * onFieldChange; replacing the view model sets 0x2000 and invalidateAll sets 0x4000. A true return
 * from a change handler, a setter or invalidateAll leads to a rebind request. executeBindings then
 * takes and clears the flags under the object lock and refreshes only the views whose masks meet
 * those bits.
 */
package com.evsatro.order.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers;
import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.entity.OrderCardDetailEntity;
import com.evsatro.order.entity.OrderDetailsEntity;
import com.evsatro.order.ui.activity.buyerOrder.BuyerOrderDetailsViewModel;
import com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Concrete binding for ActivityBuyerOrderDetailsBinding: the parent holds the views passed to its
 * constructor, while this class keeps the remaining bound views and all dirty-flag bookkeeping.
 */
public class ActivityBuyerOrderDetailsBindingImpl extends ActivityBuyerOrderDetailsBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids of views that carry no binding expression to their slots in the bindings
     * array; these take slots 23 to 80, after the 0 to 22 slots of views located through binding
     * tags, for 81 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an R.id with the array index that the constructor later casts, so
        // changing an index here without changing the matching cast below would hand the wrong
        // view to a field or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buyer_order_details_bar, 23);
        sViewsWithIds.put(R.id.buyer_order_details_content_layout, 24);
        sViewsWithIds.put(R.id.refund_status, 25);
        sViewsWithIds.put(R.id.buyer_order_details_order_count_down_layout, 26);
        sViewsWithIds.put(R.id.buyer_order_details_order_count_down_text, 27);
        sViewsWithIds.put(R.id.buyer_order_details_order_count_down, 28);
        sViewsWithIds.put(R.id.bargain_no_pay_explain, 29);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_linear, 30);
        sViewsWithIds.put(R.id.bargain_text, 31);
        sViewsWithIds.put(R.id.default_explain_layout, 32);
        sViewsWithIds.put(R.id.default_explain, 33);
        sViewsWithIds.put(R.id.default_money, 34);
        sViewsWithIds.put(R.id.buyer_order_details_goods_price, 35);
        sViewsWithIds.put(R.id.insurance_coverage_linear, 36);
        sViewsWithIds.put(R.id.insurance_coverage_recycler, 37);
        sViewsWithIds.put(R.id.seller_order_details_sell_price_layout, 38);
        sViewsWithIds.put(R.id.buyer_order_details_earnest_price, 39);
        sViewsWithIds.put(R.id.buyer_order_details_buyer_agency_price_layout, 40);
        sViewsWithIds.put(R.id.buyer_order_details_buyer_agency_price, 41);
        sViewsWithIds.put(R.id.buyer_order_details_seller_agency_price_layout, 42);
        sViewsWithIds.put(R.id.buyer_order_details_seller_agency_price, 43);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_price_layout, 44);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_price, 45);
        sViewsWithIds.put(R.id.couponRela, 46);
        sViewsWithIds.put(R.id.coupon, 47);
        sViewsWithIds.put(R.id.couponName, 48);
        sViewsWithIds.put(R.id.coupon_price, 49);
        sViewsWithIds.put(R.id.buyer_order_details_total_price, 50);
        sViewsWithIds.put(R.id.default_or_compensation_money_layout, 51);
        sViewsWithIds.put(R.id.default_title, 52);
        sViewsWithIds.put(R.id.default_or_compensation_money, 53);
        sViewsWithIds.put(R.id.buyer_order_details_draw_back_layout, 54);
        sViewsWithIds.put(R.id.buyer_order_details_breach_of_contract, 55);
        sViewsWithIds.put(R.id.buyer_order_details_liquidated, 56);
        sViewsWithIds.put(R.id.buyer_order_details_draw_back, 57);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_type_layout, 58);
        sViewsWithIds.put(R.id.buyer_order_details_compensation_type, 59);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_penalty_contract_layout, 60);
        sViewsWithIds.put(R.id.buyer_order_details_penalty_contract, 61);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_deposit_layout, 62);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_deposit, 63);
        sViewsWithIds.put(R.id.buyer_order_details_bargain_status, 64);
        sViewsWithIds.put(R.id.create_time, 65);
        sViewsWithIds.put(R.id.buyer_order_details_end_time_layout, 66);
        sViewsWithIds.put(R.id.buyer_order_details_end_time_text, 67);
        sViewsWithIds.put(R.id.buyer_order_details_end_time, 68);
        sViewsWithIds.put(R.id.buyer_order_details_deal_time_layout, 69);
        sViewsWithIds.put(R.id.buyer_order_details_deal_time_text, 70);
        sViewsWithIds.put(R.id.buyer_order_details_deal_time, 71);
        sViewsWithIds.put(R.id.linear_pay, 72);
        sViewsWithIds.put(R.id.pay_type_recycler, 73);
        sViewsWithIds.put(R.id.hua_bei_relative, 74);
        sViewsWithIds.put(R.id.line, 75);
        sViewsWithIds.put(R.id.rela_title_hua_bei, 76);
        sViewsWithIds.put(R.id.hua_bei_staging, 77);
        sViewsWithIds.put(R.id.dialog_huabei_tips, 78);
        sViewsWithIds.put(R.id.hua_bei_select_img, 79);
        sViewsWithIds.put(R.id.stages_select, 80);
    }
    /**
     * Pending work as a bit set: 0x1 to 0x1000 stand for local observable ids 0 to 12, 0x2000 for
     * a newly set view model and 0x4000 for a full invalidation. It starts as -1 (all bits), but
     * the constructor's invalidateAll overwrites it with 0x4000 before any binding pass. After
     * construction every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These bound views are held here instead of in the parent; each is cast in the constructor
     * from the bindings slot with the same number as in its name, e.g. mboundView10 from
     * bindings[10].
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated root and fills an 81-slot array, using sViewsWithIds for
     * id-only views and binding tags for the rest; the private constructor then casts each slot.
     */
    public ActivityBuyerOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Builds the binding from the filled array; no view is bound yet when it returns, only a pass
     * is scheduled.
     */
    private ActivityBuyerOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the parent constructor's field order exactly; 13 is the
        // count of local observable ids, matching cases 0 to 12 in onFieldChange and the ids
        // passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (com.evsatro.res.bar.TitleBar) bindings[23]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[71]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[68]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.Button) bindings[79]
            , (android.widget.TextView) bindings[77]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.view.View) bindings[75]
            , (android.widget.LinearLayout) bindings[72]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to find that view, once the view
        // reference is held in a field.
        this.buyerOrderDetailsAfterSaleBtn.setTag(null);
        this.buyerOrderDetailsBottomLayout.setTag(null);
        this.buyerOrderDetailsCompensationTypeTip.setTag(null);
        this.buyerOrderDetailsCsBtn.setTag(null);
        this.buyerOrderDetailsGoodsImg.setTag(null);
        this.buyerOrderDetailsOrderStatus.setTag(null);
        this.buyerOrderDetailsPayBtn.setTag(null);
        this.buyerOrderDetailsRecycler.setTag(null);
        this.buyerOrderDetailsSimpleMessage.setTag(null);
        this.buyerOrderDetailsTitle.setTag(null);
        this.buyerOrderDetailsTopGoodsPrice.setTag(null);
        // Slot 0 is the root layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCheckTheAccountNumber.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be shown until some field
        // changed.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, dropping any pending bits; no refresh is lost because 0x4000 is
     * part of every refresh mask in executeBindings, so the next pass rereads and resets every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings instead of running it on the spot, so several
        // changes before the next frame are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; the lock keeps this read consistent with flag
        // updates from change callbacks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; for any other id nothing is stored and false tells the caller
     * the variable doesn't belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.buyerOrder.BuyerOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x2000 so the rebind reads the new reference. Because 0x2000
     * is in every refresh mask except the layout-manager one, every view-model read repeats, and
     * updateRegistration moves listeners from the old model's observables to the new one's.
     * notifyPropertyChanged tells observers of this binding about the swap.
     */
    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.buyerOrder.BuyerOrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given to updateRegistration, so case n must stay paired with the
     * registration call using n and with bit 1<<n; a mismatch would refresh the wrong views. True
     * makes the base class request a rebind, and an unknown id returns false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderDetailsRootFlowsItemViewModels((androidx.databinding.ObservableList<com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckTheAccountNumberVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCsVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelFaqIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelInsuranceCoverageTotalPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelOrderCardDetailEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.OrderCardDetailEntity>) object, fieldId);
            case 9 :
                return onChangeViewModelPayVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.OrderDetailsEntity>) object, fieldId);
            case 11 :
                return onChangeViewModelAfterSaleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelPdfVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only a notification with BR._all, which
     * ObservableField.set sends, marks the handler's bit and returns true, and any other field id
     * is ignored. This one sets 0x1, which the recycler adapter refresh under mask 0x6001 picks
     * up.
     */
    private boolean onChangeViewModelOrderDetailsRootFlowsItemViewModels(androidx.databinding.ObservableList<com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel> ViewModelOrderDetailsRootFlowsItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only mboundView3's visibility; that view's click command depends on 0x2000
     * instead.
     */
    private boolean onChangeViewModelCancelVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCancelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only tvCheckTheAccountNumber's visibility.
     */
    private boolean onChangeViewModelCheckTheAccountNumberVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCheckTheAccountNumberVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the bottom layout and mboundView22, which share one visibility value.
     */
    private boolean onChangeViewModelLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only buyerOrderDetailsCsBtn's visibility.
     */
    private boolean onChangeViewModelCsVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives mboundView8, through a Boolean that executeBindings maps to VISIBLE or GONE.
     */
    private boolean onChangeViewModelFaqIsShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFaqIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reloads the goods image from the URI string.
     */
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only mboundView17's text.
     */
    private boolean onChangeViewModelInsuranceCoverageTotalPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelInsuranceCoverageTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 recomputes three values from the card entity: the FAQ link visibility,
     * mboundView11's text and mboundView9's node line.
     */
    private boolean onChangeViewModelOrderCardDetailEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.OrderCardDetailEntity> ViewModelOrderCardDetailEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only buyerOrderDetailsPayBtn's visibility.
     */
    private boolean onChangeViewModelPayVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPayVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes six text views and the compensation tip's visibility from the order
     * entity.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.OrderDetailsEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives only the after-sale button's visibility; its click command depends on
     * 0x2000 instead.
     */
    private boolean onChangeViewModelAfterSaleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAfterSaleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only mboundView2's visibility, tested below with mask 0x7000 (its own bit
     * plus 0x2000 and 0x4000).
     */
    private boolean onChangeViewModelPdfVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPdfVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first each dirty value is read from the view model into a local while
     * listeners are re-registered, then the locals are pushed into views. Each block runs only
     * when its own bit, 0x2000 or 0x4000 is set, so views whose inputs did not change are left
     * alone.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets a fresh bit and gets a later pass of its own instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model; with a null model every local below keeps
        // its default.
        BuyerOrderDetailsViewModel viewModel = mViewModel;
        // Defaults matter: an int visibility left at 0 equals View.VISIBLE, so a null model or
        // unset field shows the view, and text locals stay null.
        int afterSaleVisibilityValue = 0;
        String simpleMessageText = null;
        int layoutVisibilityValue = 0;
        BindingCommand lookFaq = null;
        String orderStatus = null;
        String goodsPriceText = null;
        String orderNo = null;
        BindingCommand lookNumber = null;
        String orderStatusName = null;
        String orderTypeName = null;
        String goodsTitle = null;
        BindingCommand pdf = null;
        int checkTheAccountNumberVisibilityValue = 0;
        int pdfVisibilityValue = 0;
        int payVisibilityValue = 0;
        boolean isCancelled = false;
        int csVisibilityValue = 0;
        ItemBinding orderDetailsRootFlowsItemViewModelItemBinding = null;
        ObservableList<BuyerOrderDetailsRootFlowsItemViewModel> orderDetailsRootFlowsItemViewModels = null;
        String goodsImageUri = null;
        String speech = null;
        String nodeDescText = null;
        String insuranceCoverageTotalPriceText = null;
        int cancelVisibilityValue = 0;
        int faqVisibility = 0;
        int lookFaqVisibility = 0;
        BindingCommand csClick = null;
        BindingCommand afterSale = null;
        BindingCommand cancelOrder = null;
        boolean isCancelledOrRefundCancelled = false;
        int compensationTipVisibility = 0;

        // 0x7fff covers bits 0x1 to 0x4000; bits above that are only set on the local copy inside
        // this method to record branch results.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderDetailsRootFlowsItemViewModels
                    orderDetailsRootFlowsItemViewModels = viewModel.orderDetailsRootFlowsItemViewModels;
                    // read viewModel.orderDetailsRootFlowsItemViewModelItemBinding
                    orderDetailsRootFlowsItemViewModelItemBinding = viewModel.orderDetailsRootFlowsItemViewModelItemBinding;
                }
                // updateRegistration moves the listener for local id 0 to the given list, so after
                // a model swap the old list no longer triggers callbacks; with null it only
                // unregisters.
                updateRegistration(0, orderDetailsRootFlowsItemViewModels);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<Integer> cancelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.cancelVisibility
                    cancelVisibility = viewModel.cancelVisibility;
                }
                updateRegistration(1, cancelVisibility);
                // safeUnbox turns a null Integer into 0, e.g. a cancelVisibility holding null
                // yields 0 and mboundView3 is shown.
                cancelVisibilityValue = ViewDataBinding.safeUnbox(cancelVisibility != null ? cancelVisibility.get() : null);
            }
            // Commands are plain fields with no registration, so they are reread only on a new
            // model or a full invalidation, never on a single field bit.
            if ((dirtyFlags & 0x6000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pdf
                    pdf = viewModel.pdf;
                    // read viewModel.csClick
                    csClick = viewModel.csClick;
                    // read viewModel.lookNumber
                    lookNumber = viewModel.lookNumber;
                    // read viewModel.cancelOrder
                    cancelOrder = viewModel.cancelOrder;
                    // read viewModel.lookFaq
                    lookFaq = viewModel.lookFaq;
                    // read viewModel.afterSale
                    afterSale = viewModel.afterSale;
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<Integer> checkTheAccountNumberVisibility = null;
                if (viewModel != null) {
                    // read viewModel.checkTheAccountNumberVisibility
                    checkTheAccountNumberVisibility = viewModel.checkTheAccountNumberVisibility;
                }
                updateRegistration(2, checkTheAccountNumberVisibility);
                checkTheAccountNumberVisibilityValue = ViewDataBinding.safeUnbox(checkTheAccountNumberVisibility != null
                        ? checkTheAccountNumberVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<Integer> layoutVisibility = null;
                if (viewModel != null) {
                    // read viewModel.layoutVisibility
                    layoutVisibility = viewModel.layoutVisibility;
                }
                updateRegistration(3, layoutVisibility);
                layoutVisibilityValue = ViewDataBinding.safeUnbox(layoutVisibility != null ? layoutVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<Integer> csVisibility = null;
                if (viewModel != null) {
                    // read viewModel.csVisibility
                    csVisibility = viewModel.csVisibility;
                }
                updateRegistration(4, csVisibility);
                csVisibilityValue = ViewDataBinding.safeUnbox(csVisibility != null ? csVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<Boolean> faqIsShow = null;
                if (viewModel != null) {
                    // read viewModel.faqIsShow
                    faqIsShow = viewModel.faqIsShow;
                }
                updateRegistration(5, faqIsShow);
                // A null Boolean unboxes to false, so a missing faqIsShow gives GONE for
                // mboundView8, while true gives VISIBLE.
                boolean faqIsShowValue = ViewDataBinding.safeUnbox(faqIsShow != null ? faqIsShow.get() : null);
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (faqIsShowValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.faqIsShow.get() ? View.VISIBLE : View.GONE
                faqVisibility = faqIsShowValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> goodsImage = null;
                if (viewModel != null) {
                    // read viewModel.goodsImage
                    goodsImage = viewModel.goodsImage;
                }
                updateRegistration(6, goodsImage);
                // A null goodsImage observable leaves goodsImageUri null, and that null is still
                // passed to setImageUri below.
                if (goodsImage != null) {
                    // read viewModel.goodsImage.get()
                    goodsImageUri = goodsImage.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> insuranceCoverageTotalPrice = null;
                if (viewModel != null) {
                    // read viewModel.insuranceCoverageTotalPrice
                    insuranceCoverageTotalPrice = viewModel.insuranceCoverageTotalPrice;
                }
                updateRegistration(7, insuranceCoverageTotalPrice);
                if (insuranceCoverageTotalPrice != null) {
                    // read viewModel.insuranceCoverageTotalPrice.get()
                    insuranceCoverageTotalPriceText = insuranceCoverageTotalPrice.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<OrderCardDetailEntity> orderCardDetailEntity = null;
                if (viewModel != null) {
                    // read viewModel.orderCardDetailEntity
                    orderCardDetailEntity = viewModel.orderCardDetailEntity;
                }
                updateRegistration(8, orderCardDetailEntity);
                OrderCardDetailEntity orderCardDetail = null;
                if (orderCardDetailEntity != null) {
                    // read viewModel.orderCardDetailEntity.get()
                    orderCardDetail = orderCardDetailEntity.get();
                }
                String faqId = null;
                String nodeDesc = null;
                // Without a card entity faqId, speech and nodeDesc all stay null, so the FAQ link
                // is hidden and mboundView11 gets null text.
                if (orderCardDetail != null) {
                    // read viewModel.orderCardDetailEntity.get().getFaq_id()
                    faqId = orderCardDetail.getFaq_id();
                    // read viewModel.orderCardDetailEntity.get().getSpeech()
                    speech = orderCardDetail.getSpeech();
                    // read viewModel.orderCardDetailEntity.get().getNodeDesc()
                    nodeDesc = orderCardDetail.getNodeDesc();
                }
                // TextUtils.isEmpty is true for a null id and for a zero-length one, and either
                // case hides the FAQ link.
                boolean faqIdEmpty = TextUtils.isEmpty(faqId);
                // read "交易节点：" + viewModel.orderCardDetailEntity.get().getNodeDesc()
                nodeDescText = "交易节点：" + nodeDesc;
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (faqIdEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // the FAQ link is only shown when the card has a FAQ id
                lookFaqVisibility = faqIdEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<Integer> payVisibility = null;
                if (viewModel != null) {
                    // read viewModel.payVisibility
                    payVisibility = viewModel.payVisibility;
                }
                updateRegistration(9, payVisibility);
                payVisibilityValue = ViewDataBinding.safeUnbox(payVisibility != null ? payVisibility.get() : null);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<OrderDetailsEntity> entity = null;
                if (viewModel != null) {
                    // read viewModel.entity
                    entity = viewModel.entity;
                }
                updateRegistration(10, entity);
                OrderDetailsEntity orderDetails = null;
                if (entity != null) {
                    // read viewModel.entity.get()
                    orderDetails = entity.get();
                }
                String goodsSimpleMessage = null;
                String goodsPrice = null;
                // With no entity every text local stays null, so setText below clears those text
                // views instead of keeping old text.
                if (orderDetails != null) {
                    // read viewModel.entity.get().getOrderTypeName()
                    orderTypeName = orderDetails.getOrderTypeName();
                    // read viewModel.entity.get().getGoodsSimpleMessage()
                    goodsSimpleMessage = orderDetails.getGoodsSimpleMessage();
                    // read viewModel.entity.get().getOrderStatus()
                    orderStatus = orderDetails.getOrderStatus();
                    // read viewModel.entity.get().getOrderNo()
                    orderNo = orderDetails.getOrderNo();
                    // read viewModel.entity.get().getOrderStatusName()
                    orderStatusName = orderDetails.getOrderStatusName();
                    // read viewModel.entity.get().getGoodsTitle()
                    goodsTitle = orderDetails.getGoodsTitle();
                    // read viewModel.entity.get().getGoodsPrice()
                    goodsPrice = orderDetails.getGoodsPrice();
                }

                // Every "-" becomes " | ", e.g. "A-B-C" is shown as "A | B | C"; a null message
                // leaves simpleMessageText null.
                if (goodsSimpleMessage != null) {
                    // read viewModel.entity.get().getGoodsSimpleMessage().replace("-"," | ")
                    simpleMessageText = goodsSimpleMessage.replace("-", " | ");
                }
                // Only the exact, case-sensitive "CANCEL" matches here; "REFUND_CANCEL" is tested
                // later, and only when this test fails.
                if (orderStatus != null) {
                    // read viewModel.entity.get().getOrderStatus().equals("CANCEL")
                    isCancelled = orderStatus.equals("CANCEL");
                }
                // Records the result on the local flags: 0x400000 when cancelled and 0x200000
                // otherwise, and 0x200000 gates the second status test below.
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (isCancelled) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read "￥" + AmountUtils.getAmount(viewModel.entity.get().getGoodsPrice())
                goodsPriceText = "￥" + AmountUtils.getAmount(goodsPrice);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<Integer> afterSaleVisibility = null;
                if (viewModel != null) {
                    // read viewModel.afterSaleVisibility
                    afterSaleVisibility = viewModel.afterSaleVisibility;
                }
                updateRegistration(11, afterSaleVisibility);
                afterSaleVisibilityValue = ViewDataBinding.safeUnbox(afterSaleVisibility != null ? afterSaleVisibility.get() : null);
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<Integer> pdfVisibility = null;
                if (viewModel != null) {
                    // read viewModel.pdfVisibility
                    pdfVisibility = viewModel.pdfVisibility;
                }
                updateRegistration(12, pdfVisibility);
                pdfVisibilityValue = ViewDataBinding.safeUnbox(pdfVisibility != null ? pdfVisibility.get() : null);
            }
        }
        // Trace: status "REFUND_CANCEL" fails the "CANCEL" test, so 0x200000 is set and this
        // yields true; status "CANCEL" sets 0x400000 instead, skipping this test, and the block
        // below supplies true. A null status leaves both checks false.
        if ((dirtyFlags & 0x200000L) != 0 && orderStatus != null) {
            // read viewModel.entity.get().getOrderStatus().equals("REFUND_CANCEL")
            isCancelledOrRefundCancelled = orderStatus.equals("REFUND_CANCEL");
        }
        // Runs only when the entity was reread; otherwise compensationTipVisibility keeps its
        // default, but it is never applied then because its setter is under the same 0x6400 mask.
        if ((dirtyFlags & 0x6400L) != 0) {
            if (isCancelled) {
                    isCancelledOrRefundCancelled = true;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                if (isCancelledOrRefundCancelled) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read (status.equals("CANCEL") || status.equals("REFUND_CANCEL")) ? View.GONE : View.VISIBLE
            compensationTipVisibility = isCancelledOrRefundCancelled ? View.GONE : View.VISIBLE;
        }
        // Second phase: each view is written only under the same mask its value was read under, so
        // a local left at its default by a skipped read is never pushed.
        if ((dirtyFlags & 0x6800L) != 0) {
            this.buyerOrderDetailsAfterSaleBtn.setVisibility(afterSaleVisibilityValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // All six click bindings share the 0x6000 mask because the commands are plain fields;
            // a single field notification never rebinds them.
            ViewAdapter.onClickCommand(this.buyerOrderDetailsAfterSaleBtn, afterSale, false);
            ViewAdapter.onClickCommand(this.buyerOrderDetailsCsBtn, csClick, false);
            ViewAdapter.onClickCommand(this.mboundView10, lookFaq, false);
            ViewAdapter.onClickCommand(this.mboundView2, pdf, false);
            ViewAdapter.onClickCommand(this.mboundView3, cancelOrder, false);
            ViewAdapter.onClickCommand(this.tvCheckTheAccountNumber, lookNumber, false);
        }
        // One value feeds both views, so they always appear or vanish together.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.buyerOrderDetailsBottomLayout.setVisibility(layoutVisibilityValue);
            this.mboundView22.setVisibility(layoutVisibilityValue);
        }
        // Texts are written as read, so a null entity or a null getter result clears the matching
        // view.
        if ((dirtyFlags & 0x6400L) != 0) {
            this.buyerOrderDetailsCompensationTypeTip.setVisibility(compensationTipVisibility);
            TextViewBindingAdapter.setText(this.buyerOrderDetailsOrderStatus, orderStatusName);
            TextViewBindingAdapter.setText(this.buyerOrderDetailsSimpleMessage, simpleMessageText);
            TextViewBindingAdapter.setText(this.buyerOrderDetailsTitle, goodsTitle);
            TextViewBindingAdapter.setText(this.buyerOrderDetailsTopGoodsPrice, goodsPriceText);
            TextViewBindingAdapter.setText(this.mboundView19, orderNo);
            TextViewBindingAdapter.setText(this.mboundView20, orderTypeName);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
                this.buyerOrderDetailsCsBtn.setVisibility(csVisibilityValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                // A null goodsImageUri reaches the adapter unchanged.
                com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.buyerOrderDetailsGoodsImg, goodsImageUri, 0);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                this.buyerOrderDetailsPayBtn.setVisibility(payVisibilityValue);
        }
        // Only a full invalidation sets the layout manager; replacing the view model (0x2000
        // alone) keeps the existing one.
        if ((dirtyFlags & 0x4000L) != 0) {
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.buyerOrderDetailsRecycler, LayoutManagers.linear());
        }
        // Rebinds the adapter when the list, its item binding or the model changes; with a null
        // model both the item binding and the list passed here are null.
        if ((dirtyFlags & 0x6001L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.buyerOrderDetailsRecycler, orderDetailsRootFlowsItemViewModelItemBinding, orderDetailsRootFlowsItemViewModels, null, null,
                        null, null);
        }
        // The FAQ link, speech text and node line are refreshed together because all three come
        // from the same card entity read.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.mboundView10.setVisibility(lookFaqVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, speech);
            TextViewBindingAdapter.setText(this.mboundView9, nodeDescText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, insuranceCoverageTotalPriceText);
        }
        // Mask 0x7000 holds bit 0x1000 together with 0x2000 and 0x4000, so a new model or a full
        // pass also reapplies this visibility.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.mboundView2.setVisibility(pdfVisibilityValue);
        }
        // A null cancelVisibility reaches here as 0, which shows mboundView3.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.mboundView3.setVisibility(cancelVisibilityValue);
        }
        // faqVisibility here is already VISIBLE or GONE, derived from the Boolean read above.
        if ((dirtyFlags & 0x6020L) != 0) {
                this.mboundView8.setVisibility(faqVisibility);
        }
        // A null checkTheAccountNumberVisibility unboxes to 0, which shows
        // tvCheckTheAccountNumber.
        if ((dirtyFlags & 0x6004L) != 0) {
                this.tvCheckTheAccountNumber.setVisibility(checkTheAccountNumberVisibilityValue);
        }
    }
}
