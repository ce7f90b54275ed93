/*
 * Binds an item_guarran_game_cs_list row to a GuarranTeeGameCsListItemViewModel. The entity inside
 * the model's observable entity field supplies an image URL and a name, and the model's itemClick
 * command is attached to the second text view. Setters and field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then swaps the bits out under the lock,
 * touches only the views those bits cover, and re-registers slot 0 on the entity field.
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

public class ItemGuarranGameCsListBindingImpl extends ItemGuarranGameCsListBinding {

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
     * 0x1 means the entity value changed, 0x2 the view model was replaced, and 0x4 a full
     * invalidate. -1 has all bits set, so nothing is skipped before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemGuarranGameCsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemGuarranGameCsListBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // One local observable slot, slot 0, for the entity field.
        super(bindingComponent, root, 1
        );
        // The array is indexed 0 to 3 as mapBindings numbered the views; the root is at index 0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first binding pass right after construction; without a model the views are
        // bound to null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.viewModel is accepted; false tells the caller that any other id was not
        // consumed.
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
            // ORs 0x2 into any bits already pending, so an earlier entity change is not lost when
            // the model is replaced.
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
        // ObservableField.set signals a whole-value change, the only kind this slot reacts to.
        // Returning true makes the base class schedule executeBindings.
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
            // Taking and zeroing the flags together under the lock keeps any change made during
            // this pass for the next pass.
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

            // Mask 0x6 leaves out the entity bit, so only a new model or a full invalidate reads
            // itemClick again.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.itemClick
                itemClickGetGoneCommand = viewModel.itemClick;
            }
            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.entity;
            }
            // Passing null here unregisters whatever field slot 0 watched before, so a detached
            // model stops triggering rebinds.
            updateRegistration(0, viewModelEntity);

            if (viewModelEntity != null) {
                // read viewModel.entity.get()
                viewModelGetEntityGet = viewModelEntity.get();
            }

            // Without an entity, the image URL and the name held in age both stay null.
            if (viewModelGetEntityGet != null) {
                // read viewModel.entity.get().getHeadImage()
                viewModelGetEntityGetGetHeadImage = viewModelGetEntityGet.getHeadImage();
                // read viewModel.entity.get().getName()
                age = viewModelGetEntityGet.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after invalidateAll the flags are 0x4. 0x4 & 0x7 = 4 and 0x4 & 0x6 = 4, so
            // the image, the name and the click binding are all applied.
            ViewAdapter.setImageUri(this.mboundView1, viewModelGetEntityGetGetHeadImage, 0);
            TextViewBindingAdapter.setText(this.mboundView2, age);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, itemClickGetGoneCommand, false);
        }
    }
}
