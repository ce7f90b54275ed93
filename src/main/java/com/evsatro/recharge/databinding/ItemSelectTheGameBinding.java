/*
 * Typed handle for the select-the-game item layout, exposing the game icon, the selection marker
 * image and the game name text. Its inflate and bind overloads build it from a LayoutInflater or
 * an existing view. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to the one that takes it. That overload names this layout's resource id
 * for the base class. The subclass provides the three views to the protected constructor.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.recharge.R;

public abstract class ItemSelectTheGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvGameName;

  /**
   * Both ImageViews have the same type, so callers must keep the order ivGame then ivSelect;
   * swapping the arguments would still compile.
   */
  protected ItemSelectTheGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGame, ImageView ivSelect, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame = ivGame;
    this.ivSelect = ivSelect;
    this.tvGameName = tvGameName;
  }

  @NonNull
  public static ItemSelectTheGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTheGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemSelectTheGameBinding>inflateInternal(inflater, R.layout.item_select_the_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTheGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTheGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<ItemSelectTheGameBinding>inflateInternal(inflater, R.layout.item_select_the_game, null, false, component);
  }

  public static ItemSelectTheGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectTheGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, and the cast assumes the view was inflated from that
    // layout.
    return (ItemSelectTheGameBinding)bind(component, view, R.layout.item_select_the_game);
  }
}
