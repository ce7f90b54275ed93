/*
 * Keeps gameImg, linear and a text view of item_consult_list in step with an
 * ItdGuaranTeeItemViewModel. setViewModel and changes to the observed enity field set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and pushes only the values whose flags are set. The flags are state shared between the
 * setter, the change callback and the binding pass, so the methods that read or change them do so
 * inside synchronized(this).
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;

public class ItemConsultListBindingImpl extends ItemConsultListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is mapped by id alone, so all three slots come from views the layout
        // binds.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemConsultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers used by the casts: 0 is the root linear, 1 is gameImg and 2 is the text view
     * that receives the name.
     */
    private ItemConsultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only viewModel.enity is observed, in registration
        // slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Drops the layout tags used to locate these views during mapping.
        this.gameImg.setTag(null);
        this.linear.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass pushes all values, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 lies inside both masks that executeBindings tests
                // (0x7 and 0x6), so this flag alone forces a full rebind.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls within both the 0x7 and 0x6 masks, so a new view model refreshes the
            // image, the text and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings, so this object is viewModel.enity.
                return onChangeViewModelEnity((androidx.databinding.ObservableField<com.evsatro.other.enity.ConsultListEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnity(androidx.databinding.ObservableField<com.evsatro.other.enity.ConsultListEntity> ViewModelEnity, int fieldId) {
        // Only a whole-field change (BR._all), which ObservableField reports on set, marks enity
        // dirty; returning true lets ViewDataBinding schedule the rebind.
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
        // The flags are read and cleared together, so a change that arrives during this pass sets
        // fresh bits and triggers its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.other.ui.activity.intermediaryGuarantee.ItdGuaranTeeItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEnityName = null;
        java.lang.String viewModelEnityHeadImage = null;
        com.evsatro.other.enity.ConsultListEntity viewModelEnity = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOnClickSendResume = null;
        androidx.databinding.ObservableField<com.evsatro.other.enity.ConsultListEntity> viewModelEnity1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.enity
                viewModelEnity1 = viewModel.enity;
            }
            // Re-registering on each pass moves the listener to the current enity field, or drops
            // it when the view model is null.
            updateRegistration(0, viewModelEnity1);


            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelEnity1 != null) {
                    // read viewModel.enity.get()
                    viewModelEnity = viewModelEnity1.get();
                }


                if (viewModelEnity != null) {
                    // read viewModel.enity.get().headImage
                    viewModelEnityHeadImage = viewModelEnity.getHeadImage();
                    // read viewModel.enity.get().name
                    viewModelEnityName = viewModelEnity.getName();
                }
            }
        // Example: if only enity changed, dirtyFlags is 0x1. Since 0x1 & 0x7 is non-zero, the
        // image and name are updated; since 0x1 & 0x6 is zero, the click command is left as bound.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onClickSendResume
                    viewModelOnClickSendResume = viewModel.onClickSendResume;
                }
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or a null entity, both values stay null and null is still
            // passed to both adapters.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.gameImg, viewModelEnityHeadImage, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEnityName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.linear, viewModelOnClickSendResume, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
