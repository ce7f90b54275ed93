/*
 * Gives typed access to the title bar, progress layout and refresh layout of
 * activity_guarrantee_game_cs_list, and holds a GuarranTeeGameCsListViewModel as its bindable
 * variable. The subclass supplies the views through the constructor and implements setViewModel,
 * and getViewModel returns the value it stores. The static inflate overloads forward
 * DataBindingUtil's default component or inflate the layout through
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListViewModel;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGuarranteeGameCsListBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar gameCsListBar;

  /**
   * A custom ProgressRelativeLayout from the res module, filled from binding index 5.
   */
  @NonNull
  public final ProgressRelativeLayout gameServiceListProgress;

  /**
   * A SmartRefreshLayout from the scwang refresh library, filled from binding index 6.
   */
  @NonNull
  public final SmartRefreshLayout gameServiceListRefresh;

  /**
   * The subclass reads this field in executeBindings to reach the entity and list observables; it
   * is null until a view model is set.
   */
  @Bindable
  protected GuarranTeeGameCsListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables can be registered, and the subclass
   * passes 2.
   */
  protected ActivityGuarranteeGameCsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar gameCsListBar,
      ProgressRelativeLayout gameServiceListProgress,
      SmartRefreshLayout gameServiceListRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCsListBar = gameCsListBar;
    this.gameServiceListProgress = gameServiceListProgress;
    this.gameServiceListRefresh = gameServiceListRefresh;
  }

  /**
   * The subclass implementation also flags the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable GuarranTeeGameCsListViewModel viewModel);

  @Nullable
  public GuarranTeeGameCsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuarranteeGameCsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGuarranteeGameCsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Honours root and attachToRoot; when attachToRoot is true, the inflated view is added to
    // root.
    return ViewDataBinding.<ActivityGuarranteeGameCsListBinding>inflateInternal(inflater, R.layout.activity_guarrantee_game_cs_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuarranteeGameCsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGuarranteeGameCsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent.
    return ViewDataBinding.<ActivityGuarranteeGameCsListBinding>inflateInternal(inflater, R.layout.activity_guarrantee_game_cs_list, null, false, component);
  }

  public static ActivityGuarranteeGameCsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGuarranteeGameCsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (ActivityGuarranteeGameCsListBinding)bind(component, view, R.layout.activity_guarrantee_game_cs_list);
  }
}
