/*
 * Gives typed, final access to twenty-three views of the fragment_aution_list layout. Among them
 * are an AppBarLayout, a CoordinatorLayout, four ConstraintLayouts, an EditText, four ImageViews,
 * two RecyclerViews, a SmartRefreshLayout, four TextViews and three plain Views. The static
 * inflate overloads create the layout through ViewDataBinding, and the bind overloads wrap a view
 * already inflated from it. Each returns the concrete subclass, which hands the views to a
 * constructor that takes them in alphabetical order of field name. No layout variables are
 * declared, so the binding only serves view access.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evsatro.auction.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAutionListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clAll;

  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout fields whose names also start with cl,
   * so code using it must not treat it as a ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout clBg;

  @NonNull
  public final ConstraintLayout clComingSoon;

  @NonNull
  public final ConstraintLayout clOngoing;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * The only editable view in this binding. tvSearch is a separate TextView.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView goodsMenuContentViewBackTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ProgressRelativeLayout leaderProgressRela;

  @NonNull
  public final LinearLayoutCompat llScreening;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * rvGoods and rvSift have the same RecyclerView type, so only the field name tells them apart.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvSift;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final TextView tvOngoing;

  @NonNull
  public final TextView tvSearch;

  /**
   * viewComingSoon, viewFeatured and viewOngoing are plain Views that match tvComingSoon,
   * tvFeatured and tvOngoing by name, and only View methods are available on them.
   */
  @NonNull
  public final View viewComingSoon;

  @NonNull
  public final View viewFeatured;

  @NonNull
  public final View viewOngoing;

  /**
   * All twenty-three views are positional, and many share a type: four ConstraintLayouts, four
   * ImageViews, four TextViews, three Views and two RecyclerViews. Swapping two arguments of the
   * same type would bind the wrong view with no error.
   */
  protected FragmentAutionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ConstraintLayout clAll, CoordinatorLayout clBg,
      ConstraintLayout clComingSoon, ConstraintLayout clOngoing, ConstraintLayout clTitle,
      EditText etSearch, ImageView goodsMenuContentViewBackTop, ImageView ivBack, ImageView ivCover,
      ImageView ivGameIcon, ProgressRelativeLayout leaderProgressRela,
      LinearLayoutCompat llScreening, SmartRefreshLayout refresh, RecyclerView rvGoods,
      RecyclerView rvSift, TextView tvComingSoon, TextView tvFeatured, TextView tvOngoing,
      TextView tvSearch, View viewComingSoon, View viewFeatured, View viewOngoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clAll = clAll;
    this.clBg = clBg;
    this.clComingSoon = clComingSoon;
    this.clOngoing = clOngoing;
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.goodsMenuContentViewBackTop = goodsMenuContentViewBackTop;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivGameIcon = ivGameIcon;
    this.leaderProgressRela = leaderProgressRela;
    this.llScreening = llScreening;
    this.refresh = refresh;
    this.rvGoods = rvGoods;
    this.rvSift = rvSift;
    this.tvComingSoon = tvComingSoon;
    this.tvFeatured = tvFeatured;
    this.tvOngoing = tvOngoing;
    this.tvSearch = tvSearch;
    this.viewComingSoon = viewComingSoon;
    this.viewFeatured = viewFeatured;
    this.viewOngoing = viewOngoing;
  }

  @NonNull
  public static FragmentAutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins the given parent. With false the parent only supplies
    // layout params.
    return ViewDataBinding.<FragmentAutionListBinding>inflateInternal(inflater, R.layout.fragment_aution_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root has no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<FragmentAutionListBinding>inflateInternal(inflater, R.layout.fragment_aution_list, null, false, component);
  }

  @NonNull
  public static FragmentAutionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_aution_list, because the layout id is fixed.
    return (FragmentAutionListBinding)bind(component, view, R.layout.fragment_aution_list);
  }
}
