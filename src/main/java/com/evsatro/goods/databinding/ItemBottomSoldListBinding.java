/*
 * Binds the item_bottom_sold_list layout and exposes its image view and four TextViews as public
 * final fields. The layout declares no variable. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.item_bottom_sold_list, and the bind overloads wrap
 * a view that already exists. Overloads without a component argument pass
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

public abstract class ItemBottomSoldListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGood;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvGameNumber;

  @NonNull
  public final android.widget.TextView tvSold;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subclass passes the five views in the same order as the parameters, and each is kept in
   * the matching public field; the field count goes to ViewDataBinding unchanged.
   */
  protected ItemBottomSoldListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGood,
      android.widget.TextView tvGameName,
      android.widget.TextView tvGameNumber,
      android.widget.TextView tvSold,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGood = ivGood;
    this.tvGameName = tvGameName;
    this.tvGameNumber = tvGameNumber;
    this.tvSold = tvSold;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBottomSoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false and root is a parent list, the item view gets that parent's
    // layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type parameter on inflateInternal fixes the return type, so no cast is needed, unlike in
    // bind.
    return ViewDataBinding.<ItemBottomSoldListBinding>inflateInternal(inflater, R.layout.item_bottom_sold_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomSoldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent, so it comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ItemBottomSoldListBinding>inflateInternal(inflater, R.layout.item_bottom_sold_list, null, false, component);
  }

  public static ItemBottomSoldListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomSoldListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from item_bottom_sold_list; other layouts map to
    // other binding classes.
    return (ItemBottomSoldListBinding)bind(component, view, R.layout.item_bottom_sold_list);
  }
}
