/*
 * Concrete binding for activity_get_buy_with_confidenc. mapBindings fills a 13-slot array, putting
 * the root NestedScrollView at index 0 and the twelve id-bearing views at the indices listed in
 * sViewsWithIds. The constructor hands those views to the superclass. setVariable routes
 * BR.viewModel to setViewModel, which only stores the reference. A dirty-flag long marks pending
 * work, but executeBindings writes nothing to the views and only clears it.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivityGetBuyWithConfidencBindingImpl extends ActivityGetBuyWithConfidencBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, and the constructor reads the same slot
        // numbers. Changing a number here therefore means changing the matching cast below.
        sViewsWithIds.put(R.id.activity_confidenc_back, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.activity_confide_btn, 3);
        sViewsWithIds.put(R.id.linear_share, 4);
        sViewsWithIds.put(R.id.url_share_btn, 5);
        sViewsWithIds.put(R.id.linear_notice, 6);
        sViewsWithIds.put(R.id.confidence_rights_notice, 7);
        sViewsWithIds.put(R.id.select_rela_goods_message, 8);
        sViewsWithIds.put(R.id.add_goods, 9);
        sViewsWithIds.put(R.id.already_select_text, 10);
        sViewsWithIds.put(R.id.select_other_goods, 11);
        sViewsWithIds.put(R.id.select_goods_message, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityGetBuyWithConfidencBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: index 0 for the root plus indices 1 through 12 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGetBuyWithConfidencBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed because nothing in this layout is registered through
        // updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.evsatro.res.marqueeview.MarqueeView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.evsatro.res.bar.TitleBar) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run before this body, so invalidateAll replaces the
        // all-ones value with 0x2 and schedules a pass.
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
        // Only BR.viewModel is recognised; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.buyWithConfidenc.GetBuyWithConfidenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.other.ui.activity.buyWithConfidenc.GetBuyWithConfidenceViewModel ViewModel) {
        // Stores the reference without touching the dirty flags.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass only marks the binding clean.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
