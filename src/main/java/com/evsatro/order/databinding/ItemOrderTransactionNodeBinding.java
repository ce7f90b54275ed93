/*
 * Provides the image, two line Views and title TextView of the item_order_transaction_node layout.
 * Static factories either inflate that layout or fetch the binding of an existing view. The
 * overloads without a component use DataBindingUtil's default component and hand off to deprecated
 * overloads. These call ViewDataBinding.inflateInternal or bind with
 * R.layout.item_order_transaction_node. The protected constructor stores the views a subclass
 * finds, keeping nodeLineEnd and nodeLineStart typed as plain View.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.order.R;

/**
 * Views of the layout item_order_transaction_node, looked up by id. It declares no bindable variables.
 */
public abstract class ItemOrderTransactionNodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nodeImg;

  @NonNull
  public final View nodeLineEnd;

  @NonNull
  public final View nodeLineStart;

  @NonNull
  public final TextView nodeTitle;

  /**
   * Stores the four views in the public fields after ViewDataBinding records the local field
   * count.
   */
  protected ItemOrderTransactionNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nodeImg,
      View nodeLineEnd,
      View nodeLineStart,
      TextView nodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nodeImg = nodeImg;
    this.nodeLineEnd = nodeLineEnd;
    this.nodeLineStart = nodeLineStart;
    this.nodeTitle = nodeTitle;
  }

  @NonNull
  public static ItemOrderTransactionNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the result under root. False uses root only to size the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderTransactionNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderTransactionNodeBinding>inflateInternal(inflater, R.layout.item_order_transaction_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderTransactionNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with the default component. The view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderTransactionNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag mean the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemOrderTransactionNodeBinding>inflateInternal(inflater, R.layout.item_order_transaction_node, null, false, component);
  }

  public static ItemOrderTransactionNodeBinding bind(@NonNull View view) {
    // Looks up using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderTransactionNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_order_transaction_node inflation.
    return (ItemOrderTransactionNodeBinding)bind(component, view, R.layout.item_order_transaction_node);
  }
}
