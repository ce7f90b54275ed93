/*
 * Gives typed access to the two views of fragment_recommended_game, a RecyclerView and a
 * NestedScrollView, and provides inflate and bind factories for that layout. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it, and all of them use the same layout id.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.main.R;

/**
 * FragmentRecommendedGameBindingImpl extends this class, finds the two views and passes them to
 * the constructor.
 */
public abstract class FragmentRecommendedGameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final NestedScrollView viewEmpty;

  /**
   * Both views are stored once here; the fields are final, so they are never reassigned.
   */
  protected FragmentRecommendedGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGames, NestedScrollView viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGames = rvGames;
    this.viewEmpty = viewEmpty;
  }

  /**
   * root and attachToRoot follow LayoutInflater: root gives layout parameters, and attachToRoot
   * adds the new hierarchy to it.
   */
  @NonNull
  public static FragmentRecommendedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecommendedGameBinding)ViewDataBinding.<FragmentRecommendedGameBinding>inflateInternal(inflater, R.layout.fragment_recommended_game, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent container.
   */
  @NonNull
  public static FragmentRecommendedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRecommendedGameBinding)ViewDataBinding.<FragmentRecommendedGameBinding>inflateInternal(inflater, R.layout.fragment_recommended_game, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_recommended_game instead of creating one.
   */
  public static FragmentRecommendedGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendedGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id maps to this binding class.
    return (FragmentRecommendedGameBinding)bind(component, view, R.layout.fragment_recommended_game);
  }
}
