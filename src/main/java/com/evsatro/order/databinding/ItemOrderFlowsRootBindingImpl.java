/*
 * Keeps the item_order_flows_root views in step with an OrderDetailsRootFlowsItemViewModel by
 * recording changes as bits in mDirtyFlags and applying only the affected updates. setViewModel
 * and the listener callbacks reached through onFieldChange set bits under the instance lock and
 * ask for a rebind. executeBindings later takes and clears the mask, reads the model, re-registers
 * listeners on its observable fields, and pushes visibilities, a background, the name text and a
 * RecyclerView adapter to the views. Bit 0x40 comes from invalidateAll, which the constructor
 * calls, and it forces every update, including the layout manager setup that nothing else
 * triggers.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class ItemOrderFlowsRootBindingImpl extends ItemOrderFlowsRootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The dot layout has no binding tag, so it is found by its id and stored in slot 7, after
        // the seven tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.item_order_flows_root_dot_layout, 7);
    }
    /**
     * The root LinearLayout and the name TextView have no public field, so they are kept here; the
     * TextView receives the entity name.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemOrderFlowsRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots mapBindings fills: seven tagged views plus the one found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOrderFlowsRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves one listener slot per watched observable: top, entity, the child list, bottom
        // and sonView, matching the ids switched on in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the marker tags that let mapBindings find these views; the dot layout, found by
        // id, is not touched.
        this.itemOrderFlowsRootBottom.setTag(null);
        this.itemOrderFlowsRootDot.setTag(null);
        this.itemOrderFlowsRootDotTop.setTag(null);
        this.itemOrderFlowsRootRv.setTag(null);
        this.itemOrderFlowsRootSongView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x40, which every update mask below includes,
        // so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every update block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a change whose pass has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id this method accepts; any other id returns false so the
        // caller knows it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsRootFlowsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsRootFlowsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every update mask except the layout manager's, so a new model
            // re-reads each field, re-registers all listeners and rewrites those views.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's own viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slots 0 to 4
        // map to bits 0x1 to 0x10, and returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTop((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowVosEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderDetailsSonFlowsItemViewModels((androidx.databinding.ObservableList<com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsSonFlowsItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelBottom((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSonView((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTop(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTop, int fieldId) {
        // Only BR._all, the id an ObservableField reports when set, marks the field dirty; other
        // property ids return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowVosEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list notification carrying BR._all sets 0x4, which makes executeBindings call setAdapter
     * again with the current list.
     */
    private boolean onChangeViewModelOrderDetailsSonFlowsItemViewModels(androidx.databinding.ObservableList<com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsSonFlowsItemViewModel> ViewModelOrderDetailsSonFlowsItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottom(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSonView(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSonView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask inside the lock, so a change arriving while views are updated
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelTop = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottom = null;
        java.lang.String viewModelEntityName = null;
        com.evsatro.order.entity.OrderFlowVosEntity viewModelEntityGet = null;
        int viewModelBottomGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelSonView = null;
        int viewModelTopGet = 0;
        androidx.databinding.ObservableField<com.evsatro.order.entity.OrderFlowVosEntity> ViewModelEntity = null;
        // Read once, so the whole pass works from one model even if setViewModel runs meanwhile.
        com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsRootFlowsItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelDotBg = null;
        int viewModelSonViewGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsSonFlowsItemViewModel> viewModelOrderDetailsSonFlowsItemViewModelItemBinding = null;
        androidx.databinding.ObservableList<com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsSonFlowsItemViewModel> viewModelOrderDetailsSonFlowsItemViewModels = null;

        // 0x7f covers every bit; with a zero mask nothing is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x64 is list change 0x4 plus new model 0x20 plus full refresh 0x40; with a null
                // model both the item binding and the list stay null, and updateRegistration(2,
                // null) drops the old list listener.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.orderDetailsSonFlowsItemViewModelItemBinding
                        viewModelOrderDetailsSonFlowsItemViewModelItemBinding = viewModel.orderDetailsSonFlowsItemViewModelItemBinding;
                        // read ViewModel.orderDetailsSonFlowsItemViewModels
                        viewModelOrderDetailsSonFlowsItemViewModels = viewModel.orderDetailsSonFlowsItemViewModels;
                    }
                    updateRegistration(2, viewModelOrderDetailsSonFlowsItemViewModels);
                }


                // Example: setting top gives mask 0x1; 0x1 & 0x61 is nonzero, so top is re-read,
                // while blocks whose masks lack 0x1 are skipped and only the dot top visibility is
                // rewritten.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.top
                        ViewModelTop = viewModel.top;
                    }
                    // safeUnbox turns a null field or null value into 0, which is View.VISIBLE, so
                    // a missing top leaves the view shown.
                    updateRegistration(0, ViewModelTop);
                    // read ViewModel.top.get()
                    viewModelTopGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelTop != null ? ViewModelTop.get() : null);
                }


                // dotBg is a plain field with no listener, so a new drawable reaches the view only
                // after the model is set again or invalidateAll runs.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.dotBg
                        viewModelDotBg = viewModel.dotBg;
                    }
                }


                // If the entity field or its value is null, the name stays null and is passed to
                // the TextView as null.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.entity
                        ViewModelEntity = viewModel.entity;
                    }
                    updateRegistration(1, ViewModelEntity);


                    if (ViewModelEntity != null) {
                        // read ViewModel.entity.get()
                        viewModelEntityGet = ViewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read ViewModel.entity.get().getName()
                        viewModelEntityName = viewModelEntityGet.getName();
                    }
                }


                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.bottom
                        ViewModelBottom = viewModel.bottom;
                    }
                    updateRegistration(3, ViewModelBottom);
                    // read ViewModel.bottom.get()
                    viewModelBottomGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBottom != null ? ViewModelBottom.get() : null);
                }


                // Same pattern as top and bottom: a null sonView field or value unboxes to 0,
                // View.VISIBLE.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.sonView
                        ViewModelSonView = viewModel.sonView;
                    }
                    updateRegistration(4, ViewModelSonView);
                    // read ViewModel.sonView.get()
                    viewModelSonViewGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSonView != null ? ViewModelSonView.get() : null);
                }
        }
        // Each write repeats the mask of the block that computed its value, so a view is written
        // only when its inputs were just re-read.
        if ((dirtyFlags & 0x68L) != 0) {

            // The Integer held by bottom goes straight to setVisibility, so it has to be
            // View.VISIBLE, INVISIBLE or GONE.
            this.itemOrderFlowsRootBottom.setVisibility(viewModelBottomGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemOrderFlowsRootDot, viewModelDotBg);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.itemOrderFlowsRootDotTop.setVisibility(viewModelTopGet);
        }
        // Masked by 0x40 alone, so the linear layout manager is set on full refreshes and not when
        // the model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.itemOrderFlowsRootRv, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The trailing null arguments leave the library's optional adapter settings unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemOrderFlowsRootRv, viewModelOrderDetailsSonFlowsItemViewModelItemBinding, viewModelOrderDetailsSonFlowsItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.itemOrderFlowsRootSongView.setVisibility(viewModelSonViewGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): entity
        flag 2 (0x4L): orderDetailsSonFlowsItemViewModels
        flag 3 (0x8L): bottom
        flag 4 (0x10L): sonView
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
