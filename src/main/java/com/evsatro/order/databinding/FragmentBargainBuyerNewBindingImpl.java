/*
 * Binds a BuyerCenterViewModel to the buyer bargain screen. The observable remainderCount is shown
 * as text in one TextView, and the bargainSetting command is bound as the click command of
 * another. setViewModel and changes to remainderCount only raise bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, rereads what they cover and updates the two
 * views. Bit 0x1 stands for remainderCount, 0x2 for the view model and 0x4 for a full refresh; the
 * click command is reset only on 0x2 or 0x4, because it does not depend on the count.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class FragmentBargainBuyerNewBindingImpl extends FragmentBargainBuyerNewBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_look, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.order_search_input, 6);
        sViewsWithIds.put(R.id.bargain_order_search, 7);
        sViewsWithIds.put(R.id.my_bargain_tab, 8);
        // The progress layout (slot 0) and the two bound TextViews (slots 1 and 2) have no id
        // entry and are found through their layout tags.
        sViewsWithIds.put(R.id.my_bargain_pager, 9);
    }
    /**
     * TextView that shows remainderCount as text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * TextView that receives the bargainSetting click command.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentBargainBuyerNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 2 are found by tag, 3 to 9 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBargainBuyerNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for remainderCount.
        super(bindingComponent, root, 1
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the marker tags on the three tagged views once they are found; setRootTag then
        // links the root to this binding.
        this.allFraProLinea.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit, so both TextViews are set even
        // before a view model arrives: the count shows "0" and the click command is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed, but 0x4 passes both the 0x7 and 0x6
                // masks, so the whole layout is reapplied.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.bargainNew.buyer.BuyerCenterViewModel) variable);
        }
        else {
            // Ids other than BR.viewModel are not variables of this layout, so false reports that
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.activity.bargainNew.buyer.BuyerCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model needs both the count and the click command reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the remainderCount field registered in executeBindings.
                return onChangeViewModelRemainderCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemainderCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRemainderCount, int fieldId) {
        // Only a whole-object change counts; true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a change made during this pass sets
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.evsatro.order.ui.activity.bargainNew.buyer.BuyerCenterViewModel viewModel = mViewModel;
        // Stays 0 when the view model, its field or the field's value is null.
        int viewModelRemainderCountInt0 = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelBargainSettingAndroidViewViewOnClickListenerNull = null;
        java.lang.Integer viewModelRemainderCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRemainderCount = null;
        java.lang.String javaLangStringViewModelRemainderCount = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.remainderCount
                        viewModelRemainderCount = viewModel.remainderCount;
                    }
                    // Moves slot 0's listener onto the current field, so a later set on it raises
                    // bit 0x1. A null field leaves nothing watched.
                    updateRegistration(0, viewModelRemainderCount);


                    if (viewModelRemainderCount != null) {
                        // read ViewModel.remainderCount.get()
                        viewModelRemainderCountGet = viewModelRemainderCount.get();
                    }


                    // The unboxing is guarded because the field may hold null.
                    if (viewModelRemainderCountGet != null) {
                        // read ViewModel.remainderCount.get().intValue()
                        viewModelRemainderCountInt0 = viewModelRemainderCountGet.intValue();
                    }


                    // read (ViewModel.remainderCount.get()) + ("")
                    javaLangStringViewModelRemainderCount = (viewModelRemainderCountInt0) + ("");
            }
            // read ViewModel.bargainSetting
            viewModelBargainSettingAndroidViewViewOnClickListenerNull = ((viewModel) != (null)) ? viewModel.bargainSetting : null;
        }
        // Runs for any bit. For example, after remainderCount is set to 3 (bit 0x1), the first
        // TextView shows "3"; with no value it shows "0".
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringViewModelRemainderCount);
        }
        // Skipped when only the count changed (0x1), since the command comes only from the view
        // model. A new view model or a full refresh (0x2, 0x4) reapplies it, passing null when
        // there is no view model.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelBargainSettingAndroidViewViewOnClickListenerNull, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remainderCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
