/*
 * Declares the binding type for the activity_transaction_news layout. It holds a RecyclerView, a
 * ProgressLinearLayout, a SmartRefreshLayout, the RelativeLayout content root and a TitleBar,
 * together with a bindable TransactionNewsViewModel that the concrete subclass stores through the
 * abstract setViewModel. The inflate and bind factories route to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_transaction_news. The overloads without a
 * component argument fall back to DataBindingUtil.getDefaultComponent(). The protected constructor
 * only stores the view references that the subclass resolves.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.transactionNews.TransactionNewsViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callers use this type; the instance they get back is the subclass that performs the binding.
 */
public abstract class ActivityTransactionNewsBinding extends ViewDataBinding {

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
    /**
     * Protected so the subclass can write it in setViewModel; it stays null until a view model is
     * set.
     */
    @Bindable
    protected TransactionNewsViewModel mViewModel;

    /**
     * Only stores the view references, in the order the subclass supplies them.
     */
    protected ActivityTransactionNewsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, RecyclerView itemRecycler, ProgressLinearLayout linea,
        SmartRefreshLayout rcRefresh, RelativeLayout rlContent, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRecycler = itemRecycler;
        this.linea = linea;
        this.rcRefresh = rcRefresh;
        this.rlContent = rlContent;
        this.titleBar = titleBar;
    }

    /**
     * Declared here so code that holds this type can set the view model; the subclass provides the
     * body.
     */
    public abstract void setViewModel(@Nullable TransactionNewsViewModel viewModel);

    /**
     * Returns the last stored view model, or null if none has been set.
     */
    @Nullable
    public TransactionNewsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTransactionNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityTransactionNewsBinding>inflateInternal(inflater, R.layout.activity_transaction_news, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransactionNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransactionNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and does not attach.
        return ViewDataBinding.<ActivityTransactionNewsBinding>inflateInternal(inflater, R.layout.activity_transaction_news, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_transaction_news layout.
     */
    public static ActivityTransactionNewsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransactionNewsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the binding class created for the view; the cast relies on that id
        // matching this type.
        return (ActivityTransactionNewsBinding)bind(component, view, R.layout.activity_transaction_news);
    }
}
