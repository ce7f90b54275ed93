/*
 * Declares the binding for the game information layout, exposing its title bar, tab indicator and
 * pager as final fields and holding a GameInformationViewModel for subclasses. The static inflate
 * and bind methods create or attach a binding for R.layout.activity_game_information. The plain
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. setViewModel is abstract, so each subclass decides
 * whether storing a model leads to a rebind.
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
import androidx.viewpager.widget.ViewPager;

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.gameInformation.GameInformationViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.magicindicator.MagicIndicator;

public abstract class ActivityGameInformationBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar gameInformationBar;

  @NonNull
  public final ViewPager gameInformationListPager;

  @NonNull
  public final MagicIndicator gameInformationListTab;

  @Bindable
  protected GameInformationViewModel mViewModel;

  /**
   * _localFieldCount tells the parent how many observable slots to track; the views come from the
   * subclass's bindings array.
   */
  protected ActivityGameInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar gameInformationBar, ViewPager gameInformationListPager,
      MagicIndicator gameInformationListTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameInformationBar = gameInformationBar;
    this.gameInformationListPager = gameInformationListPager;
    this.gameInformationListTab = gameInformationListTab;
  }

  public abstract void setViewModel(@Nullable GameInformationViewModel viewModel);

  @Nullable
  public GameInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGameInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityGameInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameInformationBinding>inflateInternal(inflater, R.layout.activity_game_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityGameInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and the caller must add it to a view tree.
    return ViewDataBinding.<ActivityGameInformationBinding>inflateInternal(inflater, R.layout.activity_game_information, null, false, component);
  }

  @NonNull
  public static ActivityGameInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityGameInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_game_information.
    return (ActivityGameInformationBinding)bind(component, view, R.layout.activity_game_information);
  }
}
