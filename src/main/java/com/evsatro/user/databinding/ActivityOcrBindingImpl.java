/*
 * Connects three click commands of OcrViewModel to the OCR screen: cardJust goes to the front
 * image, cardBack to the back image and commit to the button. The public constructor has
 * mapBindings collect six views into an array, and the private constructor passes them up in the
 * superclass's order. Pending work is tracked in mDirtyFlags, where setViewModel sets 0x1 and
 * invalidateAll sets 0x2, and each then requests a rebind. Later, executeBindings takes the flags
 * under the lock and reapplies the commands if either bit is set. No observable fields are
 * registered, so onFieldChange always returns false.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityOcrBindingImpl extends ActivityOcrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots here: slot 4 is the
        // TitleBar and slot 5 the prompt TextView.
        sViewsWithIds.put(R.id.ocr_bar, 4);
        sViewsWithIds.put(R.id.tv_permission_prompt, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots. Slot 0 is the root LinearLayout, slots 1 to 3 are the views with
        // click bindings, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched. Slot 2 becomes
        // idCardImgBack, slot 1 idCardImgJust, slot 3 ocrBtn, slot 4 ocrBar and slot 5
        // tvPermissionPrompt.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.evsatro.res.bar.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.idCardImgBack.setTag(null);
        this.idCardImgJust.setTag(null);
        this.ocrBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that binding the same view again returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 mask in executeBindings,
                // so all three commands are reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value, which holds
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.auth.ocr.OcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.ocr.OcrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so a new or null view model causes every command
            // to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Listeners to the bindable viewModel property are told first, and the view refresh is
        // only scheduled after that.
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
            // The flags are copied and zeroed under the lock. A change that arrives during the
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.auth.ocr.OcrViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelCardJust = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCardBack = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;

        // When the view model is null, all three commands stay null and are still passed to the
        // adapter below.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardJust
                        viewModelCardJust = viewModel.cardJust;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardBack
                        viewModelCardBack = viewModel.cardBack;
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

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.idCardImgJust, viewModelCardJust, false);
            // Each view receives its command on every pass that has a dirty bit, and the same
            // false third argument is used for all three.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.idCardImgBack, viewModelCardBack, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ocrBtn, viewModelCommit, false);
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
