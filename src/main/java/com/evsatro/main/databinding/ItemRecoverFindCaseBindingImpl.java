/*
 * Fills the find-case item views from the view model's entity observable: an image, a time, a
 * title and a prefixed case number, plus a click command. State lives in mDirtyFlags: 0x1 means
 * the entity changed, 0x2 means a new view model was set, and 0x4 means a full refresh. Setters
 * and the entity listener set bits and ask for a rebind. executeBindings later reads and clears
 * the bits under the same lock and rewrites only the views those bits cover.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.fragment.FindCaseItemViewModel;

public class ItemRecoverFindCaseBindingImpl extends ItemRecoverFindCaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // img_eye is the one view found by id instead of a binding tag. It takes slot 6 of the
    // bindings array, after the tagged views in slots 0 to 5.
    sViewsWithIds.put(R.id.img_eye, 6);
  }
  @NonNull
  private final TextView titleText;
  @NonNull
  private final TextView numberText;
  @NonNull
  private final android.widget.LinearLayout clickLayout;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows the mask to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemRecoverFindCaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array and matches indices 0 through 6 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemRecoverFindCaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 means only viewModel.entity is observed, as local field 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to locate the views. setRootTag then links the root
    // view back to this binding.
    this.liveHeadItem2Img.setTag(null);
    this.liveTime.setTag(null);
    this.lookPerson.setTag(null);
    this.clickLayout = (android.widget.LinearLayout) bindings[0];
    this.clickLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.numberText = (android.widget.TextView) bindings[3];
    this.numberText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a full refresh resets the mask to 0x4. Because 0x4 falls
        // inside both the 0x7 and 0x6 masks, every bound view is rewritten on the next pass.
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
    // Returns false for any other variable id, so a caller can tell that this layout has no such
    // variable.
    if (BR.viewModel == variableId) {
      setViewModel((FindCaseItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable FindCaseItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // notifyPropertyChanged informs BR.viewModel listeners. requestRebind only schedules
    // executeBindings; it does not run it here.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.main.entity.FindCaseEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.main.entity.FindCaseEntity> ViewModelEntity, int fieldId) {
    // Only a whole-object notification (BR._all) counts, and that is what ObservableField.set
    // sends. Returning true makes the base class schedule a rebind.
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
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared in one locked step. A change that arrives during the pass
      // therefore sets fresh bits and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelEntityCaseNumberJavaLangStringGetViewAdaptercaseNumberTextView0 = null;
    com.evsatro.main.ui.activity.recovery.fragment.FindCaseItemViewModel viewModel = mViewModel;
    java.lang.String outImage = null;
    java.lang.String viewModelEntityCreateTime = null;
    java.lang.String viewModelEntityTitle = null;
    java.lang.String viewModelEntityCaseNumber = null;
    com.evsatro.main.entity.FindCaseEntity viewModelEntityGet = null;
    com.evsatro.core.binding.command.BindingCommand viewModelClickItem = null;
    androidx.databinding.ObservableField<com.evsatro.main.entity.FindCaseEntity> viewModelEntity = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.entity
          viewModelEntity = viewModel.entity;
        }
        // Registering on every pass moves the listener to the current entity observable. It drops
        // the listener when the view model or its entity is null.
        updateRegistration(0, viewModelEntity);


        if (viewModelEntity != null) {
          // read viewModel.entity.get()
          viewModelEntityGet = viewModelEntity.get();
        }


        // With a null entity all four strings stay null, so the texts and image are cleared.
        // String concatenation still renders the case number as the prefix followed by the word
        // null.
        if (viewModelEntityGet != null) {
          // read viewModel.entity.get().caseNumber
          viewModelEntityCaseNumber = viewModelEntityGet.getCaseNumber();
          // read viewModel.entity.get().createTime
          viewModelEntityCreateTime = viewModelEntityGet.getCreateTime();
          // read viewModel.entity.get().title
          viewModelEntityTitle = viewModelEntityGet.getTitle();
          // read viewModel.entity.get().outImage
          outImage = viewModelEntityGet.getOutImage();
        }


        // read ("编号 ") + (viewModel.entity.get().caseNumber)
        viewModelEntityCaseNumberJavaLangStringGetViewAdaptercaseNumberTextView0 = ("编号 ") + (viewModelEntityCaseNumber);
    }
    // The click command depends only on the view model. It is reread for bits 0x2 and 0x4, but not
    // for an entity-only change (0x1).
    if (((dirtyFlags & 0x6L) != 0)) {



        if (viewModel != null) {
          // read viewModel.clickItem
          viewModelClickItem = viewModel.clickItem;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: if only the entity changed, dirtyFlags is 0x1. Then 0x1 & 0x7 is nonzero, so
      // these four views update. But 0x1 & 0x6 is 0, so the click handler and lookPerson keep
      // their values.
      com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.liveHeadItem2Img, outImage, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTime, viewModelEntityCreateTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEntityTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelEntityCaseNumberJavaLangStringGetViewAdaptercaseNumberTextView0);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Only invalidateAll sets 0x4, so this text is recomputed on full refreshes only. It is
      // built from StringUtils.random() plus a fixed suffix character, and it is not refreshed
      // when the view model or entity changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lookPerson, com.evsatro.core.utils.StringUtils.random()+"人");
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clickLayout, viewModelClickItem, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.entity
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
