/*
 * Binds the create-order screen's views to a CreateOrderViewModel3. It resolves the layout's views
 * into a fixed array once, keeps the ones it needs as fields, and copies view model values into
 * them. A single long of dirty bits is the shared state: setViewModel, invalidateAll and the
 * observable-field callbacks only set bits and request a rebind. executeBindings later snapshots
 * and clears those bits and refreshes only the views tied to them. Five ObservableFields of the
 * view model are subscribed to on each pass, and typing in the invite code box is written back
 * into one of them, so that field is linked in both directions.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

/**
 * Each instance is created for one root view, which the constructor tags with this binding, and it
 * keeps the concrete view references and the dirty-bit bookkeeping behind the binding type it
 * extends.
 */
public class ActivityCreateOrder3BindingImpl extends ActivityCreateOrder3Binding  {

    /**
     * Null means no nested included layouts need binding objects of their own, so only the id
     * table below guides the view lookup.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id the code must reach to its slot in the bindings array. Slots 13 to 54 are
     * assigned here, while 0 to 12 hold views the layout binds expressions to, which mapBindings
     * finds without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The highest slot used is 54, which is why the public constructor asks mapBindings for an
        // array of 55. Adding a view here needs a new unused slot and a matching larger array
        // size.
        sViewsWithIds.put(R.id.create_order_bar, 13);
        sViewsWithIds.put(R.id.create_order_progress, 14);
        sViewsWithIds.put(R.id.create_order_bottom_layout, 15);
        sViewsWithIds.put(R.id.price_rela, 16);
        sViewsWithIds.put(R.id.life_coin, 17);
        sViewsWithIds.put(R.id.create_order_total_price, 18);
        sViewsWithIds.put(R.id.order_detail_text, 19);
        sViewsWithIds.put(R.id.discount, 20);
        sViewsWithIds.put(R.id.create_order_scro, 21);
        sViewsWithIds.put(R.id.tv_account_block_status, 22);
        sViewsWithIds.put(R.id.original_price, 23);
        sViewsWithIds.put(R.id.final_price, 24);
        sViewsWithIds.put(R.id.submit_order_safeguard_layout, 25);
        sViewsWithIds.put(R.id.pic_insurance, 26);
        sViewsWithIds.put(R.id.base_service_explain, 27);
        sViewsWithIds.put(R.id.compensation_benefits_text, 28);
        sViewsWithIds.put(R.id.tv_service_explain, 29);
        sViewsWithIds.put(R.id.submit_order_safeguard_rv, 30);
        sViewsWithIds.put(R.id.tv_unfold_add_indemnity, 31);
        sViewsWithIds.put(R.id.submit_order_increment_layout, 32);
        sViewsWithIds.put(R.id.add_service_explain, 33);
        sViewsWithIds.put(R.id.tv_add_service_explain, 34);
        sViewsWithIds.put(R.id.submit_order_increment_rv, 35);
        sViewsWithIds.put(R.id.no_data_linear, 36);
        sViewsWithIds.put(R.id.create_order_safeguard_layout, 37);
        sViewsWithIds.put(R.id.create_order_safeguard_name, 38);
        sViewsWithIds.put(R.id.create_order_safeguard_price, 39);
        sViewsWithIds.put(R.id.max_max_discount_img, 40);
        sViewsWithIds.put(R.id.select_coupon, 41);
        sViewsWithIds.put(R.id.linear_pay, 42);
        sViewsWithIds.put(R.id.pay_type_recycler, 43);
        sViewsWithIds.put(R.id.hua_bei_relative, 44);
        sViewsWithIds.put(R.id.line, 45);
        sViewsWithIds.put(R.id.rela_title_hua_bei, 46);
        sViewsWithIds.put(R.id.hua_bei_staging, 47);
        sViewsWithIds.put(R.id.dialog_huabei_tips, 48);
        sViewsWithIds.put(R.id.hua_bei_select_img, 49);
        sViewsWithIds.put(R.id.stages_select, 50);
        sViewsWithIds.put(R.id.linear_notice, 51);
        sViewsWithIds.put(R.id.reads_and_agrees_text, 52);
        sViewsWithIds.put(R.id.linear_switch_zf, 53);
        sViewsWithIds.put(R.id.mask_img, 54);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These private fields hold views that have bound expressions but no id, so the superclass
     * exposes no field for them. Each number matches the slot it is read from, e.g. mboundView10
     * comes from bindings[10].
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root's hierarchy once and returns the 55-slot array, filled by layout
     * tag and by the id table. The private constructor then picks views out of that array by
     * index.
     */
    public ActivityCreateOrder3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The cast at each index must agree with the actual view type in that slot, or construction
     * fails with a ClassCastException.
     */
    private ActivityCreateOrder3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields this binding listens to, matching ids 0
        // to 4 used by updateRegistration and onFieldChange. The views after it must follow the
        // superclass constructor's parameter order exactly.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (com.evsatro.res.bar.TitleBar) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.Button) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[45]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tag on each bound view drops the layout's binding marker that mapBindings
        // used to find it, leaving the view's tag free for other code.
        this.createOrderBtn.setTag(null);
        this.createOrderReadBtn.setTag(null);
        this.inputCode.setTag(null);
        // Slot 0 is the root RelativeLayout itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.relaPromoCode.setTag(null);
        this.tvLetterOfCoverage.setTag(null);
        this.valueAddedEquityText.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-invalidate bit and
        // schedules the first executeBindings, so the views show no model data until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, yet it loses nothing. Every mask tested in
        // executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70, 0x40) contains 0x40, so the next
        // pass refreshes every view and also installs the invite code text watcher.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // requestRebind only schedules the work; executeBindings runs later, on the next frame or
        // when executePendingBindings is called.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which observable-field callbacks may set from other
        // threads.
        synchronized(this) {
            // Any set bit counts, including the full-invalidate bit. After executeBindings clears
            // the flags this returns false until a setter or field change sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. For any other id nothing changes and false is returned,
        // so callers can tell the variable is not part of this layout. Passing an object of
        // another type with the viewModel id throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.online.CreateOrderViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.online.CreateOrderViewModel3 ViewModel) {
        // The reference is stored before the bit is set so the coming pass reads it. Null is
        // allowed and leaves every view-model value unset in the next pass; canBenefit then reads
        // as false, so the promo code row is hidden.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask, so swapping the view model re-reads the
            // click commands and all five observable fields and resubscribes to them.
            mDirtyFlags |= 0x20L;
        }
        // Lets any outer binding that observes this one learn that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, and the cast
        // in each case relies on that same ordering. A true result tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanBenefit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsDetailsEntity((androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity>) object, fieldId);
            case 4 :
                return onChangeViewModelGameServer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown id changes nothing and requests no rebind.
        return false;
    }
    /**
     * ObservableField.set reports its change under BR._all, so only that id marks the field dirty,
     * and a change reported under any other id is ignored. The same holds for the four handlers
     * below.
     */
    private boolean onChangeViewModelInviteCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // An invite code change sets 0x1, so in the next pass only the masks holding
                    // that bit (0x61 inside the outer 0x7f) match, and only the edit box text is
                    // reset.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelAddTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 makes the next pass refresh only the value-added text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanBenefit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanBenefit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 makes the next pass recompute the promo code row's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDetailsEntity(androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetailsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 makes the next pass reload the goods image, title and price
                    // together, since all three come from the same entity.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameServer(androidx.databinding.ObservableField<java.lang.String> ViewModelGameServer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 makes the next pass refresh only the game server text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so a missing view model or field leaves these
        // values unset instead of failing on a dereference.
        java.lang.String viewModelInviteCodeStrGet = null;
        // The view model is read once into a local, so one pass uses a single reference even if
        // setViewModel runs meanwhile.
        com.evsatro.goods.ui.activity.online.CreateOrderViewModel3 viewModel = mViewModel;
        java.lang.String viewModelGameServerGet = null;
        com.evsatro.core.entity.GoodsDetailsEntity viewModelGoodsDetailsEntityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPayClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPromiseNotice = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReadClick = null;
        androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> viewModelGoodsDetailsEntity = null;
        java.lang.String viewModelGoodsDetailsEntityGetTitle = null;
        java.lang.String viewModelAddTypeNameGet = null;
        java.lang.String viewModelGoodsDetailsEntityGetPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameServer = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddTypeName = null;
        int viewModelCanBenefitViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGoodsDetailsEntityGetGoodsImg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanBenefit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCodeStr = null;
        java.lang.Boolean viewModelCanBenefitGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelBuyNotice = null;
        com.evsatro.core.binding.command.BindingCommand viewModelpayBuyNotice = null;
        boolean viewModelCanBenefitGetBoolean0x131 = false;

        // 0x7f covers bits 0 to 6, meaning any view model or field change or a full invalidation.
        // Without one of those, no value needs reading.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The click commands are plain fields, not observables, so they are re-read only when
            // the view model itself changes (0x20) or on full invalidation (0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.payClick
                        viewModelPayClick = viewModel.payClick;
                        // read viewModel.promiseNotice
                        viewModelPromiseNotice = viewModel.promiseNotice;
                        // read viewModel.readClick
                        viewModelReadClick = viewModel.readClick;
                        // read viewModel.buyNotice
                        viewModelBuyNotice = viewModel.buyNotice;
                        // read viewModel.payBuyNotice
                        viewModelpayBuyNotice = viewModel.payBuyNotice;
                    }
            }
            // Each observable-field block runs for its own bit or for 0x20 or 0x40, because a new
            // view model may hold a different field object.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inviteCodeStr
                        viewModelInviteCodeStr = viewModel.inviteCodeStr;
                    }
                    // Registration runs even when the field is null. It moves the listener to the
                    // current field object, and with null it drops the old subscription, so a
                    // replaced view model no longer drives these views.
                    updateRegistration(0, viewModelInviteCodeStr);


                    if (viewModelInviteCodeStr != null) {
                        // read viewModel.inviteCodeStr.get()
                        viewModelInviteCodeStrGet = viewModelInviteCodeStr.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addTypeName
                        viewModelAddTypeName = viewModel.addTypeName;
                    }
                    updateRegistration(1, viewModelAddTypeName);


                    if (viewModelAddTypeName != null) {
                        // read viewModel.addTypeName.get()
                        viewModelAddTypeNameGet = viewModelAddTypeName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canBenefit
                        viewModelCanBenefit = viewModel.canBenefit;
                    }
                    updateRegistration(2, viewModelCanBenefit);


                    if (viewModelCanBenefit != null) {
                        // read viewModel.canBenefit.get()
                        viewModelCanBenefitGet = viewModelCanBenefit.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBenefit.get())
                viewModelCanBenefitGetBoolean0x131 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanBenefitGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelCanBenefitGetBoolean0x131) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.canBenefit.get() ? View.VISIBLE : View.GONE
                viewModelCanBenefitViewVISIBLEViewGONE = ((viewModelCanBenefitGetBoolean0x131) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The price local is overwritten with a formatted string: a raw price P becomes "￥"
            // followed by AmountUtils.getAmount(P). The prefix is added even when the entity is
            // null, so what shows then depends on how getAmount handles null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDetailsEntity
                        viewModelGoodsDetailsEntity = viewModel.goodsDetailsEntity;
                    }
                    updateRegistration(3, viewModelGoodsDetailsEntity);


                    if (viewModelGoodsDetailsEntity != null) {
                        // read viewModel.goodsDetailsEntity.get()
                        viewModelGoodsDetailsEntityGet = viewModelGoodsDetailsEntity.get();
                    }


                    // With a null entity the image url, title and raw price all stay null.
                    if (viewModelGoodsDetailsEntityGet != null) {
                        // read viewModel.goodsDetailsEntity.get().getGoodsImg()
                        viewModelGoodsDetailsEntityGetGoodsImg = viewModelGoodsDetailsEntityGet.getGoodsImg();
                        // read viewModel.goodsDetailsEntity.get().getTitle()
                        viewModelGoodsDetailsEntityGetTitle = viewModelGoodsDetailsEntityGet.getTitle();
                        // read viewModel.goodsDetailsEntity.get().getPrice()
                        viewModelGoodsDetailsEntityGetPrice = viewModelGoodsDetailsEntityGet.getPrice();
                    }


                    // read "￥" + AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().getPrice())
                    viewModelGoodsDetailsEntityGetPrice = ("￥" + com.evsatro.core.utils.AmountUtils.getAmount(viewModelGoodsDetailsEntityGetPrice));
            }
            // Supplies the text shown in mboundView4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameServer
                        viewModelGameServer = viewModel.gameServer;
                    }
                    updateRegistration(4, viewModelGameServer);


                    if (viewModelGameServer != null) {
                        // read viewModel.gameServer.get()
                        viewModelGameServerGet = viewModelGameServer.get();
                    }
            }
        }
        // Click bindings are applied only when the commands were re-read, that is, on a view model
        // change or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createOrderBtn, viewModelPayClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createOrderReadBtn, viewModelReadClick, false);
            // mboundView10 and mboundView11 have no id, so they are reached through the private
            // fields kept from slots 10 and 11.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelBuyNotice, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelpayBuyNotice, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLetterOfCoverage, viewModelPromiseNotice, false);
        }
        // Pushes the model's invite code into the edit box. TextViewBindingAdapter.setText skips
        // the update when the text is already equal, which keeps an edit echoed back through
        // inviteCodeStr from re-setting the text while the user types.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCode, viewModelInviteCodeStrGet);
        }
        // Only a full invalidation installs the watcher, because inputCodeandroidTextAttrChanged
        // is one object assigned once. The constructor's invalidateAll makes sure this runs on the
        // first pass, and the three null callbacks leave only the reverse-binding listener
        // attached.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The entity's image url is loaded into the shaped image view; a null entity passes a
            // null url.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelGoodsDetailsEntityGetGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodsDetailsEntityGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGoodsDetailsEntityGetPrice);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGameServerGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // canBenefit true shows the promo code row, while false or null removes it from the
            // layout with GONE.
            this.relaPromoCode.setVisibility(viewModelCanBenefitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null addTypeName leaves the value-added text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueAddedEquityText, viewModelAddTypeNameGet);
        }
    }
    // inverse binding code
    private androidx.databinding.InverseBindingListener inputCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit box text changes and writes it into viewModel.inviteCodeStr, the
        // reverse of the setText binding. The set call notifies the field, which sets bit 0x1 and
        // schedules a pass whose setText finds equal text and leaves the box alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteCodeStr.get()
            //         is viewModel.inviteCodeStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inviteCodeStr
            androidx.databinding.ObservableField<java.lang.String> viewModelInviteCodeStr = null;
            // viewModel
            com.evsatro.goods.ui.activity.online.CreateOrderViewModel3 viewModel = mViewModel;



            // The view model is read once into a local. If it or its inviteCodeStr field is null,
            // the typed text is dropped instead of causing a crash, e.g. for an edit made before
            // setViewModel has been called.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInviteCodeStr = viewModel.inviteCodeStr;

                if (viewModelInviteCodeStr != null) {
                    // read viewModel.inviteCodeStr.set((java.lang.String) callbackArg_0)
                    viewModelInviteCodeStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteCodeStr
        flag 1 (0x2L): viewModel.addTypeName
        flag 2 (0x4L): viewModel.canBenefit
        flag 3 (0x8L): viewModel.goodsDetailsEntity
        flag 4 (0x10L): viewModel.gameServer
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.canBenefit.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.canBenefit.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
