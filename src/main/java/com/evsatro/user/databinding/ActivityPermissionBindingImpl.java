/*
 * Links the activity_permission views to the binding but writes no values into them.
 * executeBindings only consumes the dirty flags, because nothing on the view model is read.
 * setViewModel stores the model, sets bit 0x1, notifies listeners and requests a rebind.
 * invalidateAll resets the flags to 0x2. All five views with ids get fixed slots in sViewsWithIds,
 * and the root LinearLayout takes slot 0.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 hold the title bar, the system row, the two switches and the SDK row, in
        // the order the superclass constructor expects them.
        sViewsWithIds.put(R.id.permission_bar, 1);
        sViewsWithIds.put(R.id.permission_system, 2);
        sViewsWithIds.put(R.id.permission_swicth, 3);
        sViewsWithIds.put(R.id.permission_silent_update_switch, 4);
        sViewsWithIds.put(R.id.permission_sdk, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes permissionBar, slot 5 permissionSdk, slot 4 permissionSilentUpdateSwitch,
        // slot 3 permissionSwicth and slot 2 permissionSystem.
        super(bindingComponent, root, 0
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.evsatro.res.switchView.SwitchButton) bindings[4]
            , (com.evsatro.res.switchView.SwitchButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which lies inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value counts as pending until the first executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel id. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.core.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.core.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x1 before notifying, so the next pass sees the new model even though
            // nothing reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this clear, hasPendingBindings returns false unless a new change sets a bit.
            mDirtyFlags = 0;
        }
        com.evsatro.core.base.BaseViewModel viewModel = mViewModel;

        // The masked block is empty, so a rebind here only clears flags and leaves every view as
        // it was.
        if ((dirtyFlags & 0x3L) != 0) {

        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
