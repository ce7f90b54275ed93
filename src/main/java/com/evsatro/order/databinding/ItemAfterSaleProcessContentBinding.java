/*
 * Declares the binding for the after-sale process content item, with its two text views and its
 * line LinearLayout, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component. As a result,
 * R.layout.item_after_sale_process_content is named only in the three deprecated methods.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public abstract class ItemAfterSaleProcessContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContentNode;

  @NonNull
  public final TextView itemContentNodeTime;

  @NonNull
  public final LinearLayout itemLineNode;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the concrete subclass in
   * this package passes 0.
   */
  protected ItemAfterSaleProcessContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemContentNode, TextView itemContentNodeTime,
      LinearLayout itemLineNode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContentNode = itemContentNode;
    this.itemContentNodeTime = itemContentNodeTime;
    this.itemLineNode = itemLineNode;
  }

  @NonNull
  public static ItemAfterSaleProcessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterSaleProcessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // new view.
    return ViewDataBinding.<ItemAfterSaleProcessContentBinding>inflateInternal(inflater, R.layout.item_after_sale_process_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAfterSaleProcessContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterSaleProcessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout_ attributes on the layout's root are not resolved against
    // a parent, and the view is left detached.
    return ViewDataBinding.<ItemAfterSaleProcessContentBinding>inflateInternal(inflater, R.layout.item_after_sale_process_content, null, false, component);
  }

  public static ItemAfterSaleProcessContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAfterSaleProcessContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the component; the cast assumes the view was
    // inflated from item_after_sale_process_content.
    return (ItemAfterSaleProcessContentBinding)bind(component, view, R.layout.item_after_sale_process_content);
  }
}
