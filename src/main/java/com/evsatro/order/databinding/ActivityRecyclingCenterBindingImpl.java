/*
 * Concrete binding for the recycling-center screen. A static id table fills a five-slot array from
 * the inflated tree. The constructor passes four of those views to the superclass and keeps slot
 * 0, the root LinearLayout, for itself. The one variable, viewModel, can be set directly or by BR
 * id through setVariable. Either way only the reference is stored, and executeBindings just clears
 * the dirty bits.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

@SuppressWarnings("unchecked")
public class ActivityRecyclingCenterBindingImpl extends ActivityRecyclingCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to named views and slot 0 is the root, so mapBindings is asked for 5.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_parent, 2);
        sViewsWithIds.put(R.id.recyc_tab, 3);
        sViewsWithIds.put(R.id.recyc_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecyclingCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRecyclingCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method ever sets a dirty bit. setViewModel changes no flag, so a new
                // view model alone does not make hasPendingBindings true.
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
        // This returns true only for BR.viewModel; for example, setVariable(BR.viewModel, vm)
        // stores vm, while any other id leaves mViewModel unchanged and returns false. An object
        // of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.recyclingCenter.RecyclingCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.activity.recyclingCenter.RecyclingCenterViewModel ViewModel) {
        // This stores the reference only and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written, so this pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
