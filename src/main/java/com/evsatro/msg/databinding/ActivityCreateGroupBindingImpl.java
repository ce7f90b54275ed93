/*
 * Connects the create-group screen layout to a CreateGroupViewModel, pushing view-model state into
 * the views and pushing typed search text back into the view model. Setting the view model, or a
 * change in any of four observables (search text, added users, item view-model list, button
 * drawable), ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes only the views whose mask overlaps them.
 * The inverse listener writes the EditText contents into viewModel.searchText, and that change
 * returns through the same dirty-bit path. Local field ids 0 to 3 line up with dirty bits 0x1 to
 * 0x8.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Holds the views located in the inflated layout, plus the dirty bits that decide which of them
 * the next executeBindings pass refreshes.
 */
public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding  {

    /**
     * Stays null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry no binding expression to their fixed slots 8 to 13 in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Writes the edited search text back into viewModel.searchText
    private InverseBindingListener createGroupSearchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text as a String, so the view model receives exactly what
            // is on screen.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createGroupSearchInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel
            com.evsatro.msg.ui.activity.create.CreateGroupViewModel viewModel = mViewModel;
            // viewModel.searchText
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;

            // Each null check stops the write at the first missing link, so typing before a view
            // model is set changes nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {

                    // When this field is registered as local field 0, the set notifies it, marks
                    // bit 0x1 and so re-runs the clear-button visibility and input text bindings.
                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 follow on from slots 0 to 7, which hold the root and the views that have
        // binding expressions.
        sViewsWithIds.put(R.id.create_group_bar, 8);
        sViewsWithIds.put(R.id.create_group_bottom_layou, 9);
        sViewsWithIds.put(R.id.create_group_search_null, 10);
        sViewsWithIds.put(R.id.create_group_search_user_layout, 11);
        sViewsWithIds.put(R.id.create_group_search_img, 12);
        sViewsWithIds.put(R.id.create_group_search_info, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, indices 0 to 13, covering both tagged views and the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields (ids 0 to 3) this binding can register.
        super(bindingComponent, root, 4
            , (com.evsatro.res.bar.TitleBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clearing the tags removes the layout's binding markers from the views once they have
        // been located.
        this.createGroupBtn.setTag(null);
        this.createGroupCount.setTag(null);
        this.createGroupSearchBtn.setTag(null);
        this.createGroupSearchClear.setTag(null);
        this.createGroupSearchInput.setTag(null);
        this.createGroupUserRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root view with this binding so that a later bind lookup on the root finds this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be written to the views until
        // the view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than ORing it. Every refresh mask (0x30, 0x31, 0x32, 0x34,
                // 0x38) includes 0x20, so a full invalidation updates every view, and the
                // 0x20-only block also attaches the text watcher and layout manager.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the construction value of -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel variable and returns false for any other id; a value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.create.CreateGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.create.CreateGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every refresh mask except the 0x20-only block, so a new view
            // model re-reads all its fields and re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the first argument passed to updateRegistration in executeBindings,
        // so case 0 is searchText, 1 addUsers, 2 groupInfoItemViewModels and 3 buttonStyle.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddUsers((androidx.databinding.ObservableList<com.evsatro.base.common.UserEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelGroupInfoItemViewModels((androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.create.CreateGroupItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonStyle((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // Reacts only to the whole-object notification BR._all; any other property id returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddUsers(androidx.databinding.ObservableList<com.evsatro.base.common.UserEntity> ViewModelAddUsers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupInfoItemViewModels(androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.create.CreateGroupItemViewModel> ViewModelGroupInfoItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStyle(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelButtonStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them under the lock, so a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddUsersSizeJavaLangStringViewModelAddUsersSize3 = null;
        androidx.databinding.ObservableList<com.evsatro.base.common.UserEntity> viewModelAddUsers = null;
        java.lang.String viewModelSearchTextGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelAddClick = null;
        int viewModelSearchTextJavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelSearchClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.msg.ui.activity.create.CreateGroupItemViewModel> viewModelGroupInfoItemViewModelItemBinding = null;
        androidx.databinding.ObservableList<com.evsatro.msg.ui.activity.create.CreateGroupItemViewModel> viewModelGroupInfoItemViewModels = null;
        int viewModelAddUsersSize3 = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelClearInputBox = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelButtonStyle = null;
        android.graphics.drawable.Drawable viewModelButtonStyleGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCreate = null;
        com.evsatro.msg.ui.activity.create.CreateGroupViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5; bits 0x40 and 0x80 are only ever set later on the local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The four click commands are read only on a view-model or full change and only from a
            // non-null view model; otherwise they stay null and the click bindings below receive
            // null.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel) != null) {

                        // read viewModel.addClick
                viewModelAddClick = viewModel.addClick;
                        // read viewModel.clearInputBox
                viewModelClearInputBox = viewModel.clearInputBox;
                        // read viewModel.create
                viewModelCreate = viewModel.create;
                        // read viewModel.searchClick
                viewModelSearchClick = viewModel.searchClick;
            }
            // Mask 0x34 is the item list, the view model or a full pass; the item binding and the
            // list are read together because the adapter needs both.
            if (((dirtyFlags & 0x34L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.groupInfoItemViewModelItemBinding
                    viewModelGroupInfoItemViewModelItemBinding = viewModel.groupInfoItemViewModelItemBinding;
                    // read viewModel.groupInfoItemViewModels
                    viewModelGroupInfoItemViewModels = viewModel.groupInfoItemViewModels;
                }
                // Re-points local field 2 at the current list, which may be null, so later list
                // changes reach onChangeViewModelGroupInfoItemViewModels.
                updateRegistration(2, viewModelGroupInfoItemViewModels);
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                        // read viewModel.searchText
                viewModelSearchText = (viewModel != null) ? viewModel.searchText : null;
                // Registration is redone even for a null field, so a replaced view model stops
                // feeding changes from its old searchText.
                updateRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.get()
                    viewModelSearchTextGet = viewModelSearchText.get();
                }

                // read StringUtils.isEmpty(viewModel.searchText.get())
                boolean viewModelSearchTextJavaLangStringIsEmpty = com.evsatro.core.utils.StringUtils.isEmpty(viewModelSearchTextGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelSearchTextJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read (StringUtils.isEmpty(viewModel.searchText.get())) ? (View.GONE) : (View.VISIBLE)
                viewModelSearchTextJavaLangStringIsEmptyViewGONEViewVISIBLE = ((viewModelSearchTextJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x32 covers the added-users list, the view model or a full pass.
            if (((dirtyFlags & 0x32L) != 0)) {

                        // read viewModel.addUsers
                viewModelAddUsers = (viewModel != null) ? viewModel.addUsers : null;
                // Example: a list of 2 users gives "2/3"; a null view model or null list gives
                // size 0 and so "0/3".
                updateRegistration(1, viewModelAddUsers);


                        // read viewModel.addUsers.size()
                viewModelAddUsersSize3 = (viewModelAddUsers != null) ? viewModelAddUsers.size() : 0;
                        // read (viewModel.addUsers.size()) + ("/3")
                viewModelAddUsersSizeJavaLangStringViewModelAddUsersSize3 = (viewModelAddUsersSize3) + ("/3");
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                        // read viewModel.buttonStyle
                viewModelButtonStyle = (viewModel != null) ? viewModel.buttonStyle : null;
                // Registers the drawable field as local field 3 so that replacing the drawable
                // sets bit 0x8.
                updateRegistration(3, viewModelButtonStyle);


                // A null field leaves the drawable null, and that null is then passed on as the
                // button background.
                if (viewModelButtonStyle != null) {
                    // read viewModel.buttonStyle.get()
                    viewModelButtonStyleGet = viewModelButtonStyle.get();
                }
            }
        }
        // Writes run only after every value is read, each guarded by the same mask that computed
        // its value.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.createGroupBtn, viewModelButtonStyleGet);
        }
        // All four click commands are rebound together, because they come only from the view model
        // and not from any observable.
        if ((dirtyFlags & 0x30L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createGroupBtn, viewModelCreate, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createGroupSearchBtn, viewModelSearchClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createGroupSearchClear, viewModelClearInputBox, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelAddClick, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Shows the "count/3" string built above on the counter view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createGroupCount, viewModelAddUsersSizeJavaLangStringViewModelAddUsersSize3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Visibility and text are written in the same pass, so the clear button always matches
            // the text just placed in the input.
            this.createGroupSearchClear.setVisibility(viewModelSearchTextJavaLangStringIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createGroupSearchInput, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attaches the inverse listener as an after-text-changed hook, only on a full pass, so
            // it is installed once per invalidation rather than on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createGroupSearchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createGroupSearchInputandroidTextAttrChanged);
            // The RecyclerView gets a linear layout manager once, on a full pass, before the
            // adapter below is set.
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.createGroupUserRv, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Builds or updates the list adapter from the item binding and item list; the four
            // nulls leave the optional adapter hooks unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.createGroupUserRv, viewModelGroupInfoItemViewModelItemBinding, viewModelGroupInfoItemViewModels, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.addUsers
        flag 2 (0x4L): viewModel.groupInfoItemViewModels
        flag 3 (0x8L): viewModel.buttonStyle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): StringUtils.isEmpty(viewModel.searchText.get()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): StringUtils.isEmpty(viewModel.searchText.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
