package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.main.R;
import com.evsatro.main.ui.activity.search.SearchItemViewModel;

/**
 * Binding for a game search result row, exposing the image, name and more icon by id, with a
 * SearchItemViewModel.
 */
public abstract class ItemGameSearchBinding extends ViewDataBinding {

  /**
   * Public view fields are set once in the constructor and are never null after inflation.
   */
  @NonNull
  public final ShapeableImageView gameImg;

  @NonNull
  public final ImageView gameMore;

  @NonNull
  public final TextView gameName;

  @Bindable
  protected SearchItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; it is zero for
   * ItemGameSearchBindingImpl.
   */
  protected ItemGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameImg, ImageView gameMore, TextView gameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameImg = gameImg;
    this.gameMore = gameMore;
    this.gameName = gameName;
  }

  public SearchItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by ItemGameSearchBindingImpl, which stores the value without rebinding.
   */
  public abstract void setViewModel(@Nullable SearchItemViewModel viewModel);

  /**
   * Inflates the layout with the default DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param root     The root view for the binding layout. This will be needed to properly inflate
   *                 the layout, but may be ignored if the layout is for a &lt;merge&gt;.
   * @param attachToRoot True if the inflated binding should be attached to the root; false if the root will be
   *                     attached elsewhere.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param root     The root view for the binding layout. This will be needed to properly inflate
   *                 the layout, but may be ignored if the layout is for a &lt;merge&gt;.
   * @param attachToRoot True if the inflated binding should be attached to the root; false if the root will be
   *                     attached elsewhere.
   * @param component The DataBindingComponent to use or null for the default component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the binding type; passing a parent with attachToRoot false still applies
    // its layout params.
    return ViewDataBinding.<ItemGameSearchBinding>inflateInternal(inflater, R.layout.item_game_search, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent, with the default DataBindingComponent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component The DataBindingComponent to use or null for the default component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: root layout params from the layout are dropped.
    return ViewDataBinding.<ItemGameSearchBinding>inflateInternal(inflater, R.layout.item_game_search, null, false, component);
  }

  /**
   * Binds an already inflated view, with the default DataBindingComponent.
   *
   * @param view The root View returned when inflating the binding's layout.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  public static ItemGameSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view, with the given binding component.
   *
   * @param view The root View returned when inflating the binding's layout.
   * @param component The DataBindingComponent to use or null for the default component.
   * @return The ViewDataBinding corresponding to the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ItemGameSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_game_search, or the cast to this type fails.
    return (ItemGameSearchBinding)bind(component, view, R.layout.item_game_search);
  }
}
