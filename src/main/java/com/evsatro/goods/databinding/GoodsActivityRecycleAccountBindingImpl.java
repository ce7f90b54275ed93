/*
 * Fills the abstract binding's view fields from one inflated tree and runs the data-binding
 * dirty-flag cycle for a layout with nothing bound to data. The public constructor calls
 * mapBindings, which walks the root once and puts each view listed in sViewsWithIds at its array
 * index, with the root at index 0. The private constructor then casts each slot to its field, tags
 * the root and schedules a first rebind. Because nothing is bound, executeBindings only clears
 * mDirtyFlags. hasPendingBindings turns false after that first pass, and every later invalidateAll
 * repeats the same empty pass.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public class GoodsActivityRecycleAccountBindingImpl extends GoodsActivityRecycleAccountBinding {

    /**
     * Null because the layout has no included binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The indices run from 1 to 22 and
        // slot 0 is left for the root, which gives the array size of 23 used in the constructor.
        // Adding a view with an id means adding an entry here and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.ll_title_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.img_panda_bg, 4);
        sViewsWithIds.put(R.id.img_panda, 5);
        sViewsWithIds.put(R.id.img_title, 6);
        sViewsWithIds.put(R.id.ll_org_desc, 7);
        sViewsWithIds.put(R.id.ll_notice, 8);
        sViewsWithIds.put(R.id.marquee_view_notice_name, 9);
        sViewsWithIds.put(R.id.marquee_view_notice_amount, 10);
        sViewsWithIds.put(R.id.cl_recycle_games_selection, 11);
        sViewsWithIds.put(R.id.tv_recycle_games_selection_tips, 12);
        sViewsWithIds.put(R.id.re_recycle_available_games, 13);
        sViewsWithIds.put(R.id.tv_recycle_available_games, 14);
        sViewsWithIds.put(R.id.rv_games, 15);
        sViewsWithIds.put(R.id.cl_account_assets, 16);
        sViewsWithIds.put(R.id.tv_account_assets_title, 17);
        sViewsWithIds.put(R.id.rv_account_assets, 18);
        sViewsWithIds.put(R.id.ll_account_assets_indicator, 19);
        sViewsWithIds.put(R.id.cl_recycle_understand, 20);
        sViewsWithIds.put(R.id.tv_recycle_understand, 21);
        sViewsWithIds.put(R.id.cl_faq, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The public entry point: it collects the views first so the private constructor can hand them
     * all to super in one call, since Java allows no statements before super.
     */
    public GoodsActivityRecycleAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private GoodsActivityRecycleAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields exist. Each cast uses the
        // slot recorded above; for example, clAccountAssets is bindings[16] because
        // R.id.cl_account_assets was put at 16. A wrong index throws ClassCastException or
        // silently binds a different view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evsatro.res.marqueeview.MarqueeView) bindings[10]
            , (com.evsatro.res.marqueeview.MarqueeView) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[12]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[21]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root view, where
        // the data-binding library can look it up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work. The lock keeps this write from
                // interleaving with executeBindings clearing the field on the thread that runs the
                // pass.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
