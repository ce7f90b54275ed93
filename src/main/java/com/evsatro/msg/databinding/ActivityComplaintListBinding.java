/*
 * Holds the ID views of activity_complaint_list together with the bindable ComplaintListViewModel,
 * and exposes the same inflate and bind factories as the other bindings in this package. The
 * concrete subclass sets mViewModel and updates the views. This class only stores the views passed
 * to its constructor and returns whatever view model was last set.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for activity_complaint_list.
 */
public abstract class ActivityComplaintListBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar complaintListBar;
    @NonNull
    public final com.evsatro.res.progressview.ProgressLinearLayout complaintListProgress;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout complaintListRefresh;
    @Bindable
    protected com.evsatro.msg.ui.activity.complaint.ComplaintListViewModel mViewModel;

    protected ActivityComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar complaintListBar
        , com.evsatro.res.progressview.ProgressLinearLayout complaintListProgress
        , com.scwang.smart.refresh.layout.SmartRefreshLayout complaintListRefresh
        ) {
        // The count passed here sizes the base class's observable slots; the subclass asks for
        // one, for the list of item view models.
        super(_bindingComponent, _root, _localFieldCount);
        this.complaintListBar = complaintListBar;
        this.complaintListProgress = complaintListProgress;
        this.complaintListRefresh = complaintListRefresh;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.complaint.ComplaintListViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.complaint.ComplaintListViewModel getViewModel() {
        // Returns the stored reference without triggering a rebind.
        return mViewModel;
    }

    @NonNull
    public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<ActivityComplaintListBinding>inflateInternal(inflater, R.layout.activity_complaint_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityComplaintListBinding>inflateInternal(inflater, R.layout.activity_complaint_list, null, false, component);
    }

    public static ActivityComplaintListBinding bind(@NonNull View view) {
        // Expects a view already inflated from activity_complaint_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplaintListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityComplaintListBinding)bind(component, view, R.layout.activity_complaint_list);
    }
}
