/*
 * Pushes an AfterSaleOrderItemViewModel into the order row: several text views, the product image,
 * and click handlers on the row, the apply button and the copy text. Eight observable fields of
 * the model each own a local slot (0–7) and a dirty bit 1<<slot. setViewModel sets bit 0x100, and
 * invalidateAll sets 0x200. onFieldChange turns a change in slot N into its bit. executeBindings
 * takes and clears the flags under the lock, then reads and applies only the values whose mask
 * overlaps them. Plain model fields such as the button colour, the background and the commands are
 * read only when bit 0x100 or 0x200 is set.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;

public class ItemAfterSaleOrderBindingImpl extends ItemAfterSaleOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id alone, so the array holds only the views that carry bindings.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view for goodsSimpleMessage; it has no public field in the parent, so it is kept here.
     */
    @NonNull
    private final TextView mboundView5;

    public ItemAfterSaleOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the view array: the root is at slot 0 and the bound views are at slots
        // 1–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAfterSaleOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to super is the count of observable slots used by updateRegistration, not
        // the view count; the view indices below are array slots and do not follow the field
        // order.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each view's tag after mapping removes the binding markers that the layout left
        // on them.
        this.itemAfterSaleFinishOrderListAfterSale.setTag(null);
        this.itemAfterSaleFinishOrderListImg.setTag(null);
        this.itemAfterSaleFinishOrderListPrice.setTag(null);
        this.itemAfterSaleFinishOrderListTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGoodsCopy.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it again.
        setRootTag(root);
        // Sets bit 0x200 so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-refresh bit is part of every mask
                // tested in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, because the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing, while
        // a value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel ViewModel) {
        // A null model is allowed: the next pass unregisters all slots, sets texts to null, and
        // sets visibility and text colour to 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every mask, so replacing the model rereads all of its fields.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings;
        // returning true marks the change as one that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderListEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelGoodsSimpleMessage((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelCanApplyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNo(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsNo, int fieldId) {
        // Only a whole-value change (BR._all) counts, which is what ObservableField.set reports;
        // any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: goodsNo.set(...) sets bit 0x1, so the next pass only rereads
                    // goodsNo and refreshes tvGoodsCopy's text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the entity object held by the field is replaced; changes made inside the entity
     * itself do not set bit 0x4.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderListEntity> ViewModelEntity, int fieldId) {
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
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 drives only the apply button's visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsSimpleMessage(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelGoodsSimpleMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanApplyText(androidx.databinding.ObservableField<java.lang.String> ViewModelCanApplyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the pass set fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsNoGet = null;
        java.lang.String viewModelGoodsNameGet = null;
        int viewModelGoodsCopyTextColor = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelClickCopy = null;
        com.evsatro.order.entity.BuyerOrderListEntity viewModelEntityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelApplyAfterSales = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsNo = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelVisibility = null;
        java.lang.String viewModelCanApplyTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsName = null;
        // The model is read once, so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        com.evsatro.order.ui.fragment.aftersale.AfterSaleOrderItemViewModel viewModel = mViewModel;
        java.lang.String amountViewModelEntityTransactionPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCanApplyText = null;
        java.lang.Integer viewModelCanApplyColor = null;
        java.lang.String viewModelGoodsImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelVisibilityGet = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelDetails = null;
        java.lang.CharSequence viewModelGoodsSimpleMessageGet = null;
        androidx.databinding.ObservableField<com.evsatro.order.entity.BuyerOrderListEntity> viewModelEntity = null;
        android.graphics.drawable.Drawable viewModelApplyButtonBg = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsImage = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelGoodsSimpleMessage = null;

        // 0x3ff covers all ten bits; when none is set, no value is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 is this field's own bit plus the model bit 0x100 and the refresh bit
            // 0x200; every block below follows the same pattern.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsNo
                        viewModelGoodsNo = viewModel.goodsNo;
                    }
                    // Re-registers slot 0 on the current field, which moves the listener off any
                    // old model's field; null unregisters it.
                    updateRegistration(0, viewModelGoodsNo);


                    if (viewModelGoodsNo != null) {
                        // read viewModel.goodsNo.get()
                        viewModelGoodsNoGet = viewModelGoodsNo.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsName
                        viewModelGoodsName = viewModel.goodsName;
                    }
                    updateRegistration(1, viewModelGoodsName);


                    if (viewModelGoodsName != null) {
                        // read viewModel.goodsName.get()
                        viewModelGoodsNameGet = viewModelGoodsName.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(2, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // read amount(viewModel.entity.get().transactionPrice)
                    amountViewModelEntityTransactionPrice = com.evsatro.core.utils.AmountUtils.getAmount(viewModelEntityGet != null ? viewModelEntityGet.getTransactionPrice() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {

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
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.visibility;
                    }
                    updateRegistration(5, viewModelVisibility);


                    // read ViewDataBinding.safeUnbox(viewModel.visibility.get())
                    viewModelVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsSimpleMessage
                        viewModelGoodsSimpleMessage = viewModel.goodsSimpleMessage;
                    }
                    updateRegistration(6, viewModelGoodsSimpleMessage);


                    if (viewModelGoodsSimpleMessage != null) {
                        // read viewModel.goodsSimpleMessage.get()
                        viewModelGoodsSimpleMessageGet = viewModelGoodsSimpleMessage.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canApplyText
                        viewModelCanApplyText = viewModel.canApplyText;
                    }
                    updateRegistration(7, viewModelCanApplyText);


                    if (viewModelCanApplyText != null) {
                        // read viewModel.canApplyText.get()
                        viewModelCanApplyTextGet = viewModelCanApplyText.get();
                    }
            }
            // These are plain fields, not observables, so reassigning them on the model has no
            // effect until setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canApplyColor
                        viewModelCanApplyColor = viewModel.canApplyColor;
                        // read viewModel.details
                        viewModelDetails = viewModel.details;
                        // read viewModel.canApplyBg
                        viewModelApplyButtonBg = viewModel.canApplyBg;
                        // read viewModel.copy
                        viewModelClickCopy = viewModel.copy;
                        // read viewModel.apply
                        viewModelApplyAfterSales = viewModel.apply;
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.canApplyColor)
                    viewModelGoodsCopyTextColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanApplyColor);
            }
        }
        // Runs only on a model change or a full refresh: the background, the text colour and the
        // three click commands, where a click anywhere on the root runs the details command.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemAfterSaleFinishOrderListAfterSale, viewModelApplyButtonBg);
            this.itemAfterSaleFinishOrderListAfterSale.setTextColor(viewModelGoodsCopyTextColor);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemAfterSaleFinishOrderListAfterSale, viewModelApplyAfterSales, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelDetails, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGoodsCopy, viewModelClickCopy, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The apply button's text, visibility and colour come from separate masks, so each can
            // refresh without the others.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAfterSaleFinishOrderListAfterSale, viewModelCanApplyTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.itemAfterSaleFinishOrderListAfterSale.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the image string, possibly null, to the image adapter whenever goodsImage or
            // the model changes.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemAfterSaleFinishOrderListImg, viewModelGoodsImageGet, 0);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAfterSaleFinishOrderListPrice, amountViewModelEntityTransactionPrice);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAfterSaleFinishOrderListTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGoodsSimpleMessageGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Example: with dirtyFlags 0x1, only this block and the 0x301 read above run; with
            // 0x200, every block runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCopy, viewModelGoodsNoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsNo
        flag 1 (0x2L): viewModel.goodsName
        flag 2 (0x4L): viewModel.entity
        flag 3 (0x8L): viewModel.goodsImage
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.visibility
        flag 6 (0x40L): viewModel.goodsSimpleMessage
        flag 7 (0x80L): viewModel.canApplyText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
