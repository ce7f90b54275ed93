/*
 * Holds the four views of the work-order node row as public final fields, set once in the
 * constructor, so callers read and change them directly. The component-less inflate overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those deprecated overloads inflate
 * this row's layout through inflateInternal. bind wraps a view that is already inflated.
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
 * Views of the layout item_after_sale_details_product_info_work_order_node, looked up by id. It declares no bindable variables.
 */
public abstract class ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding extends ViewDataBinding {
  /**
   * Non-null per annotation; the subclass passes in the view it found for this id.
   */
  @NonNull
  public final ImageView ivNodeIcon;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvNodeTime;

  @NonNull
  public final View viewLine;

  /**
   * The subclass supplies each view already cast to its type, and the views are stored as given.
   */
  protected ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNodeIcon,
      TextView tvNodeName,
      TextView tvNodeTime,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNodeIcon = ivNodeIcon;
    this.tvNodeName = tvNodeName;
    this.tvNodeTime = tvNodeTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for that layout id, cast to
    // this type.
    return ViewDataBinding.<ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding>inflateInternal(inflater, R.layout.item_after_sale_details_product_info_work_order_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding>inflateInternal(inflater, R.layout.item_after_sale_details_product_info_work_order_node, null, false, component);
  }

  public static ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id, then narrows it to this type.
    return (ItemAfterSaleDetailsProductInfoWorkOrderNodeBinding)bind(component, view, R.layout.item_after_sale_details_product_info_work_order_node);
  }
}
