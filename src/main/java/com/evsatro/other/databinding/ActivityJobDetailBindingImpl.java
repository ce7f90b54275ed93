/*
 * Fills the job detail screen from InviteJobDetailViewModel. Four text views take their values
 * from the model's job entity, a fifth from the experience range, and the salary TextView from the
 * salary range. Two buttons are wired to commands and a RecyclerView to the detail item list. Four
 * observable slots watch salaryRange, enity, expRange and the item list. A change in one of them,
 * a new model or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under a lock, reads only the values whose masks match, and writes
 * only the views that depend on them.
 */
package com.evsatro.other.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.BR;
import com.evsatro.other.R;

public class ActivityJobDetailBindingImpl extends ActivityJobDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.job_bar, 10);
        sViewsWithIds.put(R.id.line, 11);
    }
    // views
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.Button mboundView8;
    private final android.widget.Button mboundView9;

    public ActivityJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots are 0 for salaryRange, 1 for enity, 2 for expRange and 3 for the
        // item list, matching the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (com.evsatro.res.bar.TitleBar) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evsatro.res.progressview.ProgressRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Slots 2 and 7 went to the base constructor as salaryRange and recycleView, so no
        // mboundView2 or mboundView7 field exists.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // The base-class views bound by expressions, including the root in slot 0, also get their
        // tags cleared. The title bar and divider, found by id, are not touched here.
        this.recycleView.setTag(null);
        this.rela.setTag(null);
        this.salaryRange.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x20 set. Since 0x20 is inside every mask tested in executeBindings, the
        // first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x20 instead of ORing into it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false. A model of the wrong type throws ClassCastException
        // from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evsatro.other.ui.activity.invitejob.InviteJobDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evsatro.other.ui.activity.invitejob.InviteJobDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask except the 0x20-only check. So a new model rereads all four
            // observables and rewires both buttons and the list without rebuilding the layout
            // manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index matches the updateRegistration call for that observable. Unknown slots
        // return false and set no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSalaryRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnity((androidx.databinding.ObservableField<com.evsatro.other.enity.JobDetailEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelExpRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInviteJobDetailItemViewModels((androidx.databinding.ObservableList<com.evsatro.other.ui.activity.invitejob.InviteJobDetailItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSalaryRange(androidx.databinding.ObservableField<java.lang.String> ViewModelSalaryRange, int fieldId) {
        // Only BR._all marks the field. 0x1 matches only mask 0x31, so a salary change rewrites
        // just the salaryRange text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnity(androidx.databinding.ObservableField<com.evsatro.other.enity.JobDetailEntity> ViewModelEnity, int fieldId) {
        // 0x2 matches only mask 0x32, which reruns the entity chain and the four text views fed
        // from it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpRange(androidx.databinding.ObservableField<java.lang.String> ViewModelExpRange, int fieldId) {
        // 0x4 matches only mask 0x34, so only mboundView3 is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteJobDetailItemViewModels(androidx.databinding.ObservableList<com.evsatro.other.ui.activity.invitejob.InviteJobDetailItemViewModel> ViewModelInviteJobDetailItemViewModels, int fieldId) {
        // 0x8 matches only mask 0x38, which resets the RecyclerView adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means changes arriving mid-pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evsatro.core.binding.command.BindingCommand viewModelOnClickGetJobTemplate = null;
        com.evsatro.other.ui.activity.invitejob.InviteJobDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelSalaryRangeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSalaryRange = null;
        androidx.databinding.ObservableList<com.evsatro.other.ui.activity.invitejob.InviteJobDetailItemViewModel> viewModelInviteJobDetailItemViewModels = null;
        java.lang.String viewModelEnityGetJobVOCityViewModelEnityGetJobVOAreaViewModelEnityGetJobVOAddress = null;
        java.lang.String viewModelEnityGetJobVOAddress = null;
        java.lang.String viewModelEnityGetJobVOArea = null;
        java.lang.String viewModelEnityGetJobVOWorkTime = null;
        java.lang.String viewModelEnityGetJobVOEducation = null;
        com.evsatro.other.enity.JobDetailEntity.JobVo viewModelEnityGetJobVO = null;
        com.evsatro.other.enity.JobDetailEntity viewModelEnityGet = null;
        java.lang.String viewModelExpRangeGet = null;
        java.lang.String viewModelEnityGetJobVOCityViewModelEnityGetJobVOArea = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpRange = null;
        java.lang.String viewModelEnityGetJobVOName = null;
        com.evsatro.core.binding.command.BindingCommand viewModelOnClickSendResume = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.evsatro.other.ui.activity.invitejob.InviteJobDetailItemViewModel> viewModelInviteJobDetailItemViewModelItemBinding = null;
        java.lang.String viewModelEnityGetJobVOCity = null;
        androidx.databinding.ObservableField<com.evsatro.other.enity.JobDetailEntity> viewModelEnity = null;

        // Mask 0x31 covers a salary change, a replaced model or full invalidation. A null model or
        // null field leaves the text null.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.salaryRange
                    viewModelSalaryRange = viewModel.salaryRange;
                }
                // Moves slot 0's listener to the current salary field, or drops it when that field
                // is null, so later notifications reach onFieldChange.
                updateRegistration(0, viewModelSalaryRange);


                if (viewModelSalaryRange != null) {
                    // read viewModel.salaryRange.get()
                    viewModelSalaryRangeGet = viewModelSalaryRange.get();
                }
        }
        // Mask 0x30 has no observable bit, so the commands are reread only for a new model or full
        // invalidation.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onClickGetJobTemplate
                    viewModelOnClickGetJobTemplate = viewModel.onClickGetJobTemplate;
                    // read viewModel.onClickSendResume
                    viewModelOnClickSendResume = viewModel.onClickSendResume;
                }
        }
        // Each link of the chain model, enity, get() and getGetJobVO() is null-checked, so any
        // null link leaves every later value null.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enity
                    viewModelEnity = viewModel.enity;
                }
                // The listener sits on the ObservableField itself, so only a notification from
                // that field, such as a new set, marks bit 0x2.
                updateRegistration(1, viewModelEnity);


                if (viewModelEnity != null) {
                    // read viewModel.enity.get()
                    viewModelEnityGet = viewModelEnity.get();
                }


                if (viewModelEnityGet != null) {
                    // read viewModel.enity.get().getJobVO()
                    viewModelEnityGetJobVO = viewModelEnityGet.getGetJobVO();
                }


                // When JobVO is non-null, the address text is city + area + address using Java
                // string concatenation, so a null part appears as the text null. For example, city
                // A, area null and address B give AnullB. When JobVO is null, the whole text is
                // null.
                if (viewModelEnityGetJobVO != null) {
                    // read viewModel.enity.get().getJobVO().getWorkTime()
                    viewModelEnityGetJobVOWorkTime = viewModelEnityGetJobVO.getWorkTime();
                    // read viewModel.enity.get().getJobVO().getAddress()
                    viewModelEnityGetJobVOAddress = viewModelEnityGetJobVO.getAddress();
                    // read viewModel.enity.get().getJobVO().getArea()
                    viewModelEnityGetJobVOArea = viewModelEnityGetJobVO.getArea();
                    // read viewModel.enity.get().getJobVO().getEducation()
                    viewModelEnityGetJobVOEducation = viewModelEnityGetJobVO.getEducation();
                    // read viewModel.enity.get().getJobVO().getName()
                    viewModelEnityGetJobVOName = viewModelEnityGetJobVO.getName();
                    // read viewModel.enity.get().getJobVO().getCity()
                    viewModelEnityGetJobVOCity = viewModelEnityGetJobVO.getCity();
                }


                // read (viewModel.enity.get().getJobVO().getCity()) + (viewModel.enity.get().getJobVO().getArea())
                viewModelEnityGetJobVOCityViewModelEnityGetJobVOArea = viewModelEnityGetJobVO == null ? null : (viewModelEnityGetJobVOCity) + (viewModelEnityGetJobVOArea);


                // read ((viewModel.enity.get().getJobVO().getCity()) + (viewModel.enity.get().getJobVO().getArea())) + (viewModel.enity.get().getJobVO().getAddress())
                viewModelEnityGetJobVOCityViewModelEnityGetJobVOAreaViewModelEnityGetJobVOAddress = viewModelEnityGetJobVO == null ? null : (viewModelEnityGetJobVOCityViewModelEnityGetJobVOArea) + (viewModelEnityGetJobVOAddress);
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.expRange
                    viewModelExpRange = viewModel.expRange;
                }
                // Slot 2 follows the current expRange field, and its text goes to mboundView3.
                updateRegistration(2, viewModelExpRange);


                if (viewModelExpRange != null) {
                    // read viewModel.expRange.get()
                    viewModelExpRangeGet = viewModelExpRange.get();
                }
        }
        // Mask 0x38 covers a list change, a replaced model or full invalidation. The item binding
        // and the list are read together from the model.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inviteJobDetailItemViewModelItemBinding
                    viewModelInviteJobDetailItemViewModelItemBinding = viewModel.inviteJobDetailItemViewModelItemBinding;
                    // read viewModel.inviteJobDetailItemViewModels
                    viewModelInviteJobDetailItemViewModels = viewModel.inviteJobDetailItemViewModels;
                }
                // Slot 3's listener follows the current list and is dropped when the list is null.
                updateRegistration(3, viewModelInviteJobDetailItemViewModels);
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView1 gets the name, mboundView4 education, mboundView5 work time and
            // mboundView6 the combined address. Each gets null when any link in the entity chain
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEnityGetJobVOName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEnityGetJobVOEducation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEnityGetJobVOWorkTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEnityGetJobVOCityViewModelEnityGetJobVOAreaViewModelEnityGetJobVOAddress);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelExpRangeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both buttons are rebound whenever the model changes. With a null model, null
            // commands are passed.
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelOnClickGetJobTemplate, false);
            com.evsatro.core.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelOnClickSendResume, false);
        }
        // Runs only on full invalidation, because the linear layout manager and vertical line
        // manager do not read the model.
        if ((dirtyFlags & 0x20L) != 0) {

            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recycleView, com.evsatro.core.binding.viewadapter.recyclerview.LayoutManagers.linear());
            com.evsatro.core.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recycleView, com.evsatro.core.binding.viewadapter.recyclerview.LineManagers.vertical());
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Gets a null item binding and a null list when no model is set. The last four
            // arguments are always null here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleView, viewModelInviteJobDetailItemViewModelItemBinding, viewModelInviteJobDetailItemViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Written last, after the list adapter. The text is null when the model or its
            // salaryRange is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salaryRange, viewModelSalaryRangeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.salaryRange
        flag 1 (0x2L): viewModel.enity
        flag 2 (0x4L): viewModel.expRange
        flag 3 (0x8L): viewModel.inviteJobDetailItemViewModels
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
