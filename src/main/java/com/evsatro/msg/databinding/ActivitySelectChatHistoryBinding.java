/*
 * Declares the typed handle for activity_select_chat_history: one title bar fixed at construction
 * and a nullable SelectChatHistoryViewModel that a subclass stores through setViewModel. Callers
 * get an instance from the static inflate or bind methods. Those without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate, and the component overloads give
 * R.layout.activity_select_chat_history to the library to build the concrete binding.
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
 * Base binding for activity_select_chat_history.
 */
public abstract class ActivitySelectChatHistoryBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.bar.TitleBar selectChatHistoryBar;
    /**
     * Bindable, which gives the property its BR.viewModel id. The subclass writes it and
     * getViewModel reads it, and it is null until a model is set.
     */
    @Bindable
    protected com.evsatro.msg.ui.activity.complaint.SelectChatHistoryViewModel mViewModel;

    protected ActivitySelectChatHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.bar.TitleBar selectChatHistoryBar
        ) {
        // _localFieldCount sizes the observable slots a subclass may register; the title bar is
        // stored once and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectChatHistoryBar = selectChatHistoryBar;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.complaint.SelectChatHistoryViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.complaint.SelectChatHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot true, the root is added to that parent; otherwise the
        // parent only supplies layout params, if one is given.
        return ViewDataBinding.<ActivitySelectChatHistoryBinding>inflateInternal(inflater, R.layout.activity_select_chat_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attaching leave the returned root for the caller to place.
        return ViewDataBinding.<ActivitySelectChatHistoryBinding>inflateInternal(inflater, R.layout.activity_select_chat_history, null, false, component);
    }

    public static ActivitySelectChatHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectChatHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's general result is cast, which holds only when view roots an
        // activity_select_chat_history layout.
        return (ActivitySelectChatHistoryBinding)bind(component, view, R.layout.activity_select_chat_history);
    }
}
