/*
 * Binds one buyer-order list row to a BuyerOrderItemViewModel. Each of the view model's 31
 * observed ObservableField properties owns one bit of a single long of pending-change flags; bit
 * 31 marks a new view model and bit 32 a full rebind. Field-change callbacks, setViewModel and
 * invalidateAll only set bits under the object lock and schedule a pass. executeBindings then
 * takes and clears the flags, re-reads and re-observes just the fields whose bits are set, derives
 * display values such as formatted amounts and visibilities, and writes only the affected views.
 * Clicks reach the view model in two ways: BindingCommands attached through
 * ViewAdapter.onClickCommand, and two fixed listeners that call back into
 * _internalCallbackOnClick.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.entity.BuyerOrderListEntity;
import com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderItemViewModel;

/**
 * Implements the click Listener interface so that the two OnClickListener objects built in the
 * constructor can report clicks back here with source id 1 or 2, which _internalCallbackOnClick
 * then routes to the current view model.
 */
public class ItemBuyerOrderBindingImpl extends ItemBuyerOrderBinding implements com.evsatro.order.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are found by resource id rather than by binding tag; the value is the
        // slot in the bindings array where mapBindings stores the view.
        sViewsWithIds = new android.util.SparseIntArray();
        // message_linear lands in slot 32, the highest index. That is why the constructor asks
        // mapBindings for 33 slots (0 to 32) and passes bindings[32] to the superclass.
        sViewsWithIds.put(R.id.message_linear, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the game, catalogue and goods-number line built from the entity, and also carries the
     * view model's copy command.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Container that is VISIBLE only when the entity's catalogue id equals 6, and GONE for any
     * other id or a null entity.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Text of the view model's compensationString field (bit 19).
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows compensationTotal (bit 13). Its visibility comes from the entity instead: it is GONE
     * when the compensation id is 0.
     */
    @NonNull
    private final com.evsatro.res.textView.CurrencyTextView mboundView12;
    /**
     * Fixed listener mCallback3 is attached here on a full rebind, so a click calls
     * viewModel.more; its visibility follows moreVisibility (bit 25).
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Container whose visibility follows layoutVisibility (bit 5).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Shows only when goRateVisibility (bit 23) allows it, and fires goRateClick.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Cancel-order button: its visibility is cancelVisibility (bit 1) and its command is
     * cancelOrder.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * After-sale button: its visibility is afterSaleVisibility (bit 26) and its command is
     * afterSale.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Fixed listener mCallback4 calls viewModel.orderVoucher; its visibility follows
     * orderVoucherVisibility (bit 16).
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Uses the buyAgain command, the same command as mboundView26, but takes its visibility from
     * reBuyVisibility (bit 27).
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Fires csClick; its visibility is csVisibility (bit 6).
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Also fires buyAgain; its visibility is buyAgainVisibility (bit 3), so the two buy-again
     * buttons can be shown independently.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Fires monopolyClick; its visibility is soldVisibility (bit 8).
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Fires joinClick; its visibility is csGroupVisibility (bit 14).
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Fires lookIndemnityClick. It is VISIBLE only while sellerCancel (bit 17) is true; a null or
     * false value hides it.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Pay button: its text is countdownStr (bit 24), its visibility is payVisibility (bit 21) and
     * its command is payClick, so three separate bits update it.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Its text is cancelTimeText (bit 9) and its visibility is cancelTimeVisibility (bit 11).
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Text of the view model's title field (bit 2).
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Takes its visibility from simpleMessageVisibility (bit 28) and its CharSequence text from
     * simpleMessage (bit 30).
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the goods count as "x" followed by the number. It is hidden when isGoodsCatalogueId6
     * (bit 29) is true.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows the formatted goods price; its visibility comes from bargainingIsShow (bit 12).
     */
    @NonNull
    private final com.evsatro.res.textView.CurrencyTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback3 (source id 1, more) and mCallback4 (source id 2, orderVoucher) are built once and
     * reused for the life of this binding, because they read mViewModel only at click time.
     */
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags: bits 0-30 follow the observed fields, bit 31 the view model, bit 32 a full rebind
    private long pzds_DirtyFlags0 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills a 33-slot array, matching views by binding
     * tag or by the sViewsWithIds table, before the private constructor pulls each view out of it.
     */
    public ItemBuyerOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemBuyerOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 31 passed here is the number of observable local fields. It must match the
        // onFieldChange cases 0 to 30 and the ids given to updateRegistration, or change events
        // would be ignored or misrouted.
        super(bindingComponent, root, 31
            , (com.evsatro.res.textView.CurrencyTextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find each view, for the named views held by the
        // superclass and for the private ones below.
        this.buyerOrderDetailsTopGoodsPrice.setTag(null);
        this.defaultExplain.setTag(null);
        this.defaultExplainLayout.setTag(null);
        this.defaultMoney.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.evsatro.res.textView.CurrencyTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.evsatro.res.textView.CurrencyTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderStatusName.setTag(null);
        this.skuTitle.setTag(null);
        this.statusPrice.setTag(null);
        this.titleImage.setTag(null);
        this.tvOrderStatusText.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.evsatro.order.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before the first binding pass, because a full rebind is what
        // attaches them to mboundView18 and mboundView23.
        mCallback3 = new com.evsatro.order.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with the full-rebind bit alone and schedules the first
        // executeBindings, so every view is written once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 32 appears in every guard in executeBindings, so it
                // alone refreshes everything. For example, the title guard 0x180000004 ANDed with
                // 0x100000000 is nonzero, so the title is rebound.
                pzds_DirtyFlags0 = 0x100000000L;
        }
        // Only schedules the pass. Views change when executeBindings runs later, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether for one field, a new view model or a full rebind, means a pass
            // is still owed. This binding has no child bindings, so its own flags are the whole
            // answer.
            if (pzds_DirtyFlags0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is known to this layout. For any other id the method returns false and
        // leaves all state alone. A value of the wrong type for viewModel fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderItemViewModel viewModel) {
        // The field is stored before the flag is set, so the pass that the flag triggers already
        // sees the new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
                // Bit 31 is in every field guard, so a new view model, or null, makes
                // executeBindings re-read all 31 fields and re-register on the new view model's
                // fields. It also rebinds all click commands.
                pzds_DirtyFlags0 |= 0x80000000L;
        }
        // Tells observers of this binding that its viewModel variable changed, apart from the
        // rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id earlier passed to updateRegistration. Id N pairs with handler N
        // and dirty bit 1 << N, so adding a field means extending this switch, the flag masks and
        // the count passed to super together. A true return means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDefaultExplainMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBuyAgainVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDefaultExplainLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCsVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderStatusColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelSoldVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCancelTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelOrderStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCancelTimeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelBargainingIsShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelCompensationTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelCsGroupVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelOrderVoucherVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelSellerCancel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelDefaultExplain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelCompensationString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelOrderNeedPayPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelPayVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderListEntity>) object, fieldId);
            case 23 :
                return onChangeViewModelGoRateVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelCountdownStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelMoreVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 26 :
                return onChangeViewModelAfterSaleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeViewModelReBuyVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 28 :
                return onChangeViewModelSimpleMessageVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 29 :
                return onChangeViewModelIsGoodsCatalogueId6((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeViewModelSimpleMessage((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // Ids outside 0 to 30 are not registered by this binding, so they never cause a rebind.
        return false;
    }
    /**
     * Local id 0 sets bit 0x1, which refreshes the defaultMoney text. Only BR._all counts: an
     * ObservableField set reports its change under that id, and any other property id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelDefaultExplainMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelDefaultExplainMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 sets bit 0x2, which refreshes mboundView21's visibility.
     */
    private boolean onChangeViewModelCancelVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCancelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 sets bit 0x4, which refreshes mboundView4's text.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets bit 0x8, which refreshes mboundView26's visibility.
     */
    private boolean onChangeViewModelBuyAgainVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBuyAgainVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 sets bit 0x10, which refreshes defaultExplainLayout's visibility.
     */
    private boolean onChangeViewModelDefaultExplainLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDefaultExplainLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 sets bit 0x20, which refreshes mboundView19's visibility.
     */
    private boolean onChangeViewModelLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 sets bit 0x40, which refreshes mboundView25's visibility.
     */
    private boolean onChangeViewModelCsVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 sets bit 0x80, which refreshes the text color of orderStatusName.
     */
    private boolean onChangeViewModelOrderStatusColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOrderStatusColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 sets bit 0x100, which refreshes mboundView27's visibility.
     */
    private boolean onChangeViewModelSoldVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSoldVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 sets bit 0x200, which refreshes mboundView31's text.
     */
    private boolean onChangeViewModelCancelTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 sets bit 0x400, which refreshes tvOrderStatusText.
     */
    private boolean onChangeViewModelOrderStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 sets bit 0x800, which refreshes mboundView31's visibility.
     */
    private boolean onChangeViewModelCancelTimeVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCancelTimeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 sets bit 0x1000, which refreshes mboundView9's visibility.
     */
    private boolean onChangeViewModelBargainingIsShow(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBargainingIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 sets bit 0x2000, which refreshes mboundView12's text but not its visibility.
     */
    private boolean onChangeViewModelCompensationTotal(androidx.databinding.ObservableField<java.lang.String> ViewModelCompensationTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 sets bit 0x4000, which refreshes mboundView28's visibility.
     */
    private boolean onChangeViewModelCsGroupVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCsGroupVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 sets bit 0x8000, which reloads titleImage.
     */
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 sets bit 0x10000, which refreshes mboundView23's visibility.
     */
    private boolean onChangeViewModelOrderVoucherVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOrderVoucherVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17 sets bit 0x20000, which recomputes mboundView29's VISIBLE or GONE state.
     */
    private boolean onChangeViewModelSellerCancel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSellerCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18 sets bit 0x40000, which refreshes the defaultExplain text.
     */
    private boolean onChangeViewModelDefaultExplain(androidx.databinding.ObservableField<java.lang.String> ViewModelDefaultExplain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19 sets bit 0x80000, which refreshes mboundView11's text.
     */
    private boolean onChangeViewModelCompensationString(androidx.databinding.ObservableField<java.lang.String> ViewModelCompensationString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20 sets bit 0x100000, which reformats statusPrice.
     */
    private boolean onChangeViewModelOrderNeedPayPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderNeedPayPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21 sets bit 0x200000, which refreshes mboundView30's visibility.
     */
    private boolean onChangeViewModelPayVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPayVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22 sets bit 0x400000. This single bit refreshes all eight entity-derived values:
     * both prices, goods info, count text, status name, sku title, and the catalogue and
     * compensation visibilities.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderListEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23 sets bit 0x800000, which refreshes mboundView20's visibility.
     */
    private boolean onChangeViewModelGoRateVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGoRateVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 24 sets bit 0x1000000, which refreshes mboundView30's text.
     */
    private boolean onChangeViewModelCountdownStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 25 sets bit 0x2000000, which refreshes mboundView18's visibility.
     */
    private boolean onChangeViewModelMoreVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMoreVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 26 sets bit 0x4000000, which refreshes mboundView22's visibility.
     */
    private boolean onChangeViewModelAfterSaleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAfterSaleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 27 sets bit 0x8000000, which refreshes mboundView24's visibility.
     */
    private boolean onChangeViewModelReBuyVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelReBuyVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 28 sets bit 0x10000000, which refreshes mboundView5's visibility.
     */
    private boolean onChangeViewModelSimpleMessageVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSimpleMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 29 sets bit 0x20000000, which recomputes mboundView8's visibility.
     */
    private boolean onChangeViewModelIsGoodsCatalogueId6(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsGoodsCatalogueId6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 30 sets bit 0x40000000, which refreshes mboundView5's text.
     */
    private boolean onChangeViewModelSimpleMessage(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelSimpleMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    pzds_DirtyFlags0 |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock. A change that arrives during the
        // pass sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = pzds_DirtyFlags0;
            pzds_DirtyFlags0 = 0;
        }
        // A local copy, so a setViewModel call during the pass cannot swap the view model halfway
        // through reading its fields.
        BuyerOrderItemViewModel viewModel = mViewModel;
        // Every derived value starts as null or 0. When the view model or a field is null, text
        // views get null text, and int visibilities stay 0, which is View.VISIBLE.
        BindingCommand viewModelGoRateClick = null;
        BindingCommand viewModelCsClick = null;
        BindingCommand viewModelPayClick = null;
        BindingCommand viewModelMonopolyClick = null;
        BindingCommand viewModelItemClick = null;
        BindingCommand viewModelCancelOrder = null;
        BindingCommand viewModelLookIndemnityClick = null;
        BindingCommand viewModelJoinClick = null;
        BindingCommand viewModelCopy = null;
        BindingCommand viewModelAfterSale = null;
        BindingCommand viewModelBuyAgain = null;
        String viewModelDefaultExplainMoneyGet = null;
        int viewModelCancelVisibilityGet = 0;
        String viewModelTitleGet = null;
        int viewModelBuyAgainVisibilityGet = 0;
        int viewModelDefaultExplainLayoutVisibilityGet = 0;
        int viewModelLayoutVisibilityGet = 0;
        int viewModelCsVisibilityGet = 0;
        int viewModelOrderStatusColorGet = 0;
        int viewModelSoldVisibilityGet = 0;
        String viewModelCancelTimeTextGet = null;
        String viewModelOrderStatusTextGet = null;
        int viewModelCancelTimeVisibilityGet = 0;
        int viewModelBargainingIsShowGet = 0;
        String viewModelCompensationTotalGet = null;
        int viewModelCsGroupVisibilityGet = 0;
        String viewModelGoodsImageGet = null;
        int viewModelOrderVoucherVisibilityGet = 0;
        int sellerCancelVisibility = 0;
        String viewModelDefaultExplainGet = null;
        String viewModelCompensationStringGet = null;
        String orderNeedPayPriceText = null;
        int viewModelPayVisibilityGet = 0;
        String goodsInfoText = null;
        String goodsPriceText = null;
        String transactionPriceText = null;
        int compensationVisibility = 0;
        int catalogueLayoutVisibility = 0;
        String skuTitleText = null;
        String goodsNumStr = null;
        String orderStatusNameText = null;
        int viewModelGoRateVisibilityGet = 0;
        String viewModelCountdownStrGet = null;
        int viewModelMoreVisibilityGet = 0;
        int viewModelAfterSaleVisibilityGet = 0;
        int viewModelReBuyVisibilityGet = 0;
        int viewModelSimpleMessageVisibilityGet = 0;
        int goodsNumVisibility = 0;
        CharSequence viewModelSimpleMessageGet = null;

        // 0x1ffffffff covers bits 0 to 32, the field bits plus the view-model and full-rebind
        // bits. With none of them set, nothing is read.
        if ((dirtyFlags & 0x1ffffffffL) != 0) {
            // The commands are plain fields rather than observables, so they are read only for a
            // new view model or a full rebind (0x180000000 is bits 31 and 32). A null view model
            // leaves them all null.
            if ((dirtyFlags & 0x180000000L) != 0 && viewModel != null) {
                viewModelGoRateClick = viewModel.goRateClick;
                viewModelCsClick = viewModel.csClick;
                viewModelPayClick = viewModel.payClick;
                viewModelMonopolyClick = viewModel.monopolyClick;
                viewModelItemClick = viewModel.itemClick;
                viewModelCancelOrder = viewModel.cancelOrder;
                viewModelLookIndemnityClick = viewModel.lookIndemnityClick;
                viewModelJoinClick = viewModel.joinClick;
                viewModelCopy = viewModel.copy;
                viewModelAfterSale = viewModel.afterSale;
                viewModelBuyAgain = viewModel.buyAgain;
            }
            // Each field guard is the field's own bit ORed with bits 31 and 32. Here, 0x180000001
            // fires for a defaultExplainMoney change, a new view model or a full rebind.
            if ((dirtyFlags & 0x180000001L) != 0) {
                ObservableField<String> viewModelDefaultExplainMoney = viewModel != null ? viewModel.defaultExplainMoney : null;
                // Registering under id 0 links future changes of this field to onFieldChange case
                // 0. Passing null when there is no view model drops observation of any earlier
                // field.
                updateRegistration(0, viewModelDefaultExplainMoney);
                if (viewModelDefaultExplainMoney != null) {
                    viewModelDefaultExplainMoneyGet = viewModelDefaultExplainMoney.get();
                }
            }
            if ((dirtyFlags & 0x180000002L) != 0) {
                ObservableField<Integer> viewModelCancelVisibility = viewModel != null ? viewModel.cancelVisibility : null;
                updateRegistration(1, viewModelCancelVisibility);
                // safeUnbox turns a missing Integer into 0, so a null cancelVisibility shows the
                // button as View.VISIBLE.
                viewModelCancelVisibilityGet = ViewDataBinding.safeUnbox(viewModelCancelVisibility != null ? viewModelCancelVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180000004L) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.title : null;
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x180000008L) != 0) {
                ObservableField<Integer> viewModelBuyAgainVisibility = viewModel != null ? viewModel.buyAgainVisibility : null;
                updateRegistration(3, viewModelBuyAgainVisibility);
                viewModelBuyAgainVisibilityGet = ViewDataBinding.safeUnbox(viewModelBuyAgainVisibility != null ? viewModelBuyAgainVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180000010L) != 0) {
                ObservableField<Integer> viewModelDefaultExplainLayoutVisibility = viewModel != null ? viewModel.defaultExplainLayoutVisibility : null;
                updateRegistration(4, viewModelDefaultExplainLayoutVisibility);
                viewModelDefaultExplainLayoutVisibilityGet = ViewDataBinding.safeUnbox(viewModelDefaultExplainLayoutVisibility != null
                        ? viewModelDefaultExplainLayoutVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180000020L) != 0) {
                ObservableField<Integer> viewModelLayoutVisibility = viewModel != null ? viewModel.layoutVisibility : null;
                updateRegistration(5, viewModelLayoutVisibility);
                viewModelLayoutVisibilityGet = ViewDataBinding.safeUnbox(viewModelLayoutVisibility != null ? viewModelLayoutVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180000040L) != 0) {
                ObservableField<Integer> viewModelCsVisibility = viewModel != null ? viewModel.csVisibility : null;
                updateRegistration(6, viewModelCsVisibility);
                viewModelCsVisibilityGet = ViewDataBinding.safeUnbox(viewModelCsVisibility != null ? viewModelCsVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180000080L) != 0) {
                ObservableField<Integer> viewModelOrderStatusColor = viewModel != null ? viewModel.orderStatusColor : null;
                updateRegistration(7, viewModelOrderStatusColor);
                viewModelOrderStatusColorGet = ViewDataBinding.safeUnbox(viewModelOrderStatusColor != null ? viewModelOrderStatusColor.get() : null);
            }
            if ((dirtyFlags & 0x180000100L) != 0) {
                ObservableField<Integer> viewModelSoldVisibility = viewModel != null ? viewModel.soldVisibility : null;
                updateRegistration(8, viewModelSoldVisibility);
                viewModelSoldVisibilityGet = ViewDataBinding.safeUnbox(viewModelSoldVisibility != null ? viewModelSoldVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180000200L) != 0) {
                ObservableField<String> viewModelCancelTimeText = viewModel != null ? viewModel.cancelTimeText : null;
                updateRegistration(9, viewModelCancelTimeText);
                if (viewModelCancelTimeText != null) {
                    viewModelCancelTimeTextGet = viewModelCancelTimeText.get();
                }
            }
            if ((dirtyFlags & 0x180000400L) != 0) {
                ObservableField<String> viewModelOrderStatusText = viewModel != null ? viewModel.orderStatusText : null;
                updateRegistration(10, viewModelOrderStatusText);
                if (viewModelOrderStatusText != null) {
                    viewModelOrderStatusTextGet = viewModelOrderStatusText.get();
                }
            }
            if ((dirtyFlags & 0x180000800L) != 0) {
                ObservableField<Integer> viewModelCancelTimeVisibility = viewModel != null ? viewModel.cancelTimeVisibility : null;
                updateRegistration(11, viewModelCancelTimeVisibility);
                viewModelCancelTimeVisibilityGet = ViewDataBinding.safeUnbox(viewModelCancelTimeVisibility != null ? viewModelCancelTimeVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180001000L) != 0) {
                ObservableField<Integer> viewModelBargainingIsShow = viewModel != null ? viewModel.bargainingIsShow : null;
                updateRegistration(12, viewModelBargainingIsShow);
                viewModelBargainingIsShowGet = ViewDataBinding.safeUnbox(viewModelBargainingIsShow != null ? viewModelBargainingIsShow.get() : null);
            }
            if ((dirtyFlags & 0x180002000L) != 0) {
                ObservableField<String> viewModelCompensationTotal = viewModel != null ? viewModel.compensationTotal : null;
                updateRegistration(13, viewModelCompensationTotal);
                if (viewModelCompensationTotal != null) {
                    viewModelCompensationTotalGet = viewModelCompensationTotal.get();
                }
            }
            if ((dirtyFlags & 0x180004000L) != 0) {
                ObservableField<Integer> viewModelCsGroupVisibility = viewModel != null ? viewModel.csGroupVisibility : null;
                updateRegistration(14, viewModelCsGroupVisibility);
                viewModelCsGroupVisibilityGet = ViewDataBinding.safeUnbox(viewModelCsGroupVisibility != null ? viewModelCsGroupVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180008000L) != 0) {
                ObservableField<String> viewModelGoodsImage = viewModel != null ? viewModel.goodsImage : null;
                updateRegistration(15, viewModelGoodsImage);
                if (viewModelGoodsImage != null) {
                    viewModelGoodsImageGet = viewModelGoodsImage.get();
                }
            }
            if ((dirtyFlags & 0x180010000L) != 0) {
                ObservableField<Integer> viewModelOrderVoucherVisibility = viewModel != null ? viewModel.orderVoucherVisibility : null;
                updateRegistration(16, viewModelOrderVoucherVisibility);
                viewModelOrderVoucherVisibilityGet = ViewDataBinding.safeUnbox(viewModelOrderVoucherVisibility != null
                        ? viewModelOrderVoucherVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180020000L) != 0) {
                ObservableField<Boolean> viewModelSellerCancel = viewModel != null ? viewModel.sellerCancel : null;
                updateRegistration(17, viewModelSellerCancel);
                // A null sellerCancel unboxes to false.
                boolean viewModelSellerCancelGet = ViewDataBinding.safeUnbox(viewModelSellerCancel != null ? viewModelSellerCancel.get() : null);
                // true gives View.VISIBLE and false or null gives View.GONE. This value feeds only
                // mboundView29.
                sellerCancelVisibility = viewModelSellerCancelGet ? View.VISIBLE : View.GONE;
                dirtyFlags |= viewModelSellerCancelGet ? 0x4000000000L : 0x2000000000L;
            }
            if ((dirtyFlags & 0x180040000L) != 0) {
                ObservableField<String> viewModelDefaultExplain = viewModel != null ? viewModel.defaultExplain : null;
                updateRegistration(18, viewModelDefaultExplain);
                if (viewModelDefaultExplain != null) {
                    viewModelDefaultExplainGet = viewModelDefaultExplain.get();
                }
            }
            if ((dirtyFlags & 0x180080000L) != 0) {
                ObservableField<String> viewModelCompensationString = viewModel != null ? viewModel.compensationString : null;
                updateRegistration(19, viewModelCompensationString);
                if (viewModelCompensationString != null) {
                    viewModelCompensationStringGet = viewModelCompensationString.get();
                }
            }
            if ((dirtyFlags & 0x180100000L) != 0) {
                ObservableField<String> viewModelOrderNeedPayPrice = viewModel != null ? viewModel.orderNeedPayPrice : null;
                updateRegistration(20, viewModelOrderNeedPayPrice);
                // The raw string is formatted through AmountUtils.getAmount before it reaches
                // statusPrice. The same helper formats both entity prices below.
                orderNeedPayPriceText = AmountUtils.getAmount(viewModelOrderNeedPayPrice != null ? viewModelOrderNeedPayPrice.get() : null);
            }
            if ((dirtyFlags & 0x180200000L) != 0) {
                ObservableField<Integer> viewModelPayVisibility = viewModel != null ? viewModel.payVisibility : null;
                updateRegistration(21, viewModelPayVisibility);
                viewModelPayVisibilityGet = ViewDataBinding.safeUnbox(viewModelPayVisibility != null ? viewModelPayVisibility.get() : null);
            }
            if ((dirtyFlags & 0x180400000L) != 0) {
                ObservableField<BuyerOrderListEntity> viewModelEntity = viewModel != null ? viewModel.entity : null;
                updateRegistration(22, viewModelEntity);
                // All entity-derived values come from this one snapshot, so a new entity object is
                // only picked up when the ObservableField itself is set again.
                BuyerOrderListEntity viewModelEntityGet = viewModelEntity != null ? viewModelEntity.get() : null;
                String goodsCatalogueName = null;
                String goodsNo = null;
                int goodsCatalogueId = 0;
                long goodsNum = 0L;
                String goodsPrice = null;
                String transactionPrice = null;
                String gameName = null;
                int compensationId = 0;
                // With a null entity, the locals keep their defaults: id 0, count 0 and null
                // strings.
                if (viewModelEntityGet != null) {
                    goodsCatalogueName = viewModelEntityGet.getGoodsCatalogueName();
                    goodsNo = viewModelEntityGet.getGoodsNo();
                    goodsCatalogueId = viewModelEntityGet.getGoodsCatalogueId();
                    goodsNum = viewModelEntityGet.getGoodsNum();
                    goodsPrice = viewModelEntityGet.getGoodsPrice();
                    transactionPrice = viewModelEntityGet.getTransactionPrice();
                    gameName = viewModelEntityGet.getGameName();
                    orderStatusNameText = viewModelEntityGet.getOrderStatusName();
                    compensationId = viewModelEntityGet.getCompensationId();
                    skuTitleText = viewModelEntityGet.getSkuTitle();
                }
                // isCatalogue6 drives mboundView10's visibility. mboundView8's visibility uses the
                // separate isGoodsCatalogueId6 field instead, so each view follows only its own
                // source.
                boolean isCatalogue6 = goodsCatalogueId == 6;
                // The count is prefixed with "x": 3 gives "x3", and a null entity gives "x0".
                goodsNumStr = "x" + goodsNum;
                goodsPriceText = AmountUtils.getAmount(goodsPrice);
                transactionPriceText = AmountUtils.getAmount(transactionPrice);
                // A compensation id of 0 means no compensation and hides mboundView12. Any other
                // id, for example 5, shows it.
                boolean noCompensation = compensationId == 0;
                dirtyFlags |= isCatalogue6 ? 0x10000000000L : 0x8000000000L;
                if ((dirtyFlags & 0x180400000L) != 0) {
                    dirtyFlags |= noCompensation ? 0x1000000000L : 0x800000000L;
                }
                // An id of 6 gives VISIBLE; any other id, and a null entity, give GONE.
                catalogueLayoutVisibility = isCatalogue6 ? View.VISIBLE : View.GONE;
                compensationVisibility = noCompensation ? View.GONE : View.VISIBLE;
                // Two spaces separate the catalogue from the goods number: "G", "C" and "123" give
                // "G-C  123". Java string concatenation renders a null part as "null".
                goodsInfoText = gameName + "-" + goodsCatalogueName + "  " + goodsNo;
            }
            if ((dirtyFlags & 0x180800000L) != 0) {
                ObservableField<Integer> viewModelGoRateVisibility = viewModel != null ? viewModel.goRateVisibility : null;
                updateRegistration(23, viewModelGoRateVisibility);
                viewModelGoRateVisibilityGet = ViewDataBinding.safeUnbox(viewModelGoRateVisibility != null ? viewModelGoRateVisibility.get() : null);
            }
            if ((dirtyFlags & 0x181000000L) != 0) {
                ObservableField<String> viewModelCountdownStr = viewModel != null ? viewModel.countdownStr : null;
                updateRegistration(24, viewModelCountdownStr);
                if (viewModelCountdownStr != null) {
                    viewModelCountdownStrGet = viewModelCountdownStr.get();
                }
            }
            if ((dirtyFlags & 0x182000000L) != 0) {
                ObservableField<Integer> viewModelMoreVisibility = viewModel != null ? viewModel.moreVisibility : null;
                updateRegistration(25, viewModelMoreVisibility);
                viewModelMoreVisibilityGet = ViewDataBinding.safeUnbox(viewModelMoreVisibility != null ? viewModelMoreVisibility.get() : null);
            }
            if ((dirtyFlags & 0x184000000L) != 0) {
                ObservableField<Integer> viewModelAfterSaleVisibility = viewModel != null ? viewModel.afterSaleVisibility : null;
                updateRegistration(26, viewModelAfterSaleVisibility);
                viewModelAfterSaleVisibilityGet = ViewDataBinding.safeUnbox(viewModelAfterSaleVisibility != null ? viewModelAfterSaleVisibility.get() : null);
            }
            if ((dirtyFlags & 0x188000000L) != 0) {
                ObservableField<Integer> viewModelReBuyVisibility = viewModel != null ? viewModel.reBuyVisibility : null;
                updateRegistration(27, viewModelReBuyVisibility);
                viewModelReBuyVisibilityGet = ViewDataBinding.safeUnbox(viewModelReBuyVisibility != null ? viewModelReBuyVisibility.get() : null);
            }
            if ((dirtyFlags & 0x190000000L) != 0) {
                ObservableField<Integer> viewModelSimpleMessageVisibility = viewModel != null ? viewModel.simpleMessageVisibility : null;
                updateRegistration(28, viewModelSimpleMessageVisibility);
                viewModelSimpleMessageVisibilityGet = ViewDataBinding.safeUnbox(viewModelSimpleMessageVisibility != null
                        ? viewModelSimpleMessageVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1a0000000L) != 0) {
                ObservableField<Boolean> viewModelIsGoodsCatalogueId6 = viewModel != null ? viewModel.isGoodsCatalogueId6 : null;
                updateRegistration(29, viewModelIsGoodsCatalogueId6);
                // A null field unboxes to false here.
                boolean viewModelIsGoodsCatalogueId6Get = ViewDataBinding.safeUnbox(viewModelIsGoodsCatalogueId6 != null
                        ? viewModelIsGoodsCatalogueId6.get() : null);
                dirtyFlags |= viewModelIsGoodsCatalogueId6Get ? 0x400000000L : 0x200000000L;
                // The logic is inverted: true hides the goods count, and false or null shows it.
                goodsNumVisibility = viewModelIsGoodsCatalogueId6Get ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0000000L) != 0) {
                ObservableField<CharSequence> viewModelSimpleMessage = viewModel != null ? viewModel.simpleMessage : null;
                updateRegistration(30, viewModelSimpleMessage);
                if (viewModelSimpleMessage != null) {
                    // Kept as a CharSequence rather than a String, so styled text from the view
                    // model reaches mboundView5 unchanged.
                    viewModelSimpleMessageGet = viewModelSimpleMessage.get();
                }
            }
        }
        // The write phase starts here. Each view is touched only when its source bit, or bit 31 or
        // 32, is in the snapshot, which keeps row updates cheap when a single field changes.
        if ((dirtyFlags & 0x180400000L) != 0) {
            // buyerOrderDetailsTopGoodsPrice shows the transaction price, while mboundView9 below
            // shows the goods price. Both come from the same entity snapshot.
            TextViewBindingAdapter.setText(this.buyerOrderDetailsTopGoodsPrice, transactionPriceText);
            TextViewBindingAdapter.setText(this.mboundView1, goodsInfoText);
            this.mboundView10.setVisibility(catalogueLayoutVisibility);
            this.mboundView12.setVisibility(compensationVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, goodsNumStr);
            TextViewBindingAdapter.setText(this.mboundView9, goodsPriceText);
            TextViewBindingAdapter.setText(this.orderStatusName, orderStatusNameText);
            TextViewBindingAdapter.setText(this.skuTitle, skuTitleText);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {
            TextViewBindingAdapter.setText(this.defaultExplain, viewModelDefaultExplainGet);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {
            this.defaultExplainLayout.setVisibility(viewModelDefaultExplainLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x180000001L) != 0) {
            TextViewBindingAdapter.setText(this.defaultMoney, viewModelDefaultExplainMoneyGet);
        }
        // Commands are rebound on a new view model or a full rebind, because they are fields of
        // the view model object. A null view model attaches null commands.
        if ((dirtyFlags & 0x180000000L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelCopy, false);
            ViewAdapter.onClickCommand(this.mboundView20, viewModelGoRateClick, false);
            ViewAdapter.onClickCommand(this.mboundView21, viewModelCancelOrder, false);
            ViewAdapter.onClickCommand(this.mboundView22, viewModelAfterSale, false);
            ViewAdapter.onClickCommand(this.mboundView24, viewModelBuyAgain, false);
            ViewAdapter.onClickCommand(this.mboundView25, viewModelCsClick, false);
            // mboundView24 and mboundView26 share the buyAgain command but have separate
            // visibility fields.
            ViewAdapter.onClickCommand(this.mboundView26, viewModelBuyAgain, false);
            ViewAdapter.onClickCommand(this.mboundView27, viewModelMonopolyClick, false);
            ViewAdapter.onClickCommand(this.mboundView28, viewModelJoinClick, false);
            ViewAdapter.onClickCommand(this.mboundView29, viewModelLookIndemnityClick, false);
            ViewAdapter.onClickCommand(this.mboundView30, viewModelPayClick, false);
        }
        if ((dirtyFlags & 0x180080000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelCompensationStringGet);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelCompensationTotalGet);
        }
        // Tests bit 32 only. These listeners read mViewModel when clicked, so a new view model
        // needs no reattachment, and they are attached once on the first full rebind.
        if ((dirtyFlags & 0x100000000L) != 0) {
            this.mboundView18.setOnClickListener(mCallback3);
            this.mboundView23.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x182000000L) != 0) {
            this.mboundView18.setVisibility(viewModelMoreVisibilityGet);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {
            this.mboundView19.setVisibility(viewModelLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x180800000L) != 0) {
            this.mboundView20.setVisibility(viewModelGoRateVisibilityGet);
        }
        if ((dirtyFlags & 0x180000002L) != 0) {
            this.mboundView21.setVisibility(viewModelCancelVisibilityGet);
        }
        if ((dirtyFlags & 0x184000000L) != 0) {
            this.mboundView22.setVisibility(viewModelAfterSaleVisibilityGet);
        }
        if ((dirtyFlags & 0x180010000L) != 0) {
            this.mboundView23.setVisibility(viewModelOrderVoucherVisibilityGet);
        }
        if ((dirtyFlags & 0x188000000L) != 0) {
            this.mboundView24.setVisibility(viewModelReBuyVisibilityGet);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {
            this.mboundView25.setVisibility(viewModelCsVisibilityGet);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {
            this.mboundView26.setVisibility(viewModelBuyAgainVisibilityGet);
        }
        if ((dirtyFlags & 0x180000100L) != 0) {
            this.mboundView27.setVisibility(viewModelSoldVisibilityGet);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {
            this.mboundView28.setVisibility(viewModelCsGroupVisibilityGet);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {
            this.mboundView29.setVisibility(sellerCancelVisibility);
        }
        // mboundView30's text (countdownStr) and visibility (payVisibility) are separate blocks,
        // so each updates only on its own bit.
        if ((dirtyFlags & 0x181000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, viewModelCountdownStrGet);
        }
        if ((dirtyFlags & 0x180200000L) != 0) {
            this.mboundView30.setVisibility(viewModelPayVisibilityGet);
        }
        if ((dirtyFlags & 0x180000200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView31, viewModelCancelTimeTextGet);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {
            this.mboundView31.setVisibility(viewModelCancelTimeVisibilityGet);
        }
        if ((dirtyFlags & 0x180000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGet);
        }
        // mboundView5's visibility and text come from separate fields with separate bits, 28 and
        // 30.
        if ((dirtyFlags & 0x190000000L) != 0) {
            this.mboundView5.setVisibility(viewModelSimpleMessageVisibilityGet);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSimpleMessageGet);
        }
        // The goods count's visibility comes from bit 29, but its text comes from the entity bit
        // above.
        if ((dirtyFlags & 0x1a0000000L) != 0) {
            this.mboundView8.setVisibility(goodsNumVisibility);
        }
        if ((dirtyFlags & 0x180001000L) != 0) {
            this.mboundView9.setVisibility(viewModelBargainingIsShowGet);
        }
        if ((dirtyFlags & 0x180000080L) != 0) {
            // The raw Integer is used directly as a color int. A null orderStatusColor gives 0,
            // which is a fully transparent color.
            this.orderStatusName.setTextColor(viewModelOrderStatusColorGet);
        }
        if ((dirtyFlags & 0x180100000L) != 0) {
            TextViewBindingAdapter.setText(this.statusPrice, orderNeedPayPriceText);
        }
        if ((dirtyFlags & 0x180008000L) != 0) {
            // Reloads titleImage with the goodsImage string whenever bit 15, 31 or 32 is set.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUriTow(this.titleImage, viewModelGoodsImageGet, 0);
        }
        if ((dirtyFlags & 0x180000400L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderStatusText, viewModelOrderStatusTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback3 on mboundView18, and source id 2 from mCallback4 on
        // mboundView23. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderItemViewModel viewModel = mViewModel;
                // mViewModel is read at click time. A click while no view model is set is ignored
                // rather than failing.
                if (viewModel != null) {
                    // The clicked view is passed on, so the view model can use it as an anchor for
                    // whatever it shows.
                    viewModel.more(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evsatro.order.ui.fragment.buyerOrder.BuyerOrderItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Forwards the clicked view to orderVoucher in the same way, and the same null
                    // view-model check applies.
                    viewModel.orderVoucher(callbackArg_0);
                }
                break;
            }
        }
    }
}
