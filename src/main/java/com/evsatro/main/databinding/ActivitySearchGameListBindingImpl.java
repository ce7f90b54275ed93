/*
 * Binds the search game list layout to a SearchGameListViewModel, keeping the edit field's text
 * and viewModel.searchText in step both ways. Dirty bits in one long are the shared state:
 * setViewModel sets 0x2, a change to the observed text field sets 0x1, and invalidateAll sets 0x4.
 * executeBindings copies and clears those bits, then refreshes only the views they reach. The text
 * field is observed as local field 0, and the constructor ends with invalidateAll so the first
 * pass installs the text watcher.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

public class ActivitySearchGameListBindingImpl extends ActivitySearchGameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_back, 3);
        sViewsWithIds.put(R.id.search_btn_tv, 4);
        sViewsWithIds.put(R.id.icon_delete, 5);
        sViewsWithIds.put(R.id.text_switcher, 6);
        sViewsWithIds.put(R.id.search_label_layout, 7);
        sViewsWithIds.put(R.id.rela_his, 8);
        sViewsWithIds.put(R.id.icon_clean, 9);
        sViewsWithIds.put(R.id.clean_his, 10);
        sViewsWithIds.put(R.id.search_history_label, 11);
        sViewsWithIds.put(R.id.icon_change, 12);
        sViewsWithIds.put(R.id.search_hot_label, 13);
        sViewsWithIds.put(R.id.search_search_layout, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            java.lang.String viewModelSearchTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            com.evsatro.main.ui.activity.search.SearchGameListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // The set reports BR._all, which raises bit 0x1 and a rebind. That rebind
                    // hands setText the same string, which TextViewBindingAdapter skips because
                    // the text is unchanged, so edits do not bounce back.
                    viewModelSearchText.set(((java.lang.String) (viewModelSearchTextGet)));
                }
            }
        }
    };


    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, 0 to 14, which covers the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySearchGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the searchText field registered under id 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (com.evsatro.res.textView.MediumFontTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.evsatro.res.labels.LabelsView) bindings[11]
                , (com.evsatro.res.labels.LabelsView) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[14]
                , (com.evsatro.main.ui.widget.RecommendedSearchTextSwitcher) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchGameRecycler.setTag(null);
        this.searchInput.setTag(null);
        // initialize mRoot
        setRootTag(root);
        // Queues the first full pass, which installs the watcher, clears the item animator and
        // shows the initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks used in executeBindings, so the other bits need not be
            // kept.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from any change until executeBindings has cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.search.SearchGameListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.main.ui.activity.search.SearchGameListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on the binding's own viewModel property hear of the swap before the rebind
        // that reads it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; other ids are not observed and return false.
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // ObservableField.set reports BR._all, so that is the case that marks a rebind. Any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps any change that lands mid-pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.main.ui.activity.search.SearchGameListViewModel viewModel = mViewModel;

        java.lang.String viewModelSearchTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;

        // Bit 0x2 has no block of its own in this layout. A new view model reaches the views only
        // through this 0x7 mask, which also catches text changes and the full refresh.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.searchText
                viewModelSearchText = viewModel.searchText;
            }
            // Rebinds local field 0 to the current view model's field, dropping the old field's
            // listener after a swap. With a null field only the removal happens.
            updateRegistration(0, viewModelSearchText);


            if (viewModelSearchText != null) {
                // read viewModel.searchText.get()
                viewModelSearchTextGet = viewModelSearchText.get();
            }
        }
        // Runs on a full refresh only, since the watcher and the null item animator do not depend
        // on any variable.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.searchGameRecycler, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        // Example: a new view model with text "x" sets bit 0x2. 0x2 & 0x7 is nonzero, so "x" is
        // written here. 0x2 & 0x4 is zero, so the watcher is not installed again.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
