/*
 * Holds the views of the fragment_bargain_all layout that a fragment works with (a RecyclerView, a
 * ProgressLinearLayout and a SmartRefreshLayout) and the BargainAllViewModel given to that layout.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, using the default component when none is passed. The concrete subclass finds the
 * views in the inflated hierarchy and hands them to the constructor. The view model reaches the
 * views only through the subclass's setViewModel.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.order.ui.fragment.bargainCenter.mybargain.BargainAllViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBargainAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView AllRecycle;
    @NonNull
    public final ProgressLinearLayout arentLinea;
    @NonNull
    public final SmartRefreshLayout rcRefresh;
    /**
     * Null until setViewModel is called; getViewModel returns it unchanged.
     */
    @Bindable
    protected BargainAllViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass listens to;
     * FragmentBargainAllBindingImpl passes 1.
     */
    protected FragmentBargainAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView AllRecycle, ProgressLinearLayout arentLinea, SmartRefreshLayout rcRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AllRecycle = AllRecycle;
        this.arentLinea = arentLinea;
        this.rcRefresh = rcRefresh;
    }

    public abstract void setViewModel(@Nullable BargainAllViewModel viewModel);

    @Nullable
    public BargainAllViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBargainAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent may be null, and the inflated root is added to it only when attachToParent is
        // true.
        return ViewDataBinding.<FragmentBargainAllBinding>inflateInternal(inflater, R.layout.fragment_bargain_all, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentBargainAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return ViewDataBinding.<FragmentBargainAllBinding>inflateInternal(inflater, R.layout.fragment_bargain_all, null, false, component);
    }
    @NonNull
    public static FragmentBargainAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBargainAllBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a hierarchy already inflated from fragment_bargain_all instead of inflating a new
        // one.
        return (FragmentBargainAllBinding)bind(component, view, R.layout.fragment_bargain_all);
    }
}
