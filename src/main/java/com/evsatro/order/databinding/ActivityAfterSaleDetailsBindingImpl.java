/*
 * Concrete binding for the activity_after_sale_details layout. It resolves the root LinearLayout
 * plus thirty-nine views with ids in one tree walk and casts each array slot to the view type the
 * superclass constructor expects. setVariable sends the BR.viewModel id to setViewModel, and a
 * dirty flag tracks whether a rebind is pending. executeBindings evaluates no expressions, so a
 * pass only resets that flag.
 */
package com.evsatro.order.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsatro.order.BR;
import com.evsatro.order.R;

@SuppressLint("RestrictedApi") 
public class ActivityAfterSaleDetailsBindingImpl extends ActivityAfterSaleDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots from 1 to 39, with slot 0 kept for the
        // root. For example, after_sale_details_bar goes to slot 1 and
        // after_sale_details_order_info_deal to slot 39.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.after_sale_details_bar, 1);
        sViewsWithIds.put(R.id.conversation_after_sales_state_layout, 2);
        sViewsWithIds.put(R.id.icon_clock, 3);
        sViewsWithIds.put(R.id.conversation_after_sales, 4);
        sViewsWithIds.put(R.id.after_sale_details_bottom_layout, 5);
        sViewsWithIds.put(R.id.after_sale_details_btn, 6);
        sViewsWithIds.put(R.id.after_sale_details_tip, 7);
        sViewsWithIds.put(R.id.after_sale_details_feedback_layout, 8);
        sViewsWithIds.put(R.id.after_sale_details_feedback_result, 9);
        sViewsWithIds.put(R.id.after_sale_details_feedback_price, 10);
        sViewsWithIds.put(R.id.after_sale_details_feedback_desc, 11);
        sViewsWithIds.put(R.id.after_sale_details_schedule_layout, 12);
        sViewsWithIds.put(R.id.after_sale_details_schedule_rv, 13);
        sViewsWithIds.put(R.id.after_sale_details_schedule_expand, 14);
        sViewsWithIds.put(R.id.after_sale_details_layout, 15);
        sViewsWithIds.put(R.id.after_sale_details_type, 16);
        sViewsWithIds.put(R.id.after_sale_information_rv, 17);
        sViewsWithIds.put(R.id.after_sale_details_gameaccount, 18);
        sViewsWithIds.put(R.id.after_sale_details_mobile, 19);
        sViewsWithIds.put(R.id.after_sale_details_wechat, 20);
        sViewsWithIds.put(R.id.after_sale_details_qq, 21);
        sViewsWithIds.put(R.id.question_desc_linea, 22);
        sViewsWithIds.put(R.id.after_sale_details_desc, 23);
        sViewsWithIds.put(R.id.after_sale_details_time_text, 24);
        sViewsWithIds.put(R.id.after_sale_details_time, 25);
        sViewsWithIds.put(R.id.ll_work_order_node, 26);
        sViewsWithIds.put(R.id.rc_work_order_node, 27);
        sViewsWithIds.put(R.id.after_sale_details_product_info_layout, 28);
        sViewsWithIds.put(R.id.after_sale_details_product_info_img, 29);
        sViewsWithIds.put(R.id.after_sale_details_product_info_title, 30);
        sViewsWithIds.put(R.id.after_sale_details_product_info_subtitle, 31);
        sViewsWithIds.put(R.id.after_sale_details_product_info_price, 32);
        sViewsWithIds.put(R.id.after_sale_details_order_info_layout, 33);
        sViewsWithIds.put(R.id.after_sale_details_order_info_code, 34);
        sViewsWithIds.put(R.id.after_sale_details_order_info_type, 35);
        sViewsWithIds.put(R.id.after_sale_details_order_info_compensation_text, 36);
        sViewsWithIds.put(R.id.after_sale_details_order_info_compensation, 37);
        sViewsWithIds.put(R.id.after_sale_details_order_info_create, 38);
        sViewsWithIds.put(R.id.after_sale_details_order_info_deal, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAfterSaleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 covers the root slot plus the 39 mapped ids, so adding an id means raising this count
        // as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not the slot numbers.
        // For example, afterSaleDetailsDesc receives bindings[23] while
        // afterSaleDetailsFeedbackDesc receives bindings[11]. The literal 0 is the count of
        // observable fields.
        super(bindingComponent, root, 0
            , (com.evsatro.res.bar.TitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag and then stores this binding as the root's tag, so the
        // instance can be retrieved from the root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so a binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
        // Only BR.viewModel is accepted. A value of another type under that id fails the cast with
        // ClassCastException, and any other id returns false so the caller knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.aftersale.AfterSaleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.aftersale.AfterSaleDetailsViewModel ViewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so this call
        // alone changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, which matches the zero field count given to the
        // superclass, so no field change causes a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs under the instance lock because invalidateAll and hasPendingBindings read and
            // write the same flag under that lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
