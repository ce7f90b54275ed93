/*
 * Binds the search screen's layout to a SearchViewModel: the constructor collects the layout's
 * views, executeBindings pushes the view model's click command and search text into them, and an
 * inverse listener writes edited text back. A long of dirty bits is the shared state. Setters and
 * the observed text field set bits, requestRebind schedules a pass, and executeBindings reads and
 * clears the bits before touching views. Bit 0x1 marks a searchText change, 0x2 a new view model
 * and 0x4 a full refresh, which only invalidateAll sets; the text field is observed as local field
 * 0.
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

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_s_bg, 4);
        sViewsWithIds.put(R.id.search_btn_tv, 5);
        sViewsWithIds.put(R.id.icon_delete, 6);
        sViewsWithIds.put(R.id.text_switcher, 7);
        sViewsWithIds.put(R.id.search_label_layout, 8);
        sViewsWithIds.put(R.id.rela_his, 9);
        sViewsWithIds.put(R.id.icon_clean, 10);
        sViewsWithIds.put(R.id.clean_his, 11);
        sViewsWithIds.put(R.id.search_history_label, 12);
        sViewsWithIds.put(R.id.rl_search_hot_title, 13);
        sViewsWithIds.put(R.id.icon_change, 14);
        sViewsWithIds.put(R.id.search_hot_label, 15);
        sViewsWithIds.put(R.id.banner_view_search, 16);
        sViewsWithIds.put(R.id.search_search_layout, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            java.lang.String viewModelSearchTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            com.evsatro.main.ui.activity.search.SearchViewModel viewModel = mViewModel;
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




                    // The set reports BR._all, so onChangeViewModelSearchText raises bit 0x1 and a
                    // rebind follows. That rebind hands setText the same string, which
                    // TextViewBindingAdapter skips because the text is unchanged, so the edit does
                    // not loop.
                    viewModelSearchText.set(((java.lang.String) (viewModelSearchTextGet)));
                }
            }
        }
    };


    /**
     * All bits are set at construction. invalidateAll in the constructor replaces them with 0x4,
     * the full-refresh bit that every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 to 17, which covers the highest index 17
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field: the searchText field
        // registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (com.evsatro.res.banner.BannerView) bindings[16]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (com.evsatro.res.textView.MediumFontTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.evsatro.res.labels.LabelsView) bindings[12]
                , (com.evsatro.res.labels.LabelsView) bindings[15]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[17]
                , (com.evsatro.main.ui.widget.RecommendedSearchTextSwitcher) bindings[7]
                , (android.view.View) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and on the three views found by tag (slots 1 to 3),
        // once they have been mapped.
        this.mboundView0.setTag(null);
        this.searchBack.setTag(null);
        this.searchGameRecycler.setTag(null);
        this.searchInput.setTag(null);
        // initialize mRoot
        setRootTag(root);
        // Marks a full refresh so the first pass sets the click command, the text watcher, the
        // item animator and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 alone already passes every mask in
            // executeBindings, so bits 0x1 and 0x2 would add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains set, that is, between a change and the executeBindings
            // pass that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false so the
        // caller can tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.search.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.main.ui.activity.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the binding's own bindable viewModel property before scheduling
        // the rebind that applies bit 0x2.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is viewModel.searchText, registered by updateRegistration in
                // executeBindings. Other ids are not observed here and return false.
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only a whole-object change marks bit 0x1, and that is what ObservableField.set reports.
        // Any other field id is ignored and returns false, so no rebind is requested.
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
        // The bits are copied and cleared under the lock. A change arriving during the pass
        // therefore sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.main.ui.activity.search.SearchViewModel viewModel = mViewModel;

        com.evsatro.core.binding.command.BindingCommand viewModelFinishClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        java.lang.String viewModelSearchTextGet = null;

        // Mask 0x6 fires on a new view model or a full refresh, but not on a text change alone, so
        // typing does not reassign the back button's click command. A null view model passes a
        // null command.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.finishClick
                viewModelFinishClick = viewModel.finishClick;
            }

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchBack, viewModelFinishClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.searchText
                viewModelSearchText = viewModel.searchText;
            }
            // Moves the observation to the current text field, so after a view model swap the old
            // field's changes stop marking bit 0x1. A null field just drops the registration.
            updateRegistration(0, viewModelSearchText);


            if (viewModelSearchText != null) {
                // read viewModel.searchText.get()
                viewModelSearchTextGet = viewModelSearchText.get();
            }
        }
        // The text watcher and the null item animator depend on no variable, so they are set only
        // on a full refresh such as the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setItemAnimator(this.searchGameRecycler, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        // Example: typing "ab" sets only bit 0x1. 0x1 & 0x7 is nonzero, so this block writes "ab".
        // 0x1 & 0x6 and 0x1 & 0x4 are zero, so the other blocks are skipped.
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
