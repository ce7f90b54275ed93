/*
 * Binds the conversation screen's layout to a ConversationViewModel. The constructor collects 36
 * views into one array, hands most of them to the base class, and keeps the root and one
 * RelativeLayout itself. Changes arrive through setViewModel or through listeners on three
 * observable fields, and each change sets a bit in mDirtyFlags under a lock. executeBindings later
 * takes and clears those bits. It then updates only the views whose inputs changed: five click
 * commands, one content layout's visibility, the message-count text and its visibility, and the
 * RelativeLayout's visibility.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ActivityConversationBindingImpl extends ActivityConversationBinding {

    /**
     * Always null here, because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 9 through 35; slots 0
     * through 8 are not in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, taken from slot 0; it is kept here because the base class gets no
     * reference to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Taken from slot 3; executeBindings sets its visibility from backlogLayoutVisibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    static {
        sIncludes = null;
        // The slot numbers here must match the indices the constructor reads, and the array size
        // of 36 given to mapBindings covers slots 0 to 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 9);
        sViewsWithIds.put(R.id.view_status_bar, 10);
        sViewsWithIds.put(R.id.ll_all, 11);
        sViewsWithIds.put(R.id.rl_title, 12);
        sViewsWithIds.put(R.id.conversation_back_iv, 13);
        sViewsWithIds.put(R.id.conversation_more_iv, 14);
        sViewsWithIds.put(R.id.tv_order_detail, 15);
        sViewsWithIds.put(R.id.content_layout, 16);
        sViewsWithIds.put(R.id.conversation_bar_title, 17);
        sViewsWithIds.put(R.id.tv_official_tag, 18);
        sViewsWithIds.put(R.id.conversation_bar_work, 19);
        sViewsWithIds.put(R.id.conversation_bar_work_status, 20);
        sViewsWithIds.put(R.id.conversation_bar_work_time, 21);
        sViewsWithIds.put(R.id.view_top_after_sale_progress, 22);
        sViewsWithIds.put(R.id.ll_intelligent_group_debug, 23);
        sViewsWithIds.put(R.id.tv_ai_apply, 24);
        sViewsWithIds.put(R.id.tv_customer_apply, 25);
        sViewsWithIds.put(R.id.tv_end_apply, 26);
        sViewsWithIds.put(R.id.view_task_order_step, 27);
        sViewsWithIds.put(R.id.conversation_order_state, 28);
        sViewsWithIds.put(R.id.conversation_backlog_title, 29);
        sViewsWithIds.put(R.id.conversation_backlog_btn_layout, 30);
        sViewsWithIds.put(R.id.conversation_after_sales_state_layout, 31);
        sViewsWithIds.put(R.id.icon_clock, 32);
        sViewsWithIds.put(R.id.conversation_container, 33);
        sViewsWithIds.put(R.id.c2c_top_goods_banner, 34);
        sViewsWithIds.put(R.id.view_top_goods_banner_card, 35);
    }
    /**
     * mapBindings walks the root view and fills a 36-slot array, which the private constructor
     * then unpacks.
     */
    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange; each cast must match the view type in the layout,
        // or a ClassCastException is thrown here.
        super(bindingComponent, root, 3
            , (com.evsatro.msg.ui.view.C2CTopGoodsBannerCardView) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.evsatro.msg.ui.view.MsgTagTextView) bindings[18]
            , (com.evsatro.res.textView.MediumFontTextView) bindings[15]
            , (android.view.View) bindings[10]
            , (com.evsatro.msg.ui.view.TaskOrderConversationTopView) bindings[27]
            , (com.evsatro.msg.ui.view.AfterSaleProgressView) bindings[22]
            , (android.view.View) bindings[9]
            , (com.evsatro.msg.ui.view.TopGoodsBannerCardView) bindings[35]
            );
        this.conversationAfterSales.setTag(null);
        this.conversationBacklogBtnLeft.setTag(null);
        this.conversationBacklogBtnRight.setTag(null);
        this.conversationBacklogContentLayout.setTag(null);
        this.conversationBacklogExpand.setTag(null);
        this.conversationBarMsgCount.setTag(null);
        this.conversationOrderStateLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Marks the all-inputs bit and schedules the first pass; without this, no view would show
        // model values until some change arrived.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 instead of OR-ing into them; every mask tested in
     * executeBindings includes 0x10, so the next pass refreshes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is owed; for example, right after construction the flags are
        // 0x10, so this returns true until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so the caller can tell the
     * variable does not belong to this layout; a value of the wrong type fails the cast with
     * ClassCastException, while null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.conversation.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 0x8 is set, so a pass triggered by that bit reads the new
     * model; bit 0x8 re-binds the commands and, through masks 0x19, 0x1a and 0x1c, re-reads all
     * three observable fields from the new model.
     */
    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.conversation.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable notifies; localFieldId is the id given
     * to updateRegistration, and returning true tells the base class to schedule a rebind, while
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { 
            case 0 :
                return onChangeViewModelBacklogLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelContentVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), such as a set on the ObservableField, marks bit 0x1;
     * any other property id is ignored and no rebind follows.
     */
    private boolean onChangeViewModelBacklogLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBacklogLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, marking bit 0x2 for the message count.
     */
    private boolean onChangeViewModelMessageCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, marking bit 0x4 for content visibility.
     */
    private boolean onChangeViewModelContentVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelContentVisibilityGet = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.evsatro.msg.ui.activity.conversation.ConversationViewModel viewModel = mViewModel;
        boolean viewModelMessageCountIsEmptyJavaLangStringViewModelViewModelMessageCountGetViewModelBoolean = false;
        com.evsatro.core.binding.command.BindingCommand orderStatusClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelContentVisibility = null;
        int viewModelMessageCountIsEmptyJavaLangStringViewModelViewModelMessageCountGetViewModelViewGONEViewVISIBLE = 0;
        com.evsatro.core.binding.command.BindingCommand backlogLeft = null;
        int viewModelBacklogLayoutVisibilityGetInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet = 0;
        java.lang.Integer viewModelBacklogLayoutVisibilityGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBacklogLayoutVisibility = null;
        com.evsatro.core.binding.command.BindingCommand backlogRight = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageCount = null;
        com.evsatro.core.binding.command.BindingCommand afterSaleOrderDetailClick = null;
        java.lang.String viewModelMessageCountGet = null;
        com.evsatro.core.binding.command.BindingCommand backlogExpand = null;

        // 0x1f covers all five input bits; when none is set, nothing is read here and every later
        // view update is skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The commands are plain fields, not observables, so they are re-read only when the
            // model itself changes or everything is invalidated; replacing a command on the same
            // model shows no effect until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.orderStatusClick
                        orderStatusClick = viewModel.orderStatusClick;
                        // read viewModel.backlogLeft
                        backlogLeft = viewModel.backlogLeft;
                        // read viewModel.backlogRight
                        backlogRight = viewModel.backlogRight;
                        // read viewModel.afterSaleOrderDetailClick
                        afterSaleOrderDetailClick = viewModel.afterSaleOrderDetailClick;
                        // read viewModel.backlogExpand
                        backlogExpand = viewModel.backlogExpand;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.backlogLayoutVisibility
                        viewModelBacklogLayoutVisibility = viewModel.backlogLayoutVisibility;
                    }
                    // Moves the local-id-0 listener to the current field, or removes it when the
                    // model or field is null, so a replaced model's old field stops causing
                    // rebinds.
                    updateRegistration(0, viewModelBacklogLayoutVisibility);


                    // With a null model or field the value stays null and safeUnbox turns it into
                    // 0, which is View.VISIBLE; a field holding View.GONE (8) gives 8.
                    if (viewModelBacklogLayoutVisibility != null) {
                        // read viewModel.backlogLayoutVisibility.get()
                        viewModelBacklogLayoutVisibilityGet = viewModelBacklogLayoutVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.backlogLayoutVisibility.get())
                    viewModelBacklogLayoutVisibilityGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBacklogLayoutVisibilityGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.messageCount
                        viewModelMessageCount = viewModel.messageCount;
                    }
                    // Same listener swap as above, under local id 1.
                    updateRegistration(1, viewModelMessageCount);


                    // For example, a count of "5" leaves the badge VISIBLE showing 5, while text
                    // that StringUtils.isEmpty reports as empty gives GONE.
                    if (viewModelMessageCount != null) {
                        // read viewModel.messageCount.get()
                        viewModelMessageCountGet = viewModelMessageCount.get();
                    }


                    // read StringUtils.isEmpty(viewModel.messageCount.get())
                    viewModelMessageCountIsEmptyJavaLangStringViewModelViewModelMessageCountGetViewModelBoolean = com.evsatro.core.utils.StringUtils.isEmpty(viewModelMessageCountGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelMessageCountIsEmptyJavaLangStringViewModelViewModelMessageCountGetViewModelBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read StringUtils.isEmpty(viewModel.messageCount.get()) ? View.GONE : View.VISIBLE
                    viewModelMessageCountIsEmptyJavaLangStringViewModelViewModelMessageCountGetViewModelViewGONEViewVISIBLE = ((viewModelMessageCountIsEmptyJavaLangStringViewModelViewModelMessageCountGetViewModelBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.contentVisibility;
                    }
                    // Local id 2; as above, safeUnbox maps a missing value to 0, so the content
                    // layout shows when no value is set.
                    updateRegistration(2, viewModelContentVisibility);


                    if (viewModelContentVisibility != null) {
                        // read viewModel.contentVisibility.get()
                        viewModelContentVisibilityGet = viewModelContentVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityGet);
            }
        }
        // Runs when the model changes or on a full refresh; the commands are null when the model
        // is null, and they are passed on as they are.
        if ((dirtyFlags & 0x18L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.conversationAfterSales, afterSaleOrderDetailClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.conversationBacklogBtnLeft, backlogLeft, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.conversationBacklogBtnRight, backlogRight, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.conversationBacklogExpand, backlogExpand, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.conversationOrderStateLayout, orderStatusClick, false);
        }
        // The raw int from the field is applied directly, so it must be one of the View visibility
        // constants.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.conversationBacklogContentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityGet);
        }
        // Text and visibility are set in the same pass, so the badge is hidden whenever its text
        // is empty.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationBarMsgCount, viewModelMessageCountGet);
            this.conversationBarMsgCount.setVisibility(viewModelMessageCountIsEmptyJavaLangStringViewModelViewModelMessageCountGetViewModelViewGONEViewVISIBLE);
        }
        // mboundView3 follows backlogLayoutVisibility, unboxed as above.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(viewModelBacklogLayoutVisibilityGetInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backlogLayoutVisibility
        flag 1 (0x2L): viewModel.messageCount
        flag 2 (0x4L): viewModel.contentVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.messageCount.get()==''?View.GONE:View.VISIBLE
        flag 6 (0x40L): viewModel.messageCount.get()==''?View.GONE:View.VISIBLE
    flag mapping end*/
}
