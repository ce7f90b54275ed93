/*
 * Exposes the one TextView of the item_help_center_title layout, titleBtn, as a final field filled
 * by the constructor. Static inflate overloads create the tree from the layout, and bind overloads
 * wrap an existing root. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which inflate or bind through
 * ViewDataBinding.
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

public abstract class ItemHelpCenterTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleBtn;

  protected ItemHelpCenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBtn = titleBtn;
  }

  @NonNull
  public static ItemHelpCenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpCenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpCenterTitleBinding>inflateInternal(inflater, R.layout.item_help_center_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpCenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the returned root carries no layout parameters.
    return ViewDataBinding.<ItemHelpCenterTitleBinding>inflateInternal(inflater, R.layout.item_help_center_title, null, false, component);
  }

  public static ItemHelpCenterTitleBinding bind(@NonNull View view) {
    // view must be the root inflated from item_help_center_title, since the layout id selects the
    // binding built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpCenterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHelpCenterTitleBinding)bind(component, view, R.layout.item_help_center_title);
  }
}
