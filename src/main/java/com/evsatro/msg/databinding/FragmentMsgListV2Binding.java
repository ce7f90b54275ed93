/*
 * Provides a typed handle on the fragment_msg_list_v2 layout: a progress layout, a
 * SmartRefreshLayout and a RecyclerView picked out by id, plus a MsgListV2ViewModel slot. The
 * static inflate and bind factories all route to ViewDataBinding with
 * R.layout.fragment_msg_list_v2. FragmentMsgListV2BindingImpl supplies the three views through the
 * protected constructor and implements setViewModel.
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
 * Base binding for fragment_msg_list_v2.
 */
public abstract class FragmentMsgListV2Binding extends ViewDataBinding {
    /**
     * Found by id ll_root and passed in from binding slot 1.
     */
    @NonNull
    public final com.evsatro.res.progressview.ProgressLinearLayout llRoot;
    /**
     * Found by id refresh_layout and passed in from slot 2.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Found by id rv_msg_list and passed in from slot 3.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsgList;
    @Bindable
    protected com.evsatro.msg.ui.fragment.msgv2.list.MsgListV2ViewModel mViewModel;

    protected FragmentMsgListV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.progressview.ProgressLinearLayout llRoot
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvMsgList
        ) {
        // The subclass passes 0 as the local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.refreshLayout = refreshLayout;
        this.rvMsgList = rvMsgList;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.fragment.msgv2.list.MsgListV2ViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.fragment.msgv2.list.MsgListV2ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMsgListV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. If attachToRoot is true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMsgListV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.fragment_msg_list_v2 decides both the inflated tree and the binding class that
        // is returned.
        return ViewDataBinding.<FragmentMsgListV2Binding>inflateInternal(inflater, R.layout.fragment_msg_list_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMsgListV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMsgListV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the tree detached, without parent layout params.
        return ViewDataBinding.<FragmentMsgListV2Binding>inflateInternal(inflater, R.layout.fragment_msg_list_v2, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout.
     */
    public static FragmentMsgListV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMsgListV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects the binding class for this layout.
        return (FragmentMsgListV2Binding)bind(component, view, R.layout.fragment_msg_list_v2);
    }
}
