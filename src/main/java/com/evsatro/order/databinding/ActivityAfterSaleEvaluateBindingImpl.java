/*
 * Binds the after-sale evaluate layout to an AfterSaleEvaluateViewModel, whose commit command
 * becomes the click handler of the one TextView without an ID. The public constructor maps the
 * view tree into a six-slot array, passes the four views with IDs to the abstract parent and keeps
 * the root and that TextView locally. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits under the lock and
 * reapplies the command when either bit is set.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class ActivityAfterSaleEvaluateBindingImpl extends ActivityAfterSaleEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 are the root and the TextView without an ID, and slots 2 to 5 are these ID
        // views. The private constructor casts each slot from these same indices, so changing a
        // number here means changing the matching cast too.
        sViewsWithIds.put(R.id.after_sale_evaluate_bar, 2);
        sViewsWithIds.put(R.id.after_sale_details_bottom_layou, 3);
        sViewsWithIds.put(R.id.after_sale_comment_title, 4);
        sViewsWithIds.put(R.id.after_sale_comment_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityAfterSaleEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total number of slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.evsatro.res.bar.TitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the click binding runs even before a view
        // model is set, and then it runs with a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 is the new-view-model bit. Both fall
                // inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.aftersale.evaluate.AfterSaleEvaluateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.aftersale.evaluate.AfterSaleEvaluateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the viewModel property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked step. A change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.evsatro.order.ui.activity.aftersale.evaluate.AfterSaleEvaluateViewModel viewModel = mViewModel;
        // viewModel.commit
        com.evsatro.core.binding.command.BindingCommand viewModelCommitAndroidViewViewOnClickCommandAndroidUtilPair = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command stays null and is passed to the adapter that
                // way, for example after setViewModel(null).
                if (viewModel != null) {
                    // read viewModel.commit
                    viewModelCommitAndroidViewViewOnClickCommandAndroidUtilPair = viewModel.commit;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs for a new view model (0x1) and for a full invalidate (0x2) alike.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelCommitAndroidViewViewOnClickCommandAndroidUtilPair, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
