/*
 * Declares the binding type for the activity_group_info layout. It exposes the title bar and
 * progress layout as public fields and keeps the GroupInfoViewModel in a bindable field that a
 * subclass fills in through setViewModel. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call inflateInternal or bind
 * with R.layout.activity_group_info.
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
import com.evsatro.msg.ui.activity.info.GroupInfoViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar groupInfoBar;
    @NonNull
    public final ProgressRelativeLayout groupInfoProgress;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until a view model has
     * been set.
     */
    @Bindable
    protected GroupInfoViewModel mViewModel;

    protected ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBar groupInfoBar
        , ProgressRelativeLayout groupInfoProgress
        ) {
        // _localFieldCount sets how many observable registration slots the binding keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupInfoBar = groupInfoBar;
        this.groupInfoProgress = groupInfoProgress;
    }
    public abstract void setViewModel(@Nullable GroupInfoViewModel viewModel);
    @Nullable
    public GroupInfoViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root and attaches it only when attachToRoot is true, then casts
        // the result to this type.
        return (ActivityGroupInfoBinding)ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must add the root view to a
        // hierarchy.
        return (ActivityGroupInfoBinding)ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
    }

    @NonNull
    public static ActivityGroupInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view; the view must come from activity_group_info for the cast
        // to succeed.
        return (ActivityGroupInfoBinding)bind(component, view, R.layout.activity_group_info);
    }
}
