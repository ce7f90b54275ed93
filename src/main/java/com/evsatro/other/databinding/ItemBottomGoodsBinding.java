/*
 * Declares the data-binding type for item_bottom_goods, which exposes one image view and four text
 * views and has no bindable variables. The constructor stores the views in final fields, so they
 * stay fixed for the binding's life. The static inflate and bind overloads resolve to
 * ViewDataBinding with this layout id, and the short forms fill in DataBindingUtil's default
 * component.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class ItemBottomGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order is image, content, price, send, title. A subclass must pass its views in this
   * order, which differs from their slot order in its id map.
   */
  protected ItemBottomGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGood, TextView tvContent, TextView tvPrice, TextView tvSend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGood = ivGood;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomGoodsBinding>inflateInternal(inflater, R.layout.item_bottom_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomGoodsBinding>inflateInternal(inflater, R.layout.item_bottom_goods, null, false, component);
  }

  /**
   * Delegates to the two-argument form with the default component, the same route the inflate
   * overloads take.
   */
  public static ItemBottomGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomGoodsBinding)bind(component, view, R.layout.item_bottom_goods);
  }
}
