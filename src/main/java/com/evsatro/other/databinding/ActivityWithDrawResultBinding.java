/*
 * Declares the typed binding for the withdraw result layout: two views with ids, a bindable
 * WithDrawResultViewModel and static factories. The inflate overloads inflate
 * R.layout.activity_with_draw_result through ViewDataBinding.inflateInternal, and bind attaches to
 * a view of that layout that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component, and subclasses supply setViewModel.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withDrawResult.WithDrawResultViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityWithDrawResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TitleBar titleBar;
    // variables
    @Bindable
    protected WithDrawResultViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass may register. The two views come
     * from the subclass's mapped bindings array and are fixed for the binding's lifetime.
     */
    protected ActivityWithDrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textAmount
        , TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textAmount = textAmount;
        this.titleBar = titleBar;
    }
    /**
     * Implementations store the view model and decide whether a rebind follows. getViewModel
     * returns whatever was last stored, or null before any set.
     */
    public abstract void setViewModel(@Nullable WithDrawResultViewModel viewModel);

    @Nullable
    public WithDrawResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWithDrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. If root is null, no
        // parent layout params are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithDrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWithDrawResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_with_draw_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWithDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithDrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityWithDrawResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_with_draw_result, null, false, component);
    }
    @NonNull
    public static ActivityWithDrawResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithDrawResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of activity_with_draw_result; bind looks up the
        // binding class for that layout id.
        return (ActivityWithDrawResultBinding)bind(component, view, R.layout.activity_with_draw_result);
    }
}
