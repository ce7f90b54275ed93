/*
 * Base binding for the bargain message list fragment. It holds the progress container, the refresh
 * layout and the message list as public final fields, set once by the subclass constructor. It
 * also carries a bindable view model slot, whose setter the subclass must provide. Static
 * factories inflate R.layout.fragment_bargain_list_msg or bind an existing view. The undeprecated
 * forms supply DataBindingUtil's default component and delegate to the deprecated forms, which
 * call ViewDataBinding.inflateInternal or bind.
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
 * Base binding for fragment_bargain_list_msg.
 */
public abstract class FragmentBargainListMsgBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.progressview.ProgressLinearLayout llRoot;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsgList;
    @Bindable
    protected com.evsatro.msg.ui.bargainMsg.BargainListMsgViewModel mViewModel;

    protected FragmentBargainListMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.progressview.ProgressLinearLayout llRoot
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvMsgList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.refreshLayout = refreshLayout;
        this.rvMsgList = rvMsgList;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. A null model is
     * accepted.
     */
    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.bargainMsg.BargainListMsgViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.bargainMsg.BargainListMsgViewModel getViewModel() {
        // Returns null until setViewModel has been called, or after it has been called with null.
        return mViewModel;
    }

    @NonNull
    public static FragmentBargainListMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag pass through, so a non-null root provides layout params and
        // attaches the view only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBargainListMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBargainListMsgBinding>inflateInternal(inflater, R.layout.fragment_bargain_list_msg, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBargainListMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // This form delegates with a null parent and attachToRoot false, so the caller must attach
        // the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBargainListMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBargainListMsgBinding>inflateInternal(inflater, R.layout.fragment_bargain_list_msg, null, false, component);
    }

    public static FragmentBargainListMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBargainListMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this view under the fragment_bargain_list_msg layout
        // id and casts it to this type.
        return (FragmentBargainListMsgBinding)bind(component, view, R.layout.fragment_bargain_list_msg);
    }
}
