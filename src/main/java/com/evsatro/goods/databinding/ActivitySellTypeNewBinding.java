/*
 * Exposes typed references to the views of the sell-type screen layout, plus a bindable
 * SellTypeViewModel, and offers static factories that either inflate
 * R.layout.activity_sell_type_new or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or the inherited bind, handing over a DataBindingComponent as
 * a plain Object. The layout resolves to a concrete subclass, which receives the views through the
 * protected constructor. Callers then pass a view model through setViewModel, which that subclass
 * implements, and read it back with getViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.goods.ui.activity.isell.SellTypeViewModel;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class ActivitySellTypeNewBinding extends ViewDataBinding {

    /**
     * Holds the current view model; getViewModel returns it unchecked, so it reads null until
     * setViewModel has stored a non-null value.
     */
    @Bindable
    protected SellTypeViewModel mViewModel;

    public final LinearLayout accountRecyclingRela;
    public final ConstraintLayout clRecycleGamesSelection;
    public final RelativeLayout contentArea;
    public final ImageView ivGameIcon;
    public final LinearLayout llOrgDesc;
    public final RelativeLayout quickResaleRela;
    public final RecyclerView rvGames;
    /**
     * In ActivitySellTypeNewBindingImpl this view receives the view model's count as text, unlike
     * tvSellerTypeCount, which is only held as a reference.
     */
    public final TextView sellerTypeCount;
    public final RelativeLayout topBanner;
    public final TextView tvAccountRecycling;
    public final TextView tvBgTitle;
    public final TextView tvFeedback;
    public final TextView tvMoreGame;
    public final TextView tvQuickResale;
    public final ImageView tvQuickResaleRightArrow;
    public final TextView tvRecycleGamesSelectionDes;
    public final MediumFontTextView tvRecycleGamesSelectionTips;
    public final TextView tvSellerTypeCount;

    /**
     * Stores each view exactly as given, so a concrete subclass must pass views in this positional
     * order; _localFieldCount tells the base class how many observable fields it will track.
     */
    protected ActivitySellTypeNewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout accountRecyclingRela, ConstraintLayout clRecycleGamesSelection, RelativeLayout contentArea, ImageView ivGameIcon, LinearLayout llOrgDesc, RelativeLayout quickResaleRela, RecyclerView rvGames, TextView sellerTypeCount, RelativeLayout topBanner, TextView tvAccountRecycling, TextView tvBgTitle, TextView tvFeedback, TextView tvMoreGame, TextView tvQuickResale, ImageView tvQuickResaleRightArrow, TextView tvRecycleGamesSelectionDes, MediumFontTextView tvRecycleGamesSelectionTips, TextView tvSellerTypeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRecyclingRela = accountRecyclingRela;
        this.clRecycleGamesSelection = clRecycleGamesSelection;
        this.contentArea = contentArea;
        this.ivGameIcon = ivGameIcon;
        this.llOrgDesc = llOrgDesc;
        this.quickResaleRela = quickResaleRela;
        this.rvGames = rvGames;
        this.sellerTypeCount = sellerTypeCount;
        this.topBanner = topBanner;
        this.tvAccountRecycling = tvAccountRecycling;
        this.tvBgTitle = tvBgTitle;
        this.tvFeedback = tvFeedback;
        this.tvMoreGame = tvMoreGame;
        this.tvQuickResale = tvQuickResale;
        this.tvQuickResaleRightArrow = tvQuickResaleRightArrow;
        this.tvRecycleGamesSelectionDes = tvRecycleGamesSelectionDes;
        this.tvRecycleGamesSelectionTips = tvRecycleGamesSelectionTips;
        this.tvSellerTypeCount = tvSellerTypeCount;
    }

    /**
     * Abstract here; the concrete binding supplies the body that stores the model and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SellTypeViewModel viewModel);

    public SellTypeViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public static ActivitySellTypeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent passed as Object.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sell_type_new, root, attachToRoot, component)
     */
    @Deprecated
    public static ActivitySellTypeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySellTypeNewBinding>inflateInternal(inflater, R.layout.activity_sell_type_new, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied and the result
     * stays detached.
     */
    public static ActivitySellTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent passed as Object.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sell_type_new, null, false, component)
     */
    @Deprecated
    public static ActivitySellTypeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySellTypeNewBinding>inflateInternal(inflater, R.layout.activity_sell_type_new, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of creating a new hierarchy,
     * using the default component.
     */
    public static ActivitySellTypeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent passed as Object.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivitySellTypeNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind is keyed by the layout id and returns a ViewDataBinding, hence the
        // cast to this type.
        return (ActivitySellTypeNewBinding)bind(component, view, R.layout.activity_sell_type_new);
    }
}
