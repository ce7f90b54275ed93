/*
 * Exposes two DashedLineViews, a RecyclerView, an ImageView and a TextView from the
 * item_order_node_content_dialog layout. Its static methods create a binding by inflating that
 * layout or by looking up the binding of an already inflated view. The non-deprecated overloads
 * add DataBindingUtil's default component and delegate to the deprecated ones. Those deprecated
 * overloads pass the layout id to ViewDataBinding's inflateInternal or bind. A subclass receives
 * the mapped views and hands them to the protected constructor, which stores them in the final
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import com.evsatro.order.R;
import com.evsatro.res.textView.DashedLineView;

/**
 * Views of the layout item_order_node_content_dialog, looked up by id. It declares no bindable variables.
 */
public abstract class ItemOrderNodeContentDialogBinding extends ViewDataBinding {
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
   * The five views arrive in field order. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  protected ItemOrderNodeContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashedLineView itemLineNodePlace1,
      DashedLineView itemLineNodePlace2,
      RecyclerView itemRecyclerviewNode,
      ImageView itemRoundNode,
      TextView itemTextNodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLineNodePlace1 = itemLineNodePlace1;
    this.itemLineNodePlace2 = itemLineNodePlace2;
    this.itemRecyclerviewNode = itemRecyclerviewNode;
    this.itemRoundNode = itemRoundNode;
    this.itemTextNodeTitle = itemTextNodeTitle;
  }

  @NonNull
  public static ItemOrderNodeContentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderNodeContentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderNodeContentDialogBinding>inflateInternal(inflater, R.layout.item_order_node_content_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderNodeContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderNodeContentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the inflated view detached. Its layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ItemOrderNodeContentDialogBinding>inflateInternal(inflater, R.layout.item_order_node_content_dialog, null, false, component);
  }

  public static ItemOrderNodeContentDialogBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the deprecated overload with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderNodeContentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from item_order_node_content_dialog.
    return (ItemOrderNodeContentDialogBinding)bind(component, view, R.layout.item_order_node_content_dialog);
  }
}
