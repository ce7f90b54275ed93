/*
 * Declares the binding type for the fragment_his_bargaining layout, holding its progress layout,
 * refresh layout and recycler as final fields. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and bind goes through the base bind with
 * it. Overloads without a component use DataBindingUtil.getDefaultComponent(). No variables are
 * declared, so the binding gives typed access to the views and nothing more.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHisBargainingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressRelativeLayout arentLinea;
    @NonNull
    public final RecyclerView rcRecycler;
    @NonNull
    public final SmartRefreshLayout rcRefresh;

    /**
     * _localFieldCount is passed on to the base class, which sizes its observable-listener slots
     * from it.
     */
    protected FragmentHisBargainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressRelativeLayout arentLinea, RecyclerView rcRecycler, SmartRefreshLayout rcRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arentLinea = arentLinea;
        this.rcRecycler = rcRecycler;
        this.rcRefresh = rcRefresh;
    }

    @NonNull
    public static FragmentHisBargainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHisBargainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHisBargainingBinding>inflateInternal(inflater, R.layout.fragment_his_bargaining, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHisBargainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHisBargainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that add the root themselves.
        return ViewDataBinding.<FragmentHisBargainingBinding>inflateInternal(inflater, R.layout.fragment_his_bargaining, null, false, component);
    }

    public static FragmentHisBargainingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHisBargainingBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of this layout; the result is cast to this type.
        return (FragmentHisBargainingBinding)bind(component, view, R.layout.fragment_his_bargaining);
    }
}
