/*
 * Holds the six views of the item_property_config layout: two line Views, a copy ImageView, title
 * and value TextViews, and a top LinearLayout. Static factories create the binding by inflating
 * the layout or by finding it on an existing view. Each overload without a component fetches
 * DataBindingUtil's default component and delegates to the deprecated overload. That overload
 * calls ViewDataBinding with R.layout.item_property_config. The concrete subclass passes the
 * mapped views into the protected constructor, which keeps them in final fields.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.order.R;

/**
 * Views of the layout item_property_config, looked up by id. It declares no bindable variables.
 */
public abstract class ItemPropertyConfigBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final TextView itemConfigTitle;

  @NonNull
  public final TextView itemConfigValue;

  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * The six views arrive in field order. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  protected ItemPropertyConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine,
      ImageView copyImg,
      TextView itemConfigTitle,
      TextView itemConfigValue,
      View leftLine,
      LinearLayout linearTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.copyImg = copyImg;
    this.itemConfigTitle = itemConfigTitle;
    this.itemConfigValue = itemConfigValue;
    this.leftLine = leftLine;
    this.linearTop = linearTop;
  }

  @NonNull
  public static ItemPropertyConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropertyConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyConfigBinding>inflateInternal(inflater, R.layout.item_property_config, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPropertyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view through the default-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropertyConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent. The caller must attach the returned root and supply layout
    // parameters.
    return ViewDataBinding.<ItemPropertyConfigBinding>inflateInternal(inflater, R.layout.item_property_config, null, false, component);
  }

  public static ItemPropertyConfigBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropertyConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from item_property_config.
    return (ItemPropertyConfigBinding)bind(component, view, R.layout.item_property_config);
  }
}
