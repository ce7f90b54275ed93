/*
 * Implements the goods management binding. It maps each view ID in the layout to a slot, hands the
 * views to the base class, and keeps a dirty-flag word like other bindings. The layout has no
 * binding expressions and no observable fields, so there is no flag-driven view work.
 * invalidateAll marks bit 0x2, and executeBindings only clears the flags. setViewModel stores the
 * reference without marking a flag or scheduling a rebind.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivityGoodsManageBindingImpl extends ActivityGoodsManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs map to slots 1–17. Slot 0 is the root LinearLayout, which is reached through its tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_back_black, 1);
        sViewsWithIds.put(R.id.order_search_input, 2);
        sViewsWithIds.put(R.id.icon_delete, 3);
        sViewsWithIds.put(R.id.order_search, 4);
        sViewsWithIds.put(R.id.goods_manage_tab, 5);
        sViewsWithIds.put(R.id.recycle_goods_category, 6);
        sViewsWithIds.put(R.id.base_official_account_follow, 7);
        sViewsWithIds.put(R.id.iv_wechat, 8);
        sViewsWithIds.put(R.id.guideline5, 9);
        sViewsWithIds.put(R.id.tv_wechat_title, 10);
        sViewsWithIds.put(R.id.tv_3, 11);
        sViewsWithIds.put(R.id.tv_wechat_follow, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
        sViewsWithIds.put(R.id.checkable_only_me, 14);
        sViewsWithIds.put(R.id.goods_manage_pager, 15);
        sViewsWithIds.put(R.id.ll_turn_on_push, 16);
        sViewsWithIds.put(R.id.iv_close, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsManageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Asks for 18 slots, indexes 0–17, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.evsatro.res.view.CheckableTextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the view fields are set. Its only lasting effect is scheduling one pass
        // that clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit this binding uses.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.manage.GoodsManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. Because executeBindings binds nothing, a new view model changes
     * no view here.
     */
    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.manage.GoodsManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
