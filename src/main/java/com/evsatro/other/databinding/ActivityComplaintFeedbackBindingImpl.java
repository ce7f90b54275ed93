/*
 * Builds the complaint-feedback binding by mapping the root and three identified views in one tree
 * walk and passing them to the base constructor. A dirty-flag word, guarded by the binding's lock,
 * records a pending rebind. invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings resets it without updating any view.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public class ActivityComplaintFeedbackBindingImpl extends ActivityComplaintFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the mapped array. The root takes slot 0, so three ids need an
     * array of 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.complaint_feedback_bar, 1);
        sViewsWithIds.put(R.id.complaint_feedback_complaint, 2);
        sViewsWithIds.put(R.id.complaint_feedback_problem_feedback, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityComplaintFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast in field-name order: complaintFeedbackBar reads slot 1 and the two rows read slots
        // 2 and 3.
        super(bindingComponent, root, 0
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, only bit 0x1 is used, and it keeps hasPendingBindings true
                // until executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Queues the rebind for a later frame.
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
            // The layout declares no variables, so nothing is stored and the result is true for
            // every id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags under the lock ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
