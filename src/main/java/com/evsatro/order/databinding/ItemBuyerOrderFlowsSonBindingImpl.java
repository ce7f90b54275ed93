/*
 * Binds one order-flow row: a RelativeLayout root with two TextViews that show the name and create
 * time of the OrderFlowEntity held in the view model's observable entity field, both tinted with
 * the view model's color_2. Setting the view model, or a change to the entity field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * instance lock, reads the values, and writes only the views whose bits are set. Bit 0x1 tracks
 * the entity field, 0x2 the view model, and 0x4 a full refresh from invalidateAll.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;

public class ItemBuyerOrderFlowsSonBindingImpl extends ItemBuyerOrderFlowsSonBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings collects only the tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no views are looked up by id alone; the three bound views are all found through
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBuyerOrderFlowsSonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array, and the private constructor reads indexes 0
        // (root), 1 and 2 (the two TextViews).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBuyerOrderFlowsSonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for viewModel.entity and filled by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags once each view is captured, so the tags are not read again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a full first bind so the row is filled before any variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it passes both masks in executeBindings: 0x4 & 0x7 = 4
                // rebinds the text and 0x4 & 0x6 = 4 reapplies the color.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new view model, an entity change or a full invalidation, counts
            // as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel, telling the caller that this
        // binding did not take the value.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsSonFlowsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsSonFlowsItemViewModel ViewModel) {
        // The field is stored before the 0x2 bit is set, so a bind triggered by that bit reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (viewModel.entity) is observed; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowEntity> ViewModelEntity, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks 0x1 and returns true so the base class
            // schedules a rebind; a notification for a specific property id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityName = null;
        androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowEntity> viewModelEntity = null;
        int viewModelColor2 = 0;
        com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsSonFlowsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityCreateTime = null;
        com.evsatro.order.entity.OrderFlowEntity viewModelEntityGet = null;

        // Mask 0x7 means any of the three bits; each value read below stays null or 0 when its
        // source is null.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.color_2
                    viewModelColor2 = (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) ? viewModel.color_2 : 0;
                    // read viewModel.entity
                    viewModelEntity = (viewModel != null) ? viewModel.entity : null;

                    // Moves the listener in slot 0 onto the current entity field, so a new view
                    // model stops updates from the old field; a null field leaves the slot with
                    // nothing to observe.
                    updateRegistration(0, viewModelEntity);


                    // A null entity field leaves viewModelEntityGet null, so both texts are bound
                    // as null.
                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // With no entity, the name and create time stay null and setText is called
                    // with null.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getName()
                        viewModelEntityName = viewModelEntityGet.getName();
                        // read viewModel.entity.get().getCreateTime()
                        viewModelEntityCreateTime = viewModelEntityGet.getCreateTime();
                    }
        }
        // The text is rewritten on every bit, including an entity-only change (0x1).
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityCreateTime);
        }
        // The color is applied only for a view-model or full bind; for an entity-only change, 0x1
        // & 0x6 = 0, so the color left at 0 above is never written.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTextColor(viewModelColor2);
            this.mboundView2.setTextColor(viewModelColor2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
