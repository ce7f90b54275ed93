/*
 * Declares the binding type for the game customer-service list layout: it exposes the title bar,
 * progress layout and refresh layout found in that layout, and holds the bindable view model. The
 * static inflate and bind variants without a component argument pass DataBindingUtil's default
 * component to the variants that take one, which inflate or attach R.layout.activity_game_cs_list.
 * The subclass supplies setViewModel and the view updates.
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

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.cs.GameCsListViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGameCsListBinding extends ViewDataBinding {

  @NonNull
  public final TitleBar gameCsListBar;

  @NonNull
  public final ProgressRelativeLayout gameServiceListProgress;

  @NonNull
  public final SmartRefreshLayout gameServiceListRefresh;

  /**
   * Assigned by the subclass in setViewModel; getViewModel returns it unchanged and may return
   * null.
   */
  @Bindable
  protected GameCsListViewModel mViewModel;

  protected ActivityGameCsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar gameCsListBar, ProgressRelativeLayout gameServiceListProgress,
      SmartRefreshLayout gameServiceListRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCsListBar = gameCsListBar;
    this.gameServiceListProgress = gameServiceListProgress;
    this.gameServiceListRefresh = gameServiceListRefresh;
  }

  public abstract void setViewModel(@Nullable GameCsListViewModel viewModel);

  @Nullable
  public GameCsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGameCsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the list layout and returns its binding; attachToRoot decides whether the new view
    // is added to root.
    return ViewDataBinding.<ActivityGameCsListBinding>inflateInternal(inflater, R.layout.activity_game_cs_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameCsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ActivityGameCsListBinding>inflateInternal(inflater, R.layout.activity_game_cs_list, null, false, component);
  }

  public static ActivityGameCsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameCsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast assumes the view came from
    // R.layout.activity_game_cs_list.
    return (ActivityGameCsListBinding)bind(component, view, R.layout.activity_game_cs_list);
  }
}
