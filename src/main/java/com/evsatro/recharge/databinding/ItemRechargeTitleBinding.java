/*
 * Abstract binding for R.layout.item_recharge_title that exposes ivSelected and tvName as public
 * final fields. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones. Those give the layout id to ViewDataBinding to inflate a
 * new row or bind an existing view.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.recharge.R;

public abstract class ItemRechargeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  /**
   * ivSelected and tvName come from the subclass in that order.
   */
  protected ItemRechargeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelected, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRechargeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemRechargeTitleBinding>inflateInternal(inflater, R.layout.item_recharge_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters from a container.
    return ViewDataBinding.<ItemRechargeTitleBinding>inflateInternal(inflater, R.layout.item_recharge_title, null, false, component);
  }

  public static ItemRechargeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_recharge_title.
    return (ItemRechargeTitleBinding)bind(component, view, R.layout.item_recharge_title);
  }
}
