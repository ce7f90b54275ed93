/*
 * Exposes two views of the item_help_center_bar_title layout, a plain View named line and the
 * titleText TextView, as final fields set in the constructor. The inflate overloads create the
 * tree from the layout, and the bind overloads wrap an existing root. Overloads lacking a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class ItemHelpCenterBarTitleBinding extends ViewDataBinding {
  /**
   * line is typed as View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView titleText;

  /**
   * line comes before titleText, so the subclass must pass them in this order.
   */
  protected ItemHelpCenterBarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemHelpCenterBarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpCenterBarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpCenterBarTitleBinding>inflateInternal(inflater, R.layout.item_help_center_bar_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpCenterBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpCenterBarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the returned root has no layout parameters until it is
    // added to a ViewGroup.
    return ViewDataBinding.<ItemHelpCenterBarTitleBinding>inflateInternal(inflater, R.layout.item_help_center_bar_title, null, false, component);
  }

  public static ItemHelpCenterBarTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpCenterBarTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHelpCenterBarTitleBinding)bind(component, view, R.layout.item_help_center_bar_title);
  }
}
