/*
 * Concrete binding for the compensation update screen that connects six clickable views to
 * BindingCommand fields of an UpdateCompensationViewModel. The constructor maps fifteen views,
 * clears the binding tags on the seven tag-located ones, and calls invalidateAll. setViewModel and
 * invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings then takes the
 * flags under the lock, reads the six commands from the view model (leaving them null when there
 * is no view model), and passes each to ViewAdapter.onClickCommand for its view. No observable
 * fields are watched, so a command replaced inside the view model reaches the views only after
 * another setViewModel or invalidateAll.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityCompensationUpdateBindingImpl extends ActivityCompensationUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids are listed here, at slots 7 to 14. Slots 0 to 6 belong to views
        // found by binding tag: the root and the six click targets.
        sViewsWithIds.put(R.id.compensation_update_bar, 7);
        sViewsWithIds.put(R.id.tv_authorization_status, 8);
        sViewsWithIds.put(R.id.compensate_update_order, 9);
        sViewsWithIds.put(R.id.compensate_update_img_layout1, 10);
        sViewsWithIds.put(R.id.compensate_update_img_layout2, 11);
        sViewsWithIds.put(R.id.compensate_update_count, 12);
        sViewsWithIds.put(R.id.compensate_update_remark, 13);
        sViewsWithIds.put(R.id.compensate_update_remark_count, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1: the text view whose click is connected to previewImage.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCompensationUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: seven tagged views plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCompensationUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // index must stay paired with its parameter position. A local field count of 0 means
        // nothing observable is registered, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.evsatro.res.bar.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // These views were located by binding tag. Clearing the tag after mapping leaves each
        // view's tag free for other use.
        this.compensateUpdateImg1.setTag(null);
        this.compensateUpdateImg2.setTag(null);
        this.compensateUpdateImgRemove1.setTag(null);
        this.compensateUpdateImgRemove2.setTag(null);
        this.compensationUpdateBtn.setTag(null);
        // The root and mboundView1 have no public field in the parent, so they are kept here for
        // setTag and for the preview click binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root view as belonging to this binding, so a later bind call on the same view
        // can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. Assigning rather than OR-ing is enough, because
                // this bit alone passes every 0x3 check below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes
            // through and is stored as is.
            setViewModel((com.evsatro.user.ui.activity.auth.compensation.UpdateCompensationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.compensation.UpdateCompensationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model as changed; the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the new view model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear in one locked step, so a change during binding sets bits for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every command below comes from the same view model even if
        // setViewModel runs concurrently.
        com.evsatro.user.ui.activity.auth.compensation.UpdateCompensationViewModel viewModel = mViewModel;
        // These locals stay null when the view model is null, so every view then receives a null
        // command.
        com.evsatro.core.binding.command.BindingCommand viewModelPreviewImage = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectImage = null;
        com.evsatro.core.binding.command.BindingCommand viewModelRemoveImage = null;
        com.evsatro.core.binding.command.BindingCommand viewModelSelectImage2 = null;
        com.evsatro.core.binding.command.BindingCommand viewModelRemoveImage2 = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;

        // 0x3 is both bits together. After setViewModel the flags are 0x1; after invalidateAll
        // they are 0x2. Both pass, so all six commands are re-read. Every nested check uses the
        // same mask and gives the same answer.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    // With a null view model the read is skipped and the command stays null; the
                    // same holds for the five reads below.
                    if (viewModel != null) {
                        // read viewModel.previewImage
                        viewModelPreviewImage = viewModel.previewImage;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectImage
                        viewModelSelectImage = viewModel.selectImage;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.removeImage
                        viewModelRemoveImage = viewModel.removeImage;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectImage2
                        viewModelSelectImage2 = viewModel.selectImage2;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.removeImage2
                        viewModelRemoveImage2 = viewModel.removeImage2;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commit
                        viewModelCommit = viewModel.commit;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelPreviewImage, false);
            // The same call pattern follows the mboundView1 call above it. The first image gets
            // selectImage and its remove icon gets removeImage. The second image gets selectImage2
            // and its remove icon gets removeImage2. compensationUpdateBtn gets commit. The same
            // false argument is passed to all six calls.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.compensateUpdateImg1, viewModelSelectImage, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.compensateUpdateImgRemove1, viewModelRemoveImage, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.compensateUpdateImg2, viewModelSelectImage2, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.compensateUpdateImgRemove2, viewModelRemoveImage2, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.compensationUpdateBtn, viewModelCommit, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
