/*
 * Declares the binding for the item_hot_lssues layout, with typed fields for its detail ImageView,
 * title TextView and RelativeLayout, and holds no variables. Each inflate or bind overload without
 * a component argument supplies DataBindingUtil's default component and forwards to the overload
 * that has one. Those pass this layout id to ViewDataBinding, which creates the concrete subclass.
 * The constructor is protected and the fields are final, so the views are fixed once built.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public abstract class ItemHotLssuesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemHotProDetail;

  @NonNull
  public final TextView itemHotProTitle;

  @NonNull
  public final RelativeLayout itemProblemTv;

  /**
   * Subclasses pass the views they located plus their count of observed fields, which goes
   * straight to the ViewDataBinding constructor.
   */
  protected ItemHotLssuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemHotProDetail, TextView itemHotProTitle, RelativeLayout itemProblemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHotProDetail = itemHotProDetail;
    this.itemHotProTitle = itemHotProTitle;
    this.itemProblemTv = itemProblemTv;
  }

  @NonNull
  public static ItemHotLssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding with the default component keeps the four-argument overload as the one place that
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_hot_lssues, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHotLssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotLssuesBinding>inflateInternal(inflater, R.layout.item_hot_lssues, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotLssuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_hot_lssues, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHotLssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The type argument fixes the return type, which holds only when this layout id maps to a
    // subclass of this binding.
    return ViewDataBinding.<ItemHotLssuesBinding>inflateInternal(inflater, R.layout.item_hot_lssues, null, false, component);
  }

  public static ItemHotLssuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHotLssuesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an item_hot_lssues layout.
    return (ItemHotLssuesBinding)bind(component, view, R.layout.item_hot_lssues);
  }
}
