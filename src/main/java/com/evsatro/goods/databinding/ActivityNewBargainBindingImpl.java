/*
 * Binds the bargain screen in both directions. The price EditText shows viewModel.inputPrice, and
 * an inverse listener writes each user edit back into it. Clicks on one container run
 * viewModel.bargainNotice. Dirty bits in mDirtyFlags record what changed: 0x1 means inputPrice
 * changed, 0x2 means the ViewModel was replaced, and 0x4 means a full invalidation.
 * executeBindings applies only the updates whose masks match. The text watcher is attached only
 * under bit 0x4, and because the listener reads mViewModel each time it fires, it follows any
 * later ViewModel.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityNewBargainBindingImpl extends ActivityNewBargainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The 13 ID-only views fill slots 3 to 15. Slots 0 to 2 hold the tagged views: footRela,
        // the price EditText and the clickable container.
        sViewsWithIds.put(R.id.bargain_content, 3);
        sViewsWithIds.put(R.id.icon_cancel_grey, 4);
        sViewsWithIds.put(R.id.bargain_rule_content_layout, 5);
        sViewsWithIds.put(R.id.bargain_rule_content, 6);
        sViewsWithIds.put(R.id.remainderCount, 7);
        sViewsWithIds.put(R.id.goodsRemainderCount, 8);
        sViewsWithIds.put(R.id.input_linear, 9);
        sViewsWithIds.put(R.id.offer_input_tips, 10);
        sViewsWithIds.put(R.id.bargainPriceStrLinear, 11);
        sViewsWithIds.put(R.id.bargainPriceStr, 12);
        sViewsWithIds.put(R.id.bargain_read_img, 13);
        sViewsWithIds.put(R.id.tipText, 14);
        sViewsWithIds.put(R.id.bargainBtn, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Runs when the EditText's text changes. The write into inputPrice notifies back, sets bit 0x1
     * and sets the text again. TextViewBindingAdapter.setText leaves the view alone when the text
     * is unchanged, so this round trip does not loop.
     */
    private androidx.databinding.InverseBindingListener bargainPriceNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPrice.get()
            //         is viewModel.inputPrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bargainPriceNum);
            // localize variables for thread safety
            // viewModel
            com.evsatro.goods.ui.activity.bargain.NewBargainViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputPrice
            androidx.databinding.ObservableField<java.lang.String> viewModelInputPrice = null;
            // viewModel.inputPrice != null
            boolean viewModelInputPriceJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If there is no ViewModel, or its inputPrice field is null, the typed text is dropped
            // and nothing is stored.
            if (viewModelJavaLangObjectNull) {


                viewModelInputPrice = viewModel.inputPrice;

                viewModelInputPriceJavaLangObjectNull = (viewModelInputPrice) != (null);
                if (viewModelInputPriceJavaLangObjectNull) {




                    viewModelInputPrice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityNewBargainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 3 tagged views plus the 13 ID entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewBargainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds inputPrice.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags of the three tagged views once their slots are known.
        this.bargainPriceNum.setTag(null);
        this.footRela.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x7, 0x6 and 0x4 masks, so the first pass sets the price text,
                // attaches the click command and installs the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID returns false. A value of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.bargain.NewBargainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.bargain.NewBargainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches 0x7 and 0x6 but not 0x4. A new ViewModel therefore re-reads the price
            // and the command but keeps the watcher already installed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the inputPrice field registered in executeBindings. No other slot is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPrice, int fieldId) {
        // Only a whole-value notification (BR._all, sent by ObservableField.set) counts as a
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 matches only the 0x7 mask, so a price change updates the EditText text
                    // and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any change that arrives during the pass
            // for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.goods.ui.activity.bargain.NewBargainViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelInputPriceGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelBargainNotice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputPrice = null;

        // Runs for any bit. The price text depends on both the ViewModel and its field.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.inputPrice
                        viewModelInputPrice = viewModel.inputPrice;
                    }
                    // Moves observer slot 0 to the current inputPrice, or releases it when there
                    // is no ViewModel or no field.
                    updateRegistration(0, viewModelInputPrice);


                    if (viewModelInputPrice != null) {
                        // read viewModel.inputPrice.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelInputPriceGet = viewModelInputPrice.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.bargainNotice
                viewModelBargainNotice = (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) ? viewModel.bargainNotice : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a new price string sets 0x1, and 0x1 & 0x7 is non-zero, so the text is
            // reapplied here. 0x1 & 0x6 and 0x1 & 0x4 are zero, so the watcher and click blocks
            // are skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bargainPriceNum, androidxDatabindingViewDataBindingSafeUnboxViewModelInputPriceGet);
        }
        // The inverse listener is a fixed field, so it only needs attaching once, on the full
        // invalidation that the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bargainPriceNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bargainPriceNumandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelBargainNotice, false);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputPrice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
