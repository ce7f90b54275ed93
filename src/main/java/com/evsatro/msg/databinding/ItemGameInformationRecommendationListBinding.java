/*
 * Declares the binding for the item_game_information_recommendation_list row, which exposes no
 * view fields and carries one bindable GameInformationRecommendItemViewModel. The concrete
 * subclass implements setViewModel so that storing a model also flags it dirty and schedules a
 * rebind, while getViewModel returns the last stored value or null. The static inflate and bind
 * overloads pass this layout id to the library and fill in the default component when the caller
 * gives none.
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
 * Base binding for item_game_information_recommendation_list.
 */
public abstract class ItemGameInformationRecommendationListBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called; the subclass reads it each time it rebinds.
     */
    @Bindable
    protected com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationRecommendItemViewModel mViewModel;

    protected ItemGameInformationRecommendationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Callers set the model here rather than through the field, so the views refresh.
     */
    public abstract void setViewModel(@Nullable com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationRecommendItemViewModel viewModel);

    @Nullable
    public com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationRecommendItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a new row; with attachToRoot false, adding the view is left to the caller.
     */
    @NonNull
    public static ItemGameInformationRecommendationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameInformationRecommendationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGameInformationRecommendationListBinding>inflateInternal(inflater, R.layout.item_game_information_recommendation_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameInformationRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameInformationRecommendationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGameInformationRecommendationListBinding>inflateInternal(inflater, R.layout.item_game_information_recommendation_list, null, false, component);
    }

    /**
     * Wraps an existing row view in a new binding whose view model starts null.
     */
    public static ItemGameInformationRecommendationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameInformationRecommendationListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameInformationRecommendationListBinding)bind(component, view, R.layout.item_game_information_recommendation_list);
    }
}
