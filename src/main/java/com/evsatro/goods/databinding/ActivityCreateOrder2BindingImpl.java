/*
 * Binds CreateOrderViewModel2 to the activity_create_order_2 views. It shows the goods image,
 * title and price, the game server text and the earnest fee, and attaches the model's pay, read
 * and buy-notice commands as click handlers. Changes are recorded as bits in mDirtyFlags:
 * setViewModel sets one bit, and a change in any of the three observed ObservableFields reaches
 * onFieldChange and sets its own bit. Each change asks for a rebind, and executeBindings later
 * takes and clears the bits, then refreshes only the views whose inputs are marked. The flag
 * mapping comment at the end of the class names each bit.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityCreateOrder2BindingImpl extends ActivityCreateOrder2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps ids of views that need a field but carry no binding expression to their slots 10 to
        // 27 in the bindings array; slots 0 to 9 hold the root and the views with expressions,
        // which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_order_bar, 10);
        sViewsWithIds.put(R.id.create_order_progress, 11);
        sViewsWithIds.put(R.id.create_order_bottom_layout, 12);
        sViewsWithIds.put(R.id.life_coin, 13);
        sViewsWithIds.put(R.id.create_order_total_price_earnestFee, 14);
        sViewsWithIds.put(R.id.create_order_total_price, 15);
        sViewsWithIds.put(R.id.order_detail_text, 16);
        sViewsWithIds.put(R.id.submit_order_safeguard_layout, 17);
        sViewsWithIds.put(R.id.compensation_benefits_text, 18);
        sViewsWithIds.put(R.id.submit_order_safeguard_rv, 19);
        sViewsWithIds.put(R.id.submit_order_increment_layout, 20);
        sViewsWithIds.put(R.id.value_added_equity_text, 21);
        sViewsWithIds.put(R.id.submit_order_increment_rv, 22);
        sViewsWithIds.put(R.id.no_data_linear, 23);
        sViewsWithIds.put(R.id.create_order_safeguard_layout, 24);
        sViewsWithIds.put(R.id.create_order_safeguard_name, 25);
        sViewsWithIds.put(R.id.create_order_safeguard_price, 26);
        sViewsWithIds.put(R.id.mask_img, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 to mboundView9 receive text, an image or a click command in executeBindings but
     * have no id, so the binding reaches them only through these fields; slots 1 and 3 are absent
     * here because they fill the public createOrderReadBtn and createOrderBtn.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityCreateOrder2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 28 slots, one for each index 0 to 27 used below, and fills them by walking the
        // view tree from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCreateOrder2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields that can be registered, matching ids 0, 1 and 2
        // used by updateRegistration and onFieldChange. Each cast picks a view out of its slot, so
        // a slot's view type in the layout must agree with its cast or construction fails.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[18]
            , (com.evsatro.res.bar.TitleBar) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.createOrderBtn.setTag(null);
        this.createOrderReadBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.imageview.ShapeableImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs after every field is assigned, so the first pass sees all views. It replaces the
        // all-ones start value of mDirtyFlags with 0x10, a bit that every mask in executeBindings
        // includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.online.CreateOrderViewModel2) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding has no such variable;
            // for viewModel, a value of another type fails the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.online.CreateOrderViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new view model, or null, refreshes
            // all views and moves the three field listeners to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its viewModel property changed before the rebind
        // is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration for the field that fired;
        // returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsDetailsEntity((androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGameServer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEarnestFee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDetailsEntity(androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> ViewModelGoodsDetailsEntity, int fieldId) {
        // ObservableField.set notifies with BR._all, so only whole-value changes mark bit 0x1; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameServer(androidx.databinding.ObservableField<java.lang.String> ViewModelGameServer, int fieldId) {
        // Same pattern for gameServer, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarnestFee(androidx.databinding.ObservableField<java.lang.String> ViewModelEarnestFee, int fieldId) {
        // Same pattern for earnestFee, marking bit 0x4.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while this method runs sets a
        // fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGameServerGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetPrice = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPayClick = null;
        androidx.databinding.ObservableField<com.evsatro.core.entity.GoodsDetailsEntity> viewModelGoodsDetailsEntity = null;
        com.evsatro.core.binding.command.BindingCommand viewModelBuyNotice = null;
        com.evsatro.core.binding.command.BindingCommand viewModelReadClick = null;
        com.evsatro.core.entity.GoodsDetailsEntity viewModelGoodsDetailsEntityGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEarnestFeeGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetTitle = null;
        // Read once so the whole pass works on one view model even if setViewModel runs meanwhile.
        com.evsatro.goods.ui.activity.online.CreateOrderViewModel2 viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameServer = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEarnestFee = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetGoodsImg = null;

        // 0x1f is the union of all five bits; the click-command block below makes its own separate
        // check.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0x1, 0x8 and 0x10: a new goods entity, a new view model or a full
            // refresh. For example, a set on goodsDetailsEntity alone marks 0x1, which passes this
            // test but fails the 0x18 test below, so the click handlers are not reattached.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsDetailsEntity
                        viewModelGoodsDetailsEntity = viewModel.goodsDetailsEntity;
                    }
                    // Moves the listener for slot 0 onto the current field so later set calls on
                    // it reach onFieldChange; with a null view model the field is null and slot 0
                    // is left without a listener.
                    updateRegistration(0, viewModelGoodsDetailsEntity);

                        if (viewModelGoodsDetailsEntity != null) {
                            // read viewModel.goodsDetailsEntity.get()
                            viewModelGoodsDetailsEntityGet = viewModelGoodsDetailsEntity.get();
                        }


                        // When the entity is null, the title and image stay null, and those views
                        // are given null below.
                        if (viewModelGoodsDetailsEntityGet != null) {
                            // read viewModel.goodsDetailsEntity.get().price
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetPrice = viewModelGoodsDetailsEntityGet.getPrice();
                            // read viewModel.goodsDetailsEntity.get().title
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetTitle = viewModelGoodsDetailsEntityGet.getTitle();
                            // read viewModel.goodsDetailsEntity.get().goodsImg
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetGoodsImg = viewModelGoodsDetailsEntityGet.getGoodsImg();
                        }

                // format the price as "￥" + amount
                androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetPrice = ("￥"+(com.evsatro.core.utils.AmountUtils.getAmount(androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetPrice)));
            }

            // 0x1a is bits 0x2, 0x8 and 0x10; same pattern for gameServer with listener slot 1,
            // but here the text is passed through without formatting.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameServer
                        viewModelGameServer = viewModel.gameServer;
                    }
                    updateRegistration(1, viewModelGameServer);

                        if (viewModelGameServer != null) {
                            // read viewModel.gameServer.get()
                            viewModelGameServerGet = viewModelGameServer.get();
                        }
            }

            // 0x1c is bits 0x4, 0x8 and 0x10; the earnest fee gets the same currency prefix and
            // AmountUtils formatting as the price, using listener slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.earnestFee
                        viewModelEarnestFee = viewModel.earnestFee;
                    }
                    updateRegistration(2, viewModelEarnestFee);

                        if (viewModelEarnestFee != null) {
                            // read viewModel.earnestFee.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelEarnestFeeGet = viewModelEarnestFee.get();
                        }

                // format the earnest fee as "￥" + amount
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEarnestFeeGet = ("￥"+(com.evsatro.core.utils.AmountUtils.getAmount(androidxDatabindingViewDataBindingSafeUnboxViewModelEarnestFeeGet)));
            }
        }
        // 0x18 leaves out the three field bits because the commands are plain fields of the view
        // model, not observables, so they are reattached only for a new view model or a full
        // refresh; with a null view model all three commands are passed as null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payClick
                    viewModelPayClick = viewModel.payClick;
                    // read viewModel.readClick
                    viewModelReadClick = viewModel.readClick;
                    // read viewModel.buyNotice
                    viewModelBuyNotice = viewModel.buyNotice;
                }
            // read com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(viewModel.payClick, false)
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createOrderBtn, viewModelPayClick, false);
            // read com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(viewModel.readClick, false)
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createOrderReadBtn, viewModelReadClick, false);
            // read com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(viewModel.buyNotice, false)
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelBuyNotice, false);
        }
        // Uses values computed in the 0x19 block above, which runs under the same condition; the
        // formatted price goes to both mboundView7 and mboundView8.
        if ((dirtyFlags & 0x19L) != 0) {

                // read com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, viewModel.goodsDetailsEntity.get().goodsImg, 0)
                com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetGoodsImg, 0);
                // read viewModel.goodsDetailsEntity.get().title
                TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetTitle);
                // read "￥" + AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().price)
                TextViewBindingAdapter.setText(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetPrice);
                TextViewBindingAdapter.setText(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelGoodsDetailsEntityGetPrice);
        }
        // A null from gameServer, or from a null view model, is set as the text.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.gameServer.get()
                TextViewBindingAdapter.setText(this.mboundView6, viewModelGameServerGet);
        }
        // Refreshes only the earnest fee view, using the value prepared in the 0x1c block above.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read "￥" + AmountUtils.getAmount(viewModel.earnestFee.get())
                TextViewBindingAdapter.setText(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxViewModelEarnestFeeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsDetailsEntity
        flag 1 (0x2L): viewModel.gameServer
        flag 2 (0x4L): viewModel.earnestFee
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
