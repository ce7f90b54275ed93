/*
 * Keeps the group info item's views in step with its GroupInfoItemViewModel using bit flags in
 * mDirtyFlags. Setting the view model marks one bit, and each of the view model's three observable
 * fields marks its own bit when it reports a change. invalidateAll marks a bit that stands for
 * everything, and each of these paths then requests a rebind. executeBindings takes and clears the
 * flags under the instance lock and reads only the view-model values whose masks are hit. It
 * re-registers listeners on the observable fields it reads, then pushes the new values to the head
 * image, the name text and its left drawable, and the contact view's click command and visibility.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;

public class ItemGroupInfoBindingImpl extends ItemGroupInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Starts with every bit set; the constructor then replaces this with the full-refresh bit
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects four views into the bindings array, indexed 0 to 3 as cast in the private
        // constructor: the RelativeLayout, the head image and two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observed local fields, matching the ids 0 to 2 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.itemGroupInfoHead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask checked in executeBindings (0x18, 0x19, 0x1a,
                // 0x1c), so all values are refreshed on the next pass.
                mDirtyFlags = 0x10L;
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
        // Only the viewModel id is accepted; any other id leaves state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.info.GroupInfoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the view model sets 0x8, which hits the same four masks as a full refresh. Every
     * field is re-read and all three listeners move to the new view model's observables.
     */
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.info.GroupInfoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for entity, 1 for mgr, 2 for name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.UserEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelMgr((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.UserEntity> ViewModelEntity, int fieldId) {
        // Only whole-object change notifications mark the entity dirty; for any other field id the
        // method returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMgr(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMgr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock. A change flagged while the values below are
            // read stays in mDirtyFlags for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelLabel = null;
        java.lang.Boolean viewModelMgrGet = null;
        java.lang.String viewModelNameGet = null;
        com.evsatro.msg.ui.activity.info.GroupInfoItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityGetHeadImage = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMgr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.UserEntity> viewModelEntity = null;
        com.evsatro.base.common.UserEntity viewModelEntityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelContact = null;
        int ViewModelMgrViewVISIBLEViewGONE = 0;

        // 0x1f covers the five bits that can be set from outside. With none set, nothing is read
        // and every adapter call below is skipped as well.
        if ((dirtyFlags & 0x1fL) != 0) {


            // label and contact are plain fields, so they are re-read only when the view model
            // itself changes or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.label;
                        // read viewModel.contact
                        viewModelContact = viewModel.contact;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.entity
                            viewModelEntity = viewModel.entity;
                        }
                        // Moves the listener for local id 0 to the current entity observable; when
                        // the view model is null, null is passed instead.
                        updateRegistration(0, viewModelEntity);


                        if (viewModelEntity != null) {
                            // read viewModel.entity.get()
                            viewModelEntityGet = viewModelEntity.get();
                        }


                        // A null view model, observable or entity leaves the head image URL null,
                        // and that null is still passed to the image adapter.
                        if (viewModelEntityGet != null) {
                            // read viewModel.entity.get().getHeadImage()
                            viewModelEntityGetHeadImage = viewModelEntityGet.getHeadImage();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mgr
                            viewModelMgr = viewModel.mgr;
                        }
                        updateRegistration(1, viewModelMgr);


                        if (viewModelMgr != null) {
                            // read viewModel.mgr.get()
                            viewModelMgrGet = viewModelMgr.get();
                        }
                        // read safeUnbox(viewModel.mgr.get())
                        boolean viewModelMgrGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMgrGet);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if (viewModelMgrGetBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read safeUnbox(viewModel.mgr.get()) ? View.VISIBLE : View.GONE
                        ViewModelMgrViewVISIBLEViewGONE = ((viewModelMgrGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        // Registered under id 2, so a later set on name arrives as onFieldChange
                        // case 2 and dirties only 0x4.
                        updateRegistration(2, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on 0x19: a change to entity alone (0x1) refreshes just the head image and
            // leaves the other views as they are.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemGroupInfoHead, viewModelEntityGetHeadImage, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // mboundView2 takes its left drawable from label and its text from name in separate
            // blocks, so a name change (0x4) resets only the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView2, viewModelLabel);
            // The contact command is rebound on the same bits as label, 0x8 or 0x10.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelContact, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Updated only on 0x1a, so changing mgr (0x2) toggles visibility without touching the
            // click command.
            this.mboundView3.setVisibility(ViewModelMgrViewVISIBLEViewGONE);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.entity
//   flag 1 (0x2L): viewModel.mgr
//   flag 2 (0x4L): viewModel.name
//   flag 3 (0x8L): viewModel
//   flag 4 (0x10L): null
//   flag 5 (0x20L): viewModel.mgr.get() is false
//   flag 6 (0x40L): viewModel.mgr.get() is true
