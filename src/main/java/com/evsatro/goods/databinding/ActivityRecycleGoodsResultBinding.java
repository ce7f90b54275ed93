/*
 * Binds the activity_recycle_goods_result layout to a RecycleGoodsResultViewModel and exposes its
 * title bar as a public field. A subclass implements setViewModel and applies the values. The
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ActivityRecycleGoodsResultBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar recycleGoodsResultBar;

  @Bindable
  protected com.evsatro.goods.ui.activity.recycle.RecycleGoodsResultViewModel mViewModel;

  protected ActivityRecycleGoodsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evsatro.res.bar.TitleBar recycleGoodsResultBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleGoodsResultBar = recycleGoodsResultBar;
  }

  public abstract void setViewModel(@Nullable com.evsatro.goods.ui.activity.recycle.RecycleGoodsResultViewModel viewModel);

  @Nullable
  public com.evsatro.goods.ui.activity.recycle.RecycleGoodsResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecycleGoodsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component comes from DataBindingUtil, so callers who pass no component get the app-wide
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleGoodsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleGoodsResultBinding>inflateInternal(inflater, R.layout.activity_recycle_goods_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleGoodsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecycleGoodsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new root view is returned detached and
    // gets no layout params from any parent.
    return ViewDataBinding.<ActivityRecycleGoodsResultBinding>inflateInternal(inflater, R.layout.activity_recycle_goods_result, null, false, component);
  }

  public static ActivityRecycleGoodsResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleGoodsResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_recycle_goods_result; a view from
    // another layout gives a different binding class.
    return (ActivityRecycleGoodsResultBinding)bind(component, view, R.layout.activity_recycle_goods_result);
  }
}
