/*
 * Binds the rich-text screen's layout by finding the title bar, title, date and rich-text content
 * views, plus the LinearLayout root, once at construction and handing them to the parent binding.
 * Nothing in this class reads a variable or registers an observable, so the dirty-flag cycle only
 * sets one bit in invalidateAll and clears it in executeBindings.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.other.R;

public class ActivityRichTextBindingImpl extends ActivityRichTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so the ids start at 1, and the highest slot, 4, is why the constructor asks for an
        // array of size 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rich_text_bar, 1);
        sViewsWithIds.put(R.id.rich_text_title, 2);
        sViewsWithIds.put(R.id.rich_text_date, 3);
        sViewsWithIds.put(R.id.rich_text_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRichTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRichTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (com.evsatro.res.richtext.xrichtext.RichTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag that mapBindings used to recognise the root. setRootTag then
        // ties the root to this binding, so later lookups from the view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single bit and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as handled without storing anything, because no variable is
        // read anywhere in this class.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the pending bit, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag fields
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
