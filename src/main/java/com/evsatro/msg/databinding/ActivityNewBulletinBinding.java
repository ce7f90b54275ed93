/*
 * Holds the news bulletin screen's views (a RecyclerView, a ProgressLinearLayout, a refresh
 * layout, a RelativeLayout and a TitleBar) plus a NewsBulletionViewModel slot. It also provides
 * static inflate and bind entry points for the activity_new_bulletin layout. Inflation and binding
 * go through ViewDataBinding's helpers, which build the concrete subclass; that subclass supplies
 * the views to the constructor and implements setViewModel.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNewBulletinBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemRecycler;
    @NonNull
    public final ProgressLinearLayout linea;
    @NonNull
    public final SmartRefreshLayout rcRefresh;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected NewsBulletionViewModel mViewModel;

    /**
     * The local field count is forwarded to ViewDataBinding, and each view is stored exactly as
     * passed.
     */
    protected ActivityNewBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView itemRecycler, ProgressLinearLayout linea, SmartRefreshLayout rcRefresh,
        RelativeLayout rlContent, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRecycler = itemRecycler;
        this.linea = linea;
        this.rcRefresh = rcRefresh;
        this.rlContent = rlContent;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable NewsBulletionViewModel viewModel);

    @Nullable
    public NewsBulletionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNewBulletinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewBulletinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewBulletinBinding>inflateInternal(inflater, com.evsatro.msg.R.layout.activity_new_bulletin, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewBulletinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewBulletinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given: the root is null and attachToRoot is false, so the inflated view
        // stands alone.
        return ViewDataBinding.<ActivityNewBulletinBinding>inflateInternal(inflater, com.evsatro.msg.R.layout.activity_new_bulletin, null, false, component);
    }

    public static ActivityNewBulletinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewBulletinBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, which is cast to this screen's type.
        return (ActivityNewBulletinBinding)bind(component, view, com.evsatro.msg.R.layout.activity_new_bulletin);
    }
}
