/*
 * Binds the buyer order details screen: a root RelativeLayout whose inner LinearLayout hosts six
 * included sub-layout bindings, plus 27 further views found by id. The two static tables tell
 * mapBindings where each view lands in a 35-slot array. The constructor hands those slots to the
 * parent class and registers each included binding as a child. After that the class mostly relays
 * work, passing invalidation, pending checks, the lifecycle owner and rebinding on to the six
 * children. A child reporting a whole-object change sets its own bit in mDirtyFlags, and this
 * binding evaluates no expressions of its own.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class ActivityBuyerOrderDetailsNewBindingImpl extends ActivityBuyerOrderDetailsNewBinding {

    /**
     * Says which included layouts sit under which parent slot; only mapBindings reads it, during
     * construction.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 35 to match the bindings array in the constructor: slot 0 is the root, slot 1 the
        // host LinearLayout, slots 2 to 7 the included layouts and slots 8 to 34 the id-mapped
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // All six includes hang under slot 1, and the three arrays are parallel, so position k in
        // each describes one include. For example, position 3 pairs the common layout name with
        // slot 5, which the constructor casts to LayoutBuyerOrderDetailsCommonBinding. Adding an
        // include means extending all three arrays and the slot count together.
        sIncludes.setIncludes(1, 
            new String[] {"layout_buyer_order_details_cancel_top_card", "layout_buyer_order_details_transaction", "layout_buyer_order_details_complete_zm", "layout_buyer_order_details_common", "layout_buyer_order_details_common_report", "layout_buyer_order_details_common_1"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.layout_buyer_order_details_cancel_top_card, R.layout.layout_buyer_order_details_transaction, R.layout.layout_buyer_order_details_complete_zm, R.layout.layout_buyer_order_details_common, R.layout.layout_buyer_order_details_common_report, R.layout.layout_buyer_order_details_common_1});
        // Maps each view id to the slot that mapBindings stores that view in. The constructor
        // reads slots by these numbers, so a renumbered entry must be matched by the cast at the
        // same index below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buyer_order_details_bar, 8);
        sViewsWithIds.put(R.id.keep_paying_linear, 9);
        sViewsWithIds.put(R.id.img_order_time, 10);
        sViewsWithIds.put(R.id.pay_status, 11);
        sViewsWithIds.put(R.id.countdown_linear, 12);
        sViewsWithIds.put(R.id.buyer_order_details_order_count_down, 13);
        sViewsWithIds.put(R.id.linear_pay, 14);
        sViewsWithIds.put(R.id.pay_type_recycler, 15);
        sViewsWithIds.put(R.id.hua_bei_relative, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.rela_title_hua_bei, 18);
        sViewsWithIds.put(R.id.hua_bei_staging, 19);
        sViewsWithIds.put(R.id.dialog_huabei_tips, 20);
        sViewsWithIds.put(R.id.hua_bei_select_img, 21);
        sViewsWithIds.put(R.id.stages_select, 22);
        sViewsWithIds.put(R.id.bottom_linear, 23);
        sViewsWithIds.put(R.id.bottom_linear_wait_pay, 24);
        sViewsWithIds.put(R.id.tv_cc_service, 25);
        sViewsWithIds.put(R.id.tv_cancel_order, 26);
        sViewsWithIds.put(R.id.tv_pay, 27);
        sViewsWithIds.put(R.id.bottom_linear_cancel, 28);
        sViewsWithIds.put(R.id.tv_buy, 29);
        sViewsWithIds.put(R.id.bottom_linear_cancel_commit, 30);
        sViewsWithIds.put(R.id.tv_cs_commit, 31);
        sViewsWithIds.put(R.id.bottom_linear_complete, 32);
        sViewsWithIds.put(R.id.tv_after_sales, 33);
        sViewsWithIds.put(R.id.tv_sold, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Public entry point: mapBindings walks root once and fills a 35-element array using the two
     * static tables, and the private constructor then unpacks that array.
     */
    public ActivityBuyerOrderDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the count of observed local fields, one per included binding,
     * matching localFieldId 0 to 5 in onFieldChange. The arguments follow the parent's field
     * order, not slot order, which is why slot 23 comes first.
     */
    private ActivityBuyerOrderDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (com.evsatro.res.bar.TitleBar) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evsatro.order.databinding.LayoutBuyerOrderDetailsCancelTopCardBinding) bindings[2]
            , (com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommonBinding) bindings[5]
            , (com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommon1Binding) bindings[7]
            , (com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommonReportBinding) bindings[6]
            , (com.evsatro.order.databinding.LayoutBuyerOrderDetailsCompleteZmBinding) bindings[4]
            , (com.evsatro.order.databinding.LayoutBuyerOrderDetailsTransactionBinding) bindings[3]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            );
        // Makes this binding the container of each include, so rebind requests raised by an
        // include are routed through this binding, which then runs them in executeBindings.
        setContainedBinding(this.layoutBuyerOrderDetailsCancelTopCardLayout);
        setContainedBinding(this.layoutBuyerOrderDetailsCommonLayout);
        setContainedBinding(this.layoutBuyerOrderDetailsCommonLayout1);
        setContainedBinding(this.layoutBuyerOrderDetailsCommonReportLayout);
        setContainedBinding(this.layoutBuyerOrderDetailsCompleteZmLayout);
        setContainedBinding(this.layoutBuyerOrderDetailsTransactionLayout);
        // Slot 1 is kept only in this class; the parent class has no field for it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pageRela.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last because it touches every included binding, and those fields are only set by
        // this point. It also replaces the all-ones starting value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR, so any child bits already set are dropped and only flag 6
        // remains. The children are invalidated separately below.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        layoutBuyerOrderDetailsCancelTopCardLayout.invalidateAll();
        layoutBuyerOrderDetailsTransactionLayout.invalidateAll();
        layoutBuyerOrderDetailsCompleteZmLayout.invalidateAll();
        layoutBuyerOrderDetailsCommonLayout.invalidateAll();
        layoutBuyerOrderDetailsCommonReportLayout.invalidateAll();
        layoutBuyerOrderDetailsCommonLayout1.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, under the lock, then each child in turn, stopping at the
        // first one with pending work. A false result therefore means this binding and all six
        // children are up to date.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBuyerOrderDetailsCancelTopCardLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutBuyerOrderDetailsTransactionLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutBuyerOrderDetailsCompleteZmLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutBuyerOrderDetailsCommonLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutBuyerOrderDetailsCommonReportLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutBuyerOrderDetailsCommonLayout1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, stores nothing and always reports true;
        // executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to each child as well as to the base class, so lifecycle-aware values
        // in the includes follow the same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBuyerOrderDetailsCancelTopCardLayout.setLifecycleOwner(lifecycleOwner);
        layoutBuyerOrderDetailsTransactionLayout.setLifecycleOwner(lifecycleOwner);
        layoutBuyerOrderDetailsCompleteZmLayout.setLifecycleOwner(lifecycleOwner);
        layoutBuyerOrderDetailsCommonLayout.setLifecycleOwner(lifecycleOwner);
        layoutBuyerOrderDetailsCommonReportLayout.setLifecycleOwner(lifecycleOwner);
        layoutBuyerOrderDetailsCommonLayout1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers agree with the flag mapping below, for example id 4 is the cancel top
        // card and sets 0x10. An id outside 0 to 5 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBuyerOrderDetailsCommonReportLayout((com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommonReportBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBuyerOrderDetailsCompleteZmLayout((com.evsatro.order.databinding.LayoutBuyerOrderDetailsCompleteZmBinding) object, fieldId);
            case 2 :
                return onChangeLayoutBuyerOrderDetailsCommonLayout1((com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommon1Binding) object, fieldId);
            case 3 :
                return onChangeLayoutBuyerOrderDetailsCommonLayout((com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommonBinding) object, fieldId);
            case 4 :
                return onChangeLayoutBuyerOrderDetailsCancelTopCardLayout((com.evsatro.order.databinding.LayoutBuyerOrderDetailsCancelTopCardBinding) object, fieldId);
            case 5 :
                return onChangeLayoutBuyerOrderDetailsTransactionLayout((com.evsatro.order.databinding.LayoutBuyerOrderDetailsTransactionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice, meaning the child changed as a whole, marks it dirty, and returning
     * true tells the base class a rebind is needed; other field ids are ignored. Example: with
     * mDirtyFlags at 0, a report-layout notice leaves it at 0x1, so hasPendingBindings then
     * returns true.
     */
    private boolean onChangeLayoutBuyerOrderDetailsCommonReportLayout(com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommonReportBinding LayoutBuyerOrderDetailsCommonReportLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBuyerOrderDetailsCompleteZmLayout(com.evsatro.order.databinding.LayoutBuyerOrderDetailsCompleteZmBinding LayoutBuyerOrderDetailsCompleteZmLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBuyerOrderDetailsCommonLayout1(com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommon1Binding LayoutBuyerOrderDetailsCommonLayout1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBuyerOrderDetailsCommonLayout(com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommonBinding LayoutBuyerOrderDetailsCommonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBuyerOrderDetailsCancelTopCardLayout(com.evsatro.order.databinding.LayoutBuyerOrderDetailsCancelTopCardBinding LayoutBuyerOrderDetailsCancelTopCardLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the highest child bit; flag 6 above it is set only by invalidateAll.
     */
    private boolean onChangeLayoutBuyerOrderDetailsTransactionLayout(com.evsatro.order.databinding.LayoutBuyerOrderDetailsTransactionBinding LayoutBuyerOrderDetailsTransactionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change arriving during the pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending work here. This order differs from the
        // localFieldId numbering and has no tie to the flag bits.
        executeBindingsOn(layoutBuyerOrderDetailsCancelTopCardLayout);
        executeBindingsOn(layoutBuyerOrderDetailsTransactionLayout);
        executeBindingsOn(layoutBuyerOrderDetailsCompleteZmLayout);
        executeBindingsOn(layoutBuyerOrderDetailsCommonLayout);
        executeBindingsOn(layoutBuyerOrderDetailsCommonReportLayout);
        executeBindingsOn(layoutBuyerOrderDetailsCommonLayout1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBuyerOrderDetailsCommonReportLayout
        flag 1 (0x2L): layoutBuyerOrderDetailsCompleteZmLayout
        flag 2 (0x4L): layoutBuyerOrderDetailsCommonLayout1
        flag 3 (0x8L): layoutBuyerOrderDetailsCommonLayout
        flag 4 (0x10L): layoutBuyerOrderDetailsCancelTopCardLayout
        flag 5 (0x20L): layoutBuyerOrderDetailsTransactionLayout
        flag 6 (0x40L): null
    flag mapping end*/
}
