/*
 * Connects the safe-center screen's views to a SafeCenterViewModel using dirty bits in
 * mDirtyFlags. Setting the view model, or a whole-value change to its number field or item list,
 * sets a bit and requests a rebind; executeBindings then takes and clears the bits under a lock
 * and refreshes only the views those bits cover. Text typed into etNumber flows back into
 * viewModel.number through an inverse listener, four clickable views receive the view model's
 * commands, and the RecyclerView receives the item list with its item binding. Watchers on the two
 * observables are placed by updateRegistration slots 0 and 1 during executeBindings, and
 * onFieldChange maps those slots back to bits.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

public class ActivitySafeCenterBindingImpl extends ActivitySafeCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills; slots 7 to 23 are found by id, while
     * slots 0 to 6 are not listed and the constructor resets their tags to null after reading
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_black_number_query, 7);
        sViewsWithIds.put(R.id.iv_tip_text, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.tv_black_trumpet_title, 10);
        sViewsWithIds.put(R.id.view6, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.img_black_trumpet_img_picture, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.tv_anti_scam_guide, 16);
        sViewsWithIds.put(R.id.lineBar, 17);
        sViewsWithIds.put(R.id.safe_bar, 18);
        sViewsWithIds.put(R.id.linearLayout, 19);
        sViewsWithIds.put(R.id.iv_service, 20);
        sViewsWithIds.put(R.id.tv_service, 21);
        sViewsWithIds.put(R.id.iv_feedback, 22);
        sViewsWithIds.put(R.id.tv_feedback, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot-2 text view with no public field; it gets the queryClick command in executeBindings,
     * and mboundView0 above is the root layout from slot 0.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called through the text watcher installed when flag 0x8 is set; copies etNumber's
        // current text into viewModel.number. If the view model or its number field is null the
        // typed text is simply not stored. Setting number fires its change callback, which sets
        // flag 0x1, so the next pass hands the same string back to TextViewBindingAdapter.setText.
        @Override
        public void onChange() {
            // Inverse of viewModel.number.get()
            //         is viewModel.number.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // localize variables for thread safety
            // viewModel
            com.evsatro.main.ui.activity.safeCenter.SafeCenterViewModel viewModel = mViewModel;
            // viewModel.number
            androidx.databinding.ObservableField<java.lang.String> viewModelNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Reads mViewModel once into a local so a concurrent setViewModel cannot swap it
            // between the null check and the field read.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNumber = viewModel.number;

                if (viewModelNumber != null) {
                    viewModelNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivitySafeCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the total number of view slots, 0 through 23, that mapBindings fills before the
        // private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySafeCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched observables (slot 0 number, slot 1 item list). The array
        // indexes below must agree with sViewsWithIds and the layout's tags, e.g. etNumber is slot
        // 1, itemRecycler slot 4, safeBar slot 18.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (com.evsatro.res.bar.TitleBar) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[11]
            );
        // Each view taken from slots 0 to 6 has its tag reset to null once captured.
        this.clFeedback.setTag(null);
        this.clReport.setTag(null);
        this.clService.setTag(null);
        this.etNumber.setTag(null);
        this.itemRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns this
        // object.
        setRootTag(root);
        // Overwrites the initial all-ones mDirtyFlags with 0x8 and requests the first pass.
        invalidateAll();
    }

    /**
     * Flag 0x8 is contained in every mask executeBindings tests (0xd, 0xc, 0xe and 0x8), so the
     * next pass refreshes every view and also installs the text watcher and list layout that are
     * set only on full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings to consume it.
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

    /**
     * Generic setter keyed by BR id; only BR.viewModel is accepted and returns true, any other id
     * returns false, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.safeCenter.SafeCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in masks 0xd, 0xc and 0xe, so swapping the view model re-reads the number, the
     * four click commands and the list in the next pass.
     */
    public void setViewModel(@Nullable com.evsatro.main.ui.activity.safeCenter.SafeCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the updateRegistration slot from executeBindings: 0 for number, 1 for the
     * item list; returning true tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSafeCenterTitleDetailItemViewModels((androidx.databinding.ObservableList<com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleDetailItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a change of the whole value, dirties bit 0x1; any other property id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the item list: BR._all sets bit 0x2, anything else is ignored.
     */
    private boolean onChangeViewModelSafeCenterTitleDetailItemViewModels(androidx.databinding.ObservableList<com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleDetailItemViewModel> ViewModelSafeCenterTitleDetailItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits inside the lock, so changes made during this pass set fresh
     * bits for the next one. The masks combine flags: 0xd is number, view model or full; 0xc is
     * view model or full; 0xe is list, view model or full. Example: typing sets only 0x1, and 0x1
     * & 0xd is nonzero while 0x1 & 0xc and 0x1 & 0xe are zero, so only setText runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumber = null;
        com.evsatro.core.binding.command.BindingCommand viewModelQueryClick = null;
        androidx.databinding.ObservableList<com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleDetailItemViewModel> viewModelSafeCenterTitleDetailItemViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleDetailItemViewModel> viewModelSafeCenterTitleDetailItemViewModelItemBinding = null;
        com.evsatro.core.binding.command.BindingCommand viewModelFeedback = null;
        com.evsatro.core.binding.command.BindingCommand viewModelContactervice = null;
        com.evsatro.main.ui.activity.safeCenter.SafeCenterViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelReportBlackNumber = null;

        // 0xf covers all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.number
                            viewModelNumber = viewModel.number;
                        }
                        // Moves the slot-0 watcher to the current number field, or to none when it
                        // is null, so a replaced view model's field no longer triggers rebinds.
                        updateRegistration(0, viewModelNumber);


                        if (viewModelNumber != null) {
                            // read viewModel.number.get()
                            viewModelNumberGet = viewModelNumber.get();
                        }
                }
                // The four commands are plain fields, so they are re-read only when the view model
                // changes or on full invalidation.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.queryClick
                            viewModelQueryClick = viewModel.queryClick;
                            // read viewModel.feedback
                            viewModelFeedback = viewModel.feedback;
                            // read viewModel.contactervice
                            viewModelContactervice = viewModel.contactervice;
                            // read viewModel.reportBlackNumber
                            viewModelReportBlackNumber = viewModel.reportBlackNumber;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.safeCenterTitleDetailItemViewModels
                            viewModelSafeCenterTitleDetailItemViewModels = viewModel.safeCenterTitleDetailItemViewModels;
                            // read viewModel.safeCenterTitleDetailItemViewModelItemBinding
                            viewModelSafeCenterTitleDetailItemViewModelItemBinding = viewModel.safeCenterTitleDetailItemViewModelItemBinding;
                        }
                        // Moves the slot-1 watcher to the current list in the same way as slot 0.
                        updateRegistration(1, viewModelSafeCenterTitleDetailItemViewModels);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clFeedback, viewModelFeedback, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clReport, viewModelReportBlackNumber, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clService, viewModelContactervice, false);
            // The query command goes to the unnamed slot-2 text view rather than to a public
            // field.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelQueryClick, false);
        }
        // Uses the value read under mask 0xd above; with a null view model or field, null text is
        // passed to setText.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, viewModelNumberGet);
        }
        // Runs only on full invalidation, such as the constructor's: attaches the inverse listener
        // to etNumber and gives the list a linear layout manager and vertical line manager, so
        // data changes do not redo this setup.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.itemRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.itemRecycler, com.evsatro.core.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        // Item binding and list are read together from the view model; a list change (0x2) resends
        // the same pair, and with a null view model both are null.
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemRecycler, viewModelSafeCenterTitleDetailItemViewModelItemBinding, viewModelSafeCenterTitleDetailItemViewModels, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.number
        flag 1 (0x2L): viewModel.safeCenterTitleDetailItemViewModels
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
