/*
 * Typed holder for the main screen's views plus a MainViewModel slot, created only through the
 * static inflate and bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_main, which returns the generated subclass. That subclass fills the four
 * final view fields once, through the protected constructor. The view model is stored by the
 * subclass's setViewModel and read back by getViewModel, and nothing in this class pushes it into
 * the views.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.base.view.CommonSnackBar;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.main.MainViewModel;
import com.evsatro.res.view.LoginTipsFloatingView;
import com.evsatro.res.view.MainBottomTabView;

/**
 * Data binding for R.layout.activity_main: the tab pages' frame, the bottom tabs, the login tip and the notification snack bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final MainBottomTabView mainTab;

  @NonNull
  public final LoginTipsFloatingView viewLoginTipsFloating;

  @NonNull
  public final CommonSnackBar viewMsgNotice;

  /**
   * Written only by the subclass's setViewModel, so it stays null until that is called.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Called by the generated subclass with views it has already looked up. The fields are final, so
   * the same instances serve for the binding's whole life.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainFrameLayout, MainBottomTabView mainTab, LoginTipsFloatingView viewLoginTipsFloating, CommonSnackBar viewMsgNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFrameLayout = mainFrameLayout;
    this.mainTab = mainTab;
    this.viewLoginTipsFloating = viewLoginTipsFloating;
    this.viewMsgNotice = viewMsgNotice;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null. When attachToRoot is true, the inflated tree is added to root before the
    // binding is returned.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding is built for view, and the cast assumes view
    // is the root of an inflated activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
