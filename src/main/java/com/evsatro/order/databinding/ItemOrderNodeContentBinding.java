/*
 * Holds typed references to the eight views of the item_order_node_content layout: a header
 * layout, two images, three dashed line views, a RecyclerView and a title text. It has no bound
 * variable and no data setter, only the view fields. The static inflate and bind methods pass the
 * layout id to ViewDataBinding and return the binding for that layout.
 */
package com.evsatro.order.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.order.R;
import com.evsatro.res.textView.DashedLineView;

public abstract class ItemOrderNodeContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemHeaderLayout;

  @NonNull
  public final ImageView itemIconTime;

  @NonNull
  public final DashedLineView itemLineNode;

  @NonNull
  public final DashedLineView itemLineNodePlace1;

  @NonNull
  public final DashedLineView itemLineNodePlace2;

  @NonNull
  public final RecyclerView itemRecyclerviewNode;

  @NonNull
  public final ImageView itemRoundNode;

  @NonNull
  public final TextView itemTextNodeTitle;

  /**
   * Each view reference is assigned once here and is final; _localFieldCount goes to the base
   * class unchanged.
   */
  protected ItemOrderNodeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemHeaderLayout, ImageView itemIconTime,
      DashedLineView itemLineNode, DashedLineView itemLineNodePlace1,
      DashedLineView itemLineNodePlace2, RecyclerView itemRecyclerviewNode,
      ImageView itemRoundNode, TextView itemTextNodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeaderLayout = itemHeaderLayout;
    this.itemIconTime = itemIconTime;
    this.itemLineNode = itemLineNode;
    this.itemLineNodePlace1 = itemLineNodePlace1;
    this.itemLineNodePlace2 = itemLineNodePlace2;
    this.itemRecyclerviewNode = itemRecyclerviewNode;
    this.itemRoundNode = itemRoundNode;
    this.itemTextNodeTitle = itemTextNodeTitle;
  }

  /**
   * attachToParent true with a non-null root adds the inflated view to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemOrderNodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads taking a component are where every inflate path calls inflateInternal
   * with item_order_node_content.
   */
  @Deprecated
  @NonNull
  public static ItemOrderNodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderNodeContentBinding>inflateInternal(inflater, R.layout.item_order_node_content, root, attachToParent, component);
  }

  @NonNull
  public static ItemOrderNodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the returned root view is not in any
   * container.
   */
  @Deprecated
  @NonNull
  public static ItemOrderNodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderNodeContentBinding>inflateInternal(inflater, R.layout.item_order_node_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_order_node_content; the cast assumes the view came
   * from that layout.
   */
  public static ItemOrderNodeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderNodeContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderNodeContentBinding)bind(component, view, R.layout.item_order_node_content);
  }
}
