/*
 * Concrete binding for a safe-centre document row. setViewModel, and whole-object changes in the
 * model's count or entity observables, set dirty bits and request a rebind; executeBindings takes
 * and clears the bits under the lock and rewrites only the parts whose inputs changed. Each pass
 * re-registers the observables it reads, so the row tracks the current model's fields and drops
 * the old ones.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;

/**
 * Binds a document row: its number (count), the document's title, and a click on the row that
 * opens it. Flags: 0x1 viewModel.count, 0x2 viewModel.entity, 0x4 viewModel, 0x8 full invalidation.
 */
public class ItemSafeTitleDetailBindingImpl extends ItemSafeTitleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id: all three views carry binding expressions and are found by
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSafeTitleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSafeTitleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is used for count, slot 1 for entity.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapping tag is cleared once the array is built; setRootTag then links root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks below, so a new model rewrites both texts and the click
            // handler.
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding's viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count: an ObservableField's set reports BR._all, so count maps
        // to bit 0x1 and entity to 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    // For example localFieldId 1 gives 1L << 1 = 0x2, the entity bit.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleDetailItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
        java.lang.String viewModelCountGet = null;
        androidx.databinding.ObservableField<com.evsatro.main.entity.DocumentSortDetailListEntity> viewModelEntity = null;
        com.evsatro.main.entity.DocumentSortDetailListEntity viewModelEntityGet = null;
        java.lang.String viewModelEntityTitle = null;
        com.evsatro.core.binding.command.BindingCommand viewModelItemClick = null;

        // 0xd = 0x1 | 0x4 | 0x8: count changed, new model, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.count;
            }
            // Moves listener slot 0 to the current count field; passing null drops the old
            // listener.
            updateRegistration(0, viewModelCount);
            if (viewModelCount != null) {
                viewModelCountGet = viewModelCount.get();
            }
            // The number is shown as stored; with no model or count the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountGet);
        }
        // 0xe = 0x2 | 0x4 | 0x8: a new entity redraws the title without touching the number.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.entity;
            }
            // Listener slot 1 now follows this model's entity, or is dropped when there is none.
            updateRegistration(1, viewModelEntity);
            if (viewModelEntity != null) {
                viewModelEntityGet = viewModelEntity.get();
            }
            // With no entity the title stays null and the text is cleared, so no earlier title
            // remains.
            if (viewModelEntityGet != null) {
                // read viewModel.entity.get().title
                viewModelEntityTitle = viewModelEntityGet.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityTitle);
        }
        // 0xc = 0x4 | 0x8: the click command is read only on a new model or full invalidation,
        // never on a field change.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.itemClick
                viewModelItemClick = viewModel.itemClick;
            }
            // Sets the whole row's click from itemClick, which is null when no model is bound.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
