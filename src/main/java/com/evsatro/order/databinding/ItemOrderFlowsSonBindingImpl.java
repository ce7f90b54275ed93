/*
 * Binds an OrderDetailsSonFlowsItemViewModel to the name and time text views of the
 * item_order_flows_son layout. A small bit mask, set under the instance lock, records whether the
 * entity value changed, the model was replaced or a full refresh was asked for. executeBindings
 * takes and clears that mask, re-registers the listener on the entity field and writes the
 * entity's name and creation time. It applies the model's color_2 to both views only when the
 * model itself changed or everything was invalidated.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;

public class ItemOrderFlowsSonBindingImpl extends ItemOrderFlowsSonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no views found by id, so all three views are located by their
        // binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemOrderFlowsSonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root RelativeLayout at 0, tvName at 1 and tvTime at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderFlowsSonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 listener slot, used for the entity field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets 0x4, which both update masks include, so the first pass writes both text and
        // colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every update.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsSonFlowsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsSonFlowsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new model rewrites the text and the colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowEntity> ViewModelEntity, int fieldId) {
        // Only BR._all, reported when the ObservableField is set, marks the entity dirty; that
        // re-runs the text writes but not the colour writes.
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
        // Copies and clears the mask inside the lock, so a change arriving during the update sets
        // new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityCreateTime = null;
        com.evsatro.order.entity.OrderFlowEntity viewModelEntityGet = null;
        com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsSonFlowsItemViewModel viewModel = mViewModel;
        int viewModelColor_2 = 0;
        androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowEntity> ViewModelEntity = null;
        java.lang.String viewModelEntityName = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // 0x6 leaves out the entity bit: color_2 is a plain int with no listener, so a new
                // value shows only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.color_2
                        viewModelColor_2 = viewModel.color_2;
                    }
                }

                // Runs for any set bit, so the entity listener is re-registered on every pass;
                // with a null model, updateRegistration(0, null) drops it.
                if (viewModel != null) {
                    // read ViewModel.entity
                    ViewModelEntity = viewModel.entity;
                }
                updateRegistration(0, ViewModelEntity);


                if (ViewModelEntity != null) {
                    // read ViewModel.entity.get()
                    viewModelEntityGet = ViewModelEntity.get();
                }


                // With no entity value both strings stay null and reach the text views as null.
                if (viewModelEntityGet != null) {
                    // read ViewModel.entity.get().createTime
                    viewModelEntityCreateTime = viewModelEntityGet.getCreateTime();
                    // read ViewModel.entity.get().name
                    viewModelEntityName = viewModelEntityGet.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelEntityCreateTime);
        }
        // Example: a color_2 of 0, which is also what remains when the model is null, gives both
        // views a fully transparent text colour, since setTextColor reads the int as ARGB.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvName.setTextColor(viewModelColor_2);
            this.tvTime.setTextColor(viewModelColor_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
