/*
 * Keeps the data-manage screen in step with a DataManageViewModel. The constructor locates the
 * views; setViewModel and the onChange handlers set bits in mDirtyFlags; and requestRebind leads
 * to executeBindings, which reads only the view-model members whose bits are set and pushes them
 * into the views. Six ObservableFields are watched in slots 0 to 5 via updateRegistration, so a
 * later set on any of them comes back through onFieldChange. Bit 0x40 marks a new view model and
 * bit 0x80 a full refresh, and either one makes every binding run. All reads and writes of
 * mDirtyFlags take the object lock.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityDataManageBindingImpl extends ActivityDataManageBinding  {

    /**
     * There are no included layouts, and sViewsWithIds maps the id of the title bar, which has no
     * binding expression, to slot 8 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_manage_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDataManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 9 slots: 0 to 7 are the views carrying
        // binding tags and 8 is the title bar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDataManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the six cases in onFieldChange;
        // bindings[2] is the user-id row and bindings[8] the title bar.
        super(bindingComponent, root, 6
            , (com.evsatro.res.bar.TitleBar) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tags served only to locate views during mapBindings, so each is cleared once its
        // view has been captured.
        this.layUserId.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links the root view to this binding, which lets a later bind on the same view
        // find it; invalidateAll then schedules the first full pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x80 alone already selects
                // every branch in executeBindings: each mask there includes it. This also replaces
                // the all-ones starting value of the field.
                mDirtyFlags = 0x80L;
        }
        // requestRebind defers executeBindings instead of running it now, so several changes in a
        // row merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised while a pass was running, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.dataManage.DataManageViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id; a
            // value of the wrong type for viewModel fails at the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.dataManage.DataManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model, possibly null, is stored first; bit 0x40 then makes the next pass re-read
            // every member from it and re-register every observable field against it.
            mDirtyFlags |= 0x40L;
        }
        // This notifies listeners of this binding's viewModel property, and requestRebind then
        // schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration, so case n must
        // match the field registered under n; an unknown slot returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfoEntity((androidx.databinding.ObservableField<com.evsatro.base.common.UserInfoEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLinkPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelQq((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWeChat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfoEntity(androidx.databinding.ObservableField<com.evsatro.base.common.UserInfoEntity> ViewModelUserInfoEntity, int fieldId) {
        // Only a change reported as BR._all counts, which is what ObservableField.set reports;
        // returning true makes the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The nickname handler follows the same pattern with bit 0x2, and the handlers below differ
     * only in their bit: 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkPhone, int fieldId) {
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
    private boolean onChangeViewModelWeChat(androidx.databinding.ObservableField<java.lang.String> ViewModelWeChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one model even if setViewModel runs
        // meanwhile. When it is null every local stays null and the views are given null values.
        com.evsatro.user.ui.activity.dataManage.DataManageViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelHeadImgClick = null;
        androidx.databinding.ObservableField<com.evsatro.base.common.UserInfoEntity> viewModelUserInfoEntity = null;
        com.evsatro.base.common.UserInfoEntity viewModelUserInfoEntityGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelNickNameClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelContactInformationClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLinkPhone = null;
        java.lang.String viewModelLinkPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQq = null;
        java.lang.String viewModelQqGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeChat = null;
        java.lang.String viewModelWeChatGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelBindPhoneClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;

        // 0xff covers all eight bits, so with none set nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // The click commands are plain fields, not observables. They are re-read only for a
            // new model (0x40) or a full refresh (0x80), which together make 0xc0.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headImgClick
                        viewModelHeadImgClick = viewModel.headImgClick;
                    }
            }
            // 0xc1 adds userInfoEntity's bit 0x1. For a set on that field alone, dirtyFlags is
            // 0x1, and 0x1 & 0xc0 is 0, so only this field is re-read and the command reads are
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userInfoEntity
                        viewModelUserInfoEntity = viewModel.userInfoEntity;
                    }
                    // Registration runs even when the field is null, so a listener left on an
                    // observable of an earlier model is dropped rather than still reporting into
                    // slot 0.
                    updateRegistration(0, viewModelUserInfoEntity);
                    if (viewModelUserInfoEntity != null) {
                        // read viewModel.userInfoEntity.get()
                        viewModelUserInfoEntityGet = viewModelUserInfoEntity.get();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickNameClick
                        viewModelNickNameClick = viewModel.nickNameClick;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(1, viewModelNickname);
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactInformationClick
                        viewModelContactInformationClick = viewModel.contactInformationClick;
                    }
            }
            // The remaining fields follow the same pattern, each with its own bit ORed with 0xc0:
            // linkPhone 0xc4, qq 0xc8, weChat 0xd0 and phone 0xe0.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkPhone
                        viewModelLinkPhone = viewModel.linkPhone;
                    }
                    updateRegistration(2, viewModelLinkPhone);
                    if (viewModelLinkPhone != null) {
                        // read viewModel.linkPhone.get()
                        viewModelLinkPhoneGet = viewModelLinkPhone.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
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
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.weChat
                        viewModelWeChat = viewModel.weChat;
                    }
                    updateRegistration(4, viewModelWeChat);
                    if (viewModelWeChat != null) {
                        // read viewModel.weChat.get()
                        viewModelWeChatGet = viewModelWeChat.get();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindPhoneClick
                        viewModelBindPhoneClick = viewModel.bindPhoneClick;
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(5, viewModelPhone);
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelHeadImgClick, false);
            // The head-image, nickname, contact-information and bind-phone views get their
            // commands only under 0xc0, so a text change alone leaves their click handling as it
            // was.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelNickNameClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelContactInformationClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelBindPhoneClick, false);
        }
        // The image comes from the entity's getHeadImage, and with no entity the view is given
        // null; the constant 0 is passed as the third argument either way.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelUserInfoEntityGet != null ? viewModelUserInfoEntityGet.getHeadImage() : null, 0);
        }
        // Each text view is written only when its own bit or 0xc0 is set; mboundView3 shows the
        // nickname and mboundView4 the link phone.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLinkPhoneGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelQqGet);
        }
        // A weChat change, dirtyFlags 0x10, passes only this 0xd0 test, so mboundView6 is the one
        // view rewritten.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelWeChatGet);
        }
        // mboundView7 both shows phone and carries bindPhoneClick, so two blocks with different
        // masks write to it.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPhoneGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfoEntity
        flag 1 (0x2L): viewModel.nickname
        flag 2 (0x4L): viewModel.linkPhone
        flag 3 (0x8L): viewModel.qq
        flag 4 (0x10L): viewModel.weChat
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
