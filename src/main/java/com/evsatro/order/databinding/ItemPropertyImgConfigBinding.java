/*
 * Gives access to the single ImageView of the item_property_img_config layout and creates the
 * binding by inflating that layout or by looking it up from a view. Overloads without a component
 * fetch DataBindingUtil's default component and delegate to deprecated overloads. Those overloads
 * call ViewDataBinding's inflateInternal or bind with the layout id. A subclass passes the found
 * ImageView to the protected constructor.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.order.R;

/**
 * Views of the layout item_property_img_config, looked up by id. It declares no bindable variables.
 */
public abstract class ItemPropertyImgConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * Hands the local field count to ViewDataBinding and keeps the ImageView in img.
   */
  protected ItemPropertyImgConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemPropertyImgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. False uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropertyImgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyImgConfigBinding>inflateInternal(inflater, R.layout.item_property_img_config, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPropertyImgConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the default-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropertyImgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root view.
    return ViewDataBinding.<ItemPropertyImgConfigBinding>inflateInternal(inflater, R.layout.item_property_img_config, null, false, component);
  }

  public static ItemPropertyImgConfigBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropertyImgConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_property_img_config inflation.
    return (ItemPropertyImgConfigBinding)bind(component, view, R.layout.item_property_img_config);
  }
}
