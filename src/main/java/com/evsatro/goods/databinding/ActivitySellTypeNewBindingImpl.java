/*
 * Concrete binding for the sell-type layout: it gathers twenty views into an index array, hands
 * them to the parent constructor and keeps a bit set of pending changes. Setting the view model, a
 * change in its count field, or invalidateAll raises a flag and asks for a rebind. executeBindings
 * later clears the flags and pushes the count text into sellerTypeCount and the finish command
 * onto the image at index 2. Index 0, the scroll root, is held only so its tag can be cleared.
 */
package com.evsatro.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.BR;
import com.evsatro.goods.R;

public class ActivitySellTypeNewBindingImpl extends ActivitySellTypeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 3 through 19 of the bindings array; slots 0 to 2 are absent
        // because those views carry binding expressions and are found by their binding tags
        // instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_banner, 3);
        sViewsWithIds.put(R.id.tv_feedback, 4);
        sViewsWithIds.put(R.id.tv_bg_title, 5);
        sViewsWithIds.put(R.id.tv_seller_type_count, 6);
        sViewsWithIds.put(R.id.content_area, 7);
        sViewsWithIds.put(R.id.cl_recycle_games_selection, 8);
        sViewsWithIds.put(R.id.tv_recycle_games_selection_tips, 9);
        sViewsWithIds.put(R.id.tv_recycle_games_selection_des, 10);
        sViewsWithIds.put(R.id.rv_games, 11);
        sViewsWithIds.put(R.id.tv_more_game, 12);
        sViewsWithIds.put(R.id.iv_game_icon, 13);
        sViewsWithIds.put(R.id.account_recycling_rela, 14);
        sViewsWithIds.put(R.id.tv_account_recycling, 15);
        sViewsWithIds.put(R.id.ll_org_desc, 16);
        sViewsWithIds.put(R.id.quick_resale_rela, 17);
        sViewsWithIds.put(R.id.tv_quick_resale, 18);
        sViewsWithIds.put(R.id.tv_quick_resale_rightArrow, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The image whose click is tied to the view model's finishClick in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivitySellTypeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySellTypeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observable count because only viewModel.count is watched, in
        // registration slot 0; the cast order must match the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tags on the three expression-bearing views once they have been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.sellerTypeCount.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the views show the initial view-model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, since bit 0x4 falls inside both masks in
                // executeBindings and so already implies a full recompute.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is recognised; any other id returns false, and a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.goods.ui.activity.isell.SellTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.goods.ui.activity.isell.SellTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raising flag 0x2 reruns both the text and the click-command updates, since each mask
            // in executeBindings includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the count field registered by updateRegistration(0, ...) in
                // executeBindings, so its changes are routed here.
                return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableField.set sends, mark the
        // text dirty; any other field id is reported as unhandled.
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
        // Snapshot and reset under the lock, so a change that arrives while binding sets fresh
        // flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
        com.evsatro.core.binding.command.BindingCommand viewModelFinishClick = null;
        java.lang.String viewModelCountJavaLangObjectNull = null;
        com.evsatro.goods.ui.activity.isell.SellTypeViewModel viewModel = mViewModel;

        // Mask 0x7 recomputes the text on any change: with count holding 5 the text becomes "5",
        // while a null model, field or value yields "null" from the string concatenation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                // Runs even when viewModelCount is null, so switching models moves the listener to
                // the new field or drops it.
                updateRegistration(0, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }


                // read ("") + (viewModel.count.get())
                viewModelCountJavaLangObjectNull = ("") + (viewModelCountGet);
        }
        // Mask 0x6 leaves out the count bit, so a count change alone does not re-read finishClick
        // or reapply the click command.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.finishClick
                    viewModelFinishClick = viewModel.finishClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelFinishClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellerTypeCount, viewModelCountJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
