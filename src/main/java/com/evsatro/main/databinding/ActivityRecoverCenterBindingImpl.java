/*
 * Keeps two text views in step with the caseLoadNum and safeTradingNum observable strings of a
 * RecoryCenterViewModel. Three triggers feed it: setViewModel, a change callback from one of the
 * two observed fields through onFieldChange, and invalidateAll. Each trigger sets a bit in
 * mDirtyFlags under the object lock and then asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the affected fields, re-registers the field observers, and
 * writes findNum from caseLoadNum and dealNum from safeTradingNum.
 */
package com.evsatro.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.BR;
import com.evsatro.main.R;

public class ActivityRecoverCenterBindingImpl extends ActivityRecoverCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 (the
        // root, dealNum and findNum) are read from bindings by the constructor without an entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recover_scroller, 3);
        sViewsWithIds.put(R.id.deal_num_text, 4);
        sViewsWithIds.put(R.id.find_num_text, 5);
        sViewsWithIds.put(R.id.recover_tab_parent, 6);
        sViewsWithIds.put(R.id.recover_tab, 7);
        sViewsWithIds.put(R.id.recover_pager, 8);
        sViewsWithIds.put(R.id.lineBar, 9);
        sViewsWithIds.put(R.id.recover_status_bar, 10);
        sViewsWithIds.put(R.id.recover_bar_bg, 11);
        sViewsWithIds.put(R.id.recover_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRecoverCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecoverCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches caseLoadNum and slot 1
        // safeTradingNum, matching onFieldChange. dealNum comes from slot 1 and findNum from slot
        // 2.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.evsatro.res.bar.TitleBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.evsatro.res.consecutivescroller.ConsecutiveViewPager) bindings[8]
            , (com.evsatro.res.consecutivescroller.ConsecutiveScrollerLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.evsatro.res.magicindicator.MagicIndicator) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the marker tags on the bound views once they have been found, leaving the tags
        // free for other use.
        this.dealNum.setTag(null);
        this.findNum.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the all bit, so the first executeBindings writes both texts even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits. 0x8 falls inside both
                // masks used in executeBindings (0xd and 0xe), so both texts are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The check takes the same
            // lock that every writer of the flags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. For any other id the method returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.main.ui.activity.recovery.RecoryCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.main.ui.activity.recovery.RecoryCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model, or null, causes both fields to be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding's viewModel property about the change, then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A return of true tells the
        // runtime to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaseLoadNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSafeTradingNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaseLoadNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCaseLoadNum, int fieldId) {
        // An ObservableField reports its change with fieldId BR._all. Any other id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSafeTradingNum(androidx.databinding.ObservableField<java.lang.String> ViewModelSafeTradingNum, int fieldId) {
        // Same rule as for caseLoadNum, but this one sets bit 0x2, which only the 0xe mask
        // (dealNum) contains.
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
        // The bits are copied and cleared in one locked step. A change flagged while the views are
        // being written is therefore kept for the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaseLoadNumGet = null;
        com.evsatro.main.ui.activity.recovery.RecoryCenterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaseLoadNumViewModelgetCaseLoadNum = null;
        java.lang.String viewModelSafeTradingNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSafeTradingNumViewModelgetSafeTradingNum = null;

        // 0xf covers all four input bits, so nothing is read unless at least one is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines caseLoadNum (0x1), the model (0x4) and the all bit (0x8). A change that
            // only sets 0x2 skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.caseLoadNum
                        viewModelCaseLoadNumViewModelgetCaseLoadNum = viewModel.caseLoadNum;
                    }
                    // Registration happens even when the field is null, so an observer on a
                    // previous model's field is dropped and slot 0 follows whatever field is
                    // current.
                    updateRegistration(0, viewModelCaseLoadNumViewModelgetCaseLoadNum);
                    if (viewModelCaseLoadNumViewModelgetCaseLoadNum != null) {
                        // read ViewModel.caseLoadNum.get()
                        viewModelCaseLoadNumGet = viewModelCaseLoadNumViewModelgetCaseLoadNum.get();
                    }
            }
            // 0xe combines safeTradingNum (0x2), the model and the all bit, and leaves out
            // caseLoadNum.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.safeTradingNum
                        viewModelSafeTradingNumViewModelgetSafeTradingNum = viewModel.safeTradingNum;
                    }
                    updateRegistration(1, viewModelSafeTradingNumViewModelgetSafeTradingNum);
                    if (viewModelSafeTradingNumViewModelgetSafeTradingNum != null) {
                        // read ViewModel.safeTradingNum.get()
                        viewModelSafeTradingNumGet = viewModelSafeTradingNumViewModelgetSafeTradingNum.get();
                    }
            }
        }
        // Worked example: after setViewModel alone, dirtyFlags is 0x4, which matches both 0xe and
        // 0xd. dealNum then shows safeTradingNum and findNum shows caseLoadNum. With a null model,
        // both texts are set to null.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealNum, viewModelSafeTradingNumGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findNum, viewModelCaseLoadNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.caseLoadNum
        flag 1 (0x2L): viewModel.safeTradingNum
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
