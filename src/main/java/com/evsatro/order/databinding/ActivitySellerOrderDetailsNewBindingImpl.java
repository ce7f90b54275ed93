/*
 * Connects the seller order details screen's views to the fields of its base binding and manages
 * four included layout bindings that sit inside the view at index 1. The class binds no variables.
 * Its own work is to record when an included binding reports a change, and to pass invalidation,
 * the lifecycle owner and rebind execution on to all four included bindings. The static include
 * and id tables must be filled before mapBindings runs in the public constructor, which then hands
 * the mapped array to the private constructor.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.BR;
import com.evsatro.order.R;

public class ActivitySellerOrderDetailsNewBindingImpl extends ActivitySellerOrderDetailsNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: index 0 is the outer layout, 1 is the container of the includes, 2 to
        // 5 are the included bindings and 6 to 20 are the views found by id. mapBindings fills an
        // array of exactly this size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The name, index and layout arrays are matched by position and placed under the view at
        // index 1. So the receive-payment layout lands at index 2, the transaction layout at 3,
        // the seller common layout at 4 and the buyer common layout at 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_seller_order_details_receive_payment", "layout_buyer_order_details_transaction", "layout_seller_order_details_common", "layout_buyer_order_details_common_1"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_seller_order_details_receive_payment,
                R.layout.layout_buyer_order_details_transaction,
                R.layout.layout_seller_order_details_common,
                R.layout.layout_buyer_order_details_common_1});
        // Views that have an id but no expression. Each id maps to the array index the constructor
        // casts later, for example R.id.tv_status to index 9 and R.id.tv_look_indemnity to index
        // 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seller_order_details_bar, 6);
        sViewsWithIds.put(R.id.status_linear, 7);
        sViewsWithIds.put(R.id.img_status, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.cancel_explain_rela, 10);
        sViewsWithIds.put(R.id.cancel_explain_rela_1, 11);
        sViewsWithIds.put(R.id.tv_cancel_explain, 12);
        sViewsWithIds.put(R.id.tv_seller_pay_liquidated_damages, 13);
        sViewsWithIds.put(R.id.tv_cancel_explain_1, 14);
        sViewsWithIds.put(R.id.pay_liquidated_damages, 15);
        sViewsWithIds.put(R.id.bottom_linear, 16);
        sViewsWithIds.put(R.id.bottom_linear_cc_service, 17);
        sViewsWithIds.put(R.id.tv_cc_service, 18);
        sViewsWithIds.put(R.id.bottom_linear_look_indemnity, 19);
        sViewsWithIds.put(R.id.tv_look_indemnity, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the view tree under root once, using both static tables, and returns the
     * 21-element array that the private constructor unpacks.
     */
    public ActivitySellerOrderDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySellerOrderDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included binding. Each argument is
        // cast from a fixed array index, so changing an index in the static tables means changing
        // the matching cast here.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommon1Binding) bindings[5]
            , (com.evsatro.order.databinding.LayoutBuyerOrderDetailsTransactionBinding) bindings[3]
            , (com.evsatro.order.databinding.LayoutSellerOrderDetailsCommonBinding) bindings[4]
            , (com.evsatro.order.databinding.LayoutSellerOrderDetailsReceivePaymentBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (com.evsatro.res.bar.TitleBar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (com.evsatro.res.textView.CurrencyTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Registering each included binding makes this binding observe it, so changes in any
        // include reach onFieldChange with local field ids 0 to 3.
        setContainedBinding(this.layoutBuyerOrderDetailsCommonLayout1);
        setContainedBinding(this.layoutBuyerOrderDetailsTransactionLayout);
        setContainedBinding(this.layoutSellerOrderDetailsCommonLayout);
        setContainedBinding(this.layoutSellerOrderDetailsReceivePaymentLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pageRela.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the included layouts are populated once the view is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, the bit with no variable behind it according to the mapping
                // at the end. It keeps hasPendingBindings true until executeBindings runs, while
                // each include is invalidated on its own below.
                mDirtyFlags = 0x10L;
        }
        layoutSellerOrderDetailsReceivePaymentLayout.invalidateAll();
        layoutBuyerOrderDetailsTransactionLayout.invalidateAll();
        layoutSellerOrderDetailsCommonLayout.invalidateAll();
        layoutBuyerOrderDetailsCommonLayout1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags under the lock first, then each included binding in turn. A
        // pending rebind in any one of the four is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSellerOrderDetailsReceivePaymentLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutBuyerOrderDetailsTransactionLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutSellerOrderDetailsCommonLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutBuyerOrderDetailsCommonLayout1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable ids are handled here: any id and value are ignored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to every included binding, so their lifecycle-aware observers
        // follow this screen's owner too.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSellerOrderDetailsReceivePaymentLayout.setLifecycleOwner(lifecycleOwner);
        layoutBuyerOrderDetailsTransactionLayout.setLifecycleOwner(lifecycleOwner);
        layoutSellerOrderDetailsCommonLayout.setLifecycleOwner(lifecycleOwner);
        layoutBuyerOrderDetailsCommonLayout1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its included binding. The order differs from the constructor's
        // order: id 1 is the receive-payment layout and id 3 is the transaction layout. Unknown
        // ids fall through to false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBuyerOrderDetailsCommonLayout1((com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommon1Binding) object, fieldId);
            case 1 :
                return onChangeLayoutSellerOrderDetailsReceivePaymentLayout((com.evsatro.order.databinding.LayoutSellerOrderDetailsReceivePaymentBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSellerOrderDetailsCommonLayout((com.evsatro.order.databinding.LayoutSellerOrderDetailsCommonBinding) object, fieldId);
            case 3 :
                return onChangeLayoutBuyerOrderDetailsTransactionLayout((com.evsatro.order.databinding.LayoutBuyerOrderDetailsTransactionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the include reports a change to all of its fields (BR._all). Any
     * single-field id returns false and leaves the flags untouched.
     */
    private boolean onChangeLayoutBuyerOrderDetailsCommonLayout1(com.evsatro.order.databinding.LayoutBuyerOrderDetailsCommon1Binding LayoutBuyerOrderDetailsCommonLayout1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the handler above, for bit 0x2.
     */
    private boolean onChangeLayoutSellerOrderDetailsReceivePaymentLayout(com.evsatro.order.databinding.LayoutSellerOrderDetailsReceivePaymentBinding LayoutSellerOrderDetailsReceivePaymentLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x4.
     */
    private boolean onChangeLayoutSellerOrderDetailsCommonLayout(com.evsatro.order.databinding.LayoutSellerOrderDetailsCommonBinding LayoutSellerOrderDetailsCommonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x8.
     */
    private boolean onChangeLayoutBuyerOrderDetailsTransactionLayout(com.evsatro.order.databinding.LayoutBuyerOrderDetailsTransactionBinding LayoutBuyerOrderDetailsTransactionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the includes run. A change reported during the pass then
        // sets a fresh bit that a later pass picks up, instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings in this fixed order.
        executeBindingsOn(layoutSellerOrderDetailsReceivePaymentLayout);
        executeBindingsOn(layoutBuyerOrderDetailsTransactionLayout);
        executeBindingsOn(layoutSellerOrderDetailsCommonLayout);
        executeBindingsOn(layoutBuyerOrderDetailsCommonLayout1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBuyerOrderDetailsCommonLayout1
        flag 1 (0x2L): layoutSellerOrderDetailsReceivePaymentLayout
        flag 2 (0x4L): layoutSellerOrderDetailsCommonLayout
        flag 3 (0x8L): layoutBuyerOrderDetailsTransactionLayout
        flag 4 (0x10L): null
    flag mapping end*/
}
