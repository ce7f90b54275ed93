/*
 * Links activity_routing_view to its typed button and edit text fields without binding any data.
 * The constructor finds every view by id through mapBindings. invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one dirty flag.
 */
package com.evsatro.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.R;

public class ActivityRoutingViewBindingImpl extends ActivityRoutingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 1 to 7, and slot 0 holds the root LinearLayoutCompat, giving the eight
        // slots requested below.
        sViewsWithIds.put(R.id.et_h5, 1);
        sViewsWithIds.put(R.id.btn_go_h5, 2);
        sViewsWithIds.put(R.id.btn_go_h5_2, 3);
        sViewsWithIds.put(R.id.btn_clean, 4);
        sViewsWithIds.put(R.id.et_h5_host, 5);
        sViewsWithIds.put(R.id.btn_save_h5_host, 6);
        sViewsWithIds.put(R.id.tv_server_env, 7);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public ActivityRoutingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRoutingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // No observable slots. The indices are not in field order; for example, slot 4, btn_clean,
        // becomes btnClean, and slot 1, et_h5, becomes etH5.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[6]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[5]
            , (AppCompatButton) bindings[7]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 leaves a rebind pending until executeBindings clears it.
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
        // No variables exist, so the id is ignored and true is returned.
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
            // Only resets the flags, since none of these views receives a bound value.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
