/*
 * Drives two TextViews from AccountBindViewModel. mboundView1 shows wxBindStr in wxBindColor and
 * runs the bind command on click, and mboundView2 shows wxFollowStr in wxFollowColor and runs
 * follow. The four ObservableFields are watched under local ids 0 to 3, and a change reaches
 * onFieldChange, which sets that field's own dirty bit. setViewModel sets 0x10, and invalidateAll
 * resets the flags to 0x20. executeBindings takes the flags, reads and re-registers only the
 * fields whose masks match, and updates only the matching view properties. The bit layout is
 * listed in the flag mapping at the end of the class.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityOtherAccountBindBindingImpl extends ActivityOtherAccountBindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the TitleBar gets a fixed slot, number 3. The root and the two TextViews are found
        // by their binding tags.
        sViewsWithIds.put(R.id.account_bind_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityOtherAccountBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the bound TextViews, and 3 is the
        // TitleBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOtherAccountBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match the registration ids 0 to 3 used with updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.evsatro.res.bar.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x30 to 0x38), so a full
                // invalidation rereads every field and command and resets every setter.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, or the all-ones starting value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled. Other ids return false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.otherAccountBind.AccountBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.otherAccountBind.AccountBindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a new view model causes all six values to be read
            // again. Fields of the previous model are unregistered when updateRegistration
            // receives the new references.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the id that updateRegistration uses for the same field,
        // otherwise a change would set another field's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWxBindStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWxBindColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelWxFollowStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWxFollowColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWxBindStr(androidx.databinding.ObservableField<java.lang.String> ViewModelWxBindStr, int fieldId) {
        // Only BR._all is handled, which is the id ObservableField reports when its value is set.
        // Returning true makes ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the colour field registered as id 1. It sets bit 0x2.
     */
    private boolean onChangeViewModelWxBindColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWxBindColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the field registered as id 2 and sets bit 0x4.
     */
    private boolean onChangeViewModelWxFollowStr(androidx.databinding.ObservableField<java.lang.String> ViewModelWxFollowStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the field registered as id 3 and sets bit 0x8.
     */
    private boolean onChangeViewModelWxFollowColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWxFollowColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a field that changes during this
            // pass sets a new bit and causes one more pass.
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.otherAccountBind.AccountBindViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelBind = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWxBindStr = null;
        java.lang.String viewModelWxBindStrGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelWxBindColor = null;
        java.lang.Integer viewModelWxBindColorGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelFollow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWxFollowStr = null;
        java.lang.String viewModelWxFollowStrGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelWxFollowColor = null;
        java.lang.Integer viewModelWxFollowColorGet = null;

        // 0x3f is the union of all six bits, so no value is read when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The commands are plain fields rather than observables, so they are read again only
            // for 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bind
                        viewModelBind = viewModel.bind;
                    }
            }
            // 0x31 is this field's bit 0x1 plus 0x30. For example, wxBindStr.set raises only 0x1,
            // so just this read and the matching setText run.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.wxBindStr
                        viewModelWxBindStr = viewModel.wxBindStr;
                    }
                    // Registration happens even when the field is null, so a field from an earlier
                    // view model stops being observed.
                    updateRegistration(0, viewModelWxBindStr);
                    if (viewModelWxBindStr != null) {
                        // read viewModel.wxBindStr.get()
                        viewModelWxBindStrGet = viewModelWxBindStr.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.wxBindColor
                        viewModelWxBindColor = viewModel.wxBindColor;
                    }
                    // Registers the colour field as id 1 under the same rule, using mask 0x32.
                    updateRegistration(1, viewModelWxBindColor);
                    if (viewModelWxBindColor != null) {
                        // read viewModel.wxBindColor.get()
                        viewModelWxBindColorGet = viewModelWxBindColor.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.follow
                        viewModelFollow = viewModel.follow;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.wxFollowStr
                        viewModelWxFollowStr = viewModel.wxFollowStr;
                    }
                    // Registered as id 2, using mask 0x34, which is bit 0x4 plus 0x30.
                    updateRegistration(2, viewModelWxFollowStr);
                    if (viewModelWxFollowStr != null) {
                        // read viewModel.wxFollowStr.get()
                        viewModelWxFollowStrGet = viewModelWxFollowStr.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.wxFollowColor
                        viewModelWxFollowColor = viewModel.wxFollowColor;
                    }
                    // Registered as id 3, using mask 0x38, which is bit 0x8 plus 0x30.
                    updateRegistration(3, viewModelWxFollowColor);
                    if (viewModelWxFollowColor != null) {
                        // read viewModel.wxFollowColor.get()
                        viewModelWxFollowColorGet = viewModelWxFollowColor.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBind, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelFollow, false);
        }
        // The text is set whenever bit 0x1 or a view-model-wide bit is dirty, even if the value
        // read is null.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelWxBindStrGet);
        }
        // safeUnbox turns a null Integer into 0, so a missing model or an empty field sets colour
        // 0, which is fully transparent.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.mboundView1.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelWxBindColorGet));
        }
        // Runs for bit 0x4 or 0x30, independent of the first TextView's updates.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWxFollowStrGet);
        }
        // Also unboxes null to 0, so the follow text becomes transparent when no colour is
        // available.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.mboundView2.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(viewModelWxFollowColorGet));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wxBindStr
        flag 1 (0x2L): viewModel.wxBindColor
        flag 2 (0x4L): viewModel.wxFollowStr
        flag 3 (0x8L): viewModel.wxFollowColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
