/*
 * Declares the binding type for the fragment_recyc_all_record layout, with its recycler, progress
 * layout and refresh layout as final fields and a RecycAllViewModel as the single bindable
 * variable. Subclasses store the model through setViewModel and read it in their binding pass, and
 * getViewModel returns whatever was last stored. The inflate and bind overloads all resolve to
 * that layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.evsatro.order.ui.fragment.recycleCenter.RecycAllViewModel;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecycAllRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView AllRecycle;
    @NonNull
    public final ProgressLinearLayout allFraProLinea;
    @NonNull
    public final SmartRefreshLayout rcRefresh;
    /**
     * Written by subclasses in setViewModel; it stays null until a model is set.
     */
    @Bindable
    protected RecycAllViewModel mViewModel;

    protected FragmentRecycAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView AllRecycle, ProgressLinearLayout allFraProLinea, SmartRefreshLayout rcRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.AllRecycle = AllRecycle;
        this.allFraProLinea = allFraProLinea;
        this.rcRefresh = rcRefresh;
    }

    /**
     * The implementation below stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable RecycAllViewModel viewModel);

    @Nullable
    public RecycAllViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRecycAllRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecycAllRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root.
        return ViewDataBinding.<FragmentRecycAllRecordBinding>inflateInternal(inflater, R.layout.fragment_recyc_all_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecycAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecycAllRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRecycAllRecordBinding>inflateInternal(inflater, R.layout.fragment_recyc_all_record, null, false, component);
    }

    public static FragmentRecycAllRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecycAllRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind; view must be the root of this layout.
        return (FragmentRecycAllRecordBinding)bind(component, view, R.layout.fragment_recyc_all_record);
    }
}
