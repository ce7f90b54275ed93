/*
 * Declares the typed binding for the withdrawal record layout. It exposes the title bar, the tab
 * parent row, the MagicIndicator tab strip and the ConsecutiveViewPager as fields, plus a bindable
 * WithdrawaViewModel. The static inflate overloads create R.layout.activity_withdrawal_record
 * through ViewDataBinding.inflateInternal, either under a parent or standalone, and bind wraps an
 * existing view of that layout. Overloads without a component pass DataBindingUtil's default
 * component, and subclasses supply setViewModel.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.wallet.withdrawalRecord.WithdrawaViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.consecutivescroller.ConsecutiveViewPager;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityWithdrawalRecordBinding extends ViewDataBinding {
    @NonNull
    public final ConsecutiveViewPager withdrawPager;
    @NonNull
    public final MagicIndicator withdrawTab;
    @NonNull
    public final LinearLayout withdrawTabParent;
    @NonNull
    public final TitleBar withdrawTitlebar;
    // variables
    @Bindable
    protected WithdrawaViewModel mViewModel;

    /**
     * The four views are fixed at construction and never change; the subclass takes them from its
     * mapped bindings array.
     */
    protected ActivityWithdrawalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConsecutiveViewPager withdrawPager
        , MagicIndicator withdrawTab
        , LinearLayout withdrawTabParent
        , TitleBar withdrawTitlebar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.withdrawPager = withdrawPager;
        this.withdrawTab = withdrawTab;
        this.withdrawTabParent = withdrawTabParent;
        this.withdrawTitlebar = withdrawTitlebar;
    }
    /**
     * The concrete class decides whether storing a view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable WithdrawaViewModel viewModel);

    @Nullable
    public WithdrawaViewModel getViewModel() {
        // Returns the last stored view model, or null before any set.
        return mViewModel;
    }

    @NonNull
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWithdrawalRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_record, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return (ActivityWithdrawalRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_record, null, false, component);
    }
    @NonNull
    public static ActivityWithdrawalRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWithdrawalRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_withdrawal_record; bind finds the binding class
        // for that layout id.
        return (ActivityWithdrawalRecordBinding)bind(component, view, R.layout.activity_withdrawal_record);
    }
}
