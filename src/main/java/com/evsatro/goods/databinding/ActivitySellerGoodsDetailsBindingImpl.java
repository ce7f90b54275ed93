/*
 * Binds the seller goods detail screen's views to a SellerGoodsDetailsViewModel through the
 * AndroidX data binding runtime. The constructor resolves the inflated view tree into a 62-slot
 * array, keeps the views that receive bound values, and calls invalidateAll so the first pass
 * runs. setViewModel and the eleven ObservableField change handlers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later claims those bits, re-reads only the view model
 * members whose masks match, re-registers listeners on the observable fields, and pushes text,
 * visibility and click commands onto the views.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.manage.SellerGoodsDetailsViewModel;

/**
 * The abstract parent holds the public view fields passed to the super constructor and the
 * mViewModel field. This class adds the private views that only bound expressions use, plus the
 * dirty-flag bookkeeping that decides which of them a pass refreshes.
 */
public class ActivitySellerGoodsDetailsBindingImpl extends ActivitySellerGoodsDetailsBinding {

    /**
     * Stays null, so mapBindings resolves no included layouts through binding. The view with id
     * included_layout is reached only as a plain View at array slot 20.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression. Slots 0 to 19 are views tagged for bound expressions, and slots 20 to 61 come
     * from this table, which is why the array holds 62 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a resource id with its array slot. A view is found by id during
        // mapBindings and stored at that slot, so the index used for a view in the private
        // constructor must match its entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_layout, 20);
        sViewsWithIds.put(R.id.layout_already_purchased, 21);
        sViewsWithIds.put(R.id.layout_didn_t_buy, 22);
        sViewsWithIds.put(R.id.seller_goods_details_image_bg, 23);
        sViewsWithIds.put(R.id.seller_goods_details_bg, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.ll_share, 26);
        sViewsWithIds.put(R.id.ll_customer, 27);
        sViewsWithIds.put(R.id.seller_goods_details_progress, 28);
        sViewsWithIds.put(R.id.seller_goods_details_status_name, 29);
        sViewsWithIds.put(R.id.tempHeatCountRelativeSpace, 30);
        sViewsWithIds.put(R.id.tempHeatCountRelative, 31);
        sViewsWithIds.put(R.id.buy_with_refund1, 32);
        sViewsWithIds.put(R.id.tv_quanyi, 33);
        sViewsWithIds.put(R.id.ll_content, 34);
        sViewsWithIds.put(R.id.spacer, 35);
        sViewsWithIds.put(R.id.confidenceBuyRelative, 36);
        sViewsWithIds.put(R.id.buy_with_refund2, 37);
        sViewsWithIds.put(R.id.confidenceBuyPayTime, 38);
        sViewsWithIds.put(R.id.cl_content, 39);
        sViewsWithIds.put(R.id.iv_hot_tag, 40);
        sViewsWithIds.put(R.id.iv_hot_tag_new, 41);
        sViewsWithIds.put(R.id.refresh_text, 42);
        sViewsWithIds.put(R.id.iv_teshu_tag, 43);
        sViewsWithIds.put(R.id.iv_teshu_tag_new, 44);
        sViewsWithIds.put(R.id.tv_exposure_tip_number, 45);
        sViewsWithIds.put(R.id.iv_referral_tag, 46);
        sViewsWithIds.put(R.id.referral_text, 47);
        sViewsWithIds.put(R.id.iv_tui_tag, 48);
        sViewsWithIds.put(R.id.succeed_sold_text, 49);
        sViewsWithIds.put(R.id.safe_buy_protocol, 50);
        sViewsWithIds.put(R.id.spacer2, 51);
        sViewsWithIds.put(R.id.seller_goods_details_time, 52);
        sViewsWithIds.put(R.id.rmb_symbol, 53);
        sViewsWithIds.put(R.id.seller_goods_details_count_collect, 54);
        sViewsWithIds.put(R.id.seller_goods_details_count, 55);
        sViewsWithIds.put(R.id.seller_goods_details_title, 56);
        sViewsWithIds.put(R.id.seller_goods_details_service, 57);
        sViewsWithIds.put(R.id.seller_goods_details_tab_parent, 58);
        sViewsWithIds.put(R.id.seller_goods_details_tab, 59);
        sViewsWithIds.put(R.id.seller_goods_details_pager, 60);
        sViewsWithIds.put(R.id.seller_goods_details_delete, 61);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The bound views below are reached only through bindings[N] and never exposed. Views 1, 3 to
     * 7, 9, 18 get visibility, views 10, 15, 16 get text, and views 3 to 7, 15, 19 get click
     * commands. Views 11 and 13 only have their tags cleared and take no bound value.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ConstraintLayout mboundView11;
    @NonNull
    private final ConstraintLayout mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final RelativeLayout mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * Public entry point: walks the root view once with mapBindings, asking for 62 slots, then
     * hands the filled array to the private constructor.
     */
    public ActivitySellerGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must be fully populated before this runs, because every cast below reads
     * a fixed slot. A slot whose view is absent from the layout would make the matching field
     * null.
     */
    private ActivitySellerGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of observable local fields this binding can register (ids 0 to 10).
        // It must match the registration ids used in executeBindings and the cases in
        // onFieldChange. The remaining arguments fill the parent's public view fields by slot
        // number.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.ImageView) bindings[23]
            , (com.evsatro.res.consecutivescroller.ConsecutiveViewPager) bindings[60]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[28]
            , (com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout) bindings[8]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[29]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[52]
            , (com.evsatro.res.expandabletextview.ExpandableTextView) bindings[56]
            , (androidx.legacy.widget.Space) bindings[35]
            , (androidx.legacy.widget.Space) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate tagged views,
        // leaving those views' tags free for other use. Only views that received such markers are
        // cleared here.
        this.confidenceBuyBtn.setTag(null);
        this.exposureFrequency.setTag(null);
        this.goodsDetailsSafeguard.setTag(null);
        // Slot 0 is the layout root. Its tag is cleared before setRootTag below attaches this
        // binding to the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sellerGoodsDetailsBottomLayout.setTag(null);
        this.sellerGoodsDetailsScroller.setTag(null);
        // Stores this binding on the root view so the data binding runtime can look the binding up
        // again from the view.
        setRootTag(root);
        // Must come last, after every view field is assigned. The first executeBindings pass
        // touches these views, and invalidateAll replaces the initial all-ones dirty value with
        // the single flag 12.
        invalidateAll();
    }

    /**
     * Marks every binding as stale. 0x1000 is flag 12, which is set in every mask executeBindings
     * tests (0x1800 | ...), so the next pass re-reads every view model member and updates every
     * view.
     */
    @Override
    public void invalidateAll() {
        // The assignment overwrites rather than ORs, which is enough because flag 12 alone
        // satisfies every mask; any bits set earlier become redundant.
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, i.e. between a change notification or
     * setViewModel and the executeBindings pass that clears the flags.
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
     * Generic setter used when the variable id is only known at runtime. Only BR.viewModel is
     * accepted. A non-null value of another type fails on the cast with a ClassCastException
     * before anything is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.manage.SellerGoodsDetailsViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported with false, leaving the current view model and
            // dirty flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets flag 11 (0x800). Every mask in executeBindings includes 0x800,
     * so the next pass re-reads all eleven observables and ten commands from the new instance and
     * moves each listener registration onto the new fields.
     */
    @Override
    public void setViewModel(@Nullable SellerGoodsDetailsViewModel ViewModel) {
        // Stored before the flag is raised, so a pass triggered afterwards always sees the new
        // instance. Passing null is allowed: the next pass then unregisters the listeners and
        // leaves each value at its default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets anything observing this binding learn that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass; without it the new view model would not reach the views until some
        // later change triggered a rebind.
        super.requestRebind();
    }

    /**
     * Called by the runtime when a registered observable notifies. localFieldId is the first
     * argument given to updateRegistration in executeBindings, so case 0 is editGoodsVisibility,
     * case 1 is remarkText, and so on to case 10. Returning true tells the runtime to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditGoodsVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRemarkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDownStandVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelExposureVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelModPriceVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelRemarkVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelGoodsDetails((androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity>) object, fieldId);
            case 8 :
                return onChangeViewModelGoodsNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDelGoodsVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelOnStandVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 10 are never registered by this class, so nothing becomes dirty for
        // them.
        return false;
    }
    /**
     * Each handler below follows the same rule: only a whole-object notification (fieldId BR._all,
     * the id an ObservableField uses when its value is set) marks that field's flag. Any other
     * property id returns false and schedules nothing.
     */
    private boolean onChangeViewModelEditGoodsVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEditGoodsVisibility, int fieldId) {
        // Example: setting editGoodsVisibility fires here with BR._all, bit 0x1 is set, and the
        // next pass runs only the 0x1801 blocks, updating the visibility of view 4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkText(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownStandVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDownStandVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExposureVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelExposureVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModPriceVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModPriceVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRemarkVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives both the price text and the views count text, so replacing the details
     * entity refreshes both. Changing a property inside the entity without calling set on the
     * field is not seen here.
     */
    private boolean onChangeViewModelGoodsDetails(androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNo(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelGoodsVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDelGoodsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnStandVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOnStandVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's scheduled pass. Each block re-reads one view model member only when
     * its own bit or bit 11 (new view model) or bit 12 (invalidateAll) is set. Locals start at
     * null or 0 and keep those defaults when the view model or a field is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Notifications arriving while the views
        // are being updated set fresh bits that are handled in the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single view model even if
        // setViewModel runs at the same time.
        com.evsatro.goods.ui.activity.manage.SellerGoodsDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEditGoodsVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarkText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDownStandVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelExposureVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLayoutVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModPriceVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRemarkVisibility = null;
        androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> viewModelGoodsDetails = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsNo = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDelGoodsVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOnStandVisibility = null;
        java.lang.Integer viewModelEditGoodsVisibilityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSafeguardSellerGoodsDetailSafeguard = null;
        com.evsatro.core.binding.command.BindingCommand viewModelEditClickSellerGoodsDetailEdit = null;
        java.lang.String viewModelRemarkTextGet = null;
        java.lang.Integer viewModelDownStandVisibilityGet = null;
        java.lang.Integer viewModelExposureVisibilityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelModPriceClickSellerGoodsModPriceClick = null;
        int viewModelLayoutVisibilityGetViewGONEViewVISIBLE = 0;
        java.lang.Integer viewModelLayoutVisibilityGet = null;
        java.lang.Integer viewModelModPriceVisibilityGet = null;
        java.lang.Integer viewModelRemarkVisibilityGet = null;
        com.evsatro.core.entity.GoodsDetailsEntity viewModelGoodsDetailsGet = null;
        java.lang.String viewModelGoodsNoGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDelClickSellerGoodsDetailDel = null;
        java.lang.Integer viewModelDelGoodsVisibilityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOpenBuyWithConfidenceConfidenceBuyBtn = null;
        java.lang.Integer viewModelOnStandVisibilityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDoPayConfidenceBuyBtn = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDownStandClickSellerGoodsDownStandClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelExposureClickExposureFrequency = null;
        int viewModelEditGoodsVisibilityGetViewGONEViewVISIBLE = 0;
        int viewModelDelGoodsVisibilityGetViewGONEViewVISIBLE = 0;
        java.lang.String goodsDetailsPrice = null;
        int viewModelOnStandVisibilityGetViewGONEViewVISIBLE = 0;
        int viewModelRemarkVisibilityGetViewGONEViewVISIBLE = 0;
        int viewModelModPriceVisibilityGetViewGONEViewVISIBLE = 0;
        long goodsDetailsViewsNum = 0;
        java.lang.String goodsDetailsViewsNumGoodsDetailsViewmodelJava = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOnStandClickSellerGoodsOnStandClick = null;
        int viewModelExposureVisibilityGetViewGONEViewVISIBLE = 0;
        int viewModelDownStandVisibilityGetViewGONEViewVISIBLE = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelCopySellerGoodsDetailRemark = null;

        // 0x1fff covers flags 0 to 12. With no bit set nothing is read, and because every later
        // mask is a subset of these bits, no view is touched either.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 = flag 0 (editGoodsVisibility changed) | flag 11 (view model replaced) | flag
            // 12 (invalidateAll). Every block below uses the same pattern: its own bit plus
            // 0x1800.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.editGoodsVisibility
                        viewModelEditGoodsVisibility = viewModel.editGoodsVisibility;
                    }
                    // Re-registers listener slot 0 on the current field. If the view model was
                    // swapped the listener moves to the new field, and a null field drops the
                    // registration, so stale fields stop triggering rebinds.
                    updateRegistration(0, viewModelEditGoodsVisibility);

                    // safeUnbox below turns a null Integer into 0, and 0 is View.VISIBLE. With no
                    // view model or an unset field, the edit view therefore shows. A non-null
                    // value is passed straight to setVisibility, so the field is expected to hold
                    // VISIBLE, INVISIBLE or GONE.
                    if (viewModelEditGoodsVisibility != null) {
                        viewModelEditGoodsVisibilityGet = viewModelEditGoodsVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.editGoodsVisibility.get())
                    viewModelEditGoodsVisibilityGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditGoodsVisibilityGet);
            }
            // remarkText is a String and is passed to setText as is, so a null value leaves the
            // remark text view with null text rather than a default string.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.remarkText
                        viewModelRemarkText = viewModel.remarkText;
                    }
                    updateRegistration(1, viewModelRemarkText);

                    if (viewModelRemarkText != null) {
                        viewModelRemarkTextGet = viewModelRemarkText.get();
                    }
            }
            // Same read, register and unbox steps for downStandVisibility at slot 2, later applied
            // to view 6.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.downStandVisibility
                        viewModelDownStandVisibility = viewModel.downStandVisibility;
                    }
                    updateRegistration(2, viewModelDownStandVisibility);

                    if (viewModelDownStandVisibility != null) {
                        viewModelDownStandVisibilityGet = viewModelDownStandVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.downStandVisibility.get())
                    viewModelDownStandVisibilityGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownStandVisibilityGet);
            }
            // exposureVisibility at slot 3 controls the whole container view 18, which holds the
            // exposure-frequency click target view 19.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.exposureVisibility
                        viewModelExposureVisibility = viewModel.exposureVisibility;
                    }
                    updateRegistration(3, viewModelExposureVisibility);

                    if (viewModelExposureVisibility != null) {
                        viewModelExposureVisibilityGet = viewModelExposureVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.exposureVisibility.get())
                    viewModelExposureVisibilityGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExposureVisibilityGet);
            }
            // Commands are plain fields, not observables, so they are only read when the view
            // model is replaced or everything is invalidated. Assigning a new command to the view
            // model after binding has no effect until setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.safeguard
                        viewModelSafeguardSellerGoodsDetailSafeguard = viewModel.safeguard;
                        // read ViewModel.editClick
                        viewModelEditClickSellerGoodsDetailEdit = viewModel.editClick;
                        // read ViewModel.modPriceClick
                        viewModelModPriceClickSellerGoodsModPriceClick = viewModel.modPriceClick;
                        // read ViewModel.delClick
                        viewModelDelClickSellerGoodsDetailDel = viewModel.delClick;
                        // read ViewModel.openBuyWithConfidence
                        viewModelOpenBuyWithConfidenceConfidenceBuyBtn = viewModel.openBuyWithConfidence;
                        // read ViewModel.doPay
                        viewModelDoPayConfidenceBuyBtn = viewModel.doPay;
                        // read ViewModel.downStandClick
                        viewModelDownStandClickSellerGoodsDownStandClick = viewModel.downStandClick;
                        // read ViewModel.exposureClick
                        viewModelExposureClickExposureFrequency = viewModel.exposureClick;
                        // read ViewModel.onStandClick
                        viewModelOnStandClickSellerGoodsOnStandClick = viewModel.onStandClick;
                        // read ViewModel.copy
                        viewModelCopySellerGoodsDetailRemark = viewModel.copy;
                    }
            }
            // One value, layoutVisibility at slot 4, drives two views: view 1 and
            // sellerGoodsDetailsBottomLayout.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.layoutVisibility
                        viewModelLayoutVisibility = viewModel.layoutVisibility;
                    }
                    updateRegistration(4, viewModelLayoutVisibility);

                    if (viewModelLayoutVisibility != null) {
                        viewModelLayoutVisibilityGet = viewModelLayoutVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.layoutVisibility.get())
                    viewModelLayoutVisibilityGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLayoutVisibilityGet);
            }
            // modPriceVisibility at slot 5, later applied to view 7, which also carries the
            // modPriceClick command.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.modPriceVisibility
                        viewModelModPriceVisibility = viewModel.modPriceVisibility;
                    }
                    updateRegistration(5, viewModelModPriceVisibility);

                    if (viewModelModPriceVisibility != null) {
                        viewModelModPriceVisibilityGet = viewModelModPriceVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.modPriceVisibility.get())
                    viewModelModPriceVisibilityGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModPriceVisibilityGet);
            }
            // remarkVisibility at slot 6 controls container view 9; the remark text itself comes
            // from remarkText in the 0x1802 block.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.remarkVisibility
                        viewModelRemarkVisibility = viewModel.remarkVisibility;
                    }
                    updateRegistration(6, viewModelRemarkVisibility);

                    if (viewModelRemarkVisibility != null) {
                        viewModelRemarkVisibilityGet = viewModelRemarkVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.remarkVisibility.get())
                    viewModelRemarkVisibilityGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemarkVisibilityGet);
            }
            // Reads the details entity at slot 7 and derives both strings shown for it, the
            // formatted price and the views count.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.goodsDetails
                        viewModelGoodsDetails = viewModel.goodsDetails;
                    }
                    // Registration watches the ObservableField, not the entity, so only a new
                    // entity set on goodsDetails raises bit 7.
                    updateRegistration(7, viewModelGoodsDetails);

                    if (viewModelGoodsDetails != null) {
                        viewModelGoodsDetailsGet = viewModelGoodsDetails.get();
                    }


                // With no entity, price stays null and viewsNum stays 0. The count then reads "0",
                // and the null price is what AmountUtils.getAmount receives.
                if (viewModelGoodsDetailsGet != null) {
                    // read ViewModel.goodsDetails.price
                    goodsDetailsPrice = viewModelGoodsDetailsGet.getPrice();
                    // read ViewModel.goodsDetails.viewsNum
                    goodsDetailsViewsNum = viewModelGoodsDetailsGet.getViewsNum();
                }


                    // read ("" + ViewModel.goodsDetails.viewsNum)
                    goodsDetailsViewsNumGoodsDetailsViewmodelJava = ("" + goodsDetailsViewsNum);

                    // The price string is reformatted by AmountUtils.getAmount before display; the
                    // raw entity value is never shown directly. The views count is built just
                    // above by string concatenation, e.g. a viewsNum of 1234 becomes "1234".
                    goodsDetailsPrice = AmountUtils.getAmount(goodsDetailsPrice);

            }
            // goodsNo at slot 8 is shown as the text of view 15, the same view that carries the
            // copy command.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.goodsNo
                        viewModelGoodsNo = viewModel.goodsNo;
                    }
                    updateRegistration(8, viewModelGoodsNo);

                    if (viewModelGoodsNo != null) {
                        viewModelGoodsNoGet = viewModelGoodsNo.get();
                    }
            }
            // delGoodsVisibility at slot 9, later applied to view 3, which also carries the
            // delClick command.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.delGoodsVisibility
                        viewModelDelGoodsVisibility = viewModel.delGoodsVisibility;
                    }
                    updateRegistration(9, viewModelDelGoodsVisibility);

                    if (viewModelDelGoodsVisibility != null) {
                        viewModelDelGoodsVisibilityGet = viewModelDelGoodsVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.delGoodsVisibility.get())
                    viewModelDelGoodsVisibilityGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDelGoodsVisibilityGet);
            }
            // onStandVisibility at slot 10, later applied to view 5, which also carries the
            // onStandClick command.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onStandVisibility
                        viewModelOnStandVisibility = viewModel.onStandVisibility;
                    }
                    updateRegistration(10, viewModelOnStandVisibility);

                    if (viewModelOnStandVisibility != null) {
                        viewModelOnStandVisibilityGet = viewModelOnStandVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.onStandVisibility.get())
                    viewModelOnStandVisibilityGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnStandVisibilityGet);
            }
        }
        // Attaches click commands only when the view model is replaced or all bindings are
        // invalidated, matching when the command locals were read. When the view model is null
        // every command passed here is null.
        if ((dirtyFlags & 0x1800L) != 0) {

            // Each call hands a view and a command to the shared onClickCommand adapter; the third
            // argument is the same false for all eleven calls.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confidenceBuyBtn, viewModelDoPayConfidenceBuyBtn, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goodsDetailsSafeguard, viewModelSafeguardSellerGoodsDetailSafeguard, false);
            // layoutAlreadyPurchased and layoutDidnTBuy both receive openBuyWithConfidence, so
            // either of those two views triggers the same command.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutAlreadyPurchased, viewModelOpenBuyWithConfidenceConfidenceBuyBtn, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutDidnTBuy, viewModelOpenBuyWithConfidenceConfidenceBuyBtn, false);
            // View 15 gets the copy command while the 0x1900 block sets its text to the goods
            // number.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelCopySellerGoodsDetailRemark, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, viewModelExposureClickExposureFrequency, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelDelClickSellerGoodsDetailDel, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelEditClickSellerGoodsDetailEdit, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelOnStandClickSellerGoodsOnStandClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelDownStandClickSellerGoodsDownStandClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelModPriceClickSellerGoodsModPriceClick, false);
        }
        // Both texts come from the goods details entity, so they always refresh together under bit
        // 7.
        if ((dirtyFlags & 0x1880L) != 0) {

            // exposureFrequency shows the views count string and view 16 shows the price string
            // from AmountUtils.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exposureFrequency, goodsDetailsViewsNumGoodsDetailsViewmodelJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, goodsDetailsPrice);
        }
        // A single visibility value is applied to both views, so they can never be shown or hidden
        // independently through this binding.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mboundView1.setVisibility(viewModelLayoutVisibilityGetViewGONEViewVISIBLE);
            this.sellerGoodsDetailsBottomLayout.setVisibility(viewModelLayoutVisibilityGetViewGONEViewVISIBLE);
        }
        // Remark text goes to view 10 whenever remarkText, the view model or the whole binding
        // changed.
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelRemarkTextGet);
        }
        // The goods number is written as text to view 15.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelGoodsNoGet);
        }
        // Hiding view 18 hides the exposure-click view 19 inside it as well.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.mboundView18.setVisibility(viewModelExposureVisibilityGetViewGONEViewVISIBLE);
        }
        // Visibility of the delete action view 3.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView3.setVisibility(viewModelDelGoodsVisibilityGetViewGONEViewVISIBLE);
        }
        // Visibility of the edit action view 4.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView4.setVisibility(viewModelEditGoodsVisibilityGetViewGONEViewVISIBLE);
        }
        // Visibility of the on-stand action view 5.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.mboundView5.setVisibility(viewModelOnStandVisibilityGetViewGONEViewVISIBLE);
        }
        // Visibility of the down-stand action view 6.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView6.setVisibility(viewModelDownStandVisibilityGetViewGONEViewVISIBLE);
        }
        // Visibility of the modify-price action view 7.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView7.setVisibility(viewModelModPriceVisibilityGetViewGONEViewVISIBLE);
        }
        // Visibility of the remark container view 9. This is the final update of the pass; bits
        // set while it ran are handled on the next pass.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.mboundView9.setVisibility(viewModelRemarkVisibilityGetViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editGoodsVisibility
        flag 1 (0x2L): viewModel.remarkText
        flag 2 (0x4L): viewModel.downStandVisibility
        flag 3 (0x8L): viewModel.exposureVisibility
        flag 4 (0x10L): viewModel.layoutVisibility
        flag 5 (0x20L): viewModel.modPriceVisibility
        flag 6 (0x40L): viewModel.remarkVisibility
        flag 7 (0x80L): viewModel.goodsDetails
        flag 8 (0x100L): viewModel.goodsNo
        flag 9 (0x200L): viewModel.delGoodsVisibility
        flag 10 (0x400L): viewModel.onStandVisibility
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
