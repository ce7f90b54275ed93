/*
 * Holds typed references to the three views of the fragment_all_bid layout: a
 * ProgressRelativeLayout, a RecyclerView and a SmartRefreshLayout. The inflate overloads build
 * that layout through ViewDataBinding, and the bind overloads attach to a view already inflated
 * from it. Each one returns the concrete subclass, whose constructor call supplies the three views
 * in the parameter order declared here.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.auction.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAllBidBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the root slot of the layout, so it is the fragment's root view.
   */
  @NonNull
  public final ProgressRelativeLayout leaderProgressRela;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Parameter order is fixed: the progress layout, then the RecyclerView, then the
   * SmartRefreshLayout.
   */
  protected FragmentAllBidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressRelativeLayout leaderProgressRela, RecyclerView recycler,
      SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderProgressRela = leaderProgressRela;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentAllBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent. Otherwise the parent only
    // supplies layout params.
    return ViewDataBinding.<FragmentAllBidBinding>inflateInternal(inflater, R.layout.fragment_all_bid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentAllBidBinding>inflateInternal(inflater, R.layout.fragment_all_bid, null, false, component);
  }

  @NonNull
  public static FragmentAllBidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllBidBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be inflated from fragment_all_bid, because the layout id is fixed.
    return (FragmentAllBidBinding)bind(component, view, R.layout.fragment_all_bid);
  }
}
