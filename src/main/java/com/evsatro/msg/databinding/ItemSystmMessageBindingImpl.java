/*
 * Concrete binding for the system-message row. It copies title type, click command and showBtm
 * visibility from the SystemMessageItemViewModel, and title, detail and creation time from the
 * entity held in viewModel.entity. setViewModel and changes to the observed entity field only set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * updates just the views each bit covers. Access to the flags is synchronized on the binding,
 * while view updates run outside the lock.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ItemSystmMessageBindingImpl extends ItemSystmMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without binding expressions are found by id and put in slots 7 to 9. The tagged views
    // fill slots 1 to 6 and the root takes slot 0, for 10 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 7);
    sViewsWithIds.put(R.id.view_line, 8);
    sViewsWithIds.put(R.id.iv_jump, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSystmMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemSystmMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the observable count because only viewModel.entity is listened to, in slot 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[8]
        );
    // Removes the binding tags that were used to find these views, leaving their tags null.
    this.ivIsRead.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvJump.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTitleType.setTag(null);
    // setRootTag stores this binding on the root so bind() on that view returns it, and
    // invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 2 instead of OR-ing it in. Bit 2 lies inside both masks 0x7 and 0x6 in
        // executeBindings, so every view is rebound.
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
    // Returns false for any variable id other than BR.viewModel, so the caller knows this layout
    // does not declare that variable.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.evsatro.msg.ui.activity.systemMessage.SystemMessageItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsatro.msg.ui.activity.systemMessage.SystemMessageItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 1 triggers both the model-level and the entity-level view updates, since a new model
      // can bring a different entity field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable: the entity field that executeBindings
        // registers.
        return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.msg.entity.SystemMessageNewEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.msg.entity.SystemMessageNewEntity> ViewModelEntity, int fieldId) {
    // ObservableField.set notifies with BR._all, so a replaced entity marks bit 0. Returning true
    // asks ViewDataBinding to schedule a rebind.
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
    synchronized(this) {
      // Snapshots and clears the flags under the lock. A change that arrives during binding then
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelEntityDetail = null;
    // These defaults hold when viewModel is null: the text views get null, and showBtm stays 0,
    // which setVisibility treats as View.VISIBLE.
    int viewModelShowBtm = 0;
    java.lang.String viewModelEntityCreateTime = null;
    com.evsatro.msg.ui.activity.systemMessage.SystemMessageItemViewModel viewModel = mViewModel;
    com.evsatro.core.binding.command.BindingCommand viewModelItemClick = null;
    androidx.databinding.ObservableField<com.evsatro.msg.entity.SystemMessageNewEntity> viewModelEntity = null;
    com.evsatro.msg.entity.SystemMessageNewEntity viewModelEntityGet = null;
    java.lang.String viewModelTitleText = null;
    java.lang.String viewModelEntityTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // Model-level fields are read only when bit 1 or bit 2 is set, so an entity-only change
        // (0x1) skips them.
        if((dirtyFlags & 0x6L) != 0) {
          if(viewModelJavaLangObjectNull) {
                // read viewModel.titleText
                viewModelTitleText = viewModel.titleText;
                // read viewModel.itemClick
                viewModelItemClick = viewModel.itemClick;
                // read viewModel.showBtm
                viewModelShowBtm = viewModel.showBtm;
          }
        }
        if (viewModelJavaLangObjectNull) {
              // read viewModel.entity
              viewModelEntity = viewModel.entity;
        }

        // Re-registers listener slot 0 on the current field and drops the listener on any previous
        // one. A null field just unregisters.
        updateRegistration(0, viewModelEntity);

        if (viewModelEntity != null) {
                // read viewModel.entity.get()
                viewModelEntityGet = viewModelEntity.get();
        }
        if (viewModelEntityGet != null) {
                // read viewModel.entity.get().detail
                viewModelEntityDetail = viewModelEntityGet.getDetail();
                // read viewModel.entity.get().createTime
                viewModelEntityCreateTime = viewModelEntityGet.getCreateTime();
                // read viewModel.entity.get().title
                viewModelEntityTitle = viewModelEntityGet.getTitle();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: an entity change leaves the flags at 0x1, and 0x1 & 0x6 is 0. Visibility and
        // the click command keep their values, while the three entity texts below refresh.
        this.ivIsRead.setVisibility(viewModelShowBtm);
        // Attaches the item command to a click on the whole row, through the core ViewAdapter.
        ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        this.tvJump.setVisibility(viewModelShowBtm);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleType, viewModelTitleText);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelEntityDetail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelEntityCreateTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelEntityTitle);
    }
  }
  // bit 0: viewModel.entity, bit 1: viewModel, bit 2: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
