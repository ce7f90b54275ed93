/*
 * Declares the views and the view-model slot for the release-goods result layout, and offers
 * static factories that build a binding for it. Each inflate and bind overload funnels into
 * ViewDataBinding with R.layout.activity_release_goods_result, using the default binding component
 * unless one is given. Subclasses assign the four view fields through the constructor and
 * implement setViewModel to store mViewModel and schedule a rebind.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.base.view.BaseOfficialAccountFollowView;
import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsResultViewModel;

public abstract class ActivityReleaseGoodsResultBinding extends ViewDataBinding {

    @NonNull
    public final View baseConsultionProblem;
    @NonNull
    public final BaseOfficialAccountFollowView baseOfficialAccountFollow;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvProblemFeedback;

    /**
     * Stored by the subclass's setViewModel; getViewModel returns it as-is, so it is null until
     * one is set.
     */
    @Bindable
    protected ReleaseGoodsResultViewModel mViewModel;

    protected ActivityReleaseGoodsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View baseConsultionProblem, BaseOfficialAccountFollowView baseOfficialAccountFollow,
        ImageView ivBack, TextView tvProblemFeedback) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseConsultionProblem = baseConsultionProblem;
        this.baseOfficialAccountFollow = baseOfficialAccountFollow;
        this.ivBack = ivBack;
        this.tvProblemFeedback = tvProblemFeedback;
    }

    @Nullable
    public ReleaseGoodsResultViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ReleaseGoodsResultViewModel viewModel);

    @Nullable
    public static ActivityReleaseGoodsResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ActivityReleaseGoodsResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the result layout, optionally attaching it to root, and returns the binding
        // created for its root view.
        return ViewDataBinding.<ActivityReleaseGoodsResultBinding>inflateInternal(inflater, R.layout.activity_release_goods_result, root, attachToRoot, component);
    }

    @Nullable
    public static ActivityReleaseGoodsResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ActivityReleaseGoodsResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityReleaseGoodsResultBinding>inflateInternal(inflater, R.layout.activity_release_goods_result, null, false, component);
    }

    @Nullable
    public static ActivityReleaseGoodsResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ActivityReleaseGoodsResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of the result layout for the cast to match; the binding
        // already on that view is reused rather than created again.
        return (ActivityReleaseGoodsResultBinding)bind(component, view, R.layout.activity_release_goods_result);
    }
}
