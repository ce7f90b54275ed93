/*
 * Binds the system-permission screen layout. At class load, a table maps thirteen view IDs to
 * slots 1–13 of a bindings array. The public constructor has mapBindings fill a 14-slot array from
 * the inflated root, and the private constructor passes those slots to the superclass while
 * keeping slot 0 as the root LinearLayout. One long of dirty flags, guarded by synchronized(this),
 * records pending work: bit 0x1 for the view model and bit 0x2 for a full invalidation.
 * setViewModel and invalidateAll set bits and request a rebind; executeBindings later takes and
 * clears the bits, and no view here reads the view model.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivitySystemPermissionBindingImpl extends ActivitySystemPermissionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes the private constructor casts. For example,
        // R.id.system_permission_camera lands in slot 6 and becomes the first RelativeLayout
        // argument after the TitleBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_permission_bar, 1);
        sViewsWithIds.put(R.id.system_permission_info, 2);
        sViewsWithIds.put(R.id.system_permission_info_rule, 3);
        sViewsWithIds.put(R.id.system_permission_location, 4);
        sViewsWithIds.put(R.id.system_permission_location_rule, 5);
        sViewsWithIds.put(R.id.system_permission_camera, 6);
        sViewsWithIds.put(R.id.system_permission_camera_rule, 7);
        sViewsWithIds.put(R.id.system_permission_storage, 8);
        sViewsWithIds.put(R.id.system_permission_storage_rule, 9);
        sViewsWithIds.put(R.id.system_permission_contact, 10);
        sViewsWithIds.put(R.id.system_permission_contact_rule, 11);
        sViewsWithIds.put(R.id.system_permission_push, 12);
        sViewsWithIds.put(R.id.system_permission_push_rule, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySystemPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the 13 mapped IDs. sIncludes is null, so
        // no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySystemPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields this binding tracks. Arguments follow the
        // superclass parameter order, not slot order, so slot 1 (the TitleBar) comes first and
        // slot 2 (the info row) comes sixth.
        super(bindingComponent, root, 0
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root, so a later
        // lookup from that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 replaces any pending bits, and executeBindings
                // still runs because its mask 0x3 includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is outstanding. The all-ones starting value makes this
            // true before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID returns false so the caller can tell the
        // variable is not part of this layout. An object of the wrong type throws
        // ClassCastException at the cast.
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
            // Bit 0x1 marks the new view model. The property change is announced before the rebind
            // is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change ever marks a bit here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.core.base.BaseViewModel viewModel = mViewModel;

        // 0x3 covers both bits. The block is empty, so a pass only clears the flags.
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
