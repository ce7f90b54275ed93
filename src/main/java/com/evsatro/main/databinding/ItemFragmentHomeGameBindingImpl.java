/*
 * Keeps one game tile in the home list in step with its HomeGameItemViewModel: the name text,
 * which of the image and placeholder views is visible, the image url and a click command on the
 * root layout. Setting the view model, a change in one of its ObservableFields or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose masks match. The entity and url fields are watched as
 * local fields 0 and 1 through updateRegistration, and only a BR._all notification from either of
 * them marks a bit.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.main.BR;

public class ItemFragmentHomeGameBindingImpl extends ItemFragmentHomeGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView imageView;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView placeholderView;
    @NonNull
    private final android.widget.TextView nameView;

    public ItemFragmentHomeGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array for the root layout plus three child views,
        // which the private constructor reads at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFragmentHomeGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two local field slots that executeBindings registers the entity (0)
        // and url (1) observables into.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once its reference is held here.
        this.rootLayout.setTag(null);
        this.imageView = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.imageView.setTag(null);
        this.placeholderView = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.placeholderView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is in every mask executeBindings tests (0xf, 0xd, 0xe, 0xc), so
                // this one bit rebinds every view; assigning rather than OR-ing drops any other
                // pending bits, but 0x8 already selects every branch they would.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including one added only by setViewModel or
            // a field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.fragment.home.HomeGameItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.main.ui.fragment.home.HomeGameItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) lies in masks 0xd, 0xe and 0xc, so a new view model rereads the name,
            // the url and the click command together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateRegistration in executeBindings: 0 is the
        // entity field, 1 the url field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> ViewModelEntity, int fieldId) {
        // Only a whole-object notification marks the entity dirty; any other field id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 (0x2) matches only mask 0xe, so a url change refreshes the two
                    // visibilities and the image but leaves the name text and the click command
                    // alone.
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
            // The flags are copied and cleared under the lock before any view is touched, so a
            // change that arrives during this pass sets fresh bits and leads to another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.evsatro.base.common.GameEntity> viewModelEntity = null;
        BindingCommand itemClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUrl = false;
        int imageVisibility = 0;
        int placeholderVisibility = 0;
        com.evsatro.main.ui.fragment.home.HomeGameItemViewModel viewModel = mViewModel;
        java.lang.String nameJavaLangStringNull = null;
        java.lang.String viewModelUrlGet = null;
        com.evsatro.base.common.GameEntity viewModelEntityGet = null;

        // 0xf covers flags 0 to 3. For example, after only a url change dirtyFlags is 0x2: it
        // enters here, skips the name branch (0x2 & 0xd == 0) and takes the url branch (0x2 & 0xe
        // != 0).
        if ((dirtyFlags & 0xfL) != 0) {



                // With no view model all three references stay null, so the name text and the
                // click command are bound as null.
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                    // read viewModel.itemClick
                    itemClick = viewModel.itemClick;
                    // read viewModel.url
                    viewModelUrl = viewModel.url;
                }


                if ((dirtyFlags & 0xdL) != 0) {
                        // Points local field 0's listener at the current entity field, which is
                        // null when there is no view model.
                        updateRegistration(0, viewModelEntity);

                        if (viewModelEntity != null) {
                            // read viewModel.entity.get()
                            viewModelEntityGet = viewModelEntity.get();
                        }


                        // The name stays null when either the field or the entity it holds is
                        // null.
                        if (viewModelEntityGet != null) {
                            // read viewModel.entity.get().name
                            nameJavaLangStringNull = viewModelEntityGet.getName();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // The same registration for the url field, in slot 1.
                        updateRegistration(1, viewModelUrl);

                        if (viewModelUrl != null) {
                            // read viewModel.url.get()
                            viewModelUrlGet = viewModelUrl.get();
                        }


                        // read com.evsatro.core.utils.StringUtils.isEmpty(viewModel.url.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelUrl = com.evsatro.core.utils.StringUtils.isEmpty(viewModelUrlGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelUrl) {
                                dirtyFlags |= 0x00a0L;
                        }
                        else {
                                dirtyFlags |= 0x0050L;
                        }
                    }
                        // the image shows only with a url, the placeholder only without one
                        imageVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelUrl ? View.GONE : View.VISIBLE;
                        placeholderVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelUrl ? View.VISIBLE : View.GONE;
                }
        }
        // 0xc means flags 2 and 3 only; the click command is read directly from the view model and
        // not from an observable, so entity or url changes never rebind it.
        if ((dirtyFlags & 0xcL) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommandView(this.rootLayout, itemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.imageView.setVisibility(imageVisibility);
            // The url string goes to the image adapter even when it is empty and the image view is
            // hidden.
            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageView, viewModelUrlGet, 0);
            this.placeholderView.setVisibility(placeholderVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for any of flags 0, 2 or 3; setText receives null when the view model, the
            // entity field or the entity is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): viewModel.url empty / not empty branches
    flag mapping end*/
}
