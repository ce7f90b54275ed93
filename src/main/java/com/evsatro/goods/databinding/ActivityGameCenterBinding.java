/*
 * Declares the view references and factory methods for the game center screen's layout and leaves
 * the view-model wiring to a subclass. Every inflate and bind variant resolves to
 * R.layout.activity_game_center, either through inflateInternal or through bind with a binding
 * component. Each returns the binding whose final fields point at that layout's views. The view
 * model lives in mViewModel, which setViewModel is declared to fill and getViewModel reads back.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.center.GameCenterViewModel;
import com.evsatro.goods.ui.activity.center.list.GameCenterGoodsListMenuView;

public abstract class ActivityGameCenterBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected GameCenterViewModel mViewModel;
    @NonNull
    public final ImageView gameCenterBack;
    @NonNull
    public final GameCenterGoodsListMenuView gameCenterGoodsListContentView;
    @NonNull
    public final TextView gameCenterGoodsListFiltrateBargain;
    @NonNull
    public final TextView gameCenterGoodsListFiltrateCompensate;
    @NonNull
    public final LinearLayout gameCenterGoodsListFiltrateLayout;
    @NonNull
    public final TextView gameCenterGoodsListFiltrateRelieved;
    @NonNull
    public final TextView gameCenterGoodsListFiltrateTop;
    @NonNull
    public final LinearLayout gameCenterGoodsListLayout;
    @NonNull
    public final TextView gameCenterGoodsListTitle;
    @NonNull
    public final RelativeLayout gameCenterIconLayout;
    @NonNull
    public final LinearLayout gameCenterLayout;
    @NonNull
    public final RecyclerView gameCenterRv;
    @NonNull
    public final NestedScrollView gameCenterScroller;
    @NonNull
    public final TextView gameCenterSearch;

    /**
     * _localFieldCount goes on to ViewDataBinding to size its observable registrations. The views
     * are stored exactly as passed, so the caller must supply them in this parameter order.
     */
    protected ActivityGameCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView gameCenterBack, GameCenterGoodsListMenuView gameCenterGoodsListContentView
        , TextView gameCenterGoodsListFiltrateBargain, TextView gameCenterGoodsListFiltrateCompensate
        , LinearLayout gameCenterGoodsListFiltrateLayout, TextView gameCenterGoodsListFiltrateRelieved
        , TextView gameCenterGoodsListFiltrateTop, LinearLayout gameCenterGoodsListLayout
        , TextView gameCenterGoodsListTitle, RelativeLayout gameCenterIconLayout
        , LinearLayout gameCenterLayout, RecyclerView gameCenterRv, NestedScrollView gameCenterScroller
        , TextView gameCenterSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameCenterBack = gameCenterBack;
        this.gameCenterGoodsListContentView = gameCenterGoodsListContentView;
        this.gameCenterGoodsListFiltrateBargain = gameCenterGoodsListFiltrateBargain;
        this.gameCenterGoodsListFiltrateCompensate = gameCenterGoodsListFiltrateCompensate;
        this.gameCenterGoodsListFiltrateLayout = gameCenterGoodsListFiltrateLayout;
        this.gameCenterGoodsListFiltrateRelieved = gameCenterGoodsListFiltrateRelieved;
        this.gameCenterGoodsListFiltrateTop = gameCenterGoodsListFiltrateTop;
        this.gameCenterGoodsListLayout = gameCenterGoodsListLayout;
        this.gameCenterGoodsListTitle = gameCenterGoodsListTitle;
        this.gameCenterIconLayout = gameCenterIconLayout;
        this.gameCenterLayout = gameCenterLayout;
        this.gameCenterRv = gameCenterRv;
        this.gameCenterScroller = gameCenterScroller;
        this.gameCenterSearch = gameCenterSearch;
    }
    /**
     * Left to the subclass; getViewModel only returns mViewModel, so it stays null until something
     * assigns it.
     */
    public abstract void setViewModel(@Nullable GameCenterViewModel ViewModel);
    @Nullable
    public GameCenterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
     * layout parameters and the caller adds the view itself.
     */
    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is handed to inflateInternal as is and may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameCenterBinding>inflateInternal(inflater, R.layout.activity_game_center, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no container provides layout parameters
     * for the root view.
     */
    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameCenterBinding>inflateInternal(inflater, R.layout.activity_game_center, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_game_center instead of inflating a new one. The
     * layout id is passed along so the binding for that layout is used.
     */
    public static ActivityGameCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGameCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameCenterBinding)bind(component, view, R.layout.activity_game_center);
    }
}
