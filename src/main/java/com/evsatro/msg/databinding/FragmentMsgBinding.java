/*
 * Provides a typed handle on the fragment_msg layout: two views picked out by id, a
 * MsgFragmentViewModel slot, and static factories that inflate or attach to that layout. Each
 * public factory leads either to ViewDataBinding.inflateInternal or to ViewDataBinding.bind,
 * always with R.layout.fragment_msg. FragmentMsgBindingImpl fills the view fields through the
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
 * Base binding for fragment_msg.
 */
public abstract class FragmentMsgBinding extends ViewDataBinding {
    /**
     * Title bar with id fragment_msg_bar, which FragmentMsgBindingImpl passes in from binding slot
     * 3.
     */
    @NonNull
    public final com.evsatro.res.bar.TitleBar fragmentMsgBar;
    /**
     * Container with id fragment_msg_permission_layout, passed in from binding slot 4.
     */
    @NonNull
    public final android.widget.LinearLayout fragmentMsgPermissionLayout;
    @Bindable
    protected com.evsatro.msg.ui.fragment.MsgFragmentViewModel mViewModel;

    protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar fragmentMsgBar
        , android.widget.LinearLayout fragmentMsgPermissionLayout
        ) {
        // The local field count given here is 0 from the subclass, so no observable fields are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentMsgBar = fragmentMsgBar;
        this.fragmentMsgPermissionLayout = fragmentMsgPermissionLayout;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.fragment.MsgFragmentViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.fragment.MsgFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. If attachToRoot is true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which tree is inflated and which binding class is built for it.
        return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the tree is inflated detached, without parent layout
        // params.
        return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_msg view instead of inflating a new one.
     */
    public static FragmentMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id picks the binding class for fragment_msg.
        return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
    }
}
