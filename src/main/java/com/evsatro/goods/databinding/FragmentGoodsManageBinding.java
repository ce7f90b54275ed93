/*
 * Exposes the three views of the fragment_goods_manage layout as final fields: a progress
 * container, a list and a refresh layout. It has no view model variable. The static inflate and
 * bind entry points all resolve to the same layout resource, and those lacking a component
 * argument supply DataBindingUtil's default one. A concrete subclass maps the views and performs
 * the binding.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.goods.R;
import com.evsatro.res.progressview.ProgressRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGoodsManageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressRelativeLayout fragmentGoodsManageProgress;

  @NonNull
  public final RecyclerView fragmentGoodsManageRecycler;

  @NonNull
  public final SmartRefreshLayout fragmentGoodsManageRefresh;

  /**
   * The views arrive already resolved; the constructor only stores them so callers can reach them
   * directly.
   */
  protected FragmentGoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressRelativeLayout fragmentGoodsManageProgress, RecyclerView fragmentGoodsManageRecycler,
      SmartRefreshLayout fragmentGoodsManageRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentGoodsManageProgress = fragmentGoodsManageProgress;
    this.fragmentGoodsManageRecycler = fragmentGoodsManageRecycler;
    this.fragmentGoodsManageRefresh = fragmentGoodsManageRefresh;
  }

  @NonNull
  public static FragmentGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentGoodsManageBinding>inflateInternal(inflater, R.layout.fragment_goods_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentGoodsManageBinding>inflateInternal(inflater, R.layout.fragment_goods_manage, null, false, component);
  }

  public static FragmentGoodsManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_goods_manage, since the lookup is keyed by
    // that layout id.
    return (FragmentGoodsManageBinding)bind(component, view, R.layout.fragment_goods_manage);
  }
}
