/*
 * Connects the game real-name form layout to an AuthGameViewModel: two EditTexts show and write
 * back viewModel.name and viewModel.idNum, and tvNext runs viewModel.commit on click. Field
 * changes, view-model swaps and the first pass set bits in mDirtyFlags following the flag mapping
 * at the bottom. executeBindings takes and clears those bits under the lock, then refreshes only
 * the views whose masks match. Typed text flows the other way through the two
 * InverseBindingListeners into the ObservableFields.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityAuthGameBindingImpl extends ActivityAuthGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no binding expression to their index in the bindings array;
        // indexes 4 to 9 match the casts in the private constructor, so contact_list_bar is index
        // 4 and is cast to TitleBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_list_bar, 4);
        sViewsWithIds.put(R.id.tv_permission_prompt, 5);
        sViewsWithIds.put(R.id.ll_game_tip, 6);
        sViewsWithIds.put(R.id.read_img, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.tv_real_name_authentication_failed, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView1's text changes and copies the new text into viewModel.name.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.auth.game.AuthGameViewModel viewModel = mViewModel;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

            // Without a view model, or with a null name field, the typed text is simply not
            // stored, and nothing throws.
            if ((viewModel) != (null)) {
                viewModelName = viewModel.name;
                if ((viewModelName) != (null)) {
                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the name listener, but it copies mboundView2's text into viewModel.idNum.
        @Override
        public void onChange() {
            // Inverse of viewModel.idNum.get()
            //         is viewModel.idNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.auth.game.AuthGameViewModel viewModel = mViewModel;
            // viewModel.idNum
            androidx.databinding.ObservableField<java.lang.String> viewModelIdNum = null;

            if ((viewModel) != (null)) {
                viewModelIdNum = viewModel.idNum;
                if ((viewModelIdNum) != (null)) {
                    viewModelIdNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 10 is the number of view slots, indexes 0 to 9, that mapBindings fills from the root.
     */
    public ActivityAuthGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAuthGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching localFieldId 0 (name) and 1 (idNum) in
        // onFieldChange; the casts must agree with the view types in the layout or the constructor
        // throws.
        super(bindingComponent, root, 2
            , (com.evsatro.res.bar.TitleBar) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags left on bound views once they have been mapped, so the tags are not left
        // on the views.
        this.tvNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x8; every mask tested in executeBindings contains 0x8,
                // so this forces a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.auth.game.AuthGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.game.AuthGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the name (0xd), idNum (0xe) and commit (0xc) masks, so swapping the
            // view model rebinds all three.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear of the new view model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateRegistration indexes in executeBindings: 0 for name and 1 for
        // idNum; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only a whole-value change (BR._all) marks the name dirty with 0x1; other property ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdNum(androidx.databinding.ObservableField<java.lang.String> ViewModelIdNum, int fieldId) {
        // Mirrors the name handler and marks bit 0x2 for idNum.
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
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.auth.game.AuthGameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdNum = null;
        java.lang.String viewModelIdNumGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;

        // 0xf is the union of all four bits; when none is set, nothing is read from the view
        // model.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers name, view model and setup, so after an idNum-only change (0x2) this read
            // is skipped and mboundView1 keeps its text.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Registration runs even when the field is null; passing null drops the old
                    // listener for slot 0 after a view-model swap.
                    updateRegistration(0, viewModelName);
                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.idNum
                        viewModelIdNum = viewModel.idNum;
                    }
                    updateRegistration(1, viewModelIdNum);
                    if (viewModelIdNum != null) {
                        // read viewModel.idNum.get()
                        viewModelIdNumGet = viewModelIdNum.get();
                    }
            }
            // commit is a plain field and is not observed, so it is read again only on a
            // view-model swap or the setup pass (0xc).
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commit
                        viewModelCommit = viewModel.commit;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        // Text watchers are attached only on the setup pass, so each EditText gets one inverse
        // listener.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // 0xe covers idNum, view model and setup; a name-only change leaves mboundView2 as it is.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIdNumGet);
        }
        // With a null view model the command passed is null.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNext, viewModelCommit, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.idNum
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
