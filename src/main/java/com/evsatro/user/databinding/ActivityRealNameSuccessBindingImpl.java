/*
 * Connects activity_real_name_success to its typed view fields with no data binding. mapBindings
 * finds the views through the id table, and the dirty flags follow the standard pattern, although
 * executeBindings only resets them.
 */
package com.evsatro.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.R;

public class ActivityRealNameSuccessBindingImpl extends ActivityRealNameSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 4; slot 0 is the root LinearLayout, giving the five slots
        // requested below.
        sViewsWithIds.put(R.id.real_name_success_bar, 1);
        sViewsWithIds.put(R.id.real_name_success_name, 2);
        sViewsWithIds.put(R.id.real_name_success_id, 3);
        sViewsWithIds.put(R.id.real_name_success_back, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public ActivityRealNameSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // No observable slots. Slot 3, real_name_success_id, becomes realNameSuccessId, and slot
        // 2, real_name_success_name, becomes realNameSuccessName.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TitleBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 makes hasPendingBindings true until executeBindings runs.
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
        // No variables exist here, so true is returned for any id and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags completes the rebind, since nothing is bound to the views.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
