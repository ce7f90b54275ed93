/*
 * Builds the bargain center binding by walking the inflated view tree once. It collects 31 slots,
 * the root at slot 0 plus the 30 ids mapped below, into an array and hands them to the parent
 * constructor as typed fields. The layout has no variables or observable fields, so the rebind
 * cycle only tracks a dirty flag. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set. Every access
 * to the flag runs inside synchronized blocks on the instance.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public class MsgActivityBargainCenterBindingImpl extends MsgActivityBargainCenterBinding  {

    /**
     * Null because this layout has no included layouts that need binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is taken without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_online_status, 4);
        sViewsWithIds.put(R.id.cl_goods, 5);
        sViewsWithIds.put(R.id.iv_goods_cover, 6);
        sViewsWithIds.put(R.id.frame_put_ashes, 7);
        sViewsWithIds.put(R.id.tv_goods_status, 8);
        sViewsWithIds.put(R.id.tv_goods_desc, 9);
        sViewsWithIds.put(R.id.tv_goods_label, 10);
        sViewsWithIds.put(R.id.fl_price, 11);
        sViewsWithIds.put(R.id.cl_item_flash_sales, 12);
        sViewsWithIds.put(R.id.tv_item_flash_sales, 13);
        sViewsWithIds.put(R.id.iv_item_flash_sales, 14);
        sViewsWithIds.put(R.id.tv_goods_price, 15);
        sViewsWithIds.put(R.id.tv_counter_offer_settings, 16);
        sViewsWithIds.put(R.id.tv_rule_content, 17);
        sViewsWithIds.put(R.id.refresh_layout, 18);
        sViewsWithIds.put(R.id.nsv_content, 19);
        sViewsWithIds.put(R.id.rv_msg, 20);
        sViewsWithIds.put(R.id.tv_beanSoldPrice, 21);
        sViewsWithIds.put(R.id.fl_bottom_tips_area, 22);
        sViewsWithIds.put(R.id.tv_pay_countdown, 23);
        sViewsWithIds.put(R.id.cl_celebration_banner, 24);
        sViewsWithIds.put(R.id.tv_celebration_banner_title, 25);
        sViewsWithIds.put(R.id.tv_celebration_banner_amount, 26);
        sViewsWithIds.put(R.id.fl_choose_phrases, 27);
        sViewsWithIds.put(R.id.tv_choose_phrases, 28);
        sViewsWithIds.put(R.id.cl_bottom_area, 29);
        sViewsWithIds.put(R.id.tv_action, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MsgActivityBargainCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slot 0 for the root plus slots 1 to 30 from sViewsWithIds. If an
        // id were mapped to slot 31 without raising this count, indexing would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MsgActivityBargainCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Each slot is cast to the declared
        // type in the parent's field order. For example, bindings[29] holds cl_bottom_area
        // according to the map and becomes clBottomArea.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (com.evsatro.res.textView.SansSerifMediumTextView) bindings[13]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[3]
            );
        // Slot 0 is the root view found by mapBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tag that identified the root during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, because with no variables one bit is enough to mean "needs a
                // pass".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag marks the binding as up to date; there are no values to copy into
            // views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
