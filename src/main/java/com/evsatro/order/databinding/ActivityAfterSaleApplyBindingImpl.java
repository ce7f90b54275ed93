/*
 * Binds AfterSaleApplyViewModel to the after-sale apply layout in both directions. It pushes ten
 * observable view model fields into text views, edit boxes and visibility, wires two click
 * commands, and copies text typed into four edit boxes back into the view model. All pending work
 * lives in one dirty-flag word, one bit per source. setViewModel, invalidateAll and onFieldChange
 * only set bits and request a rebind; executeBindings later reads and clears the bits, re-reads
 * the marked sources, re-registers observers and updates only the views those bits feed.
 */
package com.evsatro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.ui.activity.aftersale.AfterSaleApplyViewModel;

public class ActivityAfterSaleApplyBindingImpl extends ActivityAfterSaleApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 14 to 18 of the bindings array, for views reached by id rather than
     * through a binding expression. sIncludes is null, so no included layouts are resolved.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.after_sale_apply_bar, 14);
        sViewsWithIds.put(R.id.tv_tip, 15);
        sViewsWithIds.put(R.id.apply_after_sale_bottom_layou, 16);
        sViewsWithIds.put(R.id.after_sale_apply_img, 17);
        sViewsWithIds.put(R.id.after_sale_child_rv, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clickable view that runs viewModel.commit.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Edit box two-way bound to viewModel.weChat.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView11;
    /**
     * Edit box two-way bound to viewModel.qq.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView13;
    /**
     * Shows viewModel.goodsSimpleMessage.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the prefixed transaction price built from viewModel.orderDetailsEntity.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clickable view that runs viewModel.picker.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Shows viewModel.type.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Edit box two-way bound to viewModel.problem.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    /**
     * Shows the length counter for viewModel.problem.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Edit box two-way bound to viewModel.mobile.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView9;
    // two-way binding listeners writing edited text back to the view model
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called after each text change in the WeChat box. If the view model or its weChat
            // field is null, the edit is dropped. Otherwise set() stores the text and notifies
            // observers, which reaches onFieldChange with local id 6 and marks bit 0x40.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // viewModel.weChat
            androidx.databinding.ObservableField<java.lang.String> viewModelWeChat = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.order.ui.activity.aftersale.AfterSaleApplyViewModel viewModel = mViewModel;

            // Reads mViewModel once into a local so a concurrent setViewModel cannot swap it
            // between the null check and the field access.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWeChat = viewModel.weChat;

                boolean viewModelWeChatJavaLangObjectNull = false;

                viewModelWeChatJavaLangObjectNull = (viewModelWeChat) != (null);
                if (viewModelWeChatJavaLangObjectNull) {

                    viewModelWeChat.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back path for the QQ box. A stored edit marks bit 0x8 through local id 3.
     */
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.qq
            androidx.databinding.ObservableField<java.lang.String> viewModelQq = null;
            // viewModel
            com.evsatro.order.ui.activity.aftersale.AfterSaleApplyViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQq = viewModel.qq;

                boolean viewModelQqJavaLangObjectNull = false;

                viewModelQqJavaLangObjectNull = (viewModelQq) != (null);
                if (viewModelQqJavaLangObjectNull) {

                    viewModelQq.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for the problem box. Storing the edit marks bit 0x80, and that bit later
     * refreshes both this box and the length counter in mboundView8.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.order.ui.activity.aftersale.AfterSaleApplyViewModel viewModel = mViewModel;
            // viewModel.problem
            androidx.databinding.ObservableField<java.lang.String> viewModelProblem = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProblem = viewModel.problem;

                boolean viewModelProblemJavaLangObjectNull = false;

                viewModelProblemJavaLangObjectNull = (viewModelProblem) != (null);
                if (viewModelProblemJavaLangObjectNull) {

                    viewModelProblem.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for the mobile box. A stored edit marks bit 0x1 through local id 0.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.evsatro.order.ui.activity.aftersale.AfterSaleApplyViewModel viewModel = mViewModel;
            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMobile = viewModel.mobile;

                boolean viewModelMobileJavaLangObjectNull = false;

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {

                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills a 19-slot array. Slots 14 to 18 come from
     * sViewsWithIds; the rest come from the layout's own tags.
     */
    public ActivityAfterSaleApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed on is the number of observable fields this binding registers, matching
        // local ids 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (com.evsatro.res.bar.TitleBar) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags mapBindings read, leaving the views with no leftover tag values;
        // setRootTag then links the root view to this binding.
        this.afterSaleApplyGoodsTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTipPhone.setTag(null);
        this.tvTipWx.setTag(null);
        setRootTag(root);
        // Sets bit 0x800 so the first executeBindings pass writes every view and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word rather than OR-ing into it, because 0x800 alone already
                // satisfies every mask tested in executeBindings: each mask includes that bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; executeBindings clears the word when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.order.ui.activity.aftersale.AfterSaleApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AfterSaleApplyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x400 appears in every mask except the lone 0x800 check. So a new view model
            // makes executeBindings re-read all of its fields and move the observers onto the new
            // ObservableField objects, but the text watchers are not reinstalled.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that its @Bindable viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings gave to updateRegistration, so each
        // case maps back to one view model field. An unknown id returns false and sets nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelShowPhone((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 3 :
            return onChangeViewModelQq((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModelShowVX((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 5 :
            return onChangeViewModelOrderDetailsEntity((androidx.databinding.ObservableField<com.evsatro.order.entity.OrderDetailsEntity>) object, fieldId);
        case 6 :
            return onChangeViewModelWeChat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return onChangeViewModelProblem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 8 :
            return onChangeViewModelGoodsSimpleMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 9 :
            return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the field dirty; any other property id returns false and leaves the flags
     * as they are. The nine handlers below follow the same pattern, each with its own bit from the
     * flag mapping.
     */
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads showPhone, whose Integer value is fed straight to tvTipPhone's
     * setVisibility.
     */
    private boolean onChangeViewModelShowPhone(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShowPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQq(androidx.databinding.ObservableField<java.lang.String> ViewModelQq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVX(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShowVX, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rebuilds the price string shown in mboundView4.
     */
    private boolean onChangeViewModelOrderDetailsEntity(androidx.databinding.ObservableField<com.evsatro.order.entity.OrderDetailsEntity> ViewModelOrderDetailsEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeChat(androidx.databinding.ObservableField<java.lang.String> ViewModelWeChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes both the problem box and its length counter.
     */
    private boolean onChangeViewModelProblem(androidx.databinding.ObservableField<java.lang.String> ViewModelProblem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsSimpleMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsSimpleMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults when the view model or a field is null: text becomes null,
        // and visibility becomes 0.
        java.lang.String viewModelMobileGet = null;
        java.lang.String viewModelProblemGet = null;
        int viewModelShowVXGet = 0;
        com.evsatro.order.ui.activity.aftersale.AfterSaleApplyViewModel viewModel = mViewModel;
        java.lang.String amountViewModelOrderDetailsEntityTransactionPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQq = null;
        java.lang.String viewModelQqGet = null;
        int viewModelShowPhoneGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowPhone = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPicker = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelType = null;
        java.lang.String viewModelTypeGet = null;
        com.evsatro.order.entity.OrderDetailsEntity viewModelOrderDetailsEntityGet = null;
        java.lang.String viewModelGoodsSimpleMessageGet = null;
        java.lang.String viewModelTitleGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCommit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeChat = null;
        java.lang.String viewModelWeChatGet = null;
        int javaLangStringViewModelProblemLength = 0;
        androidx.databinding.ObservableField<com.evsatro.order.entity.OrderDetailsEntity> viewModelOrderDetailsEntity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProblem = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsSimpleMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowVX = null;
        java.lang.String javaLangStringViewModelProblemLength2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;

        // 0xfff covers all twelve bits; when none are set, nothing is read or written.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: after viewModel.mobile.set(...), only bit 0x1 is set. Since 0x1 & 0xc01 is
            // non-zero, this block and the mobile setText run, while 0x1 & 0xc02 is zero and the
            // title is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewModelMobile = viewModel.mobile;
                    }
                    // Points observer slot 0 at the current mobile field, so later set() calls on
                    // it reach onFieldChange. This matters when the view model has been replaced.
                    updateRegistration(0, viewModelMobile);


                    if (viewModelMobile != null) {
                        // read viewModel.mobile.get()
                        viewModelMobileGet = viewModelMobile.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPhone
                        viewModelShowPhone = viewModel.showPhone;
                    }
                    updateRegistration(2, viewModelShowPhone);


                    if (viewModelShowPhone != null) {
                        // read viewModel.showPhone.get()
                        viewModelShowPhoneGet = ViewDataBinding.safeUnbox(viewModelShowPhone.get());
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qq
                        viewModelQq = viewModel.qq;
                    }
                    updateRegistration(3, viewModelQq);


                    if (viewModelQq != null) {
                        // read viewModel.qq.get()
                        viewModelQqGet = viewModelQq.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVX
                        viewModelShowVX = viewModel.showVX;
                    }
                    updateRegistration(4, viewModelShowVX);


                    if (viewModelShowVX != null) {
                        // read viewModel.showVX.get()
                        viewModelShowVXGet = ViewDataBinding.safeUnbox(viewModelShowVX.get());
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDetailsEntity
                        viewModelOrderDetailsEntity = viewModel.orderDetailsEntity;
                    }
                    updateRegistration(5, viewModelOrderDetailsEntity);


                    if (viewModelOrderDetailsEntity != null) {
                        // read viewModel.orderDetailsEntity.get()
                        viewModelOrderDetailsEntityGet = viewModelOrderDetailsEntity.get();
                    }


                    // read ("\uffe5") + (AmountUtils.getAmount(OrderDetailsEntity.getTransactionPrice()))
                    amountViewModelOrderDetailsEntityTransactionPrice = ("\uffe5") + (com.evsatro.core.utils.AmountUtils.getAmount((viewModelOrderDetailsEntityGet != null) ? viewModelOrderDetailsEntityGet.getTransactionPrice() : null));
            }
            // picker and commit are plain fields with no observer, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.picker
                        viewModelPicker = viewModel.picker;
                        // read viewModel.commit
                        viewModelCommit = viewModel.commit;
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weChat
                        viewModelWeChat = viewModel.weChat;
                    }
                    updateRegistration(6, viewModelWeChat);


                    if (viewModelWeChat != null) {
                        // read viewModel.weChat.get()
                        viewModelWeChatGet = viewModelWeChat.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.problem
                        viewModelProblem = viewModel.problem;
                    }
                    updateRegistration(7, viewModelProblem);


                    if (viewModelProblem != null) {
                        // read viewModel.problem.get()
                        viewModelProblemGet = viewModelProblem.get();
                    }


                    // read ViewModel.problem.get().length()
                    javaLangStringViewModelProblemLength = (viewModelProblemGet != null) ? viewModelProblemGet.length() : 0;


                    // read (ViewModel.problem.get().length()) + ("/200")
                    javaLangStringViewModelProblemLength2 = (javaLangStringViewModelProblemLength) + ("/200");
            }
            // Mask 0xd00 is 0x800, 0x400 and the goodsSimpleMessage bit 0x100; 0xe00 below pairs
            // the same two bits with type's 0x200.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsSimpleMessage
                        viewModelGoodsSimpleMessage = viewModel.goodsSimpleMessage;
                    }
                    updateRegistration(8, viewModelGoodsSimpleMessage);


                    if (viewModelGoodsSimpleMessage != null) {
                        // read viewModel.goodsSimpleMessage.get()
                        viewModelGoodsSimpleMessageGet = viewModelGoodsSimpleMessage.get();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                    updateRegistration(9, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }
            }
        }
        // View updates are grouped by the same masks as the reads, so a view is written only in
        // passes where its source was actually re-read.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.afterSaleApplyGoodsTitle, viewModelTitleGet);
        }
        // Click commands are rebound under the same condition that re-reads them: a view model
        // change or full invalidation.
        if ((dirtyFlags & 0xc00L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelCommit, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelPicker, false);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelWeChatGet);
        }
        // Watchers are installed only when bit 0x800 is set, which happens from the constructor
        // and from later invalidateAll calls. Each watcher routes text changes to its
        // InverseBindingListener, which writes back into the view model.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelQqGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodsSimpleMessageGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, amountViewModelOrderDetailsEntityTransactionPrice);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTypeGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // mboundView7 both shows problem and writes edits back through its watcher, so both
            // directions meet in viewModel.problem. mboundView8 gets the counter string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelProblemGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, javaLangStringViewModelProblemLength2);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelMobileGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // showPhone's value is used directly as the visibility constant for tvTipPhone; showVX
            // plays the same role for tvTipWx below.
            this.tvTipPhone.setVisibility(viewModelShowPhoneGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.tvTipWx.setVisibility(viewModelShowVXGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showPhone
        flag 3 (0x8L): viewModel.qq
        flag 4 (0x10L): viewModel.showVX
        flag 5 (0x20L): viewModel.orderDetailsEntity
        flag 6 (0x40L): viewModel.weChat
        flag 7 (0x80L): viewModel.problem
        flag 8 (0x100L): viewModel.goodsSimpleMessage
        flag 9 (0x200L): viewModel.type
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
