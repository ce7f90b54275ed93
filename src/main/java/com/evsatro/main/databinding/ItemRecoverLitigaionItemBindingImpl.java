/*
 * Fills the litigation item from two sources. The case id, defendant and compensation amount come
 * from the view model's entity observable. The first sentence image and a click command come from
 * the view model itself. mDirtyFlags uses three bits: 0x1 means the entity changed, 0x2 means the
 * view model was replaced, and 0x4 means a full refresh. Setters and the entity listener set bits
 * and request a rebind, and executeBindings consumes them. The four views found by id are only
 * exposed to callers and are never written here.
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
import com.evsatro.main.ui.activity.recovery.fragment.LitigationDftItemViewModel;

public class ItemRecoverLitigaionItemBindingImpl extends ItemRecoverLitigaionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id take slots 6 through 9, after the tagged views in slots 0 to 5. The 10
    // passed to mapBindings below is the resulting array size.
    sViewsWithIds.put(R.id.user_id, 6);
    sViewsWithIds.put(R.id.defendant_text, 7);
    sViewsWithIds.put(R.id.claimant_money_text, 8);
    sViewsWithIds.put(R.id.judgment_text, 9);
  }
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final TextView caseIdText;
  @NonNull
  private final TextView defendantName;
  @NonNull
  private final TextView amountText;

  /**
   * -1 marks everything dirty until the constructor's invalidateAll replaces the mask with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemRecoverLitigaionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemRecoverLitigaionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor: claimantMoneyText from slot 8, defendantText
    // from 7, judgmentHeadImg from 1, judgmentLook from 5, judgmentText from 9 and userId from 6.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    // Tags are cleared only on views that were bound by tag. The four views found by id keep
    // theirs.
    this.judgmentHeadImg.setTag(null);
    this.judgmentLook.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.caseIdText = (android.widget.TextView) bindings[2];
    this.caseIdText.setTag(null);
    this.defendantName = (android.widget.TextView) bindings[3];
    this.defendantName.setTag(null);
    this.amountText = (android.widget.TextView) bindings[4];
    this.amountText.setTag(null);
    // Links the root view back to this binding so that a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with 0x4, which lies inside both the 0x7 and 0x6 masks, so the
        // next pass rewrites every bound view.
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
    // Any other variable id returns false, so the caller learns this layout does not declare that
    // variable.
    if (BR.viewModel == variableId) {
      setViewModel((LitigationDftItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LitigationDftItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies BR.viewModel observers first, then schedules executeBindings rather than running it
    // immediately.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.main.entity.LitigationDocumentEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.main.entity.LitigationDocumentEntity> ViewModelEntity, int fieldId) {
    // Only BR._all, as sent by ObservableField.set, marks the entity dirty. Returning true makes
    // the base class request a rebind.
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
      // The flags are snapshotted and cleared under the lock, so any change made during this pass
      // sets new bits and triggers another pass.
      mDirtyFlags = 0;
    }
    java.lang.String java8ComPzdsCoreUtilsAmountUtilsGetAmountViewModelEntityCompensateAmount = null;
    java.lang.String viewModelEntityDefendant = null;
    java.util.List<java.lang.String> viewModelSentenceImageList = null;
    com.evsatro.core.binding.command.BindingCommand viewModelClickItem = null;
    java.lang.String viewModelSentenceImageListGetInt0Int0 = null;
    androidx.databinding.ObservableField<com.evsatro.main.entity.LitigationDocumentEntity> viewModelEntity = null;
    com.evsatro.main.ui.activity.recovery.fragment.LitigationDftItemViewModel viewModel = mViewModel;
    java.lang.String viewModelEntityCaseId = null;
    java.lang.String viewModelEntityCompensateAmount = null;
    com.evsatro.main.entity.LitigationDocumentEntity viewModelEntityGet = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.entity
          viewModelEntity = viewModel.entity;
        }
        // Re-registering each pass moves the listener to the current entity observable, or removes
        // it when there is none.
        updateRegistration(0, viewModelEntity);


        if (viewModelEntity != null) {
          // read viewModel.entity.get()
          viewModelEntityGet = viewModelEntity.get();
        }


        if (viewModelEntityGet != null) {
          // read viewModel.entity.get().defendant
          viewModelEntityDefendant = viewModelEntityGet.getDefendant();
          // read viewModel.entity.get().compensateAmount
          viewModelEntityCompensateAmount = viewModelEntityGet.getCompensateAmount();
          // read viewModel.entity.get().caseId
          viewModelEntityCaseId = viewModelEntityGet.getCaseId();
        }
    }
    // The image list and click command belong to the view model, not the entity. They are reread
    // for 0x2 or 0x4 only, so an entity-only change (0x1) leaves the image and click handler
    // untouched.
    if (((dirtyFlags & 0x6L) != 0)) {



        if (viewModel != null) {
          // read viewModel.clickItem
          viewModelClickItem = viewModel.clickItem;
          // read viewModel.sentenceImageList
          viewModelSentenceImageList = viewModel.sentenceImageList;
        }
        if (viewModelSentenceImageList != null) {
          // read viewModel.sentenceImageList.get(0)
          viewModelSentenceImageListGetInt0Int0 = getFromList(viewModelSentenceImageList, 0);
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // read ("￥") + (com.evsatro.core.utils.AmountUtils.getAmount(viewModel.entity.get().compensateAmount))
      java8ComPzdsCoreUtilsAmountUtilsGetAmountViewModelEntityCompensateAmount = ("￥") + (com.evsatro.core.utils.AmountUtils.getAmount(viewModelEntityCompensateAmount));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.judgmentHeadImg, viewModelSentenceImageListGetInt0Int0, 0);
      com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.judgmentLook, viewModelClickItem, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: after setViewModel, dirtyFlags is 0x2. Then 0x2 & 0x7 and 0x2 & 0x6 are both
      // nonzero, so the texts, the image and the click command are all refreshed.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caseIdText, viewModelEntityCaseId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defendantName, viewModelEntityDefendant);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, java8ComPzdsCoreUtilsAmountUtilsGetAmountViewModelEntityCompensateAmount);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.entity
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
