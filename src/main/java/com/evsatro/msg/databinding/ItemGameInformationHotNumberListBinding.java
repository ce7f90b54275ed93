/*
 * Declares the abstract data-binding base for item_game_information_hot_number_list. It exposes
 * the root LinearLayout and nine of its child views (text views, image views and a
 * ShapeableImageView) as public final fields, and holds a GameInformationHotAccountsItemViewModel
 * in mViewModel. The implementation passes the views in through the protected constructor and
 * supplies setViewModel. The static inflate and bind factories all route to ViewDataBinding's
 * inflateInternal or bind with this layout's id, falling back to DataBindingUtil's default
 * component.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.gameInformation.informationDetail.GameInformationHotAccountsItemViewModel;

/**
 * The base binding class for {@code item_game_information_hot_number_list.xml}, holding its views and a
 * {@code viewModel} variable.
 */
public abstract class ItemGameInformationHotNumberListBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, from the implementation's mapped
     * array, and callers read it directly to fill in content.
     */
    @NonNull
    public final TextView goodTitle;

    @NonNull
    public final TextView goodViewsNum;

    @NonNull
    public final ShapeableImageView goodsImg;

    @NonNull
    public final ImageView goodsLabelCompensate;

    @NonNull
    public final ImageView goodsLabelCompensateNo;

    @NonNull
    public final ImageView goodsLabelTop;

    @NonNull
    public final TextView goodsPrice;

    @NonNull
    public final TextView goodsSimpleMessage;

    /**
     * Filled from slot 0 of the mapped array, which is the layout's root view.
     */
    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextView onStandTime;

    @Bindable
    protected GameInformationHotAccountsItemViewModel mViewModel;

    /**
     * The parameter order here does not follow slot numbers; the implementation casts each slot to
     * the matching position, so any reordering must be mirrored there.
     */
    protected ItemGameInformationHotNumberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView goodTitle, TextView goodViewsNum, ShapeableImageView goodsImg, ImageView goodsLabelCompensate,
            ImageView goodsLabelCompensateNo, ImageView goodsLabelTop, TextView goodsPrice,
            TextView goodsSimpleMessage, LinearLayout linear, TextView onStandTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodTitle = goodTitle;
        this.goodViewsNum = goodViewsNum;
        this.goodsImg = goodsImg;
        this.goodsLabelCompensate = goodsLabelCompensate;
        this.goodsLabelCompensateNo = goodsLabelCompensateNo;
        this.goodsLabelTop = goodsLabelTop;
        this.goodsPrice = goodsPrice;
        this.goodsSimpleMessage = goodsSimpleMessage;
        this.linear = linear;
        this.onStandTime = onStandTime;
    }

    public abstract void setViewModel(@Nullable GameInformationHotAccountsItemViewModel viewModel);

    @Nullable
    public GameInformationHotAccountsItemViewModel getViewModel() {
        // Null until a view model has been set through the implementation.
        return mViewModel;
    }

    @NonNull
    public static ItemGameInformationHotNumberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameInformationHotNumberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes what is inflated, so the result can be typed as this binding.
        return ViewDataBinding.<ItemGameInformationHotNumberListBinding>inflateInternal(inflater, R.layout.item_game_information_hot_number_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameInformationHotNumberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameInformationHotNumberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemGameInformationHotNumberListBinding>inflateInternal(inflater, R.layout.item_game_information_hot_number_list, null, false, component);
    }

    @NonNull
    public static ItemGameInformationHotNumberListBinding bind(@NonNull View view) {
        // Uses the default component, the same fallback the inflate overloads apply.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameInformationHotNumberListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflation of this layout, or the cast fails.
        return (ItemGameInformationHotNumberListBinding)bind(component, view, R.layout.item_game_information_hot_number_list);
    }
}
