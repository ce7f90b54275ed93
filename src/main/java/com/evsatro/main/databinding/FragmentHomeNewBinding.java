/*
 * Holds typed references to the views of the fragment_home_new layout, plus factories that produce
 * them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Each
 * bind overload maps a view that was already inflated from it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A subclass finds the views and hands them
 * to the protected constructor, which stores each one in a final field for the life of the
 * binding.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsatro.main.R;
import com.evsatro.main.ui.widget.BrandIntroductionNestedScrollView;
import com.evsatro.main.ui.widget.HomeSkeletonScreen;
import com.evsatro.main.ui.widget.MainBrandIntroductionAreaView;
import com.evsatro.main.ui.widget.MainExclusiveGoodsAreaView;
import com.evsatro.main.ui.widget.MainHotActivitiesAreaView;
import com.evsatro.main.ui.widget.MainKingKongAreaView;
import com.evsatro.main.ui.widget.RecommendedSearchTextSwitcher;
import com.evsatro.res.banner.BannerView;
import com.evsatro.res.textView.MediumFontTextView;
import com.evsatro.res.textView.SansSerifMediumTextView;
import com.evsatro.res.view.AspectRatioImageView;
import com.evsatro.res.view.DraggableFloatingButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callers use this type, while the view lookup that fills its fields happens in a subclass such as
 * FragmentHomeNewBindingImpl.
 */
public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  /**
   * Each view field below is public and final: callers read the views directly, and the reference
   * set in the constructor never changes.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final View bannerViewSkeleton;

  @NonNull
  public final DraggableFloatingButton draggableButton;

  @NonNull
  public final AppCompatEditText etInvitationCode;

  @NonNull
  public final ConstraintLayout fixedSearchArea;

  @NonNull
  public final FrameLayout flBrandIntroduction;

  @NonNull
  public final AspectRatioImageView ivBrandIntroductionTitle;

  @NonNull
  public final ImageView ivCloseInvitationCodePop;

  @NonNull
  public final ImageView ivContactCustomerService;

  @NonNull
  public final HomeSkeletonScreen layoutSkeleton;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final BrandIntroductionNestedScrollView nsView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlInvitationCodePop;

  @NonNull
  public final RecommendedSearchTextSwitcher textSwitcher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SansSerifMediumTextView tvConfirmInvite;

  @NonNull
  public final MediumFontTextView tvSearchAction;

  @NonNull
  public final AppCompatTextView tvSearchGames;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final MainBrandIntroductionAreaView viewBrandIntroductionArea;

  @NonNull
  public final MainExclusiveGoodsAreaView viewExclusiveGoodsArea;

  @NonNull
  public final MainHotActivitiesAreaView viewHotActivitiesArea;

  @NonNull
  public final MainKingKongAreaView viewKingKongArea;

  @NonNull
  public final View viewStatusBar;

  /**
   * Takes the base-class arguments first, then one view per field in alphabetical order of field
   * name. A subclass must keep exactly this order, because neighbours of the same type, such as
   * the two ImageView parameters or the plain View ones, would be swapped without a compile error.
   */
  protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, BannerView bannerView, View bannerViewSkeleton,
      DraggableFloatingButton draggableButton, AppCompatEditText etInvitationCode,
      ConstraintLayout fixedSearchArea, FrameLayout flBrandIntroduction,
      AspectRatioImageView ivBrandIntroductionTitle, ImageView ivCloseInvitationCodePop,
      ImageView ivContactCustomerService, HomeSkeletonScreen layoutSkeleton,
      LinearLayout linearContent, BrandIntroductionNestedScrollView nsView,
      SmartRefreshLayout refreshLayout, RelativeLayout rlInvitationCodePop,
      RecommendedSearchTextSwitcher textSwitcher, Toolbar toolbar,
      SansSerifMediumTextView tvConfirmInvite, MediumFontTextView tvSearchAction,
      AppCompatTextView tvSearchGames, View viewBottomSpace,
      MainBrandIntroductionAreaView viewBrandIntroductionArea,
      MainExclusiveGoodsAreaView viewExclusiveGoodsArea,
      MainHotActivitiesAreaView viewHotActivitiesArea, MainKingKongAreaView viewKingKongArea,
      View viewStatusBar) {
    // _localFieldCount sizes the base class's table of observed fields and must be passed before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.bannerViewSkeleton = bannerViewSkeleton;
    this.draggableButton = draggableButton;
    this.etInvitationCode = etInvitationCode;
    this.fixedSearchArea = fixedSearchArea;
    this.flBrandIntroduction = flBrandIntroduction;
    this.ivBrandIntroductionTitle = ivBrandIntroductionTitle;
    this.ivCloseInvitationCodePop = ivCloseInvitationCodePop;
    this.ivContactCustomerService = ivContactCustomerService;
    this.layoutSkeleton = layoutSkeleton;
    this.linearContent = linearContent;
    this.nsView = nsView;
    this.refreshLayout = refreshLayout;
    this.rlInvitationCodePop = rlInvitationCodePop;
    this.textSwitcher = textSwitcher;
    this.toolbar = toolbar;
    this.tvConfirmInvite = tvConfirmInvite;
    this.tvSearchAction = tvSearchAction;
    this.tvSearchGames = tvSearchGames;
    this.viewBottomSpace = viewBottomSpace;
    this.viewBrandIntroductionArea = viewBrandIntroductionArea;
    this.viewExclusiveGoodsArea = viewExclusiveGoodsArea;
    this.viewHotActivitiesArea = viewHotActivitiesArea;
    this.viewKingKongArea = viewKingKongArea;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and when attachToRoot is true the new
   * hierarchy is also added to root.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly. The overload above supplies the default one, which is
   * null unless one was set with DataBindingUtil.setDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeNewBinding)ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeNewBinding)ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_new instead of inflating a new one. The
   * lookup is keyed by that layout id, so view should be that layout's root.
   */
  public static FragmentHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
  }
}
