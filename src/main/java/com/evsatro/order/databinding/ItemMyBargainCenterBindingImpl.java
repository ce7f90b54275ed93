/*
 * Fills one row layout from a BargainAllItemViewModel: order text, four prices with a fixed prefix
 * character, an image URL, section visibility driven by observable booleans, and four click
 * commands. The constructor locates the 22 views, clears their tags and schedules a first full
 * bind. Later, setViewModel or any observed field change sets a bit in mDirtyFlags under
 * synchronized(this) and asks for a rebind. executeBindings then takes and clears those bits,
 * reads only the observables whose bit (or the view-model or full-refresh bit) is set,
 * re-registers listeners on them, and writes the results to the views.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.BR;
import com.evsatro.order.R;

/**
 * Every observable is matched to a local field id 0 to 12, and to the dirty bit 1 << id. The same
 * id is used in onFieldChange, in updateRegistration and in the flag mapping at the end, so a new
 * observed field needs the next free id in all three places, and the count passed to the super
 * constructor must grow with it.
 */
public class ItemMyBargainCenterBindingImpl extends ItemMyBargainCenterBinding  {

    /**
     * Stays null because the layout pulls in no other layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for the one view that is found by id
     * rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 21 is the last of the 22 slots counted in the public constructor, and the private
        // constructor passes it to the superclass as the fifth view.
        sViewsWithIds.put(R.id.recly_num_text, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Entry point for a row view that has already been inflated; mapBindings walks the view tree
     * once and returns an array with one slot per bound view.
     */
    public ItemMyBargainCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the array length, so it must stay one more than the highest slot used (21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array from mapBindings, so the index of each cast below must match the slot
     * mapBindings gave that view.
     */
    private ItemMyBargainCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of local field ids (0 to 12) that can be registered for change
        // listening. Slots 5, 4, 3, 1 and 21 go to the superclass, which holds them as
        // accountAddress, accountNumber, gameImg, goodsNumValue and the recly_num_text view.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tag that mapBindings used to find each view, so later code reading the view
        // tag sees null instead of a layout marker.
        this.accountAddress.setTag(null);
        this.accountNumber.setTag(null);
        this.gameImg.setTag(null);
        this.goodsNumValue.setTag(null);
        // Each remaining slot is cast to the type its layout element has; a slot with a different
        // widget type would throw ClassCastException here.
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
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit and schedules
        // the first bind. Without it the row would stay empty until a view model is set.
        invalidateAll();
    }

    /**
     * Forces every block in executeBindings to run on the next bind, because every mask tested
     * there includes 0x4000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-refresh bit already covers any bit that was
                // pending, so nothing is lost.
                mDirtyFlags = 0x4000L;
        }
        // Called outside the lock, so the rebind request never holds the monitor that change
        // callbacks need.
        requestRebind();
    }

    /**
     * Returns true while any bit is still set, that is between a change or setViewModel and the
     * next executeBindings, which resets the flags to zero.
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
     * Generic setter used when the layout variable is set by id; it returns true only when the id
     * is BR.viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of another type under this id fails the cast with ClassCastException, while null
        // is accepted and clears the view model.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllItemViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported with false, so callers can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the whole view model. Bit 0x2000 is part of every mask in executeBindings, so the next
     * bind reads every field again and moves each listener from the old observables to the new
     * ones.
     */
    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllItemViewModel ViewModel) {
        // Written before the flag is set, so a bind triggered by the flag always sees the new
        // instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells anyone observing this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; the views do not change inside this call.
        super.requestRebind();
    }

    /**
     * Called with the local field id given at registration. It returns true only when the change
     * marked a dirty bit, which is what makes a rebind get requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case must use the same id as the updateRegistration call for that observable in
            // executeBindings; a mismatch would mark the wrong bit and refresh the wrong views.
            case 0 :
                return onChangeViewModelCustomerServiceIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHavIngDealNoPay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHavIngDealOrderCanel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIntentionMoneyIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCustomerService((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEnity((androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderDetailsEntity>) object, fieldId);
            case 7 :
                return onChangeViewModelSellerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBtnShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIntentionMoneyContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAlreadyPay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelBtnContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelOrderStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 12 was never registered here, so it changes nothing.
        return false;
    }
    /**
     * Every handler below has the same shape and differs only in its bit. It marks its bit when
     * fieldId is BR._all, the id an ObservableField reports when its value is set. Any other
     * fieldId is ignored and false is returned.
     */
    private boolean onChangeViewModelCustomerServiceIsShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCustomerServiceIsShow, int fieldId) {
        // For example, setting customerServiceIsShow marks 0x1. The next bind then runs only the
        // blocks whose mask contains 0x1, so only the visibility of mboundView20 is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notification for some other property leaves the flags untouched, and no rebind
        // follows.
        return false;
    }
    private boolean onChangeViewModelHavIngDealNoPay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHavIngDealNoPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHavIngDealOrderCanel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHavIngDealOrderCanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntentionMoneyIsShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIntentionMoneyIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomerService(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomerService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the largest block in executeBindings: every entity-derived text, the
     * seller-price row and the two counter-offer views.
     */
    private boolean onChangeViewModelEnity(androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderDetailsEntity> ViewModelEnity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSellerText(androidx.databinding.ObservableField<java.lang.String> ViewModelSellerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntentionMoneyContent(androidx.databinding.ObservableField<java.lang.String> ViewModelIntentionMoneyContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyPay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlreadyPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnContent(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs all pending updates. It first copies the bits and clears them under the lock, then
     * computes new values from the view model, then writes to the views only where a matching bit
     * was set.
     */
    @Override
    protected void executeBindings() {
        // A local copy, so branch bits set below never touch mDirtyFlags, and a change arriving
        // during the bind lands in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one synchronized block means no bit set by a change
            // callback can be lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a view model swapped during this pass does not mix fields from two
        // instances; the swap sets its own bit and causes another pass.
        com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCustomerServiceIsShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHavIngDealNoPay = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHavIngDealOrderCanel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsImage = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIntentionMoneyIsShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCustomerService = null;
        androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderDetailsEntity> viewModelEnity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSellerText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBtnShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIntentionMoneyContent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAlreadyPay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderStatus = null;
        com.evsatro.core.binding.command.BindingCommand viewModelClickDetail = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCancelBargain = null;
        com.evsatro.core.binding.command.BindingCommand viewModelModifyAgainPrice = null;
        com.evsatro.core.binding.command.BindingCommand viewModelClickBtn = null;
        com.evsatro.order.entity.BuyerOrderDetailsEntity viewModelEnityGet = null;
        java.lang.String viewModelEnityTitle = null;
        java.lang.String viewModelEnityBargainPrice = null;
        java.lang.String viewModelEnitySellerPrice = null;
        java.lang.String viewModelEnityGoodsPrice = null;
        java.lang.String viewModelEnityCreateTime = null;
        java.lang.String viewModelEnityIntentionMoney = null;
        java.lang.String viewModelEnitySimpleMessage = null;
        java.lang.String viewModelEnityStatus = null;
        java.lang.String viewModelEnityBargainPriceAmountBinding = null;
        java.lang.String viewModelEnitySellerPriceAmountBinding = null;
        java.lang.String viewModelEnityGoodsPriceAmountBinding = null;
        java.lang.String viewModelEnityIntentionMoneyAmountBinding = null;
        int viewModelEnitySellerPriceJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelEnityStatusEqualsSELLERCOUNTEROFFERViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGoodsImageGet = null;
        java.lang.String viewModelSellerTextGet = null;
        java.lang.String viewModelOrderStatusGet = null;
        int viewModelHavIngDealOrderCanelGetValueViewVISIBLEViewGONE = 0;
        int viewModelIntentionMoneyIsShowGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelBtnShowGet = null;
        int viewModelHavIngDealNoPayGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelHavIngDealOrderCanelGet = null;
        java.lang.Boolean viewModelIntentionMoneyIsShowGet = null;
        java.lang.String viewModelIntentionMoneyContentGet = null;
        java.lang.String viewModelCustomerServiceGet = null;
        java.lang.Boolean viewModelAlreadyPayGet = null;
        int viewModelBtnShowGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelCustomerServiceIsShowGet = null;
        java.lang.Boolean viewModelHavIngDealNoPayGet = null;
        java.lang.String viewModelBtnContentGet = null;
        int viewModelAlreadyPayGetValueViewVISIBLEViewGONE = 0;
        int viewModelCustomerServiceIsShowGetValueViewVISIBLEViewGONE = 0;

        // 0x7fff covers bits 0 to 14, every observable plus the view-model and full-refresh bits;
        // with none of them set, no value is recomputed.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block below tests its own bit together with 0x6000, so it runs when that field
            // changed, when the view model was replaced, or on a full refresh.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With no view model the observable stays null, and the updateRegistration
                    // below then drops any listener still held under id 0.
                    if (viewModel != null) {
                        // read viewModel.customerServiceIsShow
                        viewModelCustomerServiceIsShow = viewModel.customerServiceIsShow;
                    }
                    // Attaches the change listener for id 0 to the current observable, so a later
                    // set() on it reaches onFieldChange case 0.
                    updateRegistration(0, viewModelCustomerServiceIsShow);

                    if (viewModelCustomerServiceIsShow != null) {
                        // read viewModel.customerServiceIsShow.get()
                        viewModelCustomerServiceIsShowGet = viewModelCustomerServiceIsShow.get();
                    }

                    // safeUnbox turns a null Boolean into false, so an unset or missing flag hides
                    // the view rather than throwing.
                    boolean viewModelCustomerServiceIsShowSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomerServiceIsShowGet);
                // The bit records which side was chosen: 0x10000 for visible and 0x8000 for gone,
                // as the flag mapping lists.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelCustomerServiceIsShowSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // VISIBLE when true; when false GONE, which also removes the space the view
                    // takes in the layout.
                    viewModelCustomerServiceIsShowGetValueViewVISIBLEViewGONE = viewModelCustomerServiceIsShowSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same steps for havIngDealNoPay under id 1; the result sets the visibility of
            // mboundView19.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.havIngDealNoPay
                        viewModelHavIngDealNoPay = viewModel.havIngDealNoPay;
                    }
                    updateRegistration(1, viewModelHavIngDealNoPay);

                    if (viewModelHavIngDealNoPay != null) {
                        // read viewModel.havIngDealNoPay.get()
                        viewModelHavIngDealNoPayGet = viewModelHavIngDealNoPay.get();
                    }

                    boolean viewModelHavIngDealNoPaySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHavIngDealNoPayGet);
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelHavIngDealNoPaySafeUnbox) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    viewModelHavIngDealNoPayGetValueViewVISIBLEViewGONE = viewModelHavIngDealNoPaySafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same steps for havIngDealOrderCanel under id 2; the result sets the visibility of
            // mboundView18.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.havIngDealOrderCanel
                        viewModelHavIngDealOrderCanel = viewModel.havIngDealOrderCanel;
                    }
                    updateRegistration(2, viewModelHavIngDealOrderCanel);

                    if (viewModelHavIngDealOrderCanel != null) {
                        // read viewModel.havIngDealOrderCanel.get()
                        viewModelHavIngDealOrderCanelGet = viewModelHavIngDealOrderCanel.get();
                    }

                    boolean viewModelHavIngDealOrderCanelSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHavIngDealOrderCanelGet);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelHavIngDealOrderCanelSafeUnbox) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    viewModelHavIngDealOrderCanelGetValueViewVISIBLEViewGONE = viewModelHavIngDealOrderCanelSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        // The image URL has no derived value, so this block only registers id 3 and reads the
        // string, which may be null.
        if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsImage
                    viewModelGoodsImage = viewModel.goodsImage;
                }
                updateRegistration(3, viewModelGoodsImage);

                if (viewModelGoodsImage != null) {
                    // read viewModel.goodsImage.get()
                    viewModelGoodsImageGet = viewModelGoodsImage.get();
                }
        }
        // The commands are plain fields, not observables: nothing is registered, and they are read
        // again only when the view model is replaced or all bindings are refreshed.
        if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel click commands
                    viewModelCancelBargain = viewModel.cancelBargain;
                    viewModelClickBtn = viewModel.clickBtn;
                    viewModelModifyAgainPrice = viewModel.modifyAgainPrice;
                    viewModelClickDetail = viewModel.clickDetail;
                }
        }
        // Same boolean-to-visibility steps for intentionMoneyIsShow under id 4; the result applies
        // to mboundView17.
        if ((dirtyFlags & 0x6010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.intentionMoneyIsShow
                    viewModelIntentionMoneyIsShow = viewModel.intentionMoneyIsShow;
                }
                updateRegistration(4, viewModelIntentionMoneyIsShow);

                if (viewModelIntentionMoneyIsShow != null) {
                    // read viewModel.intentionMoneyIsShow.get()
                    viewModelIntentionMoneyIsShowGet = viewModelIntentionMoneyIsShow.get();
                }

                boolean viewModelIntentionMoneyIsShowSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIntentionMoneyIsShowGet);
            if((dirtyFlags & 0x6010L) != 0) {
                if(viewModelIntentionMoneyIsShowSafeUnbox) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                viewModelIntentionMoneyIsShowGetValueViewVISIBLEViewGONE = viewModelIntentionMoneyIsShowSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Registers id 5 and reads the customer-service text shown in mboundView20.
        if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerService
                    viewModelCustomerService = viewModel.customerService;
                }
                updateRegistration(5, viewModelCustomerService);

                if (viewModelCustomerService != null) {
                    // read viewModel.customerService.get()
                    viewModelCustomerServiceGet = viewModelCustomerService.get();
                }
        }
        // Everything derived from the entity is computed in this one block, so a single set() of
        // the entity refreshes all eight entity-based views together.
        if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enity
                    viewModelEnity = viewModel.enity;
                }
                // The listener is on the ObservableField that holds the entity, not on the
                // entity's own properties. Changing a property of the same entity object marks
                // nothing, and only setting a new entity triggers this block.
                updateRegistration(6, viewModelEnity);

                // A null entity leaves all eight strings below null, so the texts are bound to
                // null and both visibility checks fall to their null side.
                if (viewModelEnity != null) {
                    // read viewModel.enity.get()
                    viewModelEnityGet = viewModelEnity.get();
                }

                // Reads each property once, so the getters are called at most one time per pass.
                if (viewModelEnityGet != null) {
                    // read ViewModel.enity.title
                    viewModelEnityTitle = viewModelEnityGet.getTitle();
                    // read ViewModel.enity.bargainPrice
                    viewModelEnityBargainPrice = viewModelEnityGet.getBargainPrice();
                    // read ViewModel.enity.sellerPrice
                    viewModelEnitySellerPrice = viewModelEnityGet.getSellerPrice();
                    // read ViewModel.enity.goodsPrice
                    viewModelEnityGoodsPrice = viewModelEnityGet.getGoodsPrice();
                    // read ViewModel.enity.createTime
                    viewModelEnityCreateTime = viewModelEnityGet.getCreateTime();
                    // read ViewModel.enity.intentionMoney
                    viewModelEnityIntentionMoney = viewModelEnityGet.getIntentionMoney();
                    // read ViewModel.enity.simpleMessage
                    viewModelEnitySimpleMessage = viewModelEnityGet.getSimpleMessage();
                    // read ViewModel.enity.status
                    viewModelEnityStatus = viewModelEnityGet.getStatus();
                }


                    // read AmountUtils.getAmount(ViewModel.enity.bargainPrice)
                    viewModelEnityBargainPriceAmountBinding = "\uffe5" + com.evsatro.core.utils.AmountUtils.getAmount(viewModelEnityBargainPrice);
                    // read ViewModel.enity.sellerPrice == null
                    boolean viewModelEnitySellerPriceJavaLangObjectNull = viewModelEnitySellerPrice == null;
                    // read AmountUtils.getAmount(ViewModel.enity.sellerPrice)
                    viewModelEnitySellerPriceAmountBinding = "\uffe5" + com.evsatro.core.utils.AmountUtils.getAmount(viewModelEnitySellerPrice);
                    // read AmountUtils.getAmount(ViewModel.enity.goodsPrice)
                    viewModelEnityGoodsPriceAmountBinding = "\uffe5" + com.evsatro.core.utils.AmountUtils.getAmount(viewModelEnityGoodsPrice);
                    // read AmountUtils.getAmount(ViewModel.enity.intentionMoney)
                    viewModelEnityIntentionMoneyAmountBinding = "\uffe5" + com.evsatro.core.utils.AmountUtils.getAmount(viewModelEnityIntentionMoney);
                // Bit 0x40000 records a null seller price and 0x20000 a present one.
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelEnitySellerPriceJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // Starts as false, so a null status hides both counter-offer views instead of
                    // failing.
                    boolean viewModelEnityStatusEqualsSELLERCOUNTEROFFER = false;
                    // Called on the status string with the literal as argument; a status only
                    // differs from SELLER_COUNTER_OFFER in letter case counts as not equal.
                    if (viewModelEnityStatus != null) {
                        // read ViewModel.enity.status.equals("SELLER_COUNTER_OFFER")
                        viewModelEnityStatusEqualsSELLERCOUNTEROFFER = viewModelEnityStatus.equals("SELLER_COUNTER_OFFER");
                    }
                // Bit 0x100000 records a counter offer and 0x80000 any other status.
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelEnityStatusEqualsSELLERCOUNTEROFFER) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // Reversed order compared with the other flags: a null seller price gives
                    // GONE, so mboundView9 shows only when a seller price exists.
                    viewModelEnitySellerPriceJavaLangObjectNullViewGONEViewVISIBLE = viewModelEnitySellerPriceJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // The same value is used for both mboundView11 and mboundView12, so those two
                    // views always show or hide together.
                    viewModelEnityStatusEqualsSELLERCOUNTEROFFERViewVISIBLEViewGONE = viewModelEnityStatusEqualsSELLERCOUNTEROFFER ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        // Registers id 7 and reads the seller text shown in mboundView7.
        if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sellerText
                    viewModelSellerText = viewModel.sellerText;
                }
                updateRegistration(7, viewModelSellerText);

                if (viewModelSellerText != null) {
                    // read viewModel.sellerText.get()
                    viewModelSellerTextGet = viewModelSellerText.get();
                }
        }
        // Same boolean-to-visibility steps for btnShow under id 8; the result applies to
        // mboundView13.
        if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnShow
                    viewModelBtnShow = viewModel.btnShow;
                }
                updateRegistration(8, viewModelBtnShow);

                if (viewModelBtnShow != null) {
                    // read viewModel.btnShow.get()
                    viewModelBtnShowGet = viewModelBtnShow.get();
                }

                boolean viewModelBtnShowSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnShowGet);
            if((dirtyFlags & 0x6100L) != 0) {
                if(viewModelBtnShowSafeUnbox) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                viewModelBtnShowGetValueViewVISIBLEViewGONE = viewModelBtnShowSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Registers id 9 and reads the text shown in mboundView15.
        if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.intentionMoneyContent
                    viewModelIntentionMoneyContent = viewModel.intentionMoneyContent;
                }
                updateRegistration(9, viewModelIntentionMoneyContent);

                if (viewModelIntentionMoneyContent != null) {
                    // read viewModel.intentionMoneyContent.get()
                    viewModelIntentionMoneyContentGet = viewModelIntentionMoneyContent.get();
                }
        }
        // Same boolean-to-visibility steps for alreadyPay under id 10; the result applies to
        // mboundView14.
        if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.alreadyPay
                    viewModelAlreadyPay = viewModel.alreadyPay;
                }
                updateRegistration(10, viewModelAlreadyPay);

                if (viewModelAlreadyPay != null) {
                    // read viewModel.alreadyPay.get()
                    viewModelAlreadyPayGet = viewModelAlreadyPay.get();
                }

                boolean viewModelAlreadyPaySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlreadyPayGet);
            if((dirtyFlags & 0x6400L) != 0) {
                if(viewModelAlreadyPaySafeUnbox) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                viewModelAlreadyPayGetValueViewVISIBLEViewGONE = viewModelAlreadyPaySafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Registers id 11 and reads the label shown in mboundView13.
        if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnContent
                    viewModelBtnContent = viewModel.btnContent;
                }
                updateRegistration(11, viewModelBtnContent);

                if (viewModelBtnContent != null) {
                    // read viewModel.btnContent.get()
                    viewModelBtnContentGet = viewModelBtnContent.get();
                }
        }
        // Bits 0x1000, 0x2000 and 0x4000 together give 0x7000, which is why this mask looks
        // different from the others. It registers id 12 and reads the status text for mboundView2.
        if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderStatus
                    viewModelOrderStatus = viewModel.orderStatus;
                }
                updateRegistration(12, viewModelOrderStatus);

                if (viewModelOrderStatus != null) {
                    // read viewModel.orderStatus.get()
                    viewModelOrderStatusGet = viewModelOrderStatus.get();
                }
        }
        }

        // From here on, views are written only when the bits that fed their value are set, so each
        // mask matches the mask of the block that computed the value above.
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountAddress, viewModelEnitySimpleMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, viewModelEnityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumValue, viewModelEnityCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelEnitySellerPriceAmountBinding);
            // The cancel and modify views share the counter-offer visibility, so a status of
            // SELLER_COUNTER_OFFER shows both and any other status hides both.
            this.mboundView11.setVisibility(viewModelEnityStatusEqualsSELLERCOUNTEROFFERViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelEnityStatusEqualsSELLERCOUNTEROFFERViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelEnityIntentionMoneyAmountBinding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEnityGoodsPriceAmountBinding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEnityBargainPriceAmountBinding);
            // Hides the whole seller-price container, not only its text, when the entity has no
            // seller price.
            this.mboundView9.setVisibility(viewModelEnitySellerPriceJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // Passes the URL as read, which may be null when no view model or image is set.
        if ((dirtyFlags & 0x6008L) != 0) {

            // The final 0 is handed to the adapter unchanged.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, viewModelGoodsImageGet, 0);
        }
        // Rebinds the four click commands. The root mboundView0 gets clickDetail, so a tap
        // anywhere on the row not caught by a child view runs it.
        if ((dirtyFlags & 0x6000L) != 0) {

            // A null command, which happens when there is no view model, is passed through like
            // any other value.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickDetail, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelCancelBargain, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelModifyAgainPrice, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelClickBtn, false);
        }
        // mboundView13 is fed from three places: text from btnContent, visibility from btnShow and
        // the click from clickBtn, each refreshed under its own bit.
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelBtnContentGet);
        }
        // Only the visibility of mboundView13 changes here; its label and click stay as last
        // bound.
        if ((dirtyFlags & 0x6100L) != 0) {

            this.mboundView13.setVisibility(viewModelBtnShowGetValueViewVISIBLEViewGONE);
        }
        // Shows or hides mboundView14 from alreadyPay.
        if ((dirtyFlags & 0x6400L) != 0) {

            this.mboundView14.setVisibility(viewModelAlreadyPayGetValueViewVISIBLEViewGONE);
        }
        // Sets the text of mboundView15 from intentionMoneyContent; a null value is passed on as
        // null.
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelIntentionMoneyContentGet);
        }
        // Shows or hides mboundView17 from intentionMoneyIsShow.
        if ((dirtyFlags & 0x6010L) != 0) {

            this.mboundView17.setVisibility(viewModelIntentionMoneyIsShowGetValueViewVISIBLEViewGONE);
        }
        // Shows or hides mboundView18 from havIngDealOrderCanel.
        if ((dirtyFlags & 0x6004L) != 0) {

            this.mboundView18.setVisibility(viewModelHavIngDealOrderCanelGetValueViewVISIBLEViewGONE);
        }
        // Shows or hides mboundView19 from havIngDealNoPay.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.mboundView19.setVisibility(viewModelHavIngDealNoPayGetValueViewVISIBLEViewGONE);
        }
        // Uses 0x7000 to match the block that read orderStatus, so the status text refreshes on
        // bits 12, 13 or 14.
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderStatusGet);
        }
        // mboundView20 takes its text from customerService here and its visibility from
        // customerServiceIsShow below; the two are refreshed under separate bits.
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelCustomerServiceGet);
        }
        // Hiding mboundView20 leaves its text in place, so showing it again displays the last text
        // that was bound.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.mboundView20.setVisibility(viewModelCustomerServiceIsShowGetValueViewVISIBLEViewGONE);
        }
        // Last write of the pass; after it every view reflects the bits taken at the start, and
        // any change made meanwhile is waiting in mDirtyFlags.
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSellerTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customerServiceIsShow
        flag 1 (0x2L): viewModel.havIngDealNoPay
        flag 2 (0x4L): viewModel.havIngDealOrderCanel
        flag 3 (0x8L): viewModel.goodsImage
        flag 4 (0x10L): viewModel.intentionMoneyIsShow
        flag 5 (0x20L): viewModel.customerService
        flag 6 (0x40L): viewModel.enity
        flag 7 (0x80L): viewModel.sellerText
        flag 8 (0x100L): viewModel.btnShow
        flag 9 (0x200L): viewModel.intentionMoneyContent
        flag 10 (0x400L): viewModel.alreadyPay
        flag 11 (0x800L): viewModel.btnContent
        flag 12 (0x1000L): viewModel.orderStatus
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): ViewModel.customerServiceIsShow.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): ViewModel.customerServiceIsShow.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): ViewModel.enity.sellerPrice == null ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): ViewModel.enity.sellerPrice == null ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): ViewModel.enity.status.equals("SELLER_COUNTER_OFFER") ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): ViewModel.enity.status.equals("SELLER_COUNTER_OFFER") ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): ViewModel.alreadyPay.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): ViewModel.alreadyPay.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): ViewModel.intentionMoneyIsShow.get() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): ViewModel.intentionMoneyIsShow.get() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): ViewModel.havIngDealOrderCanel.get() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): ViewModel.havIngDealOrderCanel.get() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): ViewModel.havIngDealNoPay.get() ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): ViewModel.havIngDealNoPay.get() ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): ViewModel.btnShow.get() ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): ViewModel.btnShow.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
