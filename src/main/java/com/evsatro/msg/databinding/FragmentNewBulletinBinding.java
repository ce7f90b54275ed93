/*
 * Provides a typed handle on the fragment_new_bulletin layout: a progress layout, a
 * SmartRefreshLayout and a RecyclerView picked out by id, plus a NewsBulletionViewModel slot. All
 * static inflate and bind factories route to ViewDataBinding with R.layout.fragment_new_bulletin.
 * FragmentNewBulletinBindingImpl supplies the views through the protected constructor and
 * implements setViewModel.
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
 * Base binding for fragment_new_bulletin.
 */
public abstract class FragmentNewBulletinBinding extends ViewDataBinding {
    /**
     * Found by id linea and passed in from binding slot 1.
     */
    @NonNull
    public final com.evsatro.res.progressview.ProgressLinearLayout linea;
    /**
     * Found by id rc_refresh and passed in from slot 2.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout rcRefresh;
    /**
     * Found by id item_recycler and passed in from slot 3.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemRecycler;
    @Bindable
    protected com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionViewModel mViewModel;

    protected FragmentNewBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evsatro.res.progressview.ProgressLinearLayout linea
        , com.scwang.smart.refresh.layout.SmartRefreshLayout rcRefresh
        , androidx.recyclerview.widget.RecyclerView itemRecycler
        ) {
        // The subclass passes 0 as the local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.linea = linea;
        this.rcRefresh = rcRefresh;
        this.itemRecycler = itemRecycler;
    }

    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.newsBulletin.NewsBulletionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNewBulletinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. If attachToRoot is true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewBulletinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.fragment_new_bulletin fixes the inflated tree and the binding class that comes
        // back.
        return ViewDataBinding.<FragmentNewBulletinBinding>inflateInternal(inflater, R.layout.fragment_new_bulletin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewBulletinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewBulletinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false inflate the tree detached, without parent layout params.
        return ViewDataBinding.<FragmentNewBulletinBinding>inflateInternal(inflater, R.layout.fragment_new_bulletin, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_new_bulletin.
     */
    public static FragmentNewBulletinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewBulletinBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id selects this layout's binding class.
        return (FragmentNewBulletinBinding)bind(component, view, R.layout.fragment_new_bulletin);
    }
}
