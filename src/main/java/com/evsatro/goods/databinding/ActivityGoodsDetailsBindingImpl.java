/*
 * Concrete binding for activity_goods_details: it locates each view once, then attaches three
 * click commands from GoodsDetailsViewModel to three views. Construction maps the inflated
 * hierarchy into a 46-slot array and passes the slots to the abstract parent in field order. It
 * then clears the tags of four views and schedules a first rebind. Later, setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object's lock, and if either bit was set it reads buyClick, safeguard and
 * buyWithConfidence and hands each to ViewAdapter.onClickCommand.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityGoodsDetailsBindingImpl extends ActivityGoodsDetailsBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, covering slots 4 to 45. Slots 0 to
        // 3 have no entry here; they hold the four views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_favorites, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.goods_details_progress, 7);
        sViewsWithIds.put(R.id.goods_details_bottom_layout, 8);
        sViewsWithIds.put(R.id.ll_pay, 9);
        sViewsWithIds.put(R.id.ll_hua_bei, 10);
        sViewsWithIds.put(R.id.huabei_title_img, 11);
        sViewsWithIds.put(R.id.btn_hua_bei_dialog, 12);
        sViewsWithIds.put(R.id.close_hua_bei_img, 13);
        sViewsWithIds.put(R.id.ll_coupons, 14);
        sViewsWithIds.put(R.id.coupons_img, 15);
        sViewsWithIds.put(R.id.close_coupons_img, 16);
        sViewsWithIds.put(R.id.goods_details_collect_btn, 17);
        sViewsWithIds.put(R.id.goods_details_bargain_btn, 18);
        sViewsWithIds.put(R.id.consult_customer_service, 19);
        sViewsWithIds.put(R.id.tv_buy, 20);
        sViewsWithIds.put(R.id.goods_details_scroller, 21);
        sViewsWithIds.put(R.id.ll_title, 22);
        sViewsWithIds.put(R.id.goods_details_price, 23);
        sViewsWithIds.put(R.id.ll_goods_details_area, 24);
        sViewsWithIds.put(R.id.iv_goods_details_reduction, 25);
        sViewsWithIds.put(R.id.tv_goods_details_reduction, 26);
        sViewsWithIds.put(R.id.goods_details_view_count_hot, 27);
        sViewsWithIds.put(R.id.goods_details_goods_title, 28);
        sViewsWithIds.put(R.id.goods_details_service, 29);
        sViewsWithIds.put(R.id.goods_details_top_label, 30);
        sViewsWithIds.put(R.id.goods_details_tag_connect, 31);
        sViewsWithIds.put(R.id.goods_details_compensate_label2, 32);
        sViewsWithIds.put(R.id.goods_details_relieved_label3, 33);
        sViewsWithIds.put(R.id.tv_selling_points, 34);
        sViewsWithIds.put(R.id.iv_security_guarantee, 35);
        sViewsWithIds.put(R.id.rc_tab, 36);
        sViewsWithIds.put(R.id.goods_details_pager, 37);
        sViewsWithIds.put(R.id.goods_details_msg, 38);
        sViewsWithIds.put(R.id.iv_folded, 39);
        sViewsWithIds.put(R.id.cl_msg_data, 40);
        sViewsWithIds.put(R.id.iv_float_message, 41);
        sViewsWithIds.put(R.id.ll_msg_number, 42);
        sViewsWithIds.put(R.id.tv_msg, 43);
        sViewsWithIds.put(R.id.tv_msg_number, 44);
        sViewsWithIds.put(R.id.iv_unfold_black, 45);
    }
    // views
    @Nullable
    private final android.widget.Button mboundView1;

    public ActivityGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 46 slots, one for each index 0 to 45 read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, but the casts follow the parent constructor's field-name
        // order, not slot order. For example, the first argument, btnHuaBeiDialog, comes from slot
        // 12, and llDetails comes from slot 0. The literal 0 means no observable local fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (com.evsatro.res.expandabletextview.ExpandableTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.evsatro.res.consecutivescroller.ConsecutiveViewPager) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[33]
            , (com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[34]
            );
        // Resets to null the tags of the views in slots 0 to 3: the three views that receive click
        // commands, plus llDetails.
        this.goodsDetailsCompensateLabel.setTag(null);
        this.goodsDetailsRelievedLabel.setTag(null);
        this.llDetails.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root as belonging to this binding before the first rebind is scheduled.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings runs even
        // before a view model is set. With no model, the three views get null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending viewModel bit (0x1) is dropped. Both bits
                // lead to the same full pass through executeBindings, so the pass still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false without touching the
        // binding. A value that is not a GoodsDetailsViewModel fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.info.GoodsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.info.GoodsDetailsViewModel ViewModel) {
        // Stores the reference before setting bit 0x1, so the rebind that requestRebind schedules
        // reads the new model. notifyPropertyChanged informs listeners of the @Bindable property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the parent was built with zero local fields, so no observed field
        // can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes mDirtyFlags in one locked step. A setViewModel call that arrives
        // during this pass then sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.core.binding.command.BindingCommand buyClick = null;
        com.evsatro.core.binding.command.BindingCommand safeguard = null;
        com.evsatro.core.binding.command.BindingCommand buyWithConfidence = null;
        // localize variables for thread safety
        // viewModel
        com.evsatro.goods.ui.activity.info.GoodsDetailsViewModel viewModel = mViewModel;
        // Mask 0x3 covers both bits, so 0x1 from setViewModel and 0x2 from invalidateAll both
        // enter this branch. If viewModel is null, the three commands stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.buyClick
                buyClick = viewModel.buyClick;
                // read viewModel.safeguard
                safeguard = viewModel.safeguard;
                // read viewModel.buyWithConfidence
                buyWithConfidence = viewModel.buyWithConfidence;
            }
        }
        // Same mask as above: all three views are rebound together. After setViewModel(null), each
        // of the three views gets a null command.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goodsDetailsCompensateLabel, safeguard, false);
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.goodsDetailsRelievedLabel, buyWithConfidence, false);
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, buyClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
