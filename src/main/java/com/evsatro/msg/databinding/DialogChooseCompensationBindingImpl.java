/*
 * Concrete binding for the choose-compensation dialog layout. It resolves every id-bearing view
 * into one array and passes them to the abstract parent in the order its constructor expects. The
 * layout has no variables or observable fields. Because of that, the dirty-flag cycle only starts
 * and clears a single flag: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings resets it without touching any view. All access to mDirtyFlags happens inside
 * synchronized(this), so a rebind and a query from different threads see consistent flags.
 */
package com.evsatro.msg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public class DialogChooseCompensationBindingImpl extends DialogChooseCompensationBinding {

    /**
     * The layout includes no other layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings, and the slot index then
        // drives the cast in the constructor. For example, R.id.tv_title maps to 1, and
        // bindings[1] is cast to TextView and passed as tvTitle. Slot 0 is not in this table
        // because it always holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.nsv_content, 3);
        sViewsWithIds.put(R.id.lay_basic_compensation, 4);
        sViewsWithIds.put(R.id.lay_basic_compensation_header, 5);
        sViewsWithIds.put(R.id.basic_compensation_list, 6);
        sViewsWithIds.put(R.id.view_space_basic_compensation, 7);
        sViewsWithIds.put(R.id.lay_added_compensation, 8);
        sViewsWithIds.put(R.id.lay_added_compensation_header, 9);
        sViewsWithIds.put(R.id.tv_added_compensation_name, 10);
        sViewsWithIds.put(R.id.added_compensation_list, 11);
        sViewsWithIds.put(R.id.view_space_added_compensation, 12);
        sViewsWithIds.put(R.id.tv_total_label, 13);
        sViewsWithIds.put(R.id.tv_wait_pay_amount, 14);
        sViewsWithIds.put(R.id.tv_account_price_label, 15);
        sViewsWithIds.put(R.id.tv_account_price_value, 16);
        sViewsWithIds.put(R.id.tv_agent_fee_label, 17);
        sViewsWithIds.put(R.id.tv_agent_fee_value, 18);
        sViewsWithIds.put(R.id.tv_basic_compensation_fee_label, 19);
        sViewsWithIds.put(R.id.tv_basic_compensation_fee_value, 20);
        sViewsWithIds.put(R.id.cl_bottom_bar, 21);
        sViewsWithIds.put(R.id.btn_confirm, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChooseCompensationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 23 covers slot 0 for the root plus the 22 ids registered in
        // sViewsWithIds. Adding a view to the table requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogChooseCompensationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must agree with sViewsWithIds and with the parent's parameter order.
        // For example, slot 11 (added_compensation_list) goes first because addedCompensationList
        // is the parent's first view parameter. The 0 tells the parent there are no observable
        // local fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            );
        // The root occupies slot 0 of the array. Its tag is cleared once the views have been
        // located.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which lets the data binding library find the
        // binding again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as the last step of construction, after
        // every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so a full invalidation is the single bit 0x1.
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
        // The layout declares no variables, so no value is stored and the method returns true
        // whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only clears the flags. After
            // this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
