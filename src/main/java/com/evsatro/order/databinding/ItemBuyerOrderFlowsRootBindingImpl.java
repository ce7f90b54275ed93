/*
 * Keeps one buyer order flow row in step with its BuyerOrderDetailsRootFlowsItemViewModel. Three
 * observable integers set the visibility of the top, bottom and son views. The entity's name fills
 * a TextView, a drawable becomes the dot background, and an observable list feeds the nested
 * RecyclerView. Each source owns one bit in mDirtyFlags: setViewModel and the onChange handlers
 * set bits, requestRebind schedules a pass, and executeBindings writes only the views whose bits
 * are set. Observables are registered inside executeBindings, so they are watched only after a
 * pass has run.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsSonFlowsItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemBuyerOrderFlowsRootBindingImpl extends ItemBuyerOrderFlowsRootBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the dot layout is found by id, at slot 7. Slots 0 to 6 are the root and the six
        // views written in executeBindings, which mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.item_order_flows_root_dot_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The entity name TextView has no public field, so it is reached only through this reference.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemBuyerOrderFlowsRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBuyerOrderFlowsRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field ids, 0 to 4, are reserved for the observables registered in
        // executeBindings: top, entity, the son item list, bottom and sonView, in that order.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.itemOrderFlowsRootBottom.setTag(null);
        this.itemOrderFlowsRootDot.setTag(null);
        this.itemOrderFlowsRootDotTop.setTag(null);
        this.itemOrderFlowsRootRv.setTag(null);
        this.itemOrderFlowsRootSongView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with flag 0x40, so the first pass runs every block, including the one-time layout
        // manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No setter or observer here sets bit 6. Because every mask in executeBindings
            // includes it, an invalidation reruns all blocks, and the block that tests 0x40 alone
            // runs only after invalidateAll.
            mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is accepted; the cast throws ClassCastException for an object of
        // another type. Any other id returns false, so the caller learns that this layout has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel ViewModel) {
        // The model is stored before bit 5 (0x20) is set. Every data mask includes that bit, so
        // the next pass rereads every field of the new model. requestRebind only schedules that
        // pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is top, 1 entity, 2 the son item
        // list, 3 bottom and 4 sonView. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTop((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowVosEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderDetailsSonFlowsItemViewModels((androidx.databinding.ObservableList<com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsSonFlowsItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelBottom((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSonView((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTop(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTop, int fieldId) {
        switch (fieldId) {
            // Only a whole-value notification (BR._all, which ObservableField.set sends) marks the
            // flag; any other field id is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowVosEntity> ViewModelEntity, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * List changes arrive here with field id BR._all, so any change to the son item list sets 0x4
     * and the adapter block runs again.
     */
    private boolean onChangeViewModelOrderDetailsSonFlowsItemViewModels(androidx.databinding.ObservableList<com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsSonFlowsItemViewModel> ViewModelOrderDetailsSonFlowsItemViewModels, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBottom(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottom, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSonView(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSonView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTopGet = null;
        androidx.databinding.ObservableList<com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsSonFlowsItemViewModel> viewModelOrderDetailsSonFlowsItemViewModels = null;
        int viewModelBottomViewVISIBLEViewGONE = 0;
        int viewModelSonViewViewVISIBLEViewGONE = 0;
        int viewModelTopViewVISIBLEViewGONE = 0;
        com.evsatro.order.ui.activity.buyerOrder.flows.BuyerOrderDetailsRootFlowsItemViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSonViewGetValue = null;
        java.lang.Integer viewModelBottomGetValue = null;
        java.lang.String viewModelEntityEntityName = null;
        com.evsatro.order.entity.OrderFlowVosEntity viewModelEntityGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSonView = null;
        ItemBinding<BuyerOrderDetailsSonFlowsItemViewModel> viewModelOrderDetailsSonFlowsItemViewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBottom = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTop = null;
        android.graphics.drawable.Drawable viewModelDotBg = null;
        androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowVosEntity> viewModelEntity = null;

        // 0x7f covers bits 0 to 6, and each block below tests its own source bit together with
        // 0x60 (the model bit and the invalidation bit). For example, if only viewModel.top
        // changes the flags are 0x1, so only the 0x61 block reads top and only
        // itemOrderFlowsRootDotTop is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDetailsSonFlowsItemViewModelItemBinding
                        viewModelOrderDetailsSonFlowsItemViewModelItemBinding = viewModel.orderDetailsSonFlowsItemViewModelItemBinding;
                        // read viewModel.orderDetailsSonFlowsItemViewModels
                        viewModelOrderDetailsSonFlowsItemViewModels = viewModel.orderDetailsSonFlowsItemViewModels;
                    }

                    // Registers the current list under id 2 and drops any earlier registration. A
                    // null model registers null, which stops observing the old list.
                    updateRegistration(2, viewModelOrderDetailsSonFlowsItemViewModels);
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.top
                        viewModelTop = viewModel.top;
                    }

                    updateRegistration(0, viewModelTop);


                    // A null model, null top or null value unboxes to 0, which is View.VISIBLE.
                    // Otherwise the Integer goes straight to setVisibility, so top must hold
                    // VISIBLE (0), INVISIBLE (4) or GONE (8); GONE (8), for example, hides
                    // itemOrderFlowsRootDotTop.
                    if (viewModelTop != null) {
                        // read viewModel.top.get()
                        viewModelTopGet = viewModelTop.get();
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.top.get())
                        viewModelTopViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelTopGet);
            }
            // dotBg is a plain field, not an observable, so it is read only when the model is set
            // or the binding is invalidated. A drawable assigned later shows only after one of
            // those happens.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.dotBg
                        viewModelDotBg = viewModel.dotBg;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }

                    updateRegistration(1, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGetValue = viewModelEntity.get();
                    }


                    // The name stays null when the model, the entity field or its value is null,
                    // and that null is what the text view receives.
                    if (viewModelEntityGetValue != null) {
                        // read viewModel.entity.get().getName()
                        viewModelEntityEntityName = viewModelEntityGetValue.getName();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bottom
                        viewModelBottom = viewModel.bottom;
                    }

                    updateRegistration(3, viewModelBottom);


                    // bottom follows the same null-to-VISIBLE rule as top and drives
                    // itemOrderFlowsRootBottom.
                    if (viewModelBottom != null) {
                        // read viewModel.bottom.get()
                        viewModelBottomGetValue = viewModelBottom.get();
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.bottom.get())
                        viewModelBottomViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelBottomGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sonView
                        viewModelSonView = viewModel.sonView;
                    }

                    updateRegistration(4, viewModelSonView);


                    // sonView follows the same rule and drives itemOrderFlowsRootSongView.
                    if (viewModelSonView != null) {
                        // read viewModel.sonView.get()
                        viewModelSonViewGetValue = viewModelSonView.get();
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.sonView.get())
                        viewModelSonViewViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelSonViewGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            this.itemOrderFlowsRootBottom.setVisibility(viewModelBottomViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemOrderFlowsRootDot, viewModelDotBg);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.itemOrderFlowsRootDotTop.setVisibility(viewModelTopViewVISIBLEViewGONE);
        }
        // Runs only on passes started by invalidateAll, such as the first one after construction,
        // so model changes never replace the linear layout manager.
        if ((dirtyFlags & 0x40L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.itemOrderFlowsRootRv, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        // Gives the adapter the item binding and items read above whenever the model or the list
        // changes; null is passed for the remaining adapter arguments.
        if ((dirtyFlags & 0x64L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemOrderFlowsRootRv, viewModelOrderDetailsSonFlowsItemViewModelItemBinding, viewModelOrderDetailsSonFlowsItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.itemOrderFlowsRootSongView.setVisibility(viewModelSonViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityEntityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.top
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel.orderDetailsSonFlowsItemViewModels
        flag 3 (0x8L): viewModel.bottom
        flag 4 (0x10L): viewModel.sonView
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
