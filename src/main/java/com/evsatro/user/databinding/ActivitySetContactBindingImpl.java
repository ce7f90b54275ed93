/*
 * Keeps the contact-settings form in two-way sync with SetContactViewModel: three edit texts
 * mirror the observable fields linkMobile, linkQQ and linkWx, and a text view receives the model's
 * save command. Model-to-view runs through mDirtyFlags. setViewModel sets 0x8, field changes set
 * 0x1, 0x2 or 0x4 through onFieldChange, invalidateAll sets 0x10, and executeBindings reads only
 * the parts whose bits are set. View-to-model runs through three InverseBindingListeners, which
 * executeBindings installs as text watchers on a full refresh. Each copies the edited text into
 * its field, and the field's change notification flows back through onFieldChange. All flag access
 * is guarded by synchronized(this).
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivitySetContactBindingImpl extends ActivitySetContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The bar is the only view found by id, at slot 5; slots 1 to 4 are located by mapBindings
        // without this table.
        sViewsWithIds.put(R.id.link_info_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots match the flag masks in executeBindings: 1 holds linkMobile, 2 linkQQ, 3 linkWx, and 4
     * receives the save command.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when mboundView1's text changes once the watcher is installed; it pushes the new
        // text into viewModel.linkMobile and reads mViewModel at each call.
        @Override
        public void onChange() {
            // Inverse of viewModel.linkMobile.get()
            //         is viewModel.linkMobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.contactSetting.SetContactViewModel viewModel = mViewModel;
            // viewModel.linkMobile
            androidx.databinding.ObservableField<java.lang.String> viewModelLinkMobile = null;

            // With no view model or a null field, the edit is dropped: nothing is stored and no
            // error is raised.
            if ((viewModel) != (null)) {
                viewModelLinkMobile = viewModel.linkMobile;
                if ((viewModelLinkMobile) != (null)) {
                    // set notifies registered callbacks, so onChangeViewModelLinkMobile marks 0x1
                    // and a rebind writes the same text back. TextViewBindingAdapter.setText
                    // leaves the view alone when the text is equal, which ends the round trip.
                    viewModelLinkMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the mobile listener, for mboundView2 and viewModel.linkQQ.
        @Override
        public void onChange() {
            // Inverse of viewModel.linkQQ.get()
            //         is viewModel.linkQQ.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.contactSetting.SetContactViewModel viewModel = mViewModel;
            // viewModel.linkQQ
            androidx.databinding.ObservableField<java.lang.String> viewModelLinkQQ = null;

            if ((viewModel) != (null)) {
                viewModelLinkQQ = viewModel.linkQQ;
                if ((viewModelLinkQQ) != (null)) {
                    viewModelLinkQQ.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the mobile listener, for mboundView3 and viewModel.linkWx.
        @Override
        public void onChange() {
            // Inverse of viewModel.linkWx.get()
            //         is viewModel.linkWx.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.evsatro.user.ui.activity.contactSetting.SetContactViewModel viewModel = mViewModel;
            // viewModel.linkWx
            androidx.databinding.ObservableField<java.lang.String> viewModelLinkWx = null;

            if ((viewModel) != (null)) {
                viewModelLinkWx = viewModel.linkWx;
                if ((viewModelLinkWx) != (null)) {
                    viewModelLinkWx.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySetContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four views at 1 to 4, and the bar from sViewsWithIds at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySetContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, slots 0 to 2, one per observable registered in executeBindings;
        // onFieldChange uses the same numbering.
        super(bindingComponent, root, 3
            , (com.evsatro.res.bar.TitleBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings includes, so the first pass
                // reads the whole model and installs the text watchers.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false; a value that is not a SetContactViewModel fails the cast
        // with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.contactSetting.SetContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.contactSetting.SetContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of each field mask and the save mask, so a new model rereads all three
            // fields and the command and re-registers the observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // object is the ObservableField registered at that slot; the cast relies on
                // updateRegistration using the same indices.
                return onChangeViewModelLinkMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLinkQQ((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLinkWx((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLinkMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkMobile, int fieldId) {
        // Only BR._all, the id a whole-value change reports, marks the bit. Returning true makes
        // the base class schedule a rebind, and other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkQQ(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkQQ, int fieldId) {
        // Same rule as linkMobile, with bit 0x2 for linkQQ.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkWx(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkWx, int fieldId) {
        // Same rule as linkMobile, with bit 0x4 for linkWx.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a listener during this pass stay in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.contactSetting.SetContactViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLinkMobile = null;
        java.lang.String viewModelLinkMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLinkQQ = null;
        java.lang.String viewModelLinkQQGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLinkWx = null;
        java.lang.String viewModelLinkWxGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSave = null;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers linkMobile, viewModel and full refresh. For example, after setViewModel
            // the flags are 0x8, and 0x8 & 0x19 = 0x8, so this block runs. After a linkQQ change
            // alone, 0x2 & 0x19 = 0, so it is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkMobile
                        viewModelLinkMobile = viewModel.linkMobile;
                    }
                    // Registers slot 0 on the current field, replacing any earlier one. A null
                    // field leaves the slot without an observable, so a replaced model's old field
                    // no longer triggers rebinds.
                    updateRegistration(0, viewModelLinkMobile);
                    if (viewModelLinkMobile != null) {
                        // read viewModel.linkMobile.get()
                        viewModelLinkMobileGet = viewModelLinkMobile.get();
                    }
            }
            // 0x1a covers linkQQ, viewModel and full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkQQ
                        viewModelLinkQQ = viewModel.linkQQ;
                    }
                    updateRegistration(1, viewModelLinkQQ);
                    if (viewModelLinkQQ != null) {
                        // read viewModel.linkQQ.get()
                        viewModelLinkQQGet = viewModelLinkQQ.get();
                    }
            }
            // 0x1c covers linkWx, viewModel and full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkWx
                        viewModelLinkWx = viewModel.linkWx;
                    }
                    updateRegistration(2, viewModelLinkWx);
                    if (viewModelLinkWx != null) {
                        // read viewModel.linkWx.get()
                        viewModelLinkWxGet = viewModelLinkWx.get();
                    }
            }
            // save is a plain field that is not observed, so only a new model or a full refresh
            // (0x18) rereads it.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.save
                        viewModelSave = viewModel.save;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLinkMobileGet);
        }
        // Watchers are installed only on a full refresh. The listener objects stay fixed for the
        // binding and read mViewModel at each call, so a new model needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // A null value, from a missing model or field, is passed to setText unchanged.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLinkQQGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLinkWxGet);
        }
        // Runs on a new model or a full refresh; a null viewModel passes a null command to
        // ViewAdapter.onClickCommand.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSave, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.linkMobile
        flag 1 (0x2L): viewModel.linkQQ
        flag 2 (0x4L): viewModel.linkWx
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
