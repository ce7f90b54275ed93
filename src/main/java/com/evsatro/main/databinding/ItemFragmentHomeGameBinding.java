/*
 * Typed handle for the item_fragment_home_game layout: it declares no view fields, only a bindable
 * HomeGameItemViewModel and static factories. Each inflate and bind overload delegates to
 * ViewDataBinding with R.layout.item_fragment_home_game and casts the result to this type, so the
 * object returned is whichever concrete subclass the library maps to that layout.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.fragment.home.HomeGameItemViewModel;

/**
 * Data binding for R.layout.item_fragment_home_game: one game of the home page, bound to its item view model.
 */
public abstract class ItemFragmentHomeGameBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected HomeGameItemViewModel mViewModel;

  /**
   * No views are passed in, so nothing in this layout is reachable through a field.
   */
  protected ItemFragmentHomeGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable HomeGameItemViewModel viewModel);

  @Nullable
  public HomeGameItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ItemFragmentHomeGameBinding>inflateInternal(inflater, R.layout.item_fragment_home_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the row is inflated without layout params from a container and left unattached.
    return ViewDataBinding.<ItemFragmentHomeGameBinding>inflateInternal(inflater, R.layout.item_fragment_home_game, null, false, component);
  }

  public static ItemFragmentHomeGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentHomeGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast depends on the view's layout
    // matching item_fragment_home_game.
    return (ItemFragmentHomeGameBinding)bind(component, view, R.layout.item_fragment_home_game);
  }
}
