/*
 * Data-binding class for the fragment_home layout: it exposes each view with an ID as a final
 * public field and carries a HomeFragmentViewModel that layout expressions can read. The class is
 * abstract and leaves setViewModel to a subclass. Its static inflate and bind methods obtain the
 * concrete instance through ViewDataBinding, which selects it by the fragment_home layout ID.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads, so every path ends in inflateInternal or the protected base bind.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.fragment.home.HomeFragmentViewModel;
import com.evsatro.res.banner.BannerView;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.evsatro.res.view.LoginTipsFloatingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView activityImg;

  @NonNull
  public final ImageView customerService;

  @NonNull
  public final LinearLayout fragmentHomeAboutPzLayout;

  @NonNull
  public final ImageView fragmentHomeAfterSaleIntroduceImg;

  @NonNull
  public final ImageView fragmentHomeAfterSaleIntroduceMore;

  @NonNull
  public final TextView fragmentHomeAfterSaleIntroduceTitle;

  @NonNull
  public final BannerView fragmentHomeBanner;

  @NonNull
  public final ImageView fragmentHomeHeadCs;

  @NonNull
  public final TextView fragmentHomeHeadCsTv;

  @NonNull
  public final LinearLayout fragmentHomeHeadLayout;

  @NonNull
  public final NestedScrollView fragmentHomeHeadScroll;

  @NonNull
  public final ImageView fragmentHomePlatformIntroduceImg;

  @NonNull
  public final ImageView fragmentHomePlatformIntroduceMore;

  @NonNull
  public final TextView fragmentHomePlatformIntroduceTitle;

  @NonNull
  public final RelativeLayout fragmentHomeSafetyCenterLayout;

  @NonNull
  public final ImageView fragmentHomeServiceIntroduceImg;

  @NonNull
  public final ImageView fragmentHomeServiceIntroduceMore;

  @NonNull
  public final TextView fragmentHomeServiceIntroduceTitle;

  @NonNull
  public final RelativeLayout fragmentHomeStatusBar;

  @NonNull
  public final RelativeLayout fragmentHomeTakeBackLayout;

  @NonNull
  public final RelativeLayout fragmentHomeYesterdayDealLayout;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout leaderboardLinear;

  @NonNull
  public final LinearLayoutCompat linearCsClick;

  @NonNull
  public final LinearLayoutCompat linearRecoveryClick;

  @NonNull
  public final LinearLayoutCompat linearSearch;

  @NonNull
  public final LinearLayoutCompat llGameGoods;

  @NonNull
  public final LinearLayoutCompat llGoToGame;

  @NonNull
  public final LoginTipsFloatingView loginFloatingWindow;

  @NonNull
  public final ProgressRelativeLayout mainProgress;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library that wraps part of the home
   * screen.
   */
  @NonNull
  public final SmartRefreshLayout mainRefresh;

  @NonNull
  public final TextView moreTopLevel;

  @NonNull
  public final ShapeableImageView numberOneImg;

  @NonNull
  public final ShapeableImageView numberThreeImg;

  @NonNull
  public final ShapeableImageView numberTwoImg;

  @NonNull
  public final TextView oneGame;

  @NonNull
  public final TextView oneValue;

  @NonNull
  public final RecyclerView rcGameTitle;

  @NonNull
  public final RecyclerView rcGameTitleTow;

  @NonNull
  public final RecyclerView rcHomeGoods;

  @NonNull
  public final TextView safeCentent;

  @NonNull
  public final RecyclerView skeletonRecycler;

  @NonNull
  public final TextView takeBackCenter;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView threeGame;

  @NonNull
  public final TextView threeValue;

  @NonNull
  public final TextView tvAccountGh;

  @NonNull
  public final TextView tvAccountPurchase;

  @NonNull
  public final TextView tvAuction;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvHelpRecharge;

  @NonNull
  public final TextView tvIntermediaryGuarantees;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSafetySecurity;

  @NonNull
  public final TextView twoGame;

  @NonNull
  public final TextView twoValue;

  @NonNull
  public final LinearLayout yesterdayLinea;

  @Bindable
  protected HomeFragmentViewModel mViewModel;

  /**
   * Protected, so instances come from subclasses or this package. Every view reference is passed
   * in ready-made; this constructor does no lookups of its own.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView activityImg, ImageView customerService,
      LinearLayout fragmentHomeAboutPzLayout, ImageView fragmentHomeAfterSaleIntroduceImg,
      ImageView fragmentHomeAfterSaleIntroduceMore, TextView fragmentHomeAfterSaleIntroduceTitle,
      BannerView fragmentHomeBanner, ImageView fragmentHomeHeadCs, TextView fragmentHomeHeadCsTv,
      LinearLayout fragmentHomeHeadLayout, NestedScrollView fragmentHomeHeadScroll,
      ImageView fragmentHomePlatformIntroduceImg, ImageView fragmentHomePlatformIntroduceMore,
      TextView fragmentHomePlatformIntroduceTitle, RelativeLayout fragmentHomeSafetyCenterLayout,
      ImageView fragmentHomeServiceIntroduceImg, ImageView fragmentHomeServiceIntroduceMore,
      TextView fragmentHomeServiceIntroduceTitle, RelativeLayout fragmentHomeStatusBar,
      RelativeLayout fragmentHomeTakeBackLayout, RelativeLayout fragmentHomeYesterdayDealLayout,
      ImageView ivClock, ImageView ivMore, LinearLayout leaderboardLinear,
      LinearLayoutCompat linearCsClick, LinearLayoutCompat linearRecoveryClick,
      LinearLayoutCompat linearSearch, LinearLayoutCompat llGameGoods,
      LinearLayoutCompat llGoToGame, LoginTipsFloatingView loginFloatingWindow,
      ProgressRelativeLayout mainProgress, SmartRefreshLayout mainRefresh, TextView moreTopLevel,
      ShapeableImageView numberOneImg, ShapeableImageView numberThreeImg,
      ShapeableImageView numberTwoImg, TextView oneGame, TextView oneValue,
      RecyclerView rcGameTitle, RecyclerView rcGameTitleTow, RecyclerView rcHomeGoods,
      TextView safeCentent, RecyclerView skeletonRecycler, TextView takeBackCenter,
      TextView textOne, TextView textThree, TextView textTwo, TextView threeGame,
      TextView threeValue, TextView tvAccountGh, TextView tvAccountPurchase, TextView tvAuction,
      TextView tvClock, TextView tvHelpRecharge, TextView tvIntermediaryGuarantees, TextView tvMore,
      TextView tvSafetySecurity, TextView twoGame, TextView twoValue,
      LinearLayout yesterdayLinea) {
    // Java requires the super call first. _bindingComponent, _root and _localFieldCount go
    // straight to ViewDataBinding, which tracks that many observable local fields. The 60 view
    // fields are assigned only after this base state exists, one assignment per argument with the
    // same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImg = activityImg;
    this.customerService = customerService;
    this.fragmentHomeAboutPzLayout = fragmentHomeAboutPzLayout;
    this.fragmentHomeAfterSaleIntroduceImg = fragmentHomeAfterSaleIntroduceImg;
    this.fragmentHomeAfterSaleIntroduceMore = fragmentHomeAfterSaleIntroduceMore;
    this.fragmentHomeAfterSaleIntroduceTitle = fragmentHomeAfterSaleIntroduceTitle;
    this.fragmentHomeBanner = fragmentHomeBanner;
    this.fragmentHomeHeadCs = fragmentHomeHeadCs;
    this.fragmentHomeHeadCsTv = fragmentHomeHeadCsTv;
    this.fragmentHomeHeadLayout = fragmentHomeHeadLayout;
    this.fragmentHomeHeadScroll = fragmentHomeHeadScroll;
    this.fragmentHomePlatformIntroduceImg = fragmentHomePlatformIntroduceImg;
    this.fragmentHomePlatformIntroduceMore = fragmentHomePlatformIntroduceMore;
    this.fragmentHomePlatformIntroduceTitle = fragmentHomePlatformIntroduceTitle;
    this.fragmentHomeSafetyCenterLayout = fragmentHomeSafetyCenterLayout;
    this.fragmentHomeServiceIntroduceImg = fragmentHomeServiceIntroduceImg;
    this.fragmentHomeServiceIntroduceMore = fragmentHomeServiceIntroduceMore;
    this.fragmentHomeServiceIntroduceTitle = fragmentHomeServiceIntroduceTitle;
    this.fragmentHomeStatusBar = fragmentHomeStatusBar;
    this.fragmentHomeTakeBackLayout = fragmentHomeTakeBackLayout;
    this.fragmentHomeYesterdayDealLayout = fragmentHomeYesterdayDealLayout;
    this.ivClock = ivClock;
    this.ivMore = ivMore;
    this.leaderboardLinear = leaderboardLinear;
    this.linearCsClick = linearCsClick;
    this.linearRecoveryClick = linearRecoveryClick;
    this.linearSearch = linearSearch;
    this.llGameGoods = llGameGoods;
    this.llGoToGame = llGoToGame;
    this.loginFloatingWindow = loginFloatingWindow;
    this.mainProgress = mainProgress;
    this.mainRefresh = mainRefresh;
    this.moreTopLevel = moreTopLevel;
    this.numberOneImg = numberOneImg;
    this.numberThreeImg = numberThreeImg;
    this.numberTwoImg = numberTwoImg;
    this.oneGame = oneGame;
    this.oneValue = oneValue;
    this.rcGameTitle = rcGameTitle;
    this.rcGameTitleTow = rcGameTitleTow;
    this.rcHomeGoods = rcHomeGoods;
    this.safeCentent = safeCentent;
    this.skeletonRecycler = skeletonRecycler;
    this.takeBackCenter = takeBackCenter;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.threeGame = threeGame;
    this.threeValue = threeValue;
    this.tvAccountGh = tvAccountGh;
    this.tvAccountPurchase = tvAccountPurchase;
    this.tvAuction = tvAuction;
    this.tvClock = tvClock;
    this.tvHelpRecharge = tvHelpRecharge;
    this.tvIntermediaryGuarantees = tvIntermediaryGuarantees;
    this.tvMore = tvMore;
    this.tvSafetySecurity = tvSafetySecurity;
    this.twoGame = twoGame;
    this.twoValue = twoValue;
    this.yesterdayLinea = yesterdayLinea;
  }

  public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

  @Nullable
  public HomeFragmentViewModel getViewModel() {
    // Returns the field directly, so the result is null whenever no model has been assigned yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, which is null unless the app has registered
    // one with setDefaultComponent, then defers to the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_home through DataBindingUtil and returns the binding typed
    // by the explicit type argument. The component is handed on unchanged, so null is allowed.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component fill-in as above, for callers that have no parent to inflate against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root's XML layout params are not resolved against any
    // parent. Callers that need those params should use the overload that takes a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component. The view should
    // come from fragment_home, since the layout ID is fixed below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected base bind returns a general ViewDataBinding, hence the cast. The fragment_home
    // ID tells the base which binding class to produce for this view.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
