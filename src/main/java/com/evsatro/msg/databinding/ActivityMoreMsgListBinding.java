/*
 * Declares the typed handle for the activity_more_msg_list layout: a progress layout, a recycler
 * view, a back image, a text view used as a button and an input field, plus a nullable
 * MoreMsgListViewModel that a subclass stores. The static inflate and bind methods are how callers
 * obtain it. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate. The component overloads pass R.layout.activity_more_msg_list to the library, which
 * builds the concrete binding, and getViewModel reads back whatever model the subclass last
 * stored.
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
 * Base binding for activity_more_msg_list.
 */
public abstract class ActivityMoreMsgListBinding extends ViewDataBinding {
    @NonNull
    public final com.evsatro.res.progressview.ProgressLinearLayout moreMsgListSearchProgress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView moreMsgListSearchRv;
    @NonNull
    public final android.widget.ImageView msgSearchBack;
    @NonNull
    public final com.evsatro.res.textView.MediumFontTextView msgSearchBtnTv;
    @NonNull
    public final android.widget.EditText msgSearchInput;
    /**
     * Bindable property with the BR.viewModel id. A subclass's setViewModel is the writer, and it
     * may be null.
     */
    @Bindable
    protected com.evsatro.msg.ui.activity.search.MoreMsgListViewModel mViewModel;

    protected ActivityMoreMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.progressview.ProgressLinearLayout moreMsgListSearchProgress
        , androidx.recyclerview.widget.RecyclerView moreMsgListSearchRv
        , android.widget.ImageView msgSearchBack
        , com.evsatro.res.textView.MediumFontTextView msgSearchBtnTv
        , android.widget.EditText msgSearchInput
        ) {
        // _localFieldCount sets how many observable slots a subclass may register; the five views
        // are fixed once the constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.moreMsgListSearchProgress = moreMsgListSearchProgress;
        this.moreMsgListSearchRv = moreMsgListSearchRv;
        this.msgSearchBack = msgSearchBack;
        this.msgSearchBtnTv = msgSearchBtnTv;
        this.msgSearchInput = msgSearchInput;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.search.MoreMsgListViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.search.MoreMsgListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMoreMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the process-wide default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMoreMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the inflated view tree is always activity_more_msg_list.
        return ViewDataBinding.<ActivityMoreMsgListBinding>inflateInternal(inflater, R.layout.activity_more_msg_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMoreMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMoreMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach: the root is returned unattached for the caller to place.
        return ViewDataBinding.<ActivityMoreMsgListBinding>inflateInternal(inflater, R.layout.activity_more_msg_list, null, false, component);
    }

    public static ActivityMoreMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoreMsgListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view roots an activity_more_msg_list layout.
        return (ActivityMoreMsgListBinding)bind(component, view, R.layout.activity_more_msg_list);
    }
}
