/*
 * Pushes a NewsBulletionItemViewModel into the item_news_bulletion views. Changes are tracked as
 * bits in mDirtyFlags: replacing the view model, a change to its observable entity field, and a
 * full invalidate each set a bit and request a rebind. executeBindings later reads and clears the
 * flags under the lock and updates only the views tied to the bits that were set. The entity field
 * is observed as local field 0 through updateRegistration, so a new entity value refreshes the
 * title and time texts without rebinding the click handler or the visibility.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionItemViewModel;

public class ItemNewsBulletionBindingImpl extends ItemNewsBulletionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    // Maps the ids of views that have no binding expression to their slots in the array that
    // mapBindings fills. Slots 0 to 3 are taken by the root and by the views that carry
    // expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_news_icon, 4);
    sViewsWithIds.put(R.id.view_line, 5);
    sViewsWithIds.put(R.id.tv_news_jump, 6);
    sViewsWithIds.put(R.id.iv_jump, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Unnamed image at slot 3 whose visibility follows viewModel.showRead.
   */
  @NonNull
  private final android.widget.ImageView boundImage;

  //dirty flag
  private long mDirtyFlags = -1L;

  public ItemNewsBulletionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots hold the root, the three views with expressions and the four id-only views
    // listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemNewsBulletionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves one observable slot for viewModel.entity. Each cast pairs a
    // slot index with a view; for example, slot 7 is ivJump and slot 1 is tvNewsTitle.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tags that mapBindings used to locate these views.
    this.rootLayout.setTag(null);
    this.boundImage = (android.widget.ImageView) bindings[3];
    this.boundImage.setTag(null);
    this.tvNewsTime.setTag(null);
    this.tvNewsTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. The masks 0x7 and 0x6 tested in executeBindings both
        // include it, so every view is refreshed.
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
    // Only the viewModel id is accepted; any other id returns false, which tells the caller the
    // value was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((NewsBulletionItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable NewsBulletionItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model itself as replaced. Both masks 0x6 and 0x7 include it, so every
      // bound view is refreshed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the registration made in executeBindings for viewModel.entity.
        return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.msg.entity.NewsBulletionEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.msg.entity.NewsBulletionEntity> ViewModelEntity, int fieldId) {
    // Only a whole-field change (BR._all), which is what ObservableField.set reports, sets bit
    // 0x1. Returning true tells the base class to schedule a rebind.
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
      // Snapshot and reset under the lock, so flags raised while the views update start a new pass
      // rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionItemViewModel viewModel = mViewModel;
    java.lang.String viewModelEntityTvNewsJoinTime = null;
    int viewModelShowRead = 0;
    java.lang.String viewModelEntityTvNewsTitle = null;
    com.evsatro.msg.entity.NewsBulletionEntity viewModelEntityGet = null;
    androidx.databinding.ObservableField<com.evsatro.msg.entity.NewsBulletionEntity> viewModelEntity = null;
    com.evsatro.core.binding.command.BindingCommand viewModelItemClick = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.entity;
            }
        // Re-registers slot 0 against the current entity field, which drops the listener on any
        // earlier one; passing null only unregisters.
        updateRegistration(0, viewModelEntity);


        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // With no model or no entity value, both strings stay null and the two texts are
                // blanked.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().createTime
                    viewModelEntityTvNewsJoinTime = viewModelEntityGet.getCreateTime();
                    // read viewModel.entity.get().title
                    viewModelEntityTvNewsTitle = viewModelEntityGet.getTitle();
                }
        }
        // Mask 0x6 skips these reads when only the entity changed (flags 0x1), because showRead
        // and itemClick belong to the model, not to the entity.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showRead
                    viewModelShowRead = viewModel.showRead;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
        }
    }
    // showRead is applied directly as a View visibility value; with no model it stays 0, which is
    // View.VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {

        // Binds the click command to the whole row; a null command is passed on when there is no
        // model.
        com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick, false);
        this.boundImage.setVisibility(viewModelShowRead);
    }
    // For example, a change to the entity alone leaves flags at 0x1, which passes this mask but
    // not 0x6, so only the two texts are rewritten.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTime, viewModelEntityTvNewsJoinTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, viewModelEntityTvNewsTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.entity
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
