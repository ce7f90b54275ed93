/*
 * Connects the compensation result screen's views to a CompensationResultViewModel. The static
 * table gives each view without a binding a fixed slot in the array that mapBindings fills. The
 * constructor casts those slots into the superclass fields and keeps the root layout.
 * executeBindings attaches the view model's three click commands to the two images and the
 * resubmit view. The only shared state is mDirtyFlags: setViewModel sets bit 0x1, invalidateAll
 * sets bit 0x2, and either bit makes the next executeBindings read and attach all three commands
 * again.
 */
package com.evsatro.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.core.binding.viewadapter.view.ViewAdapter;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.ui.activity.auth.compensation.CompensationResultViewModel;

public class ActivityCompensationResultBindingImpl extends ActivityCompensationResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 hold the root and the three views whose tags the constructor clears, so
        // these ids start at slot 4 and run to slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compensation_result_bar, 4);
        sViewsWithIds.put(R.id.compensate_info_content, 5);
        sViewsWithIds.put(R.id.compensate_info_status_img, 6);
        sViewsWithIds.put(R.id.compensate_info_status_text, 7);
        sViewsWithIds.put(R.id.compensate_info_status_verifyRemark, 8);
        sViewsWithIds.put(R.id.compensate_info_name, 9);
        sViewsWithIds.put(R.id.compensate_info_sex, 10);
        sViewsWithIds.put(R.id.compensate_info_age, 11);
        sViewsWithIds.put(R.id.compensate_info_idnum, 12);
        sViewsWithIds.put(R.id.compensate_info_mobile, 13);
        sViewsWithIds.put(R.id.compensate_info_contact, 14);
        sViewsWithIds.put(R.id.compensate_info_remark, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompensationResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size, one entry for each index from 0 to 15. It must grow whenever a
        // slot is added to the table above, or mapBindings has no room for the new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCompensationResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange never
        // reporting a change. The casts follow the superclass constructor's parameter order, not
        // the slot numbers, so reordering them hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.evsatro.res.bar.TitleBar) bindings[4]
            );
        // These three views are the click targets in executeBindings; the tags that let
        // mapBindings find them are no longer needed once the views are held in fields.
        this.compensateInfoImg1.setTag(null);
        this.compensateInfoImg2.setTag(null);
        this.compensateInfoResubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind on the same view find this instance.
        setRootTag(root);
        // The first pass attaches commands even if no view model is ever set; in that case all
        // three commands are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings tests the mask 0x3, so bit
                // 0x2 alone covers any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, so the caller
        // learns the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.auth.compensation.CompensationResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CompensationResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. requestRebind then schedules
            // executeBindings, which reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setViewModel that arrives during the rest
            // of this pass sets the bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.evsatro.user.ui.activity.auth.compensation.CompensationResultViewModel viewModel = mViewModel;
        long adjustDirtyFlags = dirtyFlags;
        com.evsatro.core.binding.command.BindingCommand commitAndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand imgClick2AndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand imgClick1AndroidViewViewOnClickCommand = null;

        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the commands
        // are read. A null view model gives null for each command.
        if ((adjustDirtyFlags & 0x3L) != 0) {
            // read viewModel != null ? viewModel.imgClick2 : null
        imgClick2AndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.imgClick2 : null);
        // read viewModel != null ? viewModel.imgClick : null
        imgClick1AndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.imgClick : null);
        // read viewModel != null ? viewModel.commit : null
        commitAndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.commit : null);
        }
        // Same mask as the read block, so the commands are always read and attached together.
        if ((adjustDirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.compensateInfoImg1, imgClick1AndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.compensateInfoImg2, imgClick2AndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.compensateInfoResubmit, commitAndroidViewViewOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
