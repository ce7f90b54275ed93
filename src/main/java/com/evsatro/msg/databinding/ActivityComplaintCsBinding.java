/*
 * Declares the views and view model slot of the activity_complaint_cs layout, along with static
 * ways to obtain a binding for it. A subclass supplies setViewModel and the work of moving data
 * into the views. This class only stores the six view references passed to its constructor and the
 * mViewModel field they read. The inflate overloads build the view tree and the binding together,
 * while the bind overloads attach a binding to a tree that already exists. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Base binding for activity_complaint_cs.
 */
public abstract class ActivityComplaintCsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView complaintCsName;
    @NonNull
    public final android.widget.TextView complaintCsChat;
    @NonNull
    public final android.widget.TextView tvComplaint;
    @NonNull
    public final com.evsatro.res.bar.TitleBar complaintCsBar;
    @NonNull
    public final android.widget.TextView complaintCsNoCurrent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView complaintCsRv;
    @Bindable
    protected com.evsatro.msg.ui.activity.complaint.ComplaintCsViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The views arrive already located and cast by the subclass.
     */
    protected ActivityComplaintCsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView complaintCsName
        , android.widget.TextView complaintCsChat
        , android.widget.TextView tvComplaint
        , com.evsatro.res.bar.TitleBar complaintCsBar
        , android.widget.TextView complaintCsNoCurrent
        , androidx.recyclerview.widget.RecyclerView complaintCsRv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complaintCsName = complaintCsName;
        this.complaintCsChat = complaintCsChat;
        this.tvComplaint = tvComplaint;
        this.complaintCsBar = complaintCsBar;
        this.complaintCsNoCurrent = complaintCsNoCurrent;
        this.complaintCsRv = complaintCsRv;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.complaint.ComplaintCsViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.complaint.ComplaintCsViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityComplaintCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityComplaintCsBinding>inflateInternal(inflater, R.layout.activity_complaint_cs, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintCsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent-derived layout parameters.
        return ViewDataBinding.<ActivityComplaintCsBinding>inflateInternal(inflater, R.layout.activity_complaint_cs, null, false, component);
    }

    public static ActivityComplaintCsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplaintCsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_complaint_cs. The layout id decides
        // which binding class is created.
        return (ActivityComplaintCsBinding)bind(component, view, R.layout.activity_complaint_cs);
    }
}
