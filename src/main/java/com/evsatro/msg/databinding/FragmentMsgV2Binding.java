/*
 * Provides a typed handle on the fragment_msg_v2 layout: nine views picked out by id (the root
 * constraint layout, a search row with a clear icon, a notice row with icon and text, a tab
 * RecyclerView, a CommonSnackBar and a ViewPager) plus a MsgV2ViewModel slot. Every inflate and
 * bind factory routes to ViewDataBinding with R.layout.fragment_msg_v2. FragmentMsgV2BindingImpl
 * passes the nine views to the protected constructor in declaration order and implements
 * setViewModel.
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
 * Base binding for fragment_msg_v2.
 */
public abstract class FragmentMsgV2Binding extends ViewDataBinding {
    /**
     * Found by id cl_root, from binding slot 1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * Found by id ll_search, from slot 2.
     */
    @NonNull
    public final android.widget.LinearLayout llSearch;
    /**
     * Found by id iv_clear_icon, from slot 3.
     */
    @NonNull
    public final android.widget.ImageView ivClearIcon;
    /**
     * Found by id ll_notice, from slot 4.
     */
    @NonNull
    public final android.widget.LinearLayout llNotice;
    /**
     * Found by id iv_notice, from slot 5.
     */
    @NonNull
    public final android.widget.ImageView ivNotice;
    /**
     * Found by id tv_notice, from slot 6.
     */
    @NonNull
    public final android.widget.TextView tvNotice;
    /**
     * Found by id rv_tabs, from slot 7.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTabs;
    /**
     * Found by id rl_wechat_official, from slot 8. Its type is CommonSnackBar.
     */
    @NonNull
    public final com.evsatro.base.view.CommonSnackBar rlWechatOfficial;
    /**
     * Found by id view_pager, from slot 9.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Written by setViewModel in FragmentMsgV2BindingImpl and read back by getViewModel.
     */
    @Bindable
    protected com.evsatro.msg.ui.fragment.msgv2.MsgV2ViewModel mViewModel;

    protected FragmentMsgV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.LinearLayout llSearch
        , android.widget.ImageView ivClearIcon
        , android.widget.LinearLayout llNotice
        , android.widget.ImageView ivNotice
        , android.widget.TextView tvNotice
        , androidx.recyclerview.widget.RecyclerView rvTabs
        , com.evsatro.base.view.CommonSnackBar rlWechatOfficial
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        // The subclass passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.llSearch = llSearch;
        this.ivClearIcon = ivClearIcon;
        this.llNotice = llNotice;
        this.ivNotice = ivNotice;
        this.tvNotice = tvNotice;
        this.rvTabs = rvTabs;
        this.rlWechatOfficial = rlWechatOfficial;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.fragment.msgv2.MsgV2ViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.fragment.msgv2.MsgV2ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMsgV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot decides whether the tree joins
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMsgV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks both the tree to inflate and the binding class to build.
        return ViewDataBinding.<FragmentMsgV2Binding>inflateInternal(inflater, R.layout.fragment_msg_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMsgV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMsgV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: with a null parent and false, no parent layout params are applied.
        return ViewDataBinding.<FragmentMsgV2Binding>inflateInternal(inflater, R.layout.fragment_msg_v2, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_msg_v2.
     */
    public static FragmentMsgV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMsgV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects this layout's binding class.
        return (FragmentMsgV2Binding)bind(component, view, R.layout.fragment_msg_v2);
    }
}
