/*
 * Binds a ServiceOrderItemViewModel to one service-order list row: an icon, a status label, a
 * detail area, goods and order numbers, an amount, an explanation line and refund, cancel and pay
 * buttons. Setting the view model, or any of its seven observed ObservableFields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits. It
 * re-reads only the view-model fields whose bits are set, moves the change observers onto them,
 * and pushes the new values into the matching views. Every read or write of mDirtyFlags holds the
 * lock on this, because change callbacks can arrive while a binding pass runs.
 */
package com.evsatro.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;

public class ItemServiceOrderBindingImpl extends ItemServiceOrderBinding  {

    /**
     * Both are null: the layout includes no other binding layouts and has no id-only views, so
     * mapBindings fills the array from the views' binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views reached only through this class; each number is the view's slot in the array from
     * mapBindings, so boundView10 is bindings[10].
     */
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView10;
    @NonNull
    private final android.widget.TextView boundView2;
    @NonNull
    private final android.widget.LinearLayout boundView3;
    @NonNull
    private final android.widget.TextView boundView4;
    @NonNull
    private final android.widget.TextView boundView5;
    @NonNull
    private final android.widget.TextView boundView6;
    @NonNull
    private final android.widget.TextView boundView7;
    @NonNull
    private final android.widget.TextView boundView8;
    @NonNull
    private final android.widget.TextView boundView9;

    /**
     * mapBindings walks root and returns an array of 11 views, slots 0 to 10, which the private
     * constructor casts into the fields.
     */
    public ItemServiceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 reserves one observer slot for each observed field, numbered 0 to 6 as used by
     * updateRegistration and onFieldChange; bindings[1] is the ImageView the base class stores as
     * imgEquity.
     */
    private ItemServiceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            );
        // Each setTag(null) removes the marker tag mapBindings used to find that view, leaving the
        // view's tag slot empty.
        this.imgEquity.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView10 = (android.widget.TextView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.LinearLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.TextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (android.widget.TextView) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (android.widget.TextView) bindings[9];
        this.boundView9.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for root returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x100 is flag 8, which every mask in executeBindings contains (0x1ff, 0x180, 0x181 …
        // 0x1c0), so this single bit makes every read and every view update run.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist here, so any dirty bit alone decides the answer; executeBindings
        // sets the field back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, telling the caller this layout
     * has no such variable. A non-ServiceOrderItemViewModel passed with BR.viewModel fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 (0x80) is part of every mask in executeBindings, so a new view model re-reads
            // all seven fields and all four click commands, and re-registers all observers.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 to 6; slot n sets bit 1 << n, so
        // slot 3 (refundVisibility) sets 0x8. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.ServiceOrderListEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelRefundVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelServiceTypeBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelExplainContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStatusContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStatusBackground, int fieldId) {
        // ObservableField.set reports the change as BR._all, so only that id counts; returning
        // true tells the base class to schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) makes the next pass refresh the goods number, the order number, the amount and
     * the cancel and pay button visibility.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.ServiceOrderListEntity> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) repaints only the status text color.
     */
    private boolean onChangeViewModelStatusTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStatusTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) updates only the refund button's visibility.
     */
    private boolean onChangeViewModelRefundVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefundVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10) reloads only the icon drawable.
     */
    private boolean onChangeViewModelServiceTypeBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelServiceTypeBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20) updates the explanation text and its visibility together.
     */
    private boolean onChangeViewModelExplainContent(androidx.databinding.ObservableField<java.lang.String> ViewModelExplainContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40) updates only the status text.
     */
    private boolean onChangeViewModelStatusContent(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and starts another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusContentGet = null;
        int refundVisibilityViewModelRefundVisibilityInt0Int8 = 0;
        java.lang.String booleanValueEntityGetServiceAmount0 = null;
        // The view model is read once, so the whole pass works from one reference even if
        // setViewModel runs meanwhile.
        com.evsatro.order.ui.fragment.serviceOrder.ServiceOrderItemViewModel viewModel = mViewModel;
        java.lang.String amount = null;
        android.graphics.drawable.Drawable viewModelStatusBackgroundGet = null;
        android.graphics.drawable.Drawable viewModelServiceTypeBackgroundGet = null;
        java.lang.String entityGetServiceOrderNo = null;
        java.lang.String entityGetGoodsNo = null;
        java.lang.String entityGetServiceAmount = null;
        java.lang.String entityGetStatus = null;
        int viewModelStatusTextColorGetIntegerUnboxInt0 = 0;
        androidx.databinding.ObservableField<com.evsatro.order.entity.ServiceOrderListEntity> viewModelEntity = null;
        java.lang.String viewModelExplainContentGet = null;
        com.evsatro.order.entity.ServiceOrderListEntity entityGet = null;
        com.evsatro.core.binding.command.BindingCommand payClickVar = null;
        boolean entityStatusEqualsWAITPAY = false;
        boolean booleanValueViewModelExplainContentGetLength00 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusContent = null;
        com.evsatro.core.binding.command.BindingCommand cancelClickVar = null;
        int entityStatusEqualsWAITPAYViewVISIBLE0ViewGONE0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStatusTextColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefundVisibility = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStatusBackground = null;
        int viewModelExplainContentVisibility = 0;
        com.evsatro.core.binding.command.BindingCommand detailClickVar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExplainContent = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelServiceTypeBackground = null;
        com.evsatro.core.binding.command.BindingCommand refundClickVar = null;

        // 0x1ff covers flags 0 to 8, so any pending input bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The click commands are plain fields, not observables, so they are read again only
            // for a new view model (0x80) or a full invalidate (0x100), and they are not
            // registered.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payClick
                        payClickVar = viewModel.payClick;
                        // read viewModel.detailClick
                        detailClickVar = viewModel.detailClick;
                        // read viewModel.refundClick
                        refundClickVar = viewModel.refundClick;
                        // read viewModel.cancelClick
                        cancelClickVar = viewModel.cancelClick;
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusBackground
                        viewModelStatusBackground = viewModel.statusBackground;
                    }
                    // Moves the observer in slot 0 onto the current statusBackground field, or
                    // removes it when the field is null, so later set() calls arrive in
                    // onFieldChange case 0.
                    updateRegistration(0, viewModelStatusBackground);

                    if (viewModelStatusBackground != null) {
                        // read viewModel.statusBackground.get()
                        viewModelStatusBackgroundGet = viewModelStatusBackground.get();
                    }
                }
            // When the entity is null, all four strings stay null and the WAIT_PAY test stays
            // false, so the cancel and pay buttons end up GONE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.entity;
                    }
                    updateRegistration(1, viewModelEntity);

                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        entityGet = viewModelEntity.get();
                    }

                    if (entityGet != null) {
                        entityGetGoodsNo = entityGet.getGoodsNo();
                        entityGetServiceOrderNo = entityGet.getServiceOrderNo();
                        entityGetServiceAmount = entityGet.getServiceAmount();
                        entityGetStatus = entityGet.getStatus();
                    }

                    // read com.evsatro.core.utils.AmountUtils.getAmount(viewModel.entity.get().serviceAmount)
                    amount = com.evsatro.core.utils.AmountUtils.getAmount(entityGetServiceAmount);

                    // A null status is never compared: it counts as not WAIT_PAY.
                    if (entityGetStatus != null) {
                        // read viewModel.entity.get().status.equals("WAIT_PAY")
                        entityStatusEqualsWAITPAY = entityGetStatus.equals("WAIT_PAY");
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(entityStatusEqualsWAITPAY) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // For example, if AmountUtils.getAmount returns "12.50", the amount label
                    // shows "¥12.50".
                    booleanValueEntityGetServiceAmount0 = "¥"+amount;
                    // cancel and pay buttons are only shown while the order waits for payment
                    entityStatusEqualsWAITPAYViewVISIBLE0ViewGONE0 = (entityStatusEqualsWAITPAY) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusTextColor
                        viewModelStatusTextColor = viewModel.statusTextColor;
                    }
                    updateRegistration(2, viewModelStatusTextColor);

                    // read viewModel.statusTextColor.get()
                    viewModelStatusTextColorGetIntegerUnboxInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusTextColor != null ? viewModelStatusTextColor.get() : null);
                }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundVisibility
                        viewModelRefundVisibility = viewModel.refundVisibility;
                    }
                    updateRegistration(3, viewModelRefundVisibility);

                    // read viewModel.refundVisibility.get()
                    refundVisibilityViewModelRefundVisibilityInt0Int8 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefundVisibility != null ? viewModelRefundVisibility.get() : null);
                }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceTypeBackground
                        viewModelServiceTypeBackground = viewModel.serviceTypeBackground;
                    }
                    updateRegistration(4, viewModelServiceTypeBackground);

                    if (viewModelServiceTypeBackground != null) {
                        // read viewModel.serviceTypeBackground.get()
                        viewModelServiceTypeBackgroundGet = viewModelServiceTypeBackground.get();
                    }
                }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.explainContent
                        viewModelExplainContent = viewModel.explainContent;
                    }
                    updateRegistration(5, viewModelExplainContent);

                    if (viewModelExplainContent != null) {
                        // read viewModel.explainContent.get()
                        viewModelExplainContentGet = viewModelExplainContent.get();
                    }

                    // read (viewModel.explainContent.get().length()) > (0)
                    booleanValueViewModelExplainContentGetLength00 = (viewModelExplainContentGet != null ? viewModelExplainContentGet.length() : 0) > 0;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(booleanValueViewModelExplainContentGetLength00) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ((viewModel.explainContent.get().length()) > (0)) ? View.VISIBLE : View.GONE
                    viewModelExplainContentVisibility = (booleanValueViewModelExplainContentGetLength00) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusContent
                        viewModelStatusContent = viewModel.statusContent;
                    }
                    updateRegistration(6, viewModelStatusContent);

                    if (viewModelStatusContent != null) {
                        // read viewModel.statusContent.get()
                        statusContentGet = viewModelStatusContent.get();
                    }
            }
        }
        // In the apply phase, each view update uses the same mask as the read that produced its
        // value, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgEquity, viewModelServiceTypeBackgroundGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.boundView10.setVisibility(refundVisibilityViewModelRefundVisibilityInt0Int8);
        }
        // boundView10 takes both the refund visibility and the refund command; boundView3 opens
        // details, boundView8 cancels and boundView9 pays.
        if ((dirtyFlags & 0x180L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.boundView10, refundClickVar, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.boundView3, detailClickVar, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.boundView8, cancelClickVar, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.boundView9, payClickVar, false);
        }
        // boundView2 takes its background, text and color from three separate flags, so changing
        // statusTextColor alone repaints only the color.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.boundView2, viewModelStatusBackgroundGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView2, statusContentGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.boundView2.setTextColor(viewModelStatusTextColorGetIntegerUnboxInt0);
        }
        // The cancel (boundView8) and pay (boundView9) buttons share one visibility value, so they
        // always show or hide together.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, entityGetGoodsNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, entityGetServiceOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView6, booleanValueEntityGetServiceAmount0);
            this.boundView8.setVisibility(entityStatusEqualsWAITPAYViewVISIBLE0ViewGONE0);
            this.boundView9.setVisibility(entityStatusEqualsWAITPAYViewVISIBLE0ViewGONE0);
        }
        // The text and visibility of the explanation line come from the same field, so a line is
        // never visible with stale text.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView7, viewModelExplainContentGet);
            this.boundView7.setVisibility(viewModelExplainContentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusBackground
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel.statusTextColor
        flag 3 (0x8L): viewModel.refundVisibility
        flag 4 (0x10L): viewModel.serviceTypeBackground
        flag 5 (0x20L): viewModel.explainContent
        flag 6 (0x40L): viewModel.statusContent
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): !viewModel.entity.get().status.equals("WAIT_PAY")
        flag 10 (0x400L): viewModel.entity.get().status.equals("WAIT_PAY")
        flag 11 (0x800L): !((viewModel.explainContent.get().length()) > (0))
        flag 12 (0x1000L): (viewModel.explainContent.get().length()) > (0)
    flag mapping end*/
}
