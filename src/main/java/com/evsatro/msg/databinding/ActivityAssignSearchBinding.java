/*
 * Declares the search screen's binding surface: the five views reachable from code, a bindable
 * AssignSearchViewModel, and static inflate and bind overloads that all end in ViewDataBinding
 * with the activity_assign_search layout. Which views update from the model is left to the
 * concrete subclass, which also provides setViewModel.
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
 * Base binding for activity_assign_search.
 */
public abstract class ActivityAssignSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView msgSearchBack;
    @NonNull
    public final android.widget.EditText msgSearchInput;
    @NonNull
    public final com.evsatro.res.textView.MediumFontTextView msgSearchBtnTv;
    @NonNull
    public final com.evsatro.res.progressview.ProgressLinearLayout moreMsgListSearchProgress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView moreMsgListSearchRv;
    /**
     * Null until setViewModel runs; getViewModel returns it unchecked, so callers must handle
     * null.
     */
    @Bindable
    protected com.evsatro.msg.ui.activity.search.AssignSearchViewModel mViewModel;

    /**
     * The subclass passes the five views already found in the inflated tree, plus how many
     * observables it tracks; the fields never change afterwards.
     */
    protected ActivityAssignSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView msgSearchBack
        , android.widget.EditText msgSearchInput
        , com.evsatro.res.textView.MediumFontTextView msgSearchBtnTv
        , com.evsatro.res.progressview.ProgressLinearLayout moreMsgListSearchProgress
        , androidx.recyclerview.widget.RecyclerView moreMsgListSearchRv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msgSearchBack = msgSearchBack;
        this.msgSearchInput = msgSearchInput;
        this.msgSearchBtnTv = msgSearchBtnTv;
        this.moreMsgListSearchProgress = moreMsgListSearchProgress;
        this.moreMsgListSearchRv = moreMsgListSearchRv;
    }

    /**
     * The concrete binding decides what storing a new model updates.
     */
    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.search.AssignSearchViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.search.AssignSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAssignSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form that uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAssignSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class; with attachToRoot true, root must be non-null.
        return ViewDataBinding.<ActivityAssignSearchBinding>inflateInternal(inflater, R.layout.activity_assign_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAssignSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAssignSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAssignSearchBinding>inflateInternal(inflater, R.layout.activity_assign_search, null, false, component);
    }

    /**
     * For a view already inflated from activity_assign_search; uses the default component.
     */
    public static ActivityAssignSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAssignSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view of this layout.
        return (ActivityAssignSearchBinding)bind(component, view, R.layout.activity_assign_search);
    }
}
