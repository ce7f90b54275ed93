/*
 * Abstract binding for R.layout.activity_similar_goods that exposes a RecyclerView, a title bar
 * and a SimilarGoodsViewModel slot filled by the subclass. Creation goes through inflateInternal
 * for new trees or ViewDataBinding.bind for existing views, each keyed by the layout id. The two
 * view fields are final; the view model changes only through the abstract setter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.similarGoods.SimilarGoodsViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivitySimilarGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected SimilarGoodsViewModel mViewModel;

  /**
   * Keeps the two views the subclass cast and passes the rest to the ViewDataBinding constructor.
   */
  protected ActivitySimilarGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycle,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycle = recycle;
    this.titleBar = titleBar;
  }

  /**
   * What a new value triggers, such as a rebind, is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable SimilarGoodsViewModel viewModel);

  @Nullable
  public SimilarGoodsViewModel getViewModel() {
    // Null until a view model is assigned.
    return mViewModel;
  }

  @NonNull
  public static ActivitySimilarGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimilarGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; with false, root may be null.
    return ViewDataBinding.<ActivitySimilarGoodsBinding>inflateInternal(inflater, R.layout.activity_similar_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimilarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in an unattached inflation that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimilarGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivitySimilarGoodsBinding>inflateInternal(inflater, R.layout.activity_similar_goods, null, false, component);
  }

  public static ActivitySimilarGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimilarGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from R.layout.activity_similar_goods, since the layout id
    // selects the implementation.
    return (ActivitySimilarGoodsBinding)bind(component, view, R.layout.activity_similar_goods);
  }
}
