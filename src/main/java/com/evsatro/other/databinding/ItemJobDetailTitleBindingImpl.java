/*
 * Binds the job detail title item: the title text comes from viewModel.enity.get().getTitle(), and
 * a nested RecyclerView is filled from the inviteJobDetailItemViewModels list through the view
 * model's item binding. Four dirty bits drive the work: 0x1 means enity changed, 0x2 the list
 * changed, 0x4 the view model changed and 0x8 a full invalidation. executeBindings takes and
 * clears the bits, recomputes only the groups whose masks match and re-registers observers on the
 * current field and list. It then applies the layout manager only on full invalidation, the
 * adapter when the list group is dirty and the text when the title group is dirty.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;

public class ItemJobDetailTitleBindingImpl extends ItemJobDetailTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ItemJobDetailTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots are filled: 0 is the root, 1 is titleText and 2 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemJobDetailTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 holds the enity field and 1 holds the list, both registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet both group masks 0xe and 0xd contain it, so every value is
                // reread and the one-time RecyclerView setup runs.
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
            setViewModel((com.evsatro.other.ui.activity.invitejob.InviteJobDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.other.ui.activity.invitejob.InviteJobDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xe and 0xd, so a new view model refreshes both the list adapter
            // and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnity((androidx.databinding.ObservableField<com.evsatro.other.enity.JobDetailEntity.Content>) object, fieldId);
            case 1 :
                // The cast matches what slot 1 receives in executeBindings, the view model's list
                // of content view models.
                return onChangeViewModelInviteJobDetailItemViewModels((androidx.databinding.ObservableList<com.evsatro.other.ui.activity.invitejob.InviteJobDetailIContentViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnity(androidx.databinding.ObservableField<com.evsatro.other.enity.JobDetailEntity.Content> ViewModelEnity, int fieldId) {
        // Only BR._all marks the title dirty; any other id returns false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteJobDetailItemViewModels(androidx.databinding.ObservableList<com.evsatro.other.ui.activity.invitejob.InviteJobDetailIContentViewModel> ViewModelInviteJobDetailItemViewModels, int fieldId) {
        // As with the title, only _all marks the list group dirty and requests work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEnityGetTitle = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.other.ui.activity.invitejob.InviteJobDetailIContentViewModel> viewModelInviteJobDetailItemViewModelItemBinding = null;
        com.evsatro.other.enity.JobDetailEntity.Content viewModelEnityGet = null;
        androidx.databinding.ObservableList<com.evsatro.other.ui.activity.invitejob.InviteJobDetailIContentViewModel> viewModelInviteJobDetailItemViewModels = null;
        com.evsatro.other.ui.activity.invitejob.InviteJobDetailItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.evsatro.other.enity.JobDetailEntity.Content> viewModelEnity = null;

        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe = 0x2 | 0x4 | 0x8; a title-only change skips the list, because 0x1 & 0xe = 0.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inviteJobDetailItemViewModelItemBinding
                    viewModelInviteJobDetailItemViewModelItemBinding = viewModel.inviteJobDetailItemViewModelItemBinding;
                    // read viewModel.inviteJobDetailItemViewModels
                    viewModelInviteJobDetailItemViewModels = viewModel.inviteJobDetailItemViewModels;
                }
                // Registering null drops the observer on the old list when the view model is null.
                updateRegistration(1, viewModelInviteJobDetailItemViewModels);
            }
            // 0xd = 0x1 | 0x4 | 0x8; a list-only change leaves the title alone, because 0x2 & 0xd
            // = 0.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enity
                    viewModelEnity = viewModel.enity;
                }
                updateRegistration(0, viewModelEnity);


                if (viewModelEnity != null) {
                    // read viewModel.enity.get()
                    viewModelEnityGet = viewModelEnity.get();
                }


                // Any null in the view model, field or entity chain leaves the title as null.
                if (viewModelEnityGet != null) {
                    // read viewModel.enity.get().getTitle()
                    viewModelEnityGetTitle = viewModelEnityGet.getTitle();
                }
            }
        }
        // Runs only when 0x8 is set, after construction or invalidateAll; setViewModel alone does
        // not reapply the linear layout and vertical line managers.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView2, com.evsatro.core.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model is null, both the item binding and the list passed here are
            // null; the four trailing nulls leave the remaining adapter options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelInviteJobDetailItemViewModelItemBinding, viewModelInviteJobDetailItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEnityGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enity
        flag 1 (0x2L): viewModel.inviteJobDetailItemViewModels
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
