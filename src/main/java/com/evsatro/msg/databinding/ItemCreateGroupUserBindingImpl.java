/*
 * Binds one group-member row to a CreateGroupItemViewModel: the entity's head image goes to the
 * ShapeableImageView, the name string to a TextView, and the delete command becomes a click
 * handler on an ImageView. Changes are tracked in the bit mask mDirtyFlags, guarded by
 * synchronized(this). setViewModel and the two observable-field callbacks set bits, and
 * executeBindings takes and clears the mask, then refreshes only the views whose inputs changed.
 * viewModel.name and viewModel.entity are watched under local field ids 0 and 1, which lets
 * onFieldChange route each change notice to its own bit.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;

public class ItemCreateGroupUserBindingImpl extends ItemCreateGroupUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no id-only views; all four views are located through their
    // binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final ImageView mboundView3;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemCreateGroupUserBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 4 slots: the root at 0, the head image at 1, the name text at 2 and the
    // delete icon at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCreateGroupUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observables watched: viewModel.name as local field 0 and viewModel.entity
    // as local field 1.
    super(bindingComponent, root, 2
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    // The tags were only needed by mapBindings to find these views, so they are cleared once the
    // views are held.
    this.itemCreateGroupUserImg.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Starts with every flag set, so the first executeBindings fills all three views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is flag 3, which lies in every mask executeBindings tests (0xd, 0xe, 0xc), so all
        // three views refresh; earlier bits are replaced, not kept.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial -1 from before the constructor calls
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
    // has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.msg.ui.activity.create.CreateGroupItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evsatro.msg.ui.activity.create.CreateGroupItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 2 (0x4) lies in all three masks, so a new view model refreshes image, name and delete
      // command.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids match the updateRegistration calls in executeBindings: 0 for name, 1 for entity.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.UserEntity>) object, fieldId);
    }
   return false;
  }
  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    // ObservableField.set reports its change as BR._all; returning true tells the base class a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.UserEntity> ViewModelEntity, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Flag 1 (0x2) lies only in 0xe, so a new entity value refreshes just the head image.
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
      // Copying and clearing the mask under one lock means a change arriving mid-binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.msg.ui.activity.create.CreateGroupItemViewModel viewModel = mViewModel;
    java.lang.String viewModelNameJavaLangObjectNullViewModelNameGet = null;
    java.lang.String viewModelEntityHeadImage = null;
    com.evsatro.core.binding.command.BindingCommand viewModelDelUser = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
    com.evsatro.base.common.UserEntity viewModelEntityGet = null;
    androidx.databinding.ObservableField<com.evsatro.base.common.UserEntity> viewModelEntity = null;

    if ((dirtyFlags & 0xfL) != 0) {



            // 0xd covers flags 0, 2 and 3. For example, after setViewModel dirtyFlags is 0x4, and
            // 0x4 & 0xd is 0x4, so the name is read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                // Moves the watch to the current name field, so a replaced view model stops
                // feeding the old one; a null field just drops the registration.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameJavaLangObjectNullViewModelNameGet = viewModelName.get();
                }
            }
            // 0xe covers flags 1, 2 and 3. A null view model, entity field, entity value or head
            // image all leave viewModelEntityHeadImage null, and that null is still passed on to
            // the image adapter.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                updateRegistration(1, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().getHeadImage()
                    viewModelEntityHeadImage = viewModelEntityGet.getHeadImage();
                }
            }
            // 0xc covers flags 2 and 3 only; delUser is a plain field with no watch, so it is read
            // again only when the view model is replaced or all flags are set.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delUser
                        viewModelDelUser = viewModel.delUser;
                    }
            }
    }
    // Views are written after all reads, each under the same mask that read its value, so null
    // results are still pushed to the views.
    if ((dirtyFlags & 0xeL) != 0) {

        com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemCreateGroupUserImg, viewModelEntityHeadImage, 0);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameJavaLangObjectNullViewModelNameGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelDelUser, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.name
      flag 1 (0x2L): viewModel.entity
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
