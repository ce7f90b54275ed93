/*
 * Keeps the search layout's back button and search input in step with an AssignSearchViewModel by
 * tracking changes in a bit set of dirty flags. Three things each set a flag and ask for a rebind:
 * setting the view model, a change in its searchText field, and a full invalidation.
 * executeBindings then takes and clears the flags and rewrites only the views those flags touch.
 * Typing in the input goes the other way, through an inverse listener that writes the text back
 * into searchText. The constructor calls invalidateAll, so the first pass binds every view and
 * installs the text watcher exactly once.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Binds activity_assign_search: the view model's commands, texts and lists to their views.
 */
public class ActivityAssignSearchBindingImpl extends ActivityAssignSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id. The numbers are their slots in the
        // bindings array, after slots 0 to 2, which hold the root, the back button and the input.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_search_btn_tv, 3);
        sViewsWithIds.put(R.id.more_msg_list_search_progress, 4);
        sViewsWithIds.put(R.id.more_msg_list_search_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse binding: typing in the view writes viewModel.searchText.
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text as a String. If the view model or its searchText is
            // null, the typed text is dropped and nothing is stored.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(msgSearchInput);
            com.evsatro.msg.ui.activity.search.AssignSearchViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.searchText != null) {
                viewModel.searchText.set(value);
            }
        }
    };

    public ActivityAssignSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5: the three tagged views plus the three id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAssignSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots this binding watches, matching the single
        // updateRegistration(0, ...) for searchText.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[3]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.msgSearchBack.setTag(null);
        this.msgSearchInput.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings binds every view and attaches the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes every mask tested in
                // executeBindings (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from the moment a change is recorded until executeBindings clears the flags.
     */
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
            setViewModel((com.evsatro.msg.ui.activity.search.AssignSearchViewModel) variable);
        }
        else {
            // Any id other than viewModel is refused and reported with false, leaving this binding
            // untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.search.AssignSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0x7 and 0x6, so a new view model re-reads and re-registers
            // searchText and rebinds the click command. It is not in 0x4, so the text watcher is
            // not reinstalled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(int fieldId) {
        // ObservableField.set notifies with the whole-object id, so a set on searchText lands here
        // and marks bit 0x1. Any other id returns false and causes no rebind.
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh flags and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.search.AssignSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        com.evsatro.core.binding.command.BindingCommand viewModelFinishClick = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelSearchText = viewModel.searchText;
                viewModelFinishClick = viewModel.finishClick;
            }
            // Moves the observer to the current searchText. With a null view model this registers
            // null, which stops watching the old field.
            updateRegistration(0, viewModelSearchText);
        }
        // Example: a searchText change leaves dirtyFlags at 0x1. That passes 0x7 but not 0x6, so
        // only the text is rewritten and the click binding is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.msgSearchBack, viewModelFinishClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. This
            // keeps the inverse listener's own update from echoing back into the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgSearchInput, viewModelSearchText != null ? viewModelSearchText.get() : null);
        }
        // Attached only on full invalidation, because the listener object never changes and reads
        // mViewModel each time it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.msgSearchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
