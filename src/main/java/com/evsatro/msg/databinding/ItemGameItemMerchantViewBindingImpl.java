/*
 * Pushes one GameItemMerchantItemViewModel into the row: its itemClick command goes to the root
 * LinearLayout, and the entity's seat name and description go to the two TextViews. setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites all three views when either bit is set. The entity
 * is read only during that pass, so a change inside it reaches the screen only after another
 * setViewModel or invalidateAll.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

/**
 * Binds item_game_item_merchant_view: the view model's commands, texts and lists to their views.
 */
public class ItemGameItemMerchantViewBindingImpl extends ItemGameItemMerchantViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemGameItemMerchantViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a three-slot array, with the root at index 0
        // and the two TextViews at 1 and 2. It runs as an argument because this() must be the
        // first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGameItemMerchantViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on root's tag, where DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the value rather than ORing into it. 0x2 is the catch-all flag,
                // and it also overwrites the all-ones starting value of mDirtyFlags.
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for an object of another type. Any other id
            // returns false and leaves the binding unchanged.
            setViewModel((com.evsatro.msg.ui.activity.cs.GameItemMerchantItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.cs.GameItemMerchantItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records that the view model changed. The rebind request schedules
            // executeBindings instead of running it now, so several calls before the next frame
            // cost one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the same lock, so a setViewModel that lands after this
            // snapshot sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.activity.cs.GameItemMerchantItemViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelItemClick = null;
        java.lang.String text1 = null;
        java.lang.String text2 = null;

        // Mask 0x3 covers both flags, so either a new view model or invalidateAll refreshes every
        // view. For example, dirtyFlags 0x2 gives 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelItemClick = viewModel.itemClick;
                // A null view model or a null entity value leaves both texts null, so the
                // TextViews get null text instead of keeping their old values.
                text1 = viewModel.entity.get() != null ? viewModel.entity.get().getSeatName() : null;
                text2 = viewModel.entity.get() != null ? viewModel.entity.get().getDescription() : null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
