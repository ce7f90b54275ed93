/*
 * Keeps one list row's views in step with a GuarranTeeGameCsListItemViewModel. The image view and
 * the first text view follow the entity held in the model's observable entity field, and the
 * second text view gets the model's itemClick command. Setters and field callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock and updates only the views the bits cover.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.binding.viewadapter.image.ViewAdapter;
import com.evsatro.other.BR;

public class ItemGameCsListBindingImpl extends ItemGameCsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ShapeableImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Bit 0x1 means the entity field's value changed, 0x2 means a new view model, and 0x4 means a
     * full invalidate. Starting at -1 sets every bit, so nothing is skipped before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGameCsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four tagged views into an array indexed 0 to 3, which
        // the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGameCsListBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The 1 reserves a single local observable slot, used as slot 0 for the view model's
        // entity field.
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x4 lies inside both masks, 0x7 and 0x6, that
            // executeBindings tests, so this one bit redoes every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity(((androidx.databinding.ObservableField<com.evsatro.other.enity.GameCsEntity>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.other.enity.GameCsEntity> ViewModelEntity, int fieldId) {
        // Only a whole-value change of the field, which ObservableField.set reports, marks the
        // entity dirty. Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.core.binding.command.BindingCommand itemClickGetGoneCommand = null;
        androidx.databinding.ObservableField<com.evsatro.other.enity.GameCsEntity> viewModelEntity = null;
        com.evsatro.other.enity.GameCsEntity viewModelGetEntityGet = null;
        com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGetEntityGetGetHeadImage = null;
        java.lang.String age = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The click command is read only for bits 0x2 or 0x4. An entity-only change, flags
                // 0x1, gives 0x1 & 0x6 = 0 and leaves the click binding untouched.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.itemClick
                    itemClickGetGoneCommand = viewModel.itemClick;
                }
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // This also runs with a null field, so a previous registration is dropped when the
                // model or its entity field goes away.
                updateRegistration(0, viewModelEntity);

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelGetEntityGet = viewModelEntity.get();
                }

                // With no model, no field or an empty field, both the image URL and the local age
                // stay null and are bound as null.
                if (viewModelGetEntityGet != null) {
                    // read viewModel.entity.get().getHeadImage()
                    viewModelGetEntityGetGetHeadImage = viewModelGetEntityGet.getHeadImage();
                    // read viewModel.entity.get().getName()
                    age = viewModelGetEntityGet.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an entity change sets 0x1, and 0x1 & 0x7 = 1, so the image and the name are
            // refreshed here.
            ViewAdapter.setImageUri(this.mboundView1, viewModelGetEntityGetGetHeadImage, 0);
            TextViewBindingAdapter.setText(this.mboundView2, age);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, itemClickGetGoneCommand, false);
        }
    }
}
