/*
 * Binds the sell-type screen to a SellTypeViewModel. The constructor maps the inflated tree into
 * 41 slots, passes 39 of them to the superclass in field order, and keeps the root and one
 * ImageView in its own fields. Pending work is kept as bits in mDirtyFlags: 0x1 when the observed
 * count field changes, 0x2 when the view model is replaced, and 0x4 for a full refresh.
 * onFieldChange, setViewModel and invalidateAll set these bits, and the last two request a rebind.
 * executeBindings takes and clears the bits under the lock, binds four click commands, and writes
 * a prefixed total into sellerTypeCount.
 */
package com.evsatro.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivitySellTypeBindingImpl extends ActivitySellTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 40 are views located by id; slots 0 to 5 are tagged views: the root, the
        // ImageView in slot 1, and the four views in slots 2 to 5 that the superclass also
        // receives.
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.iv_bg_title, 7);
        sViewsWithIds.put(R.id.iv_seller_type_btn_bg, 8);
        sViewsWithIds.put(R.id.seller_type_switch_left_text, 9);
        sViewsWithIds.put(R.id.seller_type_switch_left_view, 10);
        sViewsWithIds.put(R.id.seller_type_switch_right_text, 11);
        sViewsWithIds.put(R.id.seller_type_switch_right_view, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.seller_type_report_layout, 14);
        sViewsWithIds.put(R.id.seller_type_report_icon, 15);
        sViewsWithIds.put(R.id.tv_seller_type_report_text, 16);
        sViewsWithIds.put(R.id.seller_type_report_amount, 17);
        sViewsWithIds.put(R.id.seller_type_report_name, 18);
        sViewsWithIds.put(R.id.ll_seller_tip_text_layout, 19);
        sViewsWithIds.put(R.id.tv_seller_tip_one, 20);
        sViewsWithIds.put(R.id.tv_seller_tip_tow, 21);
        sViewsWithIds.put(R.id.tv_seller_tip_three, 22);
        sViewsWithIds.put(R.id.cl_step_layout, 23);
        sViewsWithIds.put(R.id.imageView, 24);
        sViewsWithIds.put(R.id.iv_sell_one, 25);
        sViewsWithIds.put(R.id.tv_sell_one, 26);
        sViewsWithIds.put(R.id.imageView2, 27);
        sViewsWithIds.put(R.id.iv_sell_tow, 28);
        sViewsWithIds.put(R.id.tv_sell_tow, 29);
        sViewsWithIds.put(R.id.imageView3, 30);
        sViewsWithIds.put(R.id.iv_sell_three, 31);
        sViewsWithIds.put(R.id.tv_sell_three, 32);
        sViewsWithIds.put(R.id.imageView4, 33);
        sViewsWithIds.put(R.id.iv_sell_four, 34);
        sViewsWithIds.put(R.id.tv_sell_four, 35);
        sViewsWithIds.put(R.id.tv_sell_submit, 36);
        sViewsWithIds.put(R.id.tv_recycle_now, 37);
        sViewsWithIds.put(R.id.seller_type_rule_content, 38);
        sViewsWithIds.put(R.id.fl_sold, 39);
        sViewsWithIds.put(R.id.fl_valuation_resale, 40);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Pending-change bits; the all-ones start value is narrowed to 0x4 by the constructor's call
     * to invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySellTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty-one slots cover indexes 0 to 40, the highest being fl_valuation_resale.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySellTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables tracked, here only viewModel.count under local id 0.
        // The casts follow the superclass parameter order, so slot 23 (cl_step_layout) comes first
        // and slot 5 (tvSold) comes last.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (com.evsatro.res.marqueeview.MarqueeView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.evsatro.res.marqueeview.MarqueeView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on each of the six tagged views in slots 0 to 5, removing the markers
        // that mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.sellerTypeCount.setTag(null);
        this.sellerTypeSwitchLeftLayout.setTag(null);
        this.sellerTypeSwitchRightLayout.setTag(null);
        this.tvSold.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the count text is set even with no view model; it then
        // reads as the prefix followed by "null".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x7 and 0x6 masks, so every branch in executeBindings
                // runs.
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
        // Returns false for any id other than BR.viewModel and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.isell.SellTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.isell.SellTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns both the count-text branch and the click-command branch.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding's viewModel property are told before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is viewModel.count, as registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only BR._all notifications mark the count dirty; other field ids return false.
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
            // Taking and clearing the bits in one locked step means a change arriving mid-pass
            // sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCountGet = null;
        java.lang.String countHandlerSProtectionNumberCount = null;
        com.evsatro.core.binding.command.BindingCommand finishClick = null;
        com.evsatro.goods.ui.activity.isell.SellTypeViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand saleLayoutClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
        com.evsatro.core.binding.command.BindingCommand soloClick = null;
        com.evsatro.core.binding.command.BindingCommand recycleLayoutClick = null;

        // Runs for a count change, a new view model or a full refresh, and re-reads the count
        // field from the current view model each time.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
            // Attaches the listener that calls onFieldChange with id 0 when count changes; a null
            // field removes the previous listener.
            updateRegistration(0, viewModelCount);


                // A null count field, or a get() that returns null, leaves viewModelCountGet null.
                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }


                // read the cumulative deals label + viewModel.count
                countHandlerSProtectionNumberCount = ("星河平台累计成交：" + viewModelCountGet);
        }
        // A count-only change (0x1) skips this branch, since the click commands depend only on the
        // view model.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.finishClick
                    finishClick = viewModel.finishClick;
                    // read viewModel.saleLayoutClick
                    saleLayoutClick = viewModel.saleLayoutClick;
                    // read viewModel.soloClick
                    soloClick = viewModel.soloClick;
                    // read viewModel.recycleLayoutClick
                    recycleLayoutClick = viewModel.recycleLayoutClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // finishClick goes to the ImageView in slot 1, the two switch layouts get
            // saleLayoutClick and recycleLayoutClick, and tvSold gets soloClick; a null view model
            // binds null commands.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, finishClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sellerTypeSwitchLeftLayout, saleLayoutClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sellerTypeSwitchRightLayout, recycleLayoutClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSold, soloClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Shows the fixed prefix joined to the count: a count of 1250 gives the prefix
            // followed by 1250, and a missing view model or value gives the prefix followed by
            // "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerTypeCount, countHandlerSProtectionNumberCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
