/*
 * Keeps the views of one transaction-news list row in step with a TransactionNewItemViewModel.
 * Setting the view model, or a change to any of its three observable fields (entity,
 * transactionTime, goodsImage), sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and rewrites only the views whose bits are set, using the bit
 * meanings listed in the flag mapping at the end of the class. Every read or write of the flags
 * happens under the object's lock, so a change that arrives during a bind is kept for the next
 * pass.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ItemTransactionNewsBindingImpl extends ItemTransactionNewsBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three resource ids to slots 9, 10 and 11 of the array that mapBindings fills; the
     * constructor passes those slots to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_num_text, 9);
        sViewsWithIds.put(R.id.closing_time_text, 10);
        sViewsWithIds.put(R.id.buy_and_guarantee, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 8 of the bindings array; executeBindings writes the prefixed price into it.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x10
     * before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTransactionNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array; the private constructor reads every slot from 0 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTransactionNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can watch, matching local ids 0 to 2
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each bound view's tag once mapBindings has located it.
        this.accountAddress.setTag(null);
        this.accountNumber.setTag(null);
        this.accountType.setTag(null);
        this.closingTimeValue.setTag(null);
        this.copyImg.setTag(null);
        this.gameImg.setTag(null);
        this.goodsNumValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR: every group mask in executeBindings contains 0x10, so this
        // single bit makes all views refresh.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag change until executeBindings takes the flags and resets
            // them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.transactionNews.TransactionNewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.transactionNews.TransactionNewItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in every group mask, so a new view model rereads all its fields, moves
            // the listeners onto them and rewrites every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 for entity, 1
        // for transactionTime, 2 for goodsImage; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.msg.entity.TransactionNewsEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelTransactionTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGoodsImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.msg.entity.TransactionNewsEntity> ViewModelEntity, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; any other field id returns false and
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTransactionTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsImage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsImage, int fieldId) {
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
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step, so a change made while
            // the views are being written sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTransactionTime = null;
        java.lang.String viewModelEntityGoodsNo = null;
        int viewModelEntityTopAccountTypeVISIBLEAccountTypeGONE = 0;
        java.lang.String viewModelTransactionTimeGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCopy = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsImage = null;
        java.lang.String viewModelGoodsImageGet = null;
        java.lang.String viewModelEntityPrice = null;
        java.lang.String viewModelEntityPriceJavaLangStringMONEYViewModelEntityPrice = null;
        com.evsatro.msg.ui.activity.transactionNews.TransactionNewItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.evsatro.msg.entity.TransactionNewsEntity> viewModelEntity = null;
        com.evsatro.msg.entity.TransactionNewsEntity viewModelEntityGet = null;
        boolean viewModelEntityTopBooleanTrue = false;
        java.lang.String viewModelEntitySimpleMessage = null;

        // 0x1f covers flags 0 to 4; with none of them set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is entity, viewModel or full invalidation. Each read in this group falls back
            // to null or false when the view model, the field or its value is null, so a missing
            // entity hides accountType and sets its texts to null.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.entity
                    viewModelEntity = viewModel != null ? viewModel.entity : null;
                    // Watches the current entity field under local id 0, in place of any field
                    // watched before, so its later whole-value changes reach
                    // onChangeViewModelEntity.
                    updateRegistration(0, viewModelEntity);

                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity != null ? viewModelEntity.get() : null;
                    // read viewModel.entity.get().top
                    viewModelEntityTopBooleanTrue = viewModelEntityGet != null ? viewModelEntityGet.isTop() : false;

                    // read viewModel.entity.get().goodsNo
                    viewModelEntityGoodsNo = viewModelEntityGet != null ? viewModelEntityGet.getGoodsNo() : null;
                    // read viewModel.entity.get().simpleMessage
                    viewModelEntitySimpleMessage = viewModelEntityGet != null ? viewModelEntityGet.getSimpleMessage() : null;
                    // read viewModel.entity.get().price
                    viewModelEntityPrice = viewModelEntityGet != null ? viewModelEntityGet.getPrice() : null;
                    // read viewModel.entity.get().title
                    viewModelEntityTitle = viewModelEntityGet != null ? viewModelEntityGet.getTitle() : null;
                // Records which branch of top was taken, as local bits 0x40 and 0x20 (flags 6 and
                // 5 in the mapping).
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEntityTopBooleanTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.entity.get().top ? View.VISIBLE : View.GONE
                    viewModelEntityTopAccountTypeVISIBLEAccountTypeGONE = ((viewModelEntityTopBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read @{"\uffe5" + viewModel.entity.get().price}
                    viewModelEntityPriceJavaLangStringMONEYViewModelEntityPrice = "\uffe5" + viewModelEntityPrice;
            }
            // Example: if only transactionTime changes, the flags are 0x2. Only this mask (0x1a)
            // and the matching write below match, so closingTimeValue is the only view updated.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.transactionTime
                    viewModelTransactionTime = viewModel != null ? viewModel.transactionTime : null;
                    updateRegistration(1, viewModelTransactionTime);

                    // read viewModel.transactionTime.get()
                    viewModelTransactionTimeGet = viewModelTransactionTime != null ? viewModelTransactionTime.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.goodsImage
                    viewModelGoodsImage = viewModel != null ? viewModel.goodsImage : null;
                    updateRegistration(2, viewModelGoodsImage);

                    // read viewModel.goodsImage.get()
                    viewModelGoodsImageGet = viewModelGoodsImage != null ? viewModelGoodsImage.get() : null;
            }
            // copy is a plain field and is never registered, so only a new view model or a full
            // invalidation (0x18) reads it again.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read viewModel.copy
                    viewModelCopy = viewModel != null ? viewModel.copy : null;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountAddress, viewModelEntitySimpleMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, viewModelEntityTitle);
            this.accountType.setVisibility(viewModelEntityTopAccountTypeVISIBLEAccountTypeGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNumValue, viewModelEntityGoodsNo);
            // The price text is the fixed prefix character plus the price; a null price gives the
            // prefix followed by "null", as Java string concatenation does.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelEntityPriceJavaLangStringMONEYViewModelEntityPrice);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closingTimeValue, viewModelTransactionTimeGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // copyImg and goodsNumValue share the same click command.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.copyImg, viewModelCopy, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goodsNumValue, viewModelCopy, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The goods image is reloaded only when goodsImage changes, the view model changes or
            // everything is invalidated (mask 0x1c).
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, viewModelGoodsImageGet, 0);
        }
    }


    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.transactionTime
        flag 2 (0x4L): viewModel.goodsImage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.entity.get().top is false
        flag 6 (0x40L): viewModel.entity.get().top is true
    flag mapping end*/
}
