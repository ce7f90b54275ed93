/*
 * Abstract base that gives typed fields for the title bar, tip text and RecyclerView of
 * activity_select_cs, plus a bindable SelectCsViewModel slot. The static inflate and bind
 * overloads all go through ViewDataBinding with this layout's resource id and cast the result to
 * this type. Subclasses implement setViewModel and write mViewModel, which getViewModel returns.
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
 * Base binding for activity_select_cs.
 */
public abstract class ActivitySelectCsBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar selectCsBar;
    @NonNull
    public final android.widget.TextView selectCsTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectCsRv;
    @Bindable
    protected com.evsatro.msg.ui.activity.complaint.SelectCsViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
     * cast from the subclass's bindings array.
     */
    protected ActivitySelectCsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar selectCsBar
        , android.widget.TextView selectCsTip
        , androidx.recyclerview.widget.RecyclerView selectCsRv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCsBar = selectCsBar;
        this.selectCsTip = selectCsTip;
        this.selectCsRv = selectCsRv;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.complaint.SelectCsViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.complaint.SelectCsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot flag are passed through, so the root view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ActivitySelectCsBinding>inflateInternal(inflater, R.layout.activity_select_cs, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectCsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectCsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params are not resolved against any container.
        return ViewDataBinding.<ActivitySelectCsBinding>inflateInternal(inflater, R.layout.activity_select_cs, null, false, component);
    }

    public static ActivitySelectCsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectCsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (ActivitySelectCsBinding)bind(component, view, R.layout.activity_select_cs);
    }
}
