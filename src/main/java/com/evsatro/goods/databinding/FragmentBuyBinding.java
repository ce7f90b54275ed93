/*
 * Binds the fragment_buy layout and exposes three of its views, rlRoot, linearGameList and
 * flContent, as public final fields. The layout declares no variable to bind. The inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.fragment_buy, while the bind
 * overloads wrap a view that already exists. The shorter overloads add
 * DataBindingUtil.getDefaultComponent().
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class FragmentBuyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlRoot;

  @NonNull
  public final android.widget.LinearLayout linearGameList;

  @NonNull
  public final android.widget.FrameLayout flContent;

  /**
   * The three views are passed in by a subclass and kept for the life of the binding;
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlRoot,
      android.widget.LinearLayout linearGameList,
      android.widget.FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.linearGameList = linearGameList;
    this.flContent = flContent;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type parameter on inflateInternal fixes the return type, so no cast is needed here,
    // unlike in bind.
    return ViewDataBinding.<FragmentBuyBinding>inflateInternal(inflater, R.layout.fragment_buy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view comes back detached and with
    // no parent layout params.
    return ViewDataBinding.<FragmentBuyBinding>inflateInternal(inflater, R.layout.fragment_buy, null, false, component);
  }

  public static FragmentBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view from fragment_buy yields a FragmentBuyBinding; the cast depends on that.
    return (FragmentBuyBinding)bind(component, view, R.layout.fragment_buy);
  }
}
