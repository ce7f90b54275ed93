/*
 * Declares the typed binding for the trading detail layout. It exposes the layout's title bar,
 * scroller, tab indicator, pager, images and text views as public final fields and holds a
 * bindable TradetailViewModel. The static inflate and bind methods inflate or wrap
 * activity_trading_detail through DataBindingUtil, which obtains the concrete subclass that passes
 * these views to the constructor. setViewModel is left to that subclass to store the model and
 * schedule a rebind.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.TradetailViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.consecutivescroller.ConsecutiveViewPager;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityTradingDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btn;
    @NonNull
    public final ShapeableImageView gameImg;
    @NonNull
    public final LinearLayout linearBar;
    @NonNull
    public final RelativeLayout relaBtn;
    @NonNull
    public final ImageView topImg;
    @NonNull
    public final RelativeLayout topRela;
    @NonNull
    public final TextView totalNum;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TitleBar tradBar;
    @NonNull
    public final ConsecutiveViewPager tradPager;
    @NonNull
    public final NestedScrollView tradScroller;
    @NonNull
    public final MagicIndicator tradTab;
    @NonNull
    public final LinearLayout tradTabParent;
    @NonNull
    public final TextView tradText;
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
     */
    @Bindable
    protected TradetailViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views arrive in the
     * order the subclass lists them and are stored as given.
     */
    protected ActivityTradingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           Button btn, ShapeableImageView gameImg, LinearLayout linearBar, RelativeLayout relaBtn,
                                           ImageView topImg, RelativeLayout topRela, TextView totalNum, TextView totalText,
                                           TitleBar tradBar, ConsecutiveViewPager tradPager, NestedScrollView tradScroller, MagicIndicator tradTab,
                                           LinearLayout tradTabParent, TextView tradText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.gameImg = gameImg;
        this.linearBar = linearBar;
        this.relaBtn = relaBtn;
        this.topImg = topImg;
        this.topRela = topRela;
        this.totalNum = totalNum;
        this.totalText = totalText;
        this.tradBar = tradBar;
        this.tradPager = tradPager;
        this.tradScroller = tradScroller;
        this.tradTab = tradTab;
        this.tradTabParent = tradTabParent;
        this.tradText = tradText;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the inflated layout is
     * added to root or root only supplies layout parameters.
     */
    public static ActivityTradingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTradingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_trading_detail and returns the binding DataBindingUtil
        // creates for it, typed to this class.
        return ViewDataBinding.<ActivityTradingDetailBinding>inflateInternal(inflater, R.layout.activity_trading_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTradingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTradingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTradingDetailBinding>inflateInternal(inflater, R.layout.activity_trading_detail, null, false, component);
    }

    /**
     * Wraps an already inflated view, which must be the root of activity_trading_detail for the
     * cast to hold.
     */
    public static ActivityTradingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTradingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTradingDetailBinding) bind(component, view, R.layout.activity_trading_detail);
    }

    /**
     * Implementations store the model in mViewModel and mark the binding dirty so the next pass
     * reads it.
     */
    public abstract void setViewModel(@Nullable TradetailViewModel viewModel);

    @Nullable
    public TradetailViewModel getViewModel() {
        return mViewModel;
    }
}
