/*
 * Declares the activity_complaint_details layout's five views and its ComplaintDetailsViewModel
 * slot, along with static factories for the binding. A subclass implements setViewModel and the
 * binding work. This class only stores the references passed to its constructor and exposes
 * mViewModel through getViewModel. The inflate overloads create the views and the binding
 * together, and the bind overloads wrap a view tree that already exists. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
 * Base binding for activity_complaint_details.
 */
public abstract class ActivityComplaintDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar complaintDetailsBar;
    @NonNull
    public final android.widget.TextView complaintDetailsStatusName;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView complaintDetailsRecordList;
    @NonNull
    public final android.widget.LinearLayout complaintDetailsBottomLayout;
    @NonNull
    public final android.widget.TextView tvGoToAssess;
    @Bindable
    protected com.evsatro.msg.ui.activity.complaint.ComplaintDetailsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The views are
     * passed in already cast.
     */
    protected ActivityComplaintDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar complaintDetailsBar
        , android.widget.TextView complaintDetailsStatusName
        , androidx.recyclerview.widget.RecyclerView complaintDetailsRecordList
        , android.widget.LinearLayout complaintDetailsBottomLayout
        , android.widget.TextView tvGoToAssess
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complaintDetailsBar = complaintDetailsBar;
        this.complaintDetailsStatusName = complaintDetailsStatusName;
        this.complaintDetailsRecordList = complaintDetailsRecordList;
        this.complaintDetailsBottomLayout = complaintDetailsBottomLayout;
        this.tvGoToAssess = tvGoToAssess;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.complaint.ComplaintDetailsViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.complaint.ComplaintDetailsViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the new view is not added
        // to it.
        return ViewDataBinding.<ActivityComplaintDetailsBinding>inflateInternal(inflater, R.layout.activity_complaint_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent-derived layout parameters are applied.
        return ViewDataBinding.<ActivityComplaintDetailsBinding>inflateInternal(inflater, R.layout.activity_complaint_details, null, false, component);
    }

    public static ActivityComplaintDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplaintDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_complaint_details, whose
        // layout id selects the binding class.
        return (ActivityComplaintDetailsBinding)bind(component, view, R.layout.activity_complaint_details);
    }
}
