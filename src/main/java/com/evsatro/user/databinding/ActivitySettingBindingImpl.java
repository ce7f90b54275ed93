/*
 * Wires the settings screen's fourteen TextViews to SettingViewModel: twelve receive click
 * commands, one shows tradingTime and one shows versionName. Changes are recorded as bits in
 * mDirtyFlags: 0x1 tradingTime, 0x2 versionName, 0x4 the view model, 0x8 a full refresh.
 * setViewModel, invalidateAll and the two field observers set these bits, each followed by a
 * rebind request. executeBindings takes and clears the mask under the lock, reads only the model
 * members whose masks overlap, and updates only the matching views. The two text values are
 * one-way; nothing flows back from the views.
 */
package com.evsatro.user.databinding;

import com.evsatro.user.R;
import com.evsatro.user.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three id-only views take slots 15 to 17, after the tagged root in slot 0 and the
        // tagged TextViews in slots 1 to 14. The constructor reads them from those slots.
        sViewsWithIds.put(R.id.ll_bg, 15);
        sViewsWithIds.put(R.id.link_info_bar, 16);
        sViewsWithIds.put(R.id.rl_receiving_account, 17);
    }
    // views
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
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one slot for each index from 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for tradingTime and 1 for versionName, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evsatro.res.bar.TitleBar) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it has been captured from the array.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every mask in executeBindings (0xf, 0xc, 0xd, 0xe), so it refreshes
                // every view while leaving the finer bits clear.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means some view still needs updating.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.user.ui.activity.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in the masks 0xc, 0xd and 0xe, so a new model rebinds all twelve click
            // commands and both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These case numbers must match the slot indexes passed to updateRegistration in
                // executeBindings, or notifications land on the wrong bit.
                return onChangeViewModelTradingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTradingTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTradingTime, int fieldId) {
        // Only BR._all, the id ObservableField.set notifies with, marks tradingTime dirty; other
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        // Same rule for versionName, setting bit 0x2.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step keeps any change flagged during this
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.setting.SettingViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand viewModelDataManageClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPasswordManageClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOtherAccountClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelAccreditManageClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelTradingTimeClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTradingTime = null;
        java.lang.String viewModelTradingTimeGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelCheckUpdateClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionName = null;
        java.lang.String viewModelVersionNameGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelPrivacyClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelAgreementClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelAgreementListClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelAgreementThirdClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelAccoutCancellMClick = null;
        com.evsatro.core.binding.command.BindingCommand viewModelLogoutClick = null;

        // 0xf covers all four bits. With none set, the read phase is skipped and every local stays
        // null.
        if ((dirtyFlags & 0xfL) != 0) {

            // The click commands are plain fields, not observables, so they are re-read only when
            // the model changes or on a full refresh (0xc). For example, a tradingTime change
            // alone gives mask 0x1, and 0x1 & 0xc is 0, so no command is rebound.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dataManageClick
                        viewModelDataManageClick = viewModel.dataManageClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordManageClick
                        viewModelPasswordManageClick = viewModel.passwordManageClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.otherAccountClick
                        viewModelOtherAccountClick = viewModel.otherAccountClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accreditManageClick
                        viewModelAccreditManageClick = viewModel.accreditManageClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tradingTimeClick
                        viewModelTradingTimeClick = viewModel.tradingTimeClick;
                    }
            }
            // 0xd adds bit 0x1, so tradingTime is re-read when it notifies, when the model
            // changes, or on a full refresh. For example, mask 0x1 & 0xd is 1, so it is read; mask
            // 0x2 & 0xd is 0, so it is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tradingTime
                        viewModelTradingTime = viewModel.tradingTime;
                    }
                    // Moves observer slot 0 onto the current tradingTime field, so replacing the
                    // model shifts observation to the new model's field. With a null model, null
                    // is registered and the text becomes null.
                    updateRegistration(0, viewModelTradingTime);
                    if (viewModelTradingTime != null) {
                        // read viewModel.tradingTime.get()
                        viewModelTradingTimeGet = viewModelTradingTime.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkUpdateClick
                        viewModelCheckUpdateClick = viewModel.checkUpdateClick;
                    }
            }
            // 0xe adds bit 0x2, so versionName is re-read on its own notifications as well as on
            // model changes and full refreshes.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.versionName
                        viewModelVersionName = viewModel.versionName;
                    }
                    // Slot 1 follows versionName the same way slot 0 follows tradingTime.
                    updateRegistration(1, viewModelVersionName);
                    if (viewModelVersionName != null) {
                        // read viewModel.versionName.get()
                        viewModelVersionNameGet = viewModelVersionName.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.privacyClick
                        viewModelPrivacyClick = viewModel.privacyClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.agreementClick
                        viewModelAgreementClick = viewModel.agreementClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.agreementListClick
                        viewModelAgreementListClick = viewModel.agreementListClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.agreementThirdClick
                        viewModelAgreementThirdClick = viewModel.agreementThirdClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accoutCancellMClick
                        viewModelAccoutCancellMClick = viewModel.accoutCancellMClick;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.logoutClick
                        viewModelLogoutClick = viewModel.logoutClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDataManageClick, false);
            // All twelve command bindings share the 0xc test. A null model therefore passes null
            // commands to every one of them together.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelPasswordManageClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOtherAccountClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelAccreditManageClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelTradingTimeClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelCheckUpdateClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelPrivacyClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelAgreementClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelAgreementListClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelAgreementThirdClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelAccoutCancellMClick, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelLogoutClick, false);
        }
        // mboundView6 receives only text, and only when tradingTime, the model or a full refresh
        // is flagged.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTradingTimeGet);
        }
        // mboundView8 shows versionName. It is left untouched when only tradingTime changed,
        // because 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVersionNameGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tradingTime
        flag 1 (0x2L): viewModel.versionName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
