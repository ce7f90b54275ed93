/*
 * Declares the views of the activity_trading_detail_new layout as public fields, together with the
 * view model slot that a concrete subclass fills and binds. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding, using the layout resource id. The
 * constructor only stores the views it is handed and passes the observable count upward; all
 * binding logic lives in the subclass.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.leaderboard.tradingdetail.TradetailViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;

/**
 * The abstract base lets callers hold one type while ViewDataBinding supplies the concrete
 * implementation for this layout.
 */
public abstract class ActivityTradingDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btn;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final RelativeLayout relaBtn;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * A second TitleBar alongside tradBar; the two are distinct views with their own ids.
   */
  @NonNull
  public final TitleBar tradBar1;

  @NonNull
  public final MagicIndicator tradTab;

  @NonNull
  public final RelativeLayout tradTabParent;

  @NonNull
  public final TextView tradText;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Read by getViewModel and by the subclass while binding; it is written only through the
   * subclass's setViewModel, which also schedules the rebind.
   */
  @Bindable
  protected TradetailViewModel mViewModel;

  protected ActivityTradingDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btn, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, ShapeableImageView gameImg, RelativeLayout relaBtn,
      Toolbar toolbar, ImageView topImg, RelativeLayout topRela, TextView totalNum,
      TextView totalText, TitleBar tradBar, TitleBar tradBar1, MagicIndicator tradTab,
      RelativeLayout tradTabParent, TextView tradText, ViewPager viewpager) {
    // _localFieldCount tells the base class how many observable slots to track for change
    // registration.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btn = btn;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.gameImg = gameImg;
    this.relaBtn = relaBtn;
    this.toolbar = toolbar;
    this.topImg = topImg;
    this.topRela = topRela;
    this.totalNum = totalNum;
    this.totalText = totalText;
    this.tradBar = tradBar;
    this.tradBar1 = tradBar1;
    this.tradTab = tradTab;
    this.tradTabParent = tradTabParent;
    this.tradText = tradText;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views right away.
   */
  public abstract void setViewModel(@Nullable TradetailViewModel viewModel);

  @Nullable
  public TradetailViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityTradingDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradingDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated layout itself
    // is returned.
    return ViewDataBinding.<ActivityTradingDetailNewBinding>inflateInternal(inflater, R.layout.activity_trading_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTradingDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradingDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached layout, with no parent layout parameters
    // applied.
    return ViewDataBinding.<ActivityTradingDetailNewBinding>inflateInternal(inflater, R.layout.activity_trading_detail_new, null, false, component);
  }

  public static ActivityTradingDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradingDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_trading_detail_new; a view from another layout
    // does not belong here.
    return (ActivityTradingDetailNewBinding)bind(component, view, R.layout.activity_trading_detail_new);
  }
}
