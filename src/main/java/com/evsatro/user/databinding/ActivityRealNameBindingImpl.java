/*
 * Keeps a real-name form and a RealNameViewModel in step in both directions. The viewModel's name
 * and idNum fields fill etUserName and etUserNumberId, and its commit command goes to btnCommit.
 * Text typed into either edit text is written back into the matching field. setViewModel and field
 * notifications only set bits in mDirtyFlags under the lock on this and ask for a rebind;
 * executeBindings later takes and clears those bits at once and pushes only the values they mark.
 */
package com.evsatro.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.ui.activity.auth.realname.RealNameViewModel;

public class ActivityRealNameBindingImpl extends ActivityRealNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.real_name_bar, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etUserNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in etUserName and copies the text into viewModel.name.
        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
        // midway. If the viewModel or its name field is null, the typed text is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserName);
            // localize variables for thread safety
            // viewModel
            RealNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            ObservableField<String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting the field makes it notify, which returns as flag 0x1 and sets the
                    // same text back. TextViewBindingAdapter.setText skips views whose content is
                    // unchanged, so the edit is not disturbed.
                    viewModelName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for etUserNumberId into viewModel.idNum; its notification returns as flag
     * 0x2.
     */
    private InverseBindingListener etUserNumberIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idNum.get()
            //         is viewModel.idNum.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserNumberId);
            // localize variables for thread safety
            // viewModel
            RealNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idNum
            ObservableField<String> viewModelIdNum = null;
            // viewModel.idNum != null
            boolean viewModelIdNumJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIdNum = viewModel.idNum;

                viewModelIdNumJavaLangObjectNull = (viewModelIdNum) != (null);
                if (viewModelIdNumJavaLangObjectNull) {




                    viewModelIdNum.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills five slots. Slot 0 is the root LinearLayout, slots 1 to 3 are the tagged
     * edit texts and button, and slot 4 is the view with id real_name_bar from sViewsWithIds.
     */
    public ActivityRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 2 reserves two observable slots, 0 for viewModel.name and 1 for viewModel.idNum,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TitleBar) bindings[4]
            );
        this.btnCommit.setTag(null);
        this.etUserName.setTag(null);
        this.etUserNumberId.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with flag 0x8, so the first executeBindings does a full pass
        // that includes the one-time text watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RealNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RealNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read commit, name and idNum, because the masks 0xc,
            // 0xd and 0xe all contain it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return tells the base class
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that marks the name dirty; any other
        // fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdNum(ObservableField<String> ViewModelIdNum, int fieldId) {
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
        // Taking and zeroing the flags under one lock means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelName = null;
        // localize variables for thread safety
        // viewModel
        RealNameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.commit
        BindingCommand viewModelCommit1 = null;
        // viewModel.idNum
        ObservableField<String> viewModelIdNum = null;
        // viewModel.idNum.get()
        String viewModelIdNumGet = null;
        // viewModel.name
        ObservableField<String> viewModelName1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.commit
                    viewModelCommit1 = viewModel.commit;
                }
            }
            // 0xd is the name flag 0x1 plus 0xc. Example: after typing, dirtyFlags is 0x1, so 0x1
            // & 0xd is 1 and etUserName is refreshed. Meanwhile 0x1 & 0xe is 0, so idNum is
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.name
                    viewModelName1 = viewModel.name;
                }


                    // Moves the slot 0 listener to the current name field, or drops it when the
                    // field is null, so a replaced viewModel's old field stops triggering rebinds.
                    updateRegistration(0, viewModelName1);


                if (viewModelName1 != null) {
                    // read viewModel.name.get()
                    viewModelName = viewModelName1.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.idNum
                    viewModelIdNum = viewModel.idNum;
                }


                    updateRegistration(1, viewModelIdNum);


                if (viewModelIdNum != null) {
                    // read viewModel.idNum.get()
                    viewModelIdNumGet = viewModelIdNum.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on the first pass and whenever the viewModel is replaced, handing btnCommit the
            // current commit command or null.
            ViewAdapter.onClickCommand(this.btnCommit, viewModelCommit1, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etUserName, viewModelName);
        }
        // The inverse listeners are installed only when 0x8 is set, which the constructor's
        // invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etUserName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUserNumberId, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserNumberIdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etUserNumberId, viewModelIdNumGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.idNum
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
