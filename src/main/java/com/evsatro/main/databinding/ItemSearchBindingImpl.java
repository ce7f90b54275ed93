/*
 * Binds a SearchItemViewModel to a row of three views: a LinearLayout root, a ShapeableImageView
 * and a TextView. setViewModel or setVariable stores the model, sets a dirty bit and requests a
 * rebind. executeBindings later reads those bits, pulls showText, itemClick and entity from the
 * model, and pushes them into the views. The entity ObservableField is registered as local field
 * 0, so its change callbacks set bit 0x1 and only the image is refreshed. mDirtyFlags is shared by
 * all these paths and is only read or written under the object's lock.
 */
package com.evsatro.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.main.BR;

public class ItemSearchBindingImpl extends ItemSearchBinding {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 3 entries, with slots 0 to 2 matching
        // the three views stored below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields this binding tracks; only the model's
        // entity field uses slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all bit; it lies inside both masks 0x6 and 0x7 in executeBindings, so
            // every view is written.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller can
        // tell it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.search.SearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.main.ui.activity.search.SearchItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the model reference itself changed; it selects both the click and text
            // block (mask 0x6) and the image block (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entity field registered in executeBindings; any other slot reports
                // no change.
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelEntity, int fieldId) {
        // Only a whole-field change is handled, which is the BR._all id ObservableField sends on
        // set; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityMoveIconUrl = null;
        com.evsatro.base.common.GameEntity viewModelEntityGetValue = null;
        android.text.SpannableStringBuilder viewModelShowText = null;
        BindingCommand viewModelItemClick = null;
        com.evsatro.main.ui.activity.search.SearchItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> viewModelEntity = null;

        // Mask 0x7 covers entity (0x1), model (0x2) and all (0x4). Example: an entity-only change
        // gives dirtyFlags 0x1, so values are read here but the 0x6 block below is skipped and
        // only the image is set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showText
                    viewModelShowText = viewModel.showText;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }


                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Re-registers slot 0 on every matching pass, so replacing the model moves the
                // listener to the new entity field; a null field unregisters it.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGetValue = viewModelEntity.get();
                }


                // A null model, field or value leaves the URL null, and that null is still passed
                // to setImageUri.
                if (viewModelEntityGetValue != null) {
                    // read viewModel.entity.get().moveIconUrl
                    viewModelEntityMoveIconUrl = viewModelEntityGetValue.getMoveIconUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model set, a null command and null text are passed to the adapters.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelShowText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityMoveIconUrl, 0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
