/*
 * Maps the PanZhi layout's views into a binding. The static table assigns slots 1 to 26 to view
 * ids, slot 0 is the root LinearLayout, and the private constructor casts each slot and passes it
 * in the superclass constructor's field order. No observable fields are registered and no
 * expressions read the view model, so setViewModel just stores the reference and executeBindings
 * only clears the dirty bits.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.panzhi.PanZhiViewModel;

public class ActivityPanZhiBindingImpl extends ActivityPanZhiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table's order, not the superclass field order. The constructor
        // below depends on these exact numbers; for example, attitudeTitle is slot 24 and
        // viewpager is slot 13.
        sViewsWithIds.put(R.id.pan_zhi_bar, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.pan_zhi_player, 3);
        sViewsWithIds.put(R.id.relative1, 4);
        sViewsWithIds.put(R.id.top_title, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.relative3, 7);
        sViewsWithIds.put(R.id.total_title, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.linearLayout4, 10);
        sViewsWithIds.put(R.id.develop_title, 11);
        sViewsWithIds.put(R.id.time_tab, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.left_Rela, 14);
        sViewsWithIds.put(R.id.left_Img, 15);
        sViewsWithIds.put(R.id.right_Rela, 16);
        sViewsWithIds.put(R.id.right_img, 17);
        sViewsWithIds.put(R.id.start_title, 18);
        sViewsWithIds.put(R.id.point1, 19);
        sViewsWithIds.put(R.id.text_instructions_1, 20);
        sViewsWithIds.put(R.id.point2, 21);
        sViewsWithIds.put(R.id.text_instructions_2, 22);
        sViewsWithIds.put(R.id.line_defense_title, 23);
        sViewsWithIds.put(R.id.attitudeTitle, 24);
        sViewsWithIds.put(R.id.considerTitle, 25);
        sViewsWithIds.put(R.id.beliveTitle, 26);
    }

    public ActivityPanZhiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 slots are the root at 0 plus the 26 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityPanZhiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in field-name order, so the slot indices jump around: the first three
        // titles come from slots 24, 26 and 25, and rootLayout comes from slot 0.
        super(bindingComponent, root, 0
            , (com.evsatro.res.textView.GradientColorTextView) bindings[24]
            , (com.evsatro.res.textView.GradientColorTextView) bindings[26]
            , (com.evsatro.res.textView.GradientColorTextView) bindings[25]
            , (com.evsatro.res.textView.GradientColorTextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.evsatro.res.textView.GradientColorTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (cn.jzvd.JzvdStd) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.evsatro.res.textView.GradientColorTextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[12]
            , (com.evsatro.res.textView.GradientColorTextView) bindings[5]
            , (com.evsatro.res.textView.GradientColorTextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // The root is held in the rootLayout field, so its tag is cleared through that field
        // rather than through a separate root field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any bits already pending and leaves just the invalidate-all
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PanZhiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PanZhiViewModel ViewModel) {
        // No dirty bit or rebind follows, since executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a binding pass only resets the flags to zero.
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
