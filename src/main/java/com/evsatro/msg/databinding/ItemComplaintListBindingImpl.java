/*
 * Keeps one complaint list row in sync with its ComplaintListItemViewModel. Six views found by tag
 * at construction are cached in final fields. setViewModel, and changes to the model's five
 * observable fields, each set a bit in mDirtyFlags and schedule a rebind. executeBindings later
 * reads and clears those bits, re-reads only the model values whose bits are set, and writes them
 * to the matching views. updateRegistration attaches a listener to each observable as it is read,
 * and onFieldChange maps those listeners back to dirty bits, so a later set on a field starts the
 * cycle again; every read and write of mDirtyFlags happens under the object's lock.
 */
package com.evsatro.msg.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.BR;
import com.evsatro.msg.entity.ComplaintDetailsEntity;
import com.evsatro.msg.ui.activity.complaint.ComplaintListItemViewModel;

public class ItemComplaintListBindingImpl extends ItemComplaintListBinding  {

    /**
     * Null because the layout includes no other layouts and binds no views by id beyond the tagged
     * ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =null;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    /**
     * Starts with every bit set. The constructor's invalidateAll overwrites it before any binding
     * runs.
     */
    private  long mDirtyFlags =-1L;

    public ItemComplaintListBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views into an array. Index 0 is the root
        // LinearLayout and indices 1 to 5 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root,6,sIncludes ,sViewsWithIds));
    }
    private ItemComplaintListBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots. It matches localFieldId 0 to 4 in onFieldChange and
        // the updateRegistration indices in executeBindings.
        super(bindingComponent, root, 5 );

        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);

        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every section mask in
                // executeBindings, so it alone forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings, which zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. The cast throws a
        // ClassCastException for a non-null object of another type.
        if (BR.viewModel == variableId) {
            setViewModel((ComplaintListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComplaintListItemViewModel ViewModel) {
        // Sets bit 0x20, which every section mask includes, so all values are re-read from the new
        // model. A null model leaves the views with null text and zero values.
        // notifyPropertyChanged lets listeners on this binding see the BR.viewModel change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration when that observable was read. The
        // return value tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((ObservableField<ComplaintDetailsEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelBtn((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusColor((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatusBg((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(ObservableField<ComplaintDetailsEntity> ViewModelEntity, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only a whole-value replacement
        // marks the bit. Any other field id is ignored and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelBtn(ObservableField<Integer> ViewModelCancelBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(ObservableField<Integer> ViewModelStatusColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusName(ObservableField<String> ViewModelStatusName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusBg(ObservableField<Drawable> ViewModelStatusBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock. A change that arrives while views are being
        // written sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cancelBtnGetValue = 0;
        java.lang.String viewModelEntityImNickName = null;
        java.lang.Integer viewModelStatusColorGet = null;
        java.lang.String viewModelEntityReasonText = null;
        java.lang.Integer viewModelCancelBtnGet = null;
        com.evsatro.msg.entity.ComplaintDetailsEntity viewModelEntityGet = null;
        android.graphics.drawable.Drawable viewModelStatusBgGet = null;
        com.evsatro.core.binding.command.BindingCommand viewModelDetails = null;
        // Read once into a local so every section below uses the same model.
        com.evsatro.msg.ui.activity.complaint.ComplaintListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelStatusNameGet = null;
        int viewModelStatusColorGet1 = 0;
        com.evsatro.core.binding.command.BindingCommand viewModelRepeal = null;
        androidx.databinding.ObservableField<com.evsatro.msg.entity.ComplaintDetailsEntity> viewModelEntity = null;
        java.lang.String viewModelEntityComplainNo = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCancelBtn = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStatusColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusName = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStatusBg = null;

        // 0x7f covers all seven bits. Each nested mask below is one field's bit plus 0x20 and
        // 0x40, so that field is re-read when it changes alone, when a new model is set, or after
        // invalidateAll.
        if ((dirtyFlags &  0x7fL) != 0) {
                // Example: after only statusName changes, the flags are 0x8. Since 0x8 & 0x61 is
                // 0, this block and its setText calls are skipped. Since 0x8 & 0x68 is nonzero,
                // only mboundView2's text is updated.
                if ((dirtyFlags & 0x61L) != 0) {
                            if(viewModel != null) {
                                // read viewModel.entity
                                viewModelEntity = viewModel.entity;
                            }
                    // Runs even when viewModelEntity is null, which drops the listener on the
                    // previous field so an old model no longer triggers rebinds.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    // With no model or no entity, the three strings stay null and are set as null
                    // on their text views.
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().reasonText
                        viewModelEntityReasonText = viewModelEntityGet.getReasonText();
                        // read viewModel.entity.get().complainNo
                        viewModelEntityComplainNo = viewModelEntityGet.getComplainNo();
                        // read viewModel.entity.get().imNickName
                        viewModelEntityImNickName = viewModelEntityGet.getImNickName();
                    }
                }
                // cancelBtn is passed to setVisibility. safeUnbox turns a null Integer into 0, so
                // a missing value gives setVisibility(0), which is View.VISIBLE.
                if ((dirtyFlags & 0x62L) != 0) {
                            if(viewModel != null) {
                                // read viewModel.cancelBtn
                                viewModelCancelBtn = viewModel.cancelBtn;
                            }
                    updateRegistration(1, viewModelCancelBtn);


                    if (viewModelCancelBtn != null) {
                        // read viewModel.cancelBtn.get()
                        viewModelCancelBtnGet = viewModelCancelBtn.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.cancelBtn.get())
                    cancelBtnGetValue = ViewDataBinding.safeUnbox(viewModelCancelBtnGet);
                }
                // statusColor is applied as an ARGB text color. safeUnbox maps null to 0, which is
                // fully transparent.
                if ((dirtyFlags & 0x64L) != 0) {

                            if(viewModel != null) {
                                // read viewModel.statusColor
                                viewModelStatusColor = viewModel.statusColor;
                            }
                    updateRegistration(2, viewModelStatusColor);


                    if (viewModelStatusColor != null) {
                        // read viewModel.statusColor.get()
                        viewModelStatusColorGet = viewModelStatusColor.get();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.statusColor.get())
                    viewModelStatusColorGet1 = ViewDataBinding.safeUnbox(viewModelStatusColorGet);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                            if(viewModel != null) {
                                // read viewModel.statusName
                                viewModelStatusName = viewModel.statusName;
                            }
                    updateRegistration(3, viewModelStatusName);


                    if (viewModelStatusName != null) {
                        // read viewModel.statusName.get()
                        viewModelStatusNameGet = viewModelStatusName.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                            if(viewModel != null) {
                                // read viewModel.statusBg
                                viewModelStatusBg = viewModel.statusBg;
                            }
                    updateRegistration(4, viewModelStatusBg);


                    if (viewModelStatusBg != null) {
                        // read viewModel.statusBg.get()
                        viewModelStatusBgGet = viewModelStatusBg.get();
                    }
                }
                // details and repeal are plain fields, not observables. They are re-read only when
                // the model is replaced or everything is invalidated, so later assignments to them
                // do not reach the views.
                if ((dirtyFlags & 0x60L) != 0) {

                            if(viewModel != null) {
                                // read viewModel.details
                                viewModelDetails = viewModel.details;
                                // read viewModel.repeal
                                viewModelRepeal = viewModel.repeal;
                            }
                }
        }
        // The whole row gets details as its click command and mboundView5 gets repeal. Both are
        // rebound only under 0x60.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelDetails, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelRepeal, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityComplainNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityImNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityReasonText);
        }
        // mboundView2 takes its background, text and text color from three separate fields, each
        // updated under its own bit. Changing one leaves the other two as they were.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelStatusBgGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView2.setTextColor(viewModelStatusColorGet1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView5.setVisibility(cancelBtnGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.cancelBtn
        flag 2 (0x4L): viewModel.statusColor
        flag 3 (0x8L): viewModel.statusName
        flag 4 (0x10L): viewModel.statusBg
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
