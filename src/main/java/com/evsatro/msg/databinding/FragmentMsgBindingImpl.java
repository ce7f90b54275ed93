/*
 * Connects a MsgFragmentViewModel to the fragment_msg tree by wiring its openPermissionClick and
 * closePermissionClick commands as click handlers on a text view and an image view. setViewModel
 * and invalidateAll set bits in mDirtyFlags and queue a rebind. executeBindings later takes and
 * clears those bits under the instance lock, reads the two commands and hands them to
 * ViewAdapter.onClickCommand. When the view model is null, null commands are handed on rather than
 * skipped.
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
 * Binds fragment_msg: the view model's commands, texts and lists to their views.
 */
public class FragmentMsgBindingImpl extends FragmentMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the array that mapBindings fills. Slots 0 to 2
        // stay free for the root and the two views found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_msg_bar, 3);
        sViewsWithIds.put(R.id.fragment_msg_permission_layout, 4);
        sViewsWithIds.put(R.id.fragment_message_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 2 hold the root, the text view and the image view, and 3 to 5 hold the
        // id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evsatro.res.bar.TitleBar) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that later lookups from that view can find it.
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x2 and queues the first pass. That pass
        // runs even if a view model is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. 0x2 on its own still
                // meets the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is due. The flags only return to zero when
            // executeBindings takes them.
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
            setViewModel((com.evsatro.msg.ui.fragment.MsgFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.msg.ui.fragment.MsgFragmentViewModel ViewModel) {
        // The model is stored before the bit is set, so the queued pass reads the new model.
        // Example: flags at 0x2 after construction become 0x3 after this call.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observable fields, nothing reported here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen under the lock. A setViewModel call that races with this
            // pass then sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.msg.ui.fragment.MsgFragmentViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelClosePermissionClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOpenPermissionClick = null;

        // 0x3 matches the view-model bit and the invalidate bit. If viewModel is null, both
        // commands stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelClosePermissionClick = viewModel.closePermissionClick;
                viewModelOpenPermissionClick = viewModel.openPermissionClick;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // openPermissionClick goes to the text view and closePermissionClick to the image
            // view, in both cases with false as the third argument.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOpenPermissionClick, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelClosePermissionClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
