/*
 * Connects the compensation submit screen to a CompensationSubmitViewModel by wiring ten clickable
 * views to nine of the view model's commands. The selectContact command goes to both the contact
 * phone text and the image held in mboundView3. The static table gives views without bindings
 * slots 11 to 22. The constructor hands the slots to the superclass and keeps three views that
 * have no superclass field. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and, if either bit is set,
 * reads and attaches every command again.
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
import com.evsatro.user.ui.activity.auth.compensation.CompensationSubmitViewModel;

public class ActivityCompensationSubmitBindingImpl extends ActivityCompensationSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 10 hold the root and the ten views whose tags the constructor clears; the
        // remaining ids take slots 11 to 22.
        sViewsWithIds.put(R.id.compensation_submit_bar, 11);
        sViewsWithIds.put(R.id.compensate_submit_mobile, 12);
        sViewsWithIds.put(R.id.compensate_submit_smscode, 13);
        sViewsWithIds.put(R.id.compensate_submit_contact_name, 14);
        sViewsWithIds.put(R.id.compensate_submit_linkman, 15);
        sViewsWithIds.put(R.id.tv_authorization_status, 16);
        sViewsWithIds.put(R.id.compensate_submit_order, 17);
        sViewsWithIds.put(R.id.compensate_auth_img_layout1, 18);
        sViewsWithIds.put(R.id.compensate_auth_img_layout2, 19);
        sViewsWithIds.put(R.id.compensate_auth_count, 20);
        sViewsWithIds.put(R.id.compensate_auth_remark, 21);
        sViewsWithIds.put(R.id.compensate_auth_remark_count, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This text view receives the commit command and has no field in the superclass, so this field
     * is its only reference.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * This image receives the same selectContact command as compensateSubmitContactPhone.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ActivityCompensationSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 entries cover indices 0 to 22, matching the highest slot in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCompensationSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example,
        // bindings[20] becomes compensateAuthCount and bindings[1] becomes compensateSubmitSend,
        // so any edit must keep the two lists aligned.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (com.evsatro.res.bar.TitleBar) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Only the eight superclass views that get click commands have their layout tags cleared;
        // the rest are looked up by id alone.
        this.compensateAuthImg1.setTag(null);
        this.compensateAuthImg2.setTag(null);
        this.compensateAuthImgRemove1.setTag(null);
        this.compensateAuthImgRemove2.setTag(null);
        this.compensateSubmitContactPhone.setTag(null);
        this.compensateSubmitSend.setTag(null);
        this.exampleImg1.setTag(null);
        this.exampleImg2.setTag(null);
        // The three views without a superclass field are cast from slots 0, 10 and 3 and kept here
        // for executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass wires all ten views even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough because the mask 0x3 in executeBindings also covers any
                // pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, so the caller can tell the variable
        // belongs to another layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.user.ui.activity.auth.compensation.CompensationSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CompensationSubmitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2. notifyPropertyChanged tells listeners on this binding, and
            // requestRebind schedules executeBindings.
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
            // Taking and clearing the bits in one locked step means a change made during this pass
            // sets a bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.evsatro.user.ui.activity.auth.compensation.CompensationSubmitViewModel viewModel = mViewModel;
        com.evsatro.core.binding.command.BindingCommand selectContactAndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand selectImageAndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand commitAndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand sendSmsCodeAndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand previewImage2AndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand previewImage1AndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand selectImage2AndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand removeImageAndroidViewViewOnClickCommand = null;
        com.evsatro.core.binding.command.BindingCommand removeImage2AndroidViewViewOnClickCommand = null;
        long adjustDirtyFlags = dirtyFlags;

        // Example: invalidateAll with no model set leaves flags 0x2, and 0x2 & 0x3 = 2, so the
        // block runs with a null viewModel and all nine commands stay null.
        if ((adjustDirtyFlags & 0x3L) != 0) {
            // read viewModel != null ? viewModel.selectContact : null
        selectContactAndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.selectContact : null);
        // read viewModel != null ? viewModel.selectImage : null
        selectImageAndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.selectImage : null);
        // read viewModel != null ? viewModel.commit : null
        commitAndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.commit : null);
        // read viewModel != null ? viewModel.sendSmsCode : null
        sendSmsCodeAndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.sendSmsCode : null);
        // read viewModel != null ? viewModel.previewImage2 : null
        previewImage2AndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.previewImage2 : null);
        // read viewModel != null ? viewModel.previewImage1 : null
        previewImage1AndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.previewImage1 : null);
        // read viewModel != null ? viewModel.selectImage2 : null
        selectImage2AndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.selectImage2 : null);
        // read viewModel != null ? viewModel.removeImage : null
        removeImageAndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.removeImage : null);
        // read viewModel != null ? viewModel.removeImage2 : null
        removeImage2AndroidViewViewOnClickCommand = ((viewModel != null) ? viewModel.removeImage2 : null);
        }
        // The same mask as the read block, so the ten views are always rewired together with the
        // commands just read.
        if ((adjustDirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.compensateAuthImg1, selectImageAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.compensateAuthImg2, selectImage2AndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.compensateAuthImgRemove1, removeImageAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.compensateAuthImgRemove2, removeImage2AndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.compensateSubmitContactPhone, selectContactAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.compensateSubmitSend, sendSmsCodeAndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.exampleImg1, previewImage1AndroidViewViewOnClickCommand, false);
            ViewAdapter.onClickCommand(this.exampleImg2, previewImage2AndroidViewViewOnClickCommand, false);
            // The commit command is reachable only through mboundView10.
            ViewAdapter.onClickCommand(this.mboundView10, commitAndroidViewViewOnClickCommand, false);
            // This is the same command object as on compensateSubmitContactPhone, so a click on
            // either view runs it.
            ViewAdapter.onClickCommand(this.mboundView3, selectContactAndroidViewViewOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
