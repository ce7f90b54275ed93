/*
 * Keeps the more-messages list screen's views in step with a MoreMsgListViewModel. The view
 * model's searchText field is bound both ways to the search EditText, and its finishClick command
 * is attached to the back ImageView. setViewModel, invalidateAll and the searchText change
 * callback record changes as bits in mDirtyFlags. executeBindings later reads and clears those
 * bits and re-applies only the bindings they cover. Text typed by the user goes through the
 * inverse listener into searchText, and the field's change notification then sets a bit so the
 * next pass writes the value back to the EditText.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ActivityMoreMsgListBindingImpl extends ActivityMoreMsgListBinding  {

    /**
     * No layouts are included in this screen, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions take slots 3 to 5 of the bindings array. Slots
        // 0 to 2 are the root, the back button and the search input, which are located through
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_search_btn_tv, 3);
        sViewsWithIds.put(R.id.more_msg_list_search_progress, 4);
        sViewsWithIds.put(R.id.more_msg_list_search_rv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs on text changes once executeBindings has installed the text watcher. It copies the
     * EditText's current text into viewModel.searchText, and does nothing if the view model or the
     * field is null.
     */
    private androidx.databinding.InverseBindingListener msgSearchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(msgSearchInput);
            // localize variables for thread safety
            // viewModel
            com.evsatro.msg.ui.activity.search.MoreMsgListViewModel viewModel = mViewModel;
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




                    // Setting the field fires its change callbacks, which reach onFieldChange with
                    // local id 0 and raise flag 0x1.
                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits are 0x1 for a searchText change, 0x2 for a replaced view model and 0x4 for a full
     * rebind. The all-ones start value is overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityMoreMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, matching the highest index used in sViewsWithIds and the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMoreMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding listens to; only searchText, at
        // local id 0.
        super(bindingComponent, root, 1
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that were used to find these views once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.msgSearchBack.setTag(null);
        this.msgSearchInput.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x4 set. With no view model yet, the text is set to null,
        // the back button gets a null command and the text watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 passes every mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false. A non-null value of
        // another type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.search.MoreMsgListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.search.MoreMsgListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read searchText and finishClick from the new view
            // model and move the field listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField.set sends, marks the
        // text dirty. Other field ids return false and leave the flags alone.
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.finishClick
        com.evsatro.core.binding.command.BindingCommand viewModelFinishClick = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.searchText != null
        boolean viewModelSearchTextJavaLangObjectNull = false;
        // viewModel.searchText.get()
        java.lang.String viewModelSearchTextGet = null;
        // viewModel
        com.evsatro.msg.ui.activity.search.MoreMsgListViewModel viewModel = mViewModel;
        // viewModel.searchText
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;

        // 0x7 covers every bit, since the text depends on the field, the view model and the full
        // rebind. For example, after typing, dirty is 0x1: this block runs, but the 0x6 block and
        // the watcher step below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSearchText = viewModel.searchText;
                }
                // Moves the local id 0 listener to the current field, or drops it when the field
                // is null, so an old view model's field no longer triggers rebinds.
                updateRegistration(0, viewModelSearchText);


                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchTextGet = viewModelSearchText.get();
                }
            // finishClick is a plain field, so it is re-read only when the view model changes
            // (0x2) or on a full rebind (0x4).
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.finishClick
                        viewModelFinishClick = viewModel.finishClick;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.msgSearchBack, viewModelFinishClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgSearchInput, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is attached only on a full rebind; later passes leave the
            // existing watcher in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.msgSearchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, msgSearchInputandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
