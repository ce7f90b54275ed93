/*
 * Binds a ServiceOrderDetailViewModel to the service order details screen, pushing its observable
 * fields into text, visibility and click handlers on the layout's views. setViewModel,
 * invalidateAll and field-change callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and recomputes only the values whose bits are
 * set. Bits 0x1 to 0x80 stand for the eight observable fields (local ids 0 to 7), 0x100 for a
 * replaced view model and 0x200 for a full invalidate. Both 0x100 and 0x200 appear in every mask
 * tested, so either one refreshes every view. The entity's status string decides whether the pay
 * and cancel views and the bottom layout are shown.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.entity.ServiceOrderDetailEntity;
import com.evsatro.order.ui.activity.serviceOrderDetail.ServiceOrderDetailViewModel;

public class ActivityServiceOrderDetailsBindingImpl extends ActivityServiceOrderDetailsBinding {

    /**
     * No included layouts exist, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots in the bindings array, so mapBindings places the title bar at
        // slot 16 and the content layout at slot 17; these views carry ids but no binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_order_details_bar, 16);
        sViewsWithIds.put(R.id.buyer_order_details_content_layout, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills an 18-slot array, slots 0 to 17, which
     * the private constructor unpacks by index.
     */
    public ActivityServiceOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityServiceOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many observable local field ids (0 to 7) to track; the
        // five views passed here are kept in superclass fields, including refund, toPay and
        // sellerOrderDetailsBottomLayout used below.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evsatro.res.bar.TitleBar) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views are found through their layout tags during mapBindings; each tag is cleared once
        // the view is captured so it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refund.setTag(null);
        this.sellerOrderDetailsBottomLayout.setTag(null);
        this.toPay.setTag(null);
        // Stores this binding on the root view so the data binding library can later look it up
        // from that view.
        setRootTag(root);
        // Forces the first pass to fill every view even before a view model is set; with no view
        // model, texts become null and int visibilities unbox to 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is inside every mask checked in
                // executeBindings, so any other pending bit is covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1 to 0x200 ever live in mDirtyFlags; the higher bits exist only in
            // executeBindings' local copy, and there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout accepts; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.serviceOrderDetail.ServiceOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.activity.serviceOrderDetail.ServiceOrderDetailViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the pass triggered below reads the
        // new model, re-registers listeners on its fields and reattaches its click commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Several changes made before the rebind runs merge into mDirtyFlags and are applied in
        // one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, and each id n
        // sets bit 1 << n, so id 5 (entity) sets 0x20 and id 7 (orderStatus) sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServiceTypeTv((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelStrTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCancelTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelExplainContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowPayTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.ServiceOrderDetailEntity>) object, fieldId);
            case 6 :
                return onChangeViewModelRefundVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelServiceTypeTv(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceTypeTv, int fieldId) {
        // ObservableField.set reports changes with BR._all, which is the only id acted on here;
        // any other fieldId returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelStrTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelStrTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelTime(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCancelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExplainContent(androidx.databinding.ObservableField<java.lang.String> ViewModelExplainContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPayTime(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShowPayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new entity value dirties 0x20, which recomputes every entity text as well as the
     * status-driven visibilities of the pay, cancel and bottom-layout views.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.ServiceOrderDetailEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefundVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefundVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while this pass is
        // running sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; when it is null every value below keeps its default, so texts
        // become null and int visibilities stay 0 (View.VISIBLE).
        ServiceOrderDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderStatusGet = null;
        java.lang.String viewModelCancelStrTimeGet = null;
        int viewModelShowPayTimeGet = 0;
        java.lang.String viewModelEntityGoodsNo = null;
        boolean viewModelEntityStatusEqualsCancel = false;
        int viewModelEntityStatusEqualsWaitPayVisibility = 0;
        java.lang.String viewModelServiceTypeTvGet = null;
        java.lang.String viewModelEntityCreateTime = null;
        int viewModelRefundVisibilityGet = 0;
        java.lang.String viewModelEntityAmountText = null;
        BindingCommand viewModelRefundClick = null;
        BindingCommand viewModelCancelClick = null;
        java.lang.String viewModelEntityServiceOrderNo = null;
        int viewModelCancelTimeGet = 0;
        BindingCommand viewModelPayClick = null;
        int viewModelExplainContentVisibility = 0;
        java.lang.String viewModelEntityPayTime = null;
        java.lang.String viewModelEntityStatus = null;
        java.lang.String viewModelExplainContentGet = null;
        boolean viewModelEntityStatusEqualsRefund = false;
        int bottomLayoutVisibility = 0;

        // 0x3ff covers bits 0 to 9, the eight fields plus the view-model and invalidate bits, so
        // this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The three click commands are plain fields, not observables, so they are reread only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payClick
                    viewModelPayClick = viewModel.payClick;
                    // read viewModel.refundClick
                    viewModelRefundClick = viewModel.refundClick;
                    // read viewModel.cancelClick
                    viewModelCancelClick = viewModel.cancelClick;
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<java.lang.String> viewModelServiceTypeTv = null;
                if (viewModel != null) {
                    // read viewModel.serviceTypeTv
                    viewModelServiceTypeTv = viewModel.serviceTypeTv;
                }
                // Moves listener id 0 from the previously watched ObservableField to this one, or
                // drops it when null, so later set calls on the current field reach onFieldChange.
                updateRegistration(0, viewModelServiceTypeTv);
                if (viewModelServiceTypeTv != null) {
                    // read viewModel.serviceTypeTv.get()
                    viewModelServiceTypeTvGet = viewModelServiceTypeTv.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<java.lang.String> viewModelCancelStrTime = null;
                if (viewModel != null) {
                    // read viewModel.cancelStrTime
                    viewModelCancelStrTime = viewModel.cancelStrTime;
                }
                updateRegistration(1, viewModelCancelStrTime);
                if (viewModelCancelStrTime != null) {
                    // read viewModel.cancelStrTime.get()
                    viewModelCancelStrTimeGet = viewModelCancelStrTime.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<java.lang.Integer> viewModelCancelTime = null;
                if (viewModel != null) {
                    // read viewModel.cancelTime
                    viewModelCancelTime = viewModel.cancelTime;
                }
                // safeUnbox turns a null Integer into 0, which mboundView14 then receives as
                // View.VISIBLE.
                updateRegistration(2, viewModelCancelTime);
                // read safeUnbox(viewModel.cancelTime.get())
                viewModelCancelTimeGet = ViewDataBinding.safeUnbox(viewModelCancelTime != null ? viewModelCancelTime.get() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<java.lang.String> viewModelExplainContent = null;
                if (viewModel != null) {
                    // read viewModel.explainContent
                    viewModelExplainContent = viewModel.explainContent;
                }
                // For example, an explainContent of null or "" gives length 0 and mboundView6 is
                // set to GONE, while "abc" gives length 3 and VISIBLE.
                updateRegistration(3, viewModelExplainContent);
                if (viewModelExplainContent != null) {
                    // read viewModel.explainContent.get()
                    viewModelExplainContentGet = viewModelExplainContent.get();
                }
                // read viewModel.explainContent.get().length() > 0
                boolean viewModelExplainContentNotEmpty = (viewModelExplainContentGet != null ? viewModelExplainContentGet.length() : 0) > 0;
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelExplainContentNotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.explainContent.get().length() > 0 ? View.VISIBLE : View.GONE
                viewModelExplainContentVisibility = viewModelExplainContentNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<java.lang.Integer> viewModelShowPayTime = null;
                if (viewModel != null) {
                    // read viewModel.showPayTime
                    viewModelShowPayTime = viewModel.showPayTime;
                }
                // The Integer is used below as a raw visibility value for mboundView12, so the
                // view model has to hold View constants such as VISIBLE or GONE.
                updateRegistration(4, viewModelShowPayTime);
                // read safeUnbox(viewModel.showPayTime.get())
                viewModelShowPayTimeGet = ViewDataBinding.safeUnbox(viewModelShowPayTime != null ? viewModelShowPayTime.get() : null);
            }
            // Only the ObservableField is watched, so changing properties inside the current
            // entity without calling set on the field does not trigger a rebind.
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<ServiceOrderDetailEntity> viewModelEntity = null;
                ServiceOrderDetailEntity viewModelEntityGet = null;
                java.lang.String viewModelEntityServiceAmount = null;
                boolean viewModelEntityStatusEqualsWaitPay = false;
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Registers id 5 on the entity field; a replaced view model moves this listener to
                // the new model's field.
                updateRegistration(5, viewModelEntity);
                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }
                // With no entity, every entity text stays null and the status stays null, which
                // leaves the WAIT_PAY and CANCEL checks false; the amount text is then built from
                // a null serviceAmount.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().goodsNo
                    viewModelEntityGoodsNo = viewModelEntityGet.getGoodsNo();
                    // read viewModel.entity.get().serviceOrderNo
                    viewModelEntityServiceOrderNo = viewModelEntityGet.getServiceOrderNo();
                    // read viewModel.entity.get().payTime
                    viewModelEntityPayTime = viewModelEntityGet.getPayTime();
                    // read viewModel.entity.get().serviceAmount
                    viewModelEntityServiceAmount = viewModelEntityGet.getServiceAmount();
                    // read viewModel.entity.get().status
                    viewModelEntityStatus = viewModelEntityGet.getStatus();
                    // read viewModel.entity.get().createTime
                    viewModelEntityCreateTime = viewModelEntityGet.getCreateTime();
                }
                // read AmountUtils.getAmount(viewModel.entity.get().serviceAmount)
                java.lang.String viewModelEntityAmount = AmountUtils.getAmount(viewModelEntityServiceAmount);
                // The comparisons are exact and case-sensitive, so "wait_pay" matches nothing; a
                // status of "WAIT_PAY" makes mboundView2 and toPay VISIBLE, any other status makes
                // them GONE.
                if (viewModelEntityStatus != null) {
                    // read viewModel.entity.get().status.equals("WAIT_PAY")
                    viewModelEntityStatusEqualsWaitPay = viewModelEntityStatus.equals("WAIT_PAY");
                    // read viewModel.entity.get().status.equals("CANCEL")
                    viewModelEntityStatusEqualsCancel = viewModelEntityStatus.equals("CANCEL");
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModelEntityStatusEqualsWaitPay) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // The not-CANCEL branch sets local bit 0x10000, which the REFUND check below
                // reads, so the REFUND comparison runs only when the status is not CANCEL.
                if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModelEntityStatusEqualsCancel) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read "¥ " + AmountUtils.getAmount(viewModel.entity.get().serviceAmount)
                viewModelEntityAmountText = "\u00a5 " + viewModelEntityAmount;
                // read viewModel.entity.get().status.equals("WAIT_PAY") ? View.VISIBLE : View.GONE
                viewModelEntityStatusEqualsWaitPayVisibility = viewModelEntityStatusEqualsWaitPay ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<java.lang.Integer> viewModelRefundVisibility = null;
                if (viewModel != null) {
                    // read viewModel.refundVisibility
                    viewModelRefundVisibility = viewModel.refundVisibility;
                }
                updateRegistration(6, viewModelRefundVisibility);
                // read safeUnbox(viewModel.refundVisibility.get())
                viewModelRefundVisibilityGet = ViewDataBinding.safeUnbox(viewModelRefundVisibility != null ? viewModelRefundVisibility.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<java.lang.String> viewModelOrderStatus = null;
                if (viewModel != null) {
                    // read viewModel.orderStatus
                    viewModelOrderStatus = viewModel.orderStatus;
                }
                updateRegistration(7, viewModelOrderStatus);
                if (viewModelOrderStatus != null) {
                    // read viewModel.orderStatus.get()
                    viewModelOrderStatusGet = viewModelOrderStatus.get();
                }
            }
        }
        // the REFUND check is only needed when the status is not CANCEL
        if ((dirtyFlags & 0x10000L) != 0) {
            // A null status leaves the REFUND result false.
            if (viewModelEntityStatus != null) {
                // read viewModel.entity.get().status.equals("REFUND")
                viewModelEntityStatusEqualsRefund = viewModelEntityStatus.equals("REFUND");
            }
        }
        // For example, status "REFUND" gives CANCEL false, sets 0x10000, gives REFUND true and
        // hides the bottom layout; "WAIT_PAY" gives both false and leaves it VISIBLE.
        if ((dirtyFlags & 0x320L) != 0) {
            // read status.equals("CANCEL") || status.equals("REFUND")
            boolean viewModelEntityStatusCancelOrRefund = viewModelEntityStatusEqualsCancel ? true : viewModelEntityStatusEqualsRefund;
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModelEntityStatusCancelOrRefund) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read (CANCEL || REFUND) ? View.GONE : View.VISIBLE
            bottomLayoutVisibility = viewModelEntityStatusCancelOrRefund ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {
            // Each view is written only when its source bit is dirty, so views whose inputs did
            // not change keep their current state; this group holds every value taken from the
            // entity.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelEntityServiceOrderNo);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelEntityCreateTime);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelEntityPayTime);
            // mboundView2 and toPay share the WAIT_PAY visibility, and mboundView2 also receives
            // cancelClick below, so the cancel and pay views appear together and only for
            // WAIT_PAY.
            this.mboundView2.setVisibility(viewModelEntityStatusEqualsWaitPayVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelEntityAmountText);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelEntityGoodsNo);
            this.sellerOrderDetailsBottomLayout.setVisibility(bottomLayoutVisibility);
            this.toPay.setVisibility(viewModelEntityStatusEqualsWaitPayVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The unboxed showPayTime value is passed straight to setVisibility.
            this.mboundView12.setVisibility(viewModelShowPayTimeGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The unboxed cancelTime value controls mboundView14, which contains mboundView15, the
            // cancel time text written just below.
            this.mboundView14.setVisibility(viewModelCancelTimeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelCancelStrTimeGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // A null view model passes null commands here.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelCancelClick, false);
            ViewAdapter.onClickCommand(this.refund, viewModelRefundClick, false);
            ViewAdapter.onClickCommand(this.toPay, viewModelPayClick, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The order status text comes from its own observable field, not from entity.status,
            // so the two can differ.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderStatusGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelExplainContentGet);
            // The text and the visibility both come from explainContent, so an empty text always
            // hides the view.
            this.mboundView6.setVisibility(viewModelExplainContentVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelServiceTypeTvGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Refund visibility comes from its own observable field rather than from the entity
            // status, while its click command is set above only on a model change.
            this.refund.setVisibility(viewModelRefundVisibilityGet);
        }
    }
}
