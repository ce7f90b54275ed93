/*
 * Holds the single TextView of the item_coupon_dialog_explain_content_child layout, content, set
 * once by the constructor and exposed as a final field. Static inflate overloads create the row
 * from the layout, and bind overloads wrap an existing root. Those without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated forms, which do the inflating or
 * binding through ViewDataBinding.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class ItemCouponDialogExplainContentChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the concrete binding passes
   * 0.
   */
  protected ItemCouponDialogExplainContentChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemCouponDialogExplainContentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponDialogExplainContentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponDialogExplainContentChildBinding>inflateInternal(inflater, R.layout.item_coupon_dialog_explain_content_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponDialogExplainContentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponDialogExplainContentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the row's root gets no layout parameters from a container.
    return ViewDataBinding.<ItemCouponDialogExplainContentChildBinding>inflateInternal(inflater, R.layout.item_coupon_dialog_explain_content_child, null, false, component);
  }

  public static ItemCouponDialogExplainContentChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponDialogExplainContentChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build for view.
    return (ItemCouponDialogExplainContentChildBinding)bind(component, view, R.layout.item_coupon_dialog_explain_content_child);
  }
}
