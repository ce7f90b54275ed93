/*
 * Exposes the game-choice layout's close text, the ViewPager of game pages, the FrameLayout that
 * holds the page indicator and the LinearLayout used for the error state, along with a bindable
 * GuideSelectGameViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_guide_select_game. The module's
 * DataBinderMapperImpl answers those calls with ActivityGuideSelectGameBindingImpl, which
 * implements setViewModel. The views are public final fields, so a screen reaches them directly
 * without calling findViewById.
 */
package com.evsatro.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evsatro.launch.R;
import com.evsatro.launch.ui.guide.v2.GuideSelectGameViewModel;

/**
 * Data binding for R.layout.activity_guide_select_game: the game choice: close, the pages of games, their dots and the error view.
 */
public abstract class ActivityGuideSelectGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ViewPager vpGames;

  @NonNull
  public final FrameLayout flIndicatorContainer;

  @NonNull
  public final LinearLayout viewError;

  /**
   * Set only through the subclass's setViewModel and returned by getViewModel; it stays null until
   * assigned.
   */
  @Bindable
  protected GuideSelectGameViewModel mViewModel;

  /**
   * The four views are passed in already found by the subclass; _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected ActivityGuideSelectGameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose, ViewPager vpGames, FrameLayout flIndicatorContainer, LinearLayout viewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.vpGames = vpGames;
    this.flIndicatorContainer = flIndicatorContainer;
    this.viewError = viewError;
  }

  public abstract void setViewModel(@Nullable GuideSelectGameViewModel viewModel);

  @Nullable
  public GuideSelectGameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideSelectGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideSelectGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideSelectGameBinding>inflateInternal(inflater, R.layout.activity_guide_select_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideSelectGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has to be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<ActivityGuideSelectGameBinding>inflateInternal(inflater, R.layout.activity_guide_select_game, null, false, component);
  }

  public static ActivityGuideSelectGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideSelectGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the mapper builds ActivityGuideSelectGameBindingImpl for this
    // layout id; a root tag other than "layout/activity_guide_select_game_0" makes the mapper
    // throw IllegalArgumentException.
    return (ActivityGuideSelectGameBinding)bind(component, view, R.layout.activity_guide_select_game);
  }
}
