/*
 * Pushes data from a consultation view model into four child views of the top item layout and
 * tracks what has changed in a bit mask guarded by the object's lock. setViewModel and changes to
 * the observed entity field set bits and request a rebind. executeBindings then takes and clears
 * the mask, reads the entity's prompt, value and consultation count, and writes them to the views.
 * The image is shown only when the count is at least ten. A null view model or entity yields null
 * texts, a count of 0 and a hidden image.
 */
package com.evsatro.other.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.enity.MyConsultationDetailEntity;
import com.evsatro.other.ui.activity.consultationResponse.MyConsultionTopItemViewModel;

public class ItemConsultionTopBindingImpl extends ItemConsultionTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no separate ID table, so mapBindings locates every
        // view from layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    // StateField Ids.
    static final int VIEW_MODEL_ENTITY = 0; //Field ObservableField<MyConsultationDetailEntity.replyDetail> entity


    public ItemConsultionTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root row, and slots 1 to 4 are the
        // two text views, the image and the last text view that the binding writes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
 private ItemConsultionTopBindingImpl(  DataBindingComponent bindingComponent , @NonNull View root , Object[] bindings) {
     // one observed local field: viewModel.entity
     super(bindingComponent, root, 1
              , (android.widget.LinearLayout) bindings[0]

              );
        // Tags that the layout used to map views are cleared once the views are captured, so they
        // do not stay on the views.
        this.itemRela.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // This marks the root with this binding so that a later bind lookup on the same view
        // returns it.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so this replaces any other pending bits with
                // the 0x4 bit, which alone is enough to pass the 0x7 check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares, so every other ID returns false and
        // leaves the state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((MyConsultionTopItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyConsultionTopItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x2 bit records a new view model. The rebind it triggers re-reads entity and
            // moves the observer registration to the new field.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the view model property that the value changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the entity field registered in executeBindings, is handled. Any
        // other ID reports no change.
        switch (localFieldId) {
            case VIEW_MODEL_ENTITY :
                return onChangeViewModelEntity((ObservableField<MyConsultationDetailEntity.replyDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEntity(ObservableField<MyConsultationDetailEntity.replyDetail> ViewModelEntity
            , int fieldId) {
        // Only a whole-field change (BR._all) marks the entity dirty. Other property IDs return
        // false and trigger no rebind.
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
            // The flags are read and cleared in one locked step, so a change arriving while views
            // are updated sets new bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEntityDrawableRes = 0;
        MyConsultionTopItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityGetValue = null;
        java.lang.String stringValueOfViewModelEntityGetConsultNum = null;
        com.evsatro.other.enity.MyConsultationDetailEntity.replyDetail viewModelEntityGet = null;
        java.lang.String viewModelEntityGetQuestionPrompt = null;
        int viewModelEntityGetConsultNum = 0;
        boolean viewModelEntityGetConsultNum10nViewModelEntityGetConsultNum10Viewmodel = false;

        // 0x7 covers entity changed, view model set and full invalidation. Any one of them makes
        // every value below be recomputed from scratch.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null ? viewModel.entity : null
                ObservableField<MyConsultationDetailEntity.replyDetail> viewModelEntity = null;
                if(viewModel != null) {  //判空
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
            // Observes the current entity field as local field 0 and replaces any earlier
            // registration. Passing null stops observing, which happens when there is no view
            // model.
            updateRegistration(0, viewModelEntity);

                // read viewModel.entity.get()
                if(viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }

                // With no entity, the three values keep their defaults: null for both texts and 0
                // for the count.
                if(viewModelEntityGet != null) {
                    // read viewModel.entity.get().value
                    viewModelEntityGetValue = viewModelEntityGet.getValue();
                    // read viewModel.entity.get().consultNum
                    viewModelEntityGetConsultNum = viewModelEntityGet.getConsultNum();
                    // read viewModel.entity.get().questionPrompt
                    viewModelEntityGetQuestionPrompt = viewModelEntityGet.getQuestionPrompt();
                }


                // read viewModel.entity.get().consultNum >= 10
                viewModelEntityGetConsultNum10nViewModelEntityGetConsultNum10Viewmodel = (viewModelEntityGetConsultNum) >= (10);
            if((dirtyFlags & 0x7L) != 0) {
                // The comparison uses the count read above. A count of 12 gives VISIBLE below,
                // while 9, or the default 0 when the entity is absent, gives GONE.
                if(viewModelEntityGetConsultNum10nViewModelEntityGetConsultNum10Viewmodel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.entity.get().consultNum
                stringValueOfViewModelEntityGetConsultNum = ("\u54a8\u8be2\u4eba\u6b21: "+viewModelEntityGetConsultNum);

                // read viewModel.entity.get().consultNum >= 10 ? View.VISIBLE : View.GONE
                viewModelEntityDrawableRes = ((viewModelEntityGetConsultNum10nViewModelEntityGetConsultNum10Viewmodel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // question prompt
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityGetQuestionPrompt);
            // The entity's value text goes to the second text view, and the first text view
            // receives the question prompt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityGetValue);
            // This uses the VISIBLE/GONE result computed from the count, despite the variable's
            // drawable-like name.
            this.mboundView3.setVisibility(viewModelEntityDrawableRes);
            // consultation count
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfViewModelEntityGetConsultNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.entity.get().consultNum >= 10 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.entity.get().consultNum >= 10 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
