/*
 * Concrete binding for activity_auth_center that wires the view model's five click commands onto
 * five views. Construction maps the layout's views into a 16-slot array, hands them to the parent,
 * clears their binding tags and marks everything dirty. Setting the view model raises a dirty bit
 * and requests a rebind. The binding pass then takes and clears the bits and, if either bit was
 * set, reads the commands and attaches them. Every read and write of mDirtyFlags holds the lock on
 * this.
 */
package com.evsatro.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.ui.activity.auth.AuthCenterViewModel;

public class ActivityAuthCenterBindingImpl extends ActivityAuthCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each id-only view to its slot in the bindings array. Slots 6 to 15 are views
        // referenced by id, while 0 to 5 are the root and the views with expressions, which are
        // found through binding tags instead.
        sViewsWithIds.put(R.id.auth_center_bar, 6);
        sViewsWithIds.put(R.id.auth_center_progress, 7);
        sViewsWithIds.put(R.id.tv_real_name_authentication_status, 8);
        sViewsWithIds.put(R.id.ll_auth_center, 9);
        sViewsWithIds.put(R.id.tv_real_name_success_name, 10);
        sViewsWithIds.put(R.id.tv_real_name_success_id, 11);
        sViewsWithIds.put(R.id.rela_game_certification, 12);
        sViewsWithIds.put(R.id.rela_compensate_certification, 13);
        sViewsWithIds.put(R.id.auth_center_compensate_icon, 14);
        sViewsWithIds.put(R.id.update_auth_ll, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAuthCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 16 slots, which is the highest index, 15, plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAuthCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers pair with the parent's parameters in order: for example, slot 6 becomes
        // authCenterBar and slot 4 becomes authCenterCompensateBtn. The local field count is 0
        // because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.evsatro.res.bar.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.evsatro.res.progressview.ProgressLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the binding tags on the tagged views and the root once mapping is done, so the
        // tag slot is free for app code.
        this.authCenterCompensateBtn.setTag(null);
        this.authCenterFaceBtn.setTag(null);
        this.authCenterRelName.setTag(null);
        this.ganmeAuthCenterFaceBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toChangeTv.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Forces the first full binding pass; without it the views would get no click commands
        // until setViewModel ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the initial all-ones value drops to just 0x2,
                // which still triggers a full pass because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from invalidateAll or setViewModel, means a pass is still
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
        // Only the viewModel variable is known and other ids return false; a value of the wrong
        // type throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((AuthCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AuthCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1; if invalidateAll had left 0x2, the flags become 0x3 and one pass
            // serves both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.viewModel listeners before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are observed, so changes inside the view model
        // never trigger a rebind here; only setViewModel or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.user.ui.activity.auth.AuthCenterViewModel viewModel = mViewModel;
        // The mask 0x3 covers both the viewModel bit and the invalidate-all bit; either one
        // re-reads and re-applies all five commands.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evsatro.core.binding.command.BindingCommand realNameBinding = null;
            com.evsatro.core.binding.command.BindingCommand toUpdateBtnBinding = null;
            com.evsatro.core.binding.command.BindingCommand faceBtnBinding = null;
            com.evsatro.core.binding.command.BindingCommand compensateBtnBinding = null;
            com.evsatro.core.binding.command.BindingCommand gameBtnBinding = null;

            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null view model, all five commands stay null and are passed to the
                    // views below as null.
                    if (viewModel != null) {
                        // read viewModel.realName
                        realNameBinding = viewModel.realName;
                        // read viewModel.toUpdateBtn
                        toUpdateBtnBinding = viewModel.toUpdateBtn;
                        // read viewModel.faceBtn
                        faceBtnBinding = viewModel.faceBtn;
                        // read viewModel.gameBtn
                        gameBtnBinding = viewModel.gameBtn;
                        // read viewModel.compensateBtn
                        compensateBtnBinding = viewModel.compensateBtn;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // Each call pairs one view with one command and the same false flag: for example,
                // authCenterRelName gets realName and toChangeTv gets toUpdateBtn.
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.authCenterCompensateBtn, compensateBtnBinding, false);
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.authCenterFaceBtn, faceBtnBinding, false);
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.authCenterRelName, realNameBinding, false);
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ganmeAuthCenterFaceBtn, gameBtnBinding, false);
                com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.toChangeTv, toUpdateBtnBinding, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
