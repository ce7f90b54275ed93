/*
 * Fills the FragmentHomeNewBinding fields by scanning the inflated layout once and casting each
 * found view to its field's type. sViewsWithIds gives every view with an id a slot in the array
 * that mapBindings builds, and the private constructor reads those slots in the order the parent
 * constructor expects. The layout binds no variables or observables, so the dirty flag only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package com.evsatro.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots, with slot 0 kept for the root. For example, R.id.appbar lands
     * in slot 8, which the constructor casts to AppBarLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fixed_search_area, 1);
        sViewsWithIds.put(R.id.view_status_bar, 2);
        sViewsWithIds.put(R.id.iv_contact_customer_service, 3);
        sViewsWithIds.put(R.id.tv_search_games, 4);
        sViewsWithIds.put(R.id.tv_search_action, 5);
        sViewsWithIds.put(R.id.text_switcher, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.banner_view, 9);
        sViewsWithIds.put(R.id.banner_view_skeleton, 10);
        sViewsWithIds.put(R.id.linear_content, 11);
        sViewsWithIds.put(R.id.view_king_kong_area, 12);
        sViewsWithIds.put(R.id.view_exclusive_goods_area, 13);
        sViewsWithIds.put(R.id.view_hot_activities_area, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.fl_brand_introduction, 16);
        sViewsWithIds.put(R.id.iv_brand_introduction_title, 17);
        sViewsWithIds.put(R.id.ns_view, 18);
        sViewsWithIds.put(R.id.view_brand_introduction_area, 19);
        sViewsWithIds.put(R.id.view_bottom_space, 20);
        sViewsWithIds.put(R.id.rl_invitation_code_pop, 21);
        sViewsWithIds.put(R.id.et_invitation_code, 22);
        sViewsWithIds.put(R.id.tv_confirm_invite, 23);
        sViewsWithIds.put(R.id.iv_close_invitation_code_pop, 24);
        sViewsWithIds.put(R.id.layout_skeleton, 25);
        sViewsWithIds.put(R.id.draggableButton, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: slot 0 for the root plus slots 1 to 26 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its field's declared type, so a layout change that alters a view's
     * class fails here with ClassCastException. The 0 means no observed fields.
     */
    private FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.evsatro.res.banner.BannerView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.evsatro.res.view.DraggableFloatingButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (com.evsatro.res.view.AspectRatioImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (com.evsatro.main.ui.widget.HomeSkeletonScreen) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evsatro.main.ui.widget.BrandIntroductionNestedScrollView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.evsatro.main.ui.widget.RecommendedSearchTextSwitcher) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (com.evsatro.res.textView.SansSerifMediumTextView) bindings[23]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[20]
            , (com.evsatro.main.ui.widget.MainBrandIntroductionAreaView) bindings[19]
            , (com.evsatro.main.ui.widget.MainExclusiveGoodsAreaView) bindings[13]
            , (com.evsatro.main.ui.widget.MainHotActivitiesAreaView) bindings[14]
            , (com.evsatro.main.ui.widget.MainKingKongAreaView) bindings[12]
            , (android.view.View) bindings[2]
            );
        // The root has no field in the parent class, so it is held here, and its tag from
        // inflation is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups by that view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; with no variables it simply means everything is
                // stale.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, and returns true from an
        // invalidation until the next binding pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate. Clearing the flag makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
