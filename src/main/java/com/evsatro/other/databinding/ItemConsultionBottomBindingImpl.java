/*
 * Keeps the item_consultion_bottom views in step with a MyConsultionBottomItemViewModel:
 * problemTitle shows entity, itemLine is hidden or shown from isFirst, and itemRela runs
 * consultClick. Two observable fields are watched, entity in slot 0 and isFirst in slot 1. Each
 * change to them, like setViewModel, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask matches, so an isFirst change touches just itemLine.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ItemConsultionBottomBindingImpl extends ItemConsultionBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view_circular is mapped by id into slot 3 so that it can be handed to the base class,
        // though no value is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_circular, 3);
    }

    public ItemConsultionBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts below: 0 is the root itemRela, 1 is problemTitle, 2 is
        // itemLine and 3 is viewCircular.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemConsultionBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because entity and isFirst are both observed.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.itemLine.setTag(null);
        this.itemRela.setTag(null);
        this.problemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xd, 0xc and 0xe), so this
                // flag alone makes the next pass refresh all three bound views.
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
            setViewModel((com.evsatro.other.ui.activity.consultationResponse.MyConsultionBottomItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.other.ui.activity.consultationResponse.MyConsultionBottomItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks too, since a new view model can change the text, the click
            // command and the line's visibility at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls in executeBindings: 0 for entity and 1 for
        // isFirst.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFirst((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<java.lang.String> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 falls only within the 0xd mask, so an entity change updates
                    // problemTitle alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirst(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x2 falls only within the 0xe mask, so an isFirst change updates
                    // itemLine alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so bits set by a change during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.other.ui.activity.consultationResponse.MyConsultionBottomItemViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelConsultClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEntity = null;
        java.lang.String viewModelEntityGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFirst = null;
        java.lang.Boolean viewModelIsFirstGet = null;
        boolean safeUnboxViewModelIsFirstGet = false;
        int viewModelIsFirstViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines entity, view model and full invalidation: 0x1 | 0x4 | 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    // Moves the listener to the current entity field, or removes it when the view
                    // model is null.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.consultClick
                        viewModelConsultClick = viewModel.consultClick;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFirst
                        viewModelIsFirst = viewModel.isFirst;
                    }
                    // Same for isFirst, which uses registration slot 1.
                    updateRegistration(1, viewModelIsFirst);


                    if (viewModelIsFirst != null) {
                        // read viewModel.isFirst.get()
                        viewModelIsFirstGet = viewModelIsFirst.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirst.get())
                    safeUnboxViewModelIsFirstGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxViewModelIsFirstGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read ViewModel.isFirst.get() ? View.GONE : View.VISIBLE
                viewModelIsFirstViewVISIBLEViewGONE = ((safeUnboxViewModelIsFirstGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Worked case: when isFirst is set to true, dirtyFlags is 0x2. Since 0x2 & 0xe is
        // non-zero, itemLine becomes GONE, while 0x2 & 0xc and 0x2 & 0xd are zero. A null isFirst,
        // null field or null view model unboxes to false, which leaves the line VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.itemLine.setVisibility(viewModelIsFirstViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // consultClick is rebound only when the view model changes or everything is
            // invalidated, because it is read as a plain field with no observation.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemRela, viewModelConsultClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.problemTitle, viewModelEntityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.isFirst
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isFirst ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isFirst ? View.GONE : View.VISIBLE
    flag mapping end*/
}
