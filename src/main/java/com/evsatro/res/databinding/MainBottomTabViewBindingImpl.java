/*
 * Concrete binding for the bottom tab bar. A static id table gives each tab view a slot, and
 * mapBindings fills seven slots from the inflated tree. The constructor hands slots 1 to 6 to the
 * parent's public fields and keeps slot 0 as the root. The layout has no variables and no observed
 * fields, so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one dirty bit.
 */
package com.evsatro.res.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;
import com.evsatro.res.view.MainTabCenterItemView;
import com.evsatro.res.view.MainTabItemView;

public class MainBottomTabViewBindingImpl extends MainBottomTabViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 belongs to the root,
        // so ids start at 1, and the highest index plus one gives the size of 7 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bg, 1);
        sViewsWithIds.put(R.id.tab_home, 2);
        sViewsWithIds.put(R.id.tab_buy, 3);
        sViewsWithIds.put(R.id.tab_sale, 4);
        sViewsWithIds.put(R.id.tab_message, 5);
        sViewsWithIds.put(R.id.tab_mine, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainBottomTabViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainBottomTabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // tabBuy comes from slot 3 and tabHome from slot 2, matching the ids registered above.
        // Changing a slot number means changing both places.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (MainTabItemView) bindings[3]
            , (MainTabItemView) bindings[2]
            , (MainTabItemView) bindings[5]
            , (MainTabItemView) bindings[6]
            , (MainTabCenterItemView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here. Clearing the flag is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
