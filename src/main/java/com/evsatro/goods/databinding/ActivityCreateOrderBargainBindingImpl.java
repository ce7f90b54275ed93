/*
 * Binds the create-order bargain screen's views to a CreateOrderBargainViewModel and keeps them in
 * step with five observable fields and the model's click commands. Three things set a bit in
 * mDirtyFlags and request a rebind: a change in an observable field, a new view model, or a full
 * invalidation. executeBindings then takes and clears those bits under the lock and refreshes only
 * the views whose masks they hit. The invite code is two-way: a text watcher on inputCode writes
 * each edit back into inviteCodeStr. The registration ids 0 to 4 tie updateRegistration, the
 * onFieldChange cases and the flag bits 0x1 to 0x10 to one field each.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.online.CreateOrderBargainViewModel;

public class ActivityCreateOrderBargainBindingImpl extends ActivityCreateOrderBargainBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, slots 14
     * to 55; slots 0 to 13 hold the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_order_bar, 14);
        sViewsWithIds.put(R.id.create_order_progress, 15);
        sViewsWithIds.put(R.id.create_order_bottom_layout, 16);
        sViewsWithIds.put(R.id.price_rela, 17);
        sViewsWithIds.put(R.id.life_coin, 18);
        sViewsWithIds.put(R.id.create_order_total_price, 19);
        sViewsWithIds.put(R.id.order_detail_text, 20);
        sViewsWithIds.put(R.id.discount, 21);
        sViewsWithIds.put(R.id.create_order_scro, 22);
        sViewsWithIds.put(R.id.tv_account_block_status, 23);
        sViewsWithIds.put(R.id.bargain_text, 24);
        sViewsWithIds.put(R.id.original_price, 25);
        sViewsWithIds.put(R.id.submit_order_safeguard_layout, 26);
        sViewsWithIds.put(R.id.pic_insurance, 27);
        sViewsWithIds.put(R.id.base_service_explain, 28);
        sViewsWithIds.put(R.id.compensation_benefits_text, 29);
        sViewsWithIds.put(R.id.tv_service_explain, 30);
        sViewsWithIds.put(R.id.submit_order_safeguard_rv, 31);
        sViewsWithIds.put(R.id.tv_unfold_add_indemnity, 32);
        sViewsWithIds.put(R.id.submit_order_increment_layout, 33);
        sViewsWithIds.put(R.id.add_service_explain, 34);
        sViewsWithIds.put(R.id.tv_add_service_explain, 35);
        sViewsWithIds.put(R.id.submit_order_increment_rv, 36);
        sViewsWithIds.put(R.id.no_data_linear, 37);
        sViewsWithIds.put(R.id.create_order_safeguard_layout, 38);
        sViewsWithIds.put(R.id.create_order_safeguard_name, 39);
        sViewsWithIds.put(R.id.create_order_safeguard_price, 40);
        sViewsWithIds.put(R.id.max_max_discount_img, 41);
        sViewsWithIds.put(R.id.select_coupon, 42);
        sViewsWithIds.put(R.id.linear_pay, 43);
        sViewsWithIds.put(R.id.pay_type_recycler, 44);
        sViewsWithIds.put(R.id.hua_bei_relative, 45);
        sViewsWithIds.put(R.id.line, 46);
        sViewsWithIds.put(R.id.rela_title_hua_bei, 47);
        sViewsWithIds.put(R.id.hua_bei_staging, 48);
        sViewsWithIds.put(R.id.dialog_huabei_tips, 49);
        sViewsWithIds.put(R.id.hua_bei_select_img, 50);
        sViewsWithIds.put(R.id.stages_select, 51);
        sViewsWithIds.put(R.id.linear_notice, 52);
        sViewsWithIds.put(R.id.reads_and_agrees_text, 53);
        sViewsWithIds.put(R.id.linear_switch_zf, 54);
        sViewsWithIds.put(R.id.mask_img, 55);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views have binding expressions but no id, so they are kept privately here rather than
     * as public fields of the base binding; the number in each name is the view's slot in the
     * bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final ShapeableImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in inputCode once executeBindings has installed the watcher.
        // It copies the current text into viewModel.inviteCodeStr and does nothing if the view
        // model or that field is null, so text typed before a view model is set is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.inviteCodeStr.get()
            //         is viewModel.inviteCodeStr.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // viewModel
            CreateOrderBargainViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inviteCodeStr != null
            boolean viewModelInviteCodeStrJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInviteCodeStrJavaLangObjectNull = (viewModel.inviteCodeStr) != (null);
                if (viewModelInviteCodeStrJavaLangObjectNull) {




                    // set notifies observers, which sets flag 0x1 through
                    // onChangeViewModelInviteCodeStr and schedules a pass that writes the text
                    // back into inputCode.
                    viewModel.inviteCodeStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the tree under root and fills a 56-slot array, one slot for each indexed
     * view from 0 to 55, which the private constructor then unpacks.
     */
    public ActivityCreateOrderBargainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityCreateOrderBargainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can listen to, matching
        // registration ids 0 to 4. The views must follow in the order the base class constructor
        // declares them, since each is cast from a fixed slot.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (com.evsatro.res.bar.TitleBar) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.Button) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[46]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the views' tags are free again.
        this.createOrderBtn.setTag(null);
        this.createOrderReadBtn.setTag(null);
        this.finalPrice.setTag(null);
        this.inputCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.relaPromoCode.setTag(null);
        this.tvLetterOfCoverage.setTag(null);
        this.valueAddedEquityText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, which is also the pass that installs the inputCode text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x40, not ORed. Every mask tested in executeBindings
                // includes 0x40, so the next pass re-reads every field and refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.online.CreateOrderBargainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.online.CreateOrderBargainViewModel ViewModel) {
        // Sets flag 0x20, whose masks cover every field read and all five click commands, so a new
        // model rebinds every view. With a null model, the bound texts become null, the commands
        // become null and relaPromoCode is hidden.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding see the viewModel property change; the rebind is
        // requested right after.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 inviteCodeStr,
        // 1 addTypeName, 2 canBenefit, 3 goodsDetailsEntity, 4 gameServer. Returning true tells
        // the base class a rebind is needed; an unknown id returns false.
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
        return false;
    }
    private boolean onChangeViewModelInviteCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelInviteCodeStr, int fieldId) {
        // An ObservableField reports a new value with BR._all, so only that id marks the field
        // dirty; any other id is ignored and returns false. The four handlers below follow the
        // same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelAddTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanBenefit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanBenefit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDetailsEntity(androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetailsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameServer(androidx.databinding.ObservableField<java.lang.String> ViewModelGameServer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInviteCodeStrGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPayClick = null;
        java.lang.String stringValueOfGoodsDetailsEntityPrice = null;
        java.lang.String viewModelGameServerGet = null;
        java.lang.String viewModelAddTypeNameGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReadClick = null;
        java.lang.String viewModelGoodsDetailsEntityPrice = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPromiseNotice = null;
        java.lang.Boolean viewModelCanBenefitGet = null;
        int viewModelCanBenefitViewVISIBLEViewGONE = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelBuyNotice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInviteCodeStr = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPayBuyNotice = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanBenefit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddTypeName = null;
        androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> viewModelGoodsDetailsEntity = null;
        java.lang.String viewModelGoodsDetailsEntityGoodsImg = null;
        java.lang.String viewModelGoodsDetailsEntityTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameServer = null;
        com.evsatro.goods.ui.activity.online.CreateOrderBargainViewModel viewModel = mViewModel;

        // 0x7f covers flags 0 to 6. When none of the field, view-model or invalidation bits is
        // set, all reads are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means inviteCodeStr, viewModel or invalidate all. For example, after only
            // inviteCodeStr.set, dirtyFlags is 0x1, so only this read and the inputCode write run;
            // every other block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inviteCodeStr
                        viewModelInviteCodeStr = viewModel.inviteCodeStr;
                    }
                    // Registration runs even when the field is null. Binding id 0 to a new or null
                    // field drops the listener on the previously bound one, so changes there stop
                    // marking this binding.
                    updateRegistration(0, viewModelInviteCodeStr);


                    if (viewModelInviteCodeStr != null) {
                        // read viewModel.inviteCodeStr.get()
                        viewModelInviteCodeStrGet = viewModelInviteCodeStr.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated.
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
                        viewModelPayBuyNotice = viewModel.payBuyNotice;
                    }
            }
            // addTypeName is read and registered under id 1; its text goes to
            // valueAddedEquityText.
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
                    boolean viewModelCanBenefitGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelCanBenefitGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanBenefitGet);
                // safeUnbox turns a null Boolean into false. A missing canBenefit field, a null
                // value or false all hide relaPromoCode with GONE; only true shows it with
                // VISIBLE.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelCanBenefitGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelCanBenefitGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBenefit.get()) ? View.VISIBLE : View.GONE
                    viewModelCanBenefitViewVISIBLEViewGONE = ((viewModelCanBenefitGetAndroidxDatabindingViewDataBindingSafeUnboxViewModelCanBenefitGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // goodsDetailsEntity supplies the price, image and title; with a null view model,
            // field or entity, all three stay null. The price text is still built as ￥ followed by
            // AmountUtils.getAmount of the price, whatever that returns for null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDetailsEntity
                        viewModelGoodsDetailsEntity = viewModel.goodsDetailsEntity;
                    }
                    updateRegistration(3, viewModelGoodsDetailsEntity);


                    if (viewModelGoodsDetailsEntity != null) {
                        // read viewModel.goodsDetailsEntity.get()
                        com.evsatro.core.entity.GoodsDetailsEntity goodsDetailsEntity = viewModelGoodsDetailsEntity.get();


                        if (goodsDetailsEntity != null) {
                            // read viewModel.goodsDetailsEntity.get().getPrice()
                            viewModelGoodsDetailsEntityPrice = goodsDetailsEntity.getPrice();
                            // read viewModel.goodsDetailsEntity.get().getGoodsImg()
                            viewModelGoodsDetailsEntityGoodsImg = goodsDetailsEntity.getGoodsImg();
                            // read viewModel.goodsDetailsEntity.get().getTitle()
                            viewModelGoodsDetailsEntityTitle = goodsDetailsEntity.getTitle();
                        }
                    }


                    // read AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().getPrice())
                    stringValueOfGoodsDetailsEntityPrice = com.evsatro.core.utils.AmountUtils.getAmount(viewModelGoodsDetailsEntityPrice);


                    // read ("￥") + (AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().getPrice()))
                    stringValueOfGoodsDetailsEntityPrice = ("￥") + (stringValueOfGoodsDetailsEntityPrice);
            }
            // gameServer is read and registered under id 4; its text goes to mboundView4.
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
        // Each of the five views gets its own command from the view model, and false is passed to
        // every onClickCommand call. They are rebound together because all of them depend only on
        // the view-model and invalidate bits.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createOrderBtn, viewModelPayClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createOrderReadBtn, viewModelReadClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelBuyNotice, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelPayBuyNotice, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLetterOfCoverage, viewModelPromiseNotice, false);
        }
        // The same ￥-prefixed price string is shown in both finalPrice and mboundView7, next to
        // the goods image and title.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finalPrice, stringValueOfGoodsDetailsEntityPrice);
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelGoodsDetailsEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodsDetailsEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfGoodsDetailsEntityPrice);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches. This
        // stops the round trip with the inverse listener from rewriting the field on every edit.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCode, viewModelInviteCodeStrGet);
        }
        // Only the invalidate-all bit installs the watcher. It is attached on the first pass after
        // construction and again after any invalidateAll, not on ordinary field changes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGameServerGet);
        }
        // The visibility comes from the canBenefit result computed above.
        if ((dirtyFlags & 0x64L) != 0) {

            this.relaPromoCode.setVisibility(viewModelCanBenefitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueAddedEquityText, viewModelAddTypeNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteCodeStr
        flag 1 (0x2L): viewModel.addTypeName
        flag 2 (0x4L): viewModel.canBenefit
        flag 3 (0x8L): viewModel.goodsDetailsEntity
        flag 4 (0x10L): viewModel.gameServer
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBenefit.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBenefit.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
