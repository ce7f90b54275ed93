/*
 * Keeps typed references to the title bar and three TextViews of activity_complaint_submit_result
 * and provides static factories that inflate the layout or bind an existing view. Each factory
 * resolves to ViewDataBinding's inflateInternal or bind with this layout's resource ID, which
 * creates the concrete binding. The constructor only assigns the views it receives. No bindable
 * variable is declared here, so callers set any content through the public fields.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

/**
 * Base binding for activity_complaint_submit_result.
 */
public abstract class ActivityComplaintSubmitResultBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar complaintSubmitResultBar;
    @NonNull
    public final android.widget.TextView complaintSubmitResultCs;
    @NonNull
    public final android.widget.TextView complaintSubmitResultDetails;
    @NonNull
    public final android.widget.TextView complaintSubmitResultMsg;

    protected ActivityComplaintSubmitResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar complaintSubmitResultBar
        , android.widget.TextView complaintSubmitResultCs
        , android.widget.TextView complaintSubmitResultDetails
        , android.widget.TextView complaintSubmitResultMsg
        ) {
        // The base class reserves _localFieldCount observable slots before these views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.complaintSubmitResultBar = complaintSubmitResultBar;
        this.complaintSubmitResultCs = complaintSubmitResultCs;
        this.complaintSubmitResultDetails = complaintSubmitResultDetails;
        this.complaintSubmitResultMsg = complaintSubmitResultMsg;
    }

    @NonNull
    public static ActivityComplaintSubmitResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintSubmitResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<ActivityComplaintSubmitResultBinding>inflateInternal(inflater, R.layout.activity_complaint_submit_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintSubmitResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintSubmitResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the layout's root layout parameters are not applied until the
        // view is added to a container.
        return ViewDataBinding.<ActivityComplaintSubmitResultBinding>inflateInternal(inflater, R.layout.activity_complaint_submit_result, null, false, component);
    }

    public static ActivityComplaintSubmitResultBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplaintSubmitResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityComplaintSubmitResultBinding)bind(component, view, R.layout.activity_complaint_submit_result);
    }
}
