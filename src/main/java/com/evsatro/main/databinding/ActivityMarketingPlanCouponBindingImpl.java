/*
 * Generated implementation for the coupon layout that finds its views once and binds no
 * expressions. A static table gives sixteen ids the slots 1 to 16. The constructor asks
 * mapBindings for a seventeen-slot array whose slot 0 holds the root ConstraintLayout, casts each
 * slot to its field type and passes them up. It then tags the root and queues one rebind, whose
 * executeBindings pass only clears the dirty flags. setViewModel just stores the reference, so
 * later view-model changes never reach the views.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

/**
 * The layout binds no expressions: its views are found by id and the view model is only held.
 */
public class ActivityMarketingPlanCouponBindingImpl extends ActivityMarketingPlanCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 16 in the order the base constructor expects. Adding a view needs a new
        // id here, a larger slot count and a matching constructor argument.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.view_animation_bg, 2);
        sViewsWithIds.put(R.id.view_animation, 3);
        sViewsWithIds.put(R.id.iv_packet, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_coupon_title, 6);
        sViewsWithIds.put(R.id.tv_coupon_amount, 7);
        sViewsWithIds.put(R.id.tv_coupon_amount_desc, 8);
        sViewsWithIds.put(R.id.tv_coupon_usage_range, 9);
        sViewsWithIds.put(R.id.tv_time_left, 10);
        sViewsWithIds.put(R.id.cl_goods, 11);
        sViewsWithIds.put(R.id.iv_goods_icon, 12);
        sViewsWithIds.put(R.id.tv_goods_title, 13);
        sViewsWithIds.put(R.id.tv_goods_sample_info, 14);
        sViewsWithIds.put(R.id.tv_goods_discount_price, 15);
        sViewsWithIds.put(R.id.tv_coupon_action, 16);
    }

    public ActivityMarketingPlanCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the sixteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMarketingPlanCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.evsatro.res.textView.AmountTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 went straight to clRoot, so clearing its tag here covers the root without a
        // separate field.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only keeps hasPendingBindings true until the queued pass runs.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than BR.viewModel, so a caller can tell that the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.marketingplan.MarketingPlanCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.main.ui.activity.marketingplan.MarketingPlanCouponViewModel ViewModel) {
        // Only stores the reference. No dirty bit, notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
