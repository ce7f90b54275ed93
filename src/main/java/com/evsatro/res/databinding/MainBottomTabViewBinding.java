/*
 * Declares typed handles for the bottom tab bar layout: a background view, four standard tab items
 * and one center tab item, each set once by the constructor. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.main_bottom_tab_view. Callers therefore
 * get this abstract type, while a concrete subclass finds the views and fills the fields.
 */
package com.evsatro.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;
import com.evsatro.res.view.MainTabCenterItemView;
import com.evsatro.res.view.MainTabItemView;

public abstract class MainBottomTabViewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBg;

  @NonNull
  public final MainTabItemView tabBuy;

  @NonNull
  public final MainTabItemView tabHome;

  @NonNull
  public final MainTabItemView tabMessage;

  @NonNull
  public final MainTabItemView tabMine;

  @NonNull
  public final MainTabCenterItemView tabSale;

  /**
   * Subclasses pass views already found in the inflated tree. The fields are final, so they cannot
   * be replaced after construction.
   */
  protected MainBottomTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBg, MainTabItemView tabBuy, MainTabItemView tabHome, MainTabItemView tabMessage,
      MainTabItemView tabMine, MainTabCenterItemView tabSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.tabBuy = tabBuy;
    this.tabHome = tabHome;
    this.tabMessage = tabMessage;
    this.tabMine = tabMine;
    this.tabSale = tabSale;
  }

  @NonNull
  public static MainBottomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainBottomTabViewBinding>inflateInternal(inflater, R.layout.main_bottom_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static MainBottomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and its layout params
    // are not resolved against any parent.
    return ViewDataBinding.<MainBottomTabViewBinding>inflateInternal(inflater, R.layout.main_bottom_tab_view, null, false, component);
  }

  public static MainBottomTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBottomTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_bottom_tab_view layout, or the lookup by layout id
    // cannot yield this binding type and the cast fails.
    return (MainBottomTabViewBinding)bind(component, view, R.layout.main_bottom_tab_view);
  }
}
