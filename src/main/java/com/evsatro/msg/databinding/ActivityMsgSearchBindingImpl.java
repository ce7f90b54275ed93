/*
 * Binds the message search screen to a MsgSearchViewModel. searchText is bound both ways to the
 * search EditText, clearStatus drives the visibility of a clear ImageView, and four commands are
 * attached as click handlers to the clear icon, the back button and the two "more" TextViews.
 * setViewModel, invalidateAll and two observable-field callbacks record changes as bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits and re-applies only the bindings
 * each bit affects. Typed text goes through the inverse listener into searchText and returns
 * through flag 0x1 on the next pass.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ActivityMsgSearchBindingImpl extends ActivityMsgSearchBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine views with ids but no binding expressions take slots 6 to 14. Slots 0 to 5 are the
        // root, back button, input, clear icon and the two "more" TextViews, found through binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_search_btn_tv, 6);
        sViewsWithIds.put(R.id.msg_search_label_layout, 7);
        sViewsWithIds.put(R.id.msg_search_assign_label, 8);
        sViewsWithIds.put(R.id.msg_search_history_label, 9);
        sViewsWithIds.put(R.id.msg_search_content_layout, 10);
        sViewsWithIds.put(R.id.ll_group_list, 11);
        sViewsWithIds.put(R.id.msg_search_group_rv, 12);
        sViewsWithIds.put(R.id.ll_private_list, 13);
        sViewsWithIds.put(R.id.msg_search_private_rv, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The clear icon has no id, so it is held here rather than as a field of the base class.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Called on text changes after executeBindings installs the watcher. It pushes the EditText's
     * current text into viewModel.searchText and skips the write when the view model or the field
     * is null.
     */
    private androidx.databinding.InverseBindingListener msgSearchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(msgSearchInput);
            // localize variables for thread safety
            // viewModel
            com.evsatro.msg.ui.activity.search.MsgSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText.set((java.lang.String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // The set notifies the field's callbacks, which arrive at onFieldChange as
                    // local id 0 and raise flag 0x1.
                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits are 0x1 for searchText, 0x2 for clearStatus, 0x4 for the view model and 0x8 for a full
     * rebind. The all-ones start value is replaced with 0x8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ActivityMsgSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMsgSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: searchText at local id 0 and clearStatus at local id 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.evsatro.res.labels.LabelsView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[6]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.evsatro.res.labels.LabelsView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.msgSearchBack.setTag(null);
        this.msgSearchInput.setTag(null);
        this.tvMoreGroupList.setTag(null);
        this.tvMorePrivateList.setTag(null);
        setRootTag(root);
        // The first pass has no view model. It leaves the commands and the text null and sets the
        // clear icon's visibility from safeUnbox(null), which is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask in executeBindings includes it.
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
            setViewModel((com.evsatro.msg.ui.activity.search.MsgSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.search.MsgSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 makes the next pass re-read all four commands and both fields from the new
            // view model and re-register both field listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelClearStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelClearStatus, int fieldId) {
        // As with searchText, only BR._all notifications, which set() sends, mark the visibility
        // dirty.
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
        // Copy and clear under the lock, so changes made during this pass set bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.groupMore
        com.evsatro.core.binding.command.BindingCommand viewModelGroupMore = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.clearStatus
        androidx.databinding.ObservableField<java.lang.Integer> viewModelClearStatus = null;
        // viewModel.clearClick
        com.evsatro.core.binding.command.BindingCommand viewModelClearClick = null;
        // viewModel.searchText.get()
        java.lang.String viewModelSearchTextGet = null;
        // viewModel.privateMore
        com.evsatro.core.binding.command.BindingCommand viewModelPrivateMore = null;
        // viewModel
        com.evsatro.msg.ui.activity.search.MsgSearchViewModel viewModel = mViewModel;
        // viewModel.searchText != null
        boolean viewModelSearchTextJavaLangObjectNull = false;
        // viewModel.finishClick
        com.evsatro.core.binding.command.BindingCommand viewModelFinishClick = null;
        // viewModel.searchText
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        // viewModel.clearStatus.get()
        int viewModelClearStatusGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // Computed once here and reused by each nested branch below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
            // 0xe covers clearStatus, the view model and a full rebind. A change to searchText
            // alone (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelJavaLangObjectNull) {


                    viewModelClearStatus = viewModel.clearStatus;
                }
                // Moves the local id 1 listener to the current clearStatus, or drops it when that
                // field is null.
                updateRegistration(1, viewModelClearStatus);


                // safeUnbox turns a null field or a null value into 0, which setVisibility treats
                // as View.VISIBLE.
                viewModelClearStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearStatus != null ? viewModelClearStatus.get() : null);
            }
            // 0xc covers the view model and a full rebind. The commands are plain fields, so they
            // are not re-read on field notifications.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.groupMore
                        viewModelGroupMore = viewModel.groupMore;
                        // read viewModel.finishClick
                        viewModelFinishClick = viewModel.finishClick;
                        // read viewModel.clearClick
                        viewModelClearClick = viewModel.clearClick;
                        // read viewModel.privateMore
                        viewModelPrivateMore = viewModel.privateMore;
                    }
            }
            // 0xd covers searchText, the view model and a full rebind. A change to clearStatus
            // alone (0x2) skips the text.
            if ((dirtyFlags & 0xdL) != 0) {



                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.searchText
                            viewModelSearchText = viewModel.searchText;
                        }
                // Moves the local id 0 listener to the current searchText field, or drops it when
                // that field is null.
                updateRegistration(0, viewModelSearchText);


                        viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                        if (viewModelSearchTextJavaLangObjectNull) {
                            // read viewModel.searchText.get()
                            viewModelSearchTextGet = viewModelSearchText.get();
                        }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Integer held by clearStatus is used directly as the visibility value of the
            // clear icon.
            this.mboundView3.setVisibility(viewModelClearStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // All four click handlers are replaced together. Each command is null when there is no
            // view model.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelClearClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.msgSearchBack, viewModelFinishClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMoreGroupList, viewModelGroupMore, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMorePrivateList, viewModelPrivateMore, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgSearchInput, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The inverse text listener is installed only on a full rebind and kept across later
            // passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.msgSearchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, msgSearchInputandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.clearStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
