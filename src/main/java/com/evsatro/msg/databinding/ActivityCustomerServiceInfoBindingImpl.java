/*
 * Connects the customer-service info layout to a CustomerServiceInfoViewModel: it shows the WeChat
 * and QQ values and binds three click commands (WeChat copy, QQ copy, feedback). The qq and weChat
 * observables are registered as local fields 0 and 1, and their changes set dirty bits 0x1 and
 * 0x2; setting the view model sets 0x4, and a full invalidation sets 0x8. executeBindings
 * snapshots and clears those bits and refreshes only the matching views. An empty value is shown
 * as a fixed placeholder text instead of a blank.
 */
package com.evsatro.msg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.R;

public class ActivityCustomerServiceInfoBindingImpl extends ActivityCustomerServiceInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customer_service_info_bar, 6);
        sViewsWithIds.put(R.id.customer_service_info_progress, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Starts with every bit set, so the binding is pending from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerServiceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: 0 for the root, 1 to 5 for the bound views, and 6 and 7 for the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerServiceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, qq and weChat.
        super(bindingComponent, root, 2
            , (com.evsatro.res.bar.TitleBar) bindings[6]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers once each view is stored in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the texts and click commands are set before the view
        // model ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which appears in every refresh mask (0xc, 0xd, 0xe), so a full
                // invalidation rewrites all five views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false, and a value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.msg.ui.activity.info.CustomerServiceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evsatro.msg.ui.activity.info.CustomerServiceInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three refresh masks, so a new view model re-reads both fields, all
            // three commands and both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the first argument of updateRegistration: 0 is qq and 1 is weChat.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQq((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWeChat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQq(androidx.databinding.ObservableField<java.lang.String> ViewModelQq, int fieldId) {
        // Only the whole-object notification BR._all marks the field dirty; other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeChat(androidx.databinding.ObservableField<java.lang.String> ViewModelWeChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the lock, so changes during the pass set fresh bits for
        // the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQqGet = null;
        java.lang.String viewModelWeChatGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelQqCopy = null;
        boolean viewModelWeChatJavaLangStringIsEmpty = false;
        boolean viewModelQqJavaLangStringIsEmpty = false;
        com.evsatro.core.binding.command.BindingCommand viewModelWeChatCopy = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQq = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeChat = null;
        com.evsatro.msg.ui.activity.info.CustomerServiceInfoViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelFeedback = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is qq, the view model or a full pass, so the QQ text is recomputed only
            // when one of those changed.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.qq
                viewModelQq = (viewModel != null) ? viewModel.qq : null;
                // Registering even when the field is null drops the link to any previous view
                // model's qq field.
                updateRegistration(0, viewModelQq);


                if (viewModelQq != null) {
                    // read viewModel.qq.get()
                    viewModelQqGet = viewModelQq.get();
                }

                    // read StringUtils.isEmpty(viewModel.qq.get())
                viewModelQqJavaLangStringIsEmpty = com.evsatro.core.utils.StringUtils.isEmpty(viewModelQqGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelQqJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // Mask 0xc is the view model or a full pass; the three commands come straight from the
            // view model, and a null view model leaves all three null.
            if ((dirtyFlags & 0xcL) != 0) {

                        // read viewModel.feedback
                viewModelFeedback = (viewModel != null) ? viewModel.feedback : null;
                        // read viewModel.weChatCopy
                viewModelWeChatCopy = (viewModel != null) ? viewModel.weChatCopy : null;
                        // read viewModel.qqCopy
                viewModelQqCopy = (viewModel != null) ? viewModel.qqCopy : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.weChat
                viewModelWeChat = (viewModel != null) ? viewModel.weChat : null;
                // Registers weChat as local field 1 so that its changes set bit 0x2.
                updateRegistration(1, viewModelWeChat);


                if (viewModelWeChat != null) {
                    // read viewModel.weChat.get()
                    viewModelWeChatGet = viewModelWeChat.get();
                }

                    // read StringUtils.isEmpty(viewModel.weChat.get())
                viewModelWeChatJavaLangStringIsEmpty = com.evsatro.core.utils.StringUtils.isEmpty(viewModelWeChatGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelWeChatJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Replaces the value with the placeholder when StringUtils.isEmpty reports it empty;
            // for example "12345" is shown as is, while an empty value shows the placeholder.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read StringUtils.isEmpty(viewModel.qq.get()) ? "未设置" : viewModel.qq.get()
                viewModelQqGet = ((viewModelQqJavaLangStringIsEmpty) ? ("未设置") : (viewModelQqGet));
            }
            // The WeChat value gets the same substitution as QQ, decided by its own emptiness
            // check.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read StringUtils.isEmpty(viewModel.weChat.get()) ? "未设置" : viewModel.weChat.get()
                viewModelWeChatGet = ((viewModelWeChatJavaLangStringIsEmpty) ? ("未设置") : (viewModelWeChatGet));
            }
        }
        // The WeChat text goes to view slot 1 and the QQ text to slot 3, each written only under
        // its own mask.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelWeChatGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // WeChat copy binds to slot 2, QQ copy to slot 4 and feedback to slot 5, all rebound
            // together under mask 0xc.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelWeChatCopy, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelQqCopy, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelFeedback, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelQqGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.qq
        flag 1 (0x2L): viewModel.weChat
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): StringUtils.isEmpty(viewModel.qq.get()) ? "未设置" : viewModel.qq.get()
        flag 5 (0x20L): StringUtils.isEmpty(viewModel.qq.get()) ? "未设置" : viewModel.qq.get()
        flag 6 (0x40L): StringUtils.isEmpty(viewModel.weChat.get()) ? "未设置" : viewModel.weChat.get()
        flag 7 (0x80L): StringUtils.isEmpty(viewModel.weChat.get()) ? "未设置" : viewModel.weChat.get()
    flag mapping end*/
}
