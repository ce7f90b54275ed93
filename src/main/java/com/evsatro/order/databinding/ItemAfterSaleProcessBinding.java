/*
 * Declares the views of the after-sale process row: a header layout with a round node image, a
 * title and a time, three line or placeholder views, and a nested RecyclerView. It has no bound
 * variables, so the class is only a typed holder for these views. The static inflate overloads
 * build it from R.layout.item_after_sale_process through the data binding library. bind returns
 * the binding for a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class ItemAfterSaleProcessBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout itemHeaderLayout;

  @NonNull
  public final View itemLineNode;

  @NonNull
  public final View itemLineNodePlace1;

  @NonNull
  public final View itemLineNodePlace2;

  @NonNull
  public final RecyclerView itemRecyclerviewNode;

  @NonNull
  public final ImageView itemRoundNode;

  @NonNull
  public final TextView itemTextNodeTime;

  @NonNull
  public final TextView itemTextNodeTitle;

  /**
   * The views arrive already located by the calling subclass and are stored as given; the fields
   * are final, so they are never reassigned.
   */
  protected ItemAfterSaleProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemHeaderLayout, View itemLineNode,
      View itemLineNodePlace1, View itemLineNodePlace2, RecyclerView itemRecyclerviewNode,
      ImageView itemRoundNode, TextView itemTextNodeTime, TextView itemTextNodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeaderLayout = itemHeaderLayout;
    this.itemLineNode = itemLineNode;
    this.itemLineNodePlace1 = itemLineNodePlace1;
    this.itemLineNodePlace2 = itemLineNodePlace2;
    this.itemRecyclerviewNode = itemRecyclerviewNode;
    this.itemRoundNode = itemRoundNode;
    this.itemTextNodeTime = itemTextNodeTime;
    this.itemTextNodeTitle = itemTextNodeTitle;
  }

  @NonNull
  public static ItemAfterSaleProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both inflate paths behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAfterSaleProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new root to root only when attachToRoot is true; root may be null when it is
    // false.
    return ViewDataBinding.<ItemAfterSaleProcessBinding>inflateInternal(inflater, R.layout.item_after_sale_process, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAfterSaleProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAfterSaleProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAfterSaleProcessBinding>inflateInternal(inflater, R.layout.item_after_sale_process, null, false, component);
  }

  public static ItemAfterSaleProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAfterSaleProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tied to view when there is one; the cast assumes view came from
    // item_after_sale_process.
    return (ItemAfterSaleProcessBinding)bind(component, view, R.layout.item_after_sale_process);
  }
}
