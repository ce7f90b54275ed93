/*
 * Links the activity_real_name_error layout to its typed view fields without binding any data. The
 * constructor finds the views by id, and the dirty-flag methods keep the usual rebind bookkeeping
 * even though executeBindings has nothing to push.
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

public class ActivityRealNameErrorBindingImpl extends ActivityRealNameErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the array mapBindings returns. Slot 0 is the root
        // LinearLayout, so seven slots are requested.
        sViewsWithIds.put(R.id.real_name_error_bar, 1);
        sViewsWithIds.put(R.id.tv_error_title, 2);
        sViewsWithIds.put(R.id.real_name_error_msg, 3);
        sViewsWithIds.put(R.id.real_name_error_back, 4);
        sViewsWithIds.put(R.id.real_name_error_input, 5);
        sViewsWithIds.put(R.id.real_name_error_cs, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public ActivityRealNameErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observable slots. Each bindings index matches its field; for example, slot 4, the
        // real_name_error_back view, becomes realNameErrorBack.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TitleBar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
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
                // The single flag 0x1 keeps hasPendingBindings true until the next executeBindings
                // clears it.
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
        // There is no variable to set, so nothing is stored and true is returned whatever the id.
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
            // Clearing the flags is the whole rebind here, since no view takes a bound value.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
