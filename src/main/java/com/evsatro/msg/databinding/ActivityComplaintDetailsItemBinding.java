/*
 * Holds typed references to the ID-bearing views of activity_complaint_details_item and offers
 * static factories that either inflate that layout or attach to an already inflated view. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with this layout's resource ID, which
 * creates the concrete binding. The constructor only stores the views it is given. No bindable
 * variable is declared here, so callers read and write these views directly through the public
 * fields.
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
 * Base binding for activity_complaint_details_item.
 */
public abstract class ActivityComplaintDetailsItemBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar complaintCsBar;
    @NonNull
    public final android.widget.TextView tvComplaintScenes;
    @NonNull
    public final android.widget.TextView complaintCsName;
    @NonNull
    public final android.widget.TextView tvComplaintReason;
    @NonNull
    public final android.widget.TextView complaintCsChat;
    @NonNull
    public final android.widget.EditText etDescription;
    @NonNull
    public final android.widget.TextView tvDescCount;
    @NonNull
    public final android.widget.TextView tvImageCount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView complaintCsRv;

    /**
     * _localFieldCount is the number of observable slots the base class reserves; the subclass
     * passes 0.
     */
    protected ActivityComplaintDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar complaintCsBar
        , android.widget.TextView tvComplaintScenes
        , android.widget.TextView complaintCsName
        , android.widget.TextView tvComplaintReason
        , android.widget.TextView complaintCsChat
        , android.widget.EditText etDescription
        , android.widget.TextView tvDescCount
        , android.widget.TextView tvImageCount
        , androidx.recyclerview.widget.RecyclerView complaintCsRv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complaintCsBar = complaintCsBar;
        this.tvComplaintScenes = tvComplaintScenes;
        this.complaintCsName = complaintCsName;
        this.tvComplaintReason = tvComplaintReason;
        this.complaintCsChat = complaintCsChat;
        this.etDescription = etDescription;
        this.tvDescCount = tvDescCount;
        this.tvImageCount = tvImageCount;
        this.complaintCsRv = complaintCsRv;
    }

    @NonNull
    public static ActivityComplaintDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, and root may be null.
        return ViewDataBinding.<ActivityComplaintDetailsItemBinding>inflateInternal(inflater, R.layout.activity_complaint_details_item, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityComplaintDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityComplaintDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityComplaintDetailsItemBinding>inflateInternal(inflater, R.layout.activity_complaint_details_item, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityComplaintDetailsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplaintDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID passed to the base bind call selects which binding class is built; the
        // cast narrows the result to this type.
        return (ActivityComplaintDetailsItemBinding)bind(component, view, R.layout.activity_complaint_details_item);
    }
}
