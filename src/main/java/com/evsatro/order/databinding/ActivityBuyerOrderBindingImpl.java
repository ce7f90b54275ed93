/*
 * Binds activity_buyer_order without reading any expressions. The constructor maps the root and
 * eight views with ids into a nine-slot array, hands them to the parent, then marks the binding
 * dirty. executeBindings only clears that flag, so a rebind sets nothing on the views.
 * setViewModel just stores the model for getViewModel to return.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class ActivityBuyerOrderBindingImpl extends ActivityBuyerOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
     * which needs no id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.order_search_input, 2);
        sViewsWithIds.put(R.id.icon_delete, 3);
        sViewsWithIds.put(R.id.order_search, 4);
        sViewsWithIds.put(R.id.buyer_order_list_tab, 5);
        sViewsWithIds.put(R.id.recycle_goods_category, 6);
        sViewsWithIds.put(R.id.checkable_only_me, 7);
        sViewsWithIds.put(R.id.buyer_order_list_pager, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBuyerOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root to fill nine slots: 0 is the root, and 1 to 8 are
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBuyerOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows sViewsWithIds: for example, checkable_only_me was put at 7, so
        // bindings[7] becomes checkableOnlyMe.
        super(bindingComponent, root, 0
            , (com.evsatro.res.view.CheckableTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only BR.viewModel; any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.buyerOrder.BuyerOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.buyerOrder.BuyerOrderViewModel ViewModel) {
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
