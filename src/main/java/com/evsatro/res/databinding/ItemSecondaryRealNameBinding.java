/*
 * Typed handle on the item_secondary_real_name layout with four views: ivAddIcon, ivDelete, ivImg
 * and tvExample. The inflate overloads lacking a component pass the default one on. Those taking a
 * component call inflateInternal with this layout id, attaching to root only when attachToRoot is
 * true. bind wraps a root already inflated from the layout. ItemSecondaryRealNameBindingImpl finds
 * the four views and hands them to the constructor.
 */
package com.evsatro.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;

public abstract class ItemSecondaryRealNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvExample;

  /**
   * Argument order matches the subclass's slots 1 to 4: add icon, delete, image, example text.
   */
  protected ItemSecondaryRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddIcon, ImageView ivDelete, ImageView ivImg, TextView tvExample) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once and never changes for this binding.
    this.ivAddIcon = ivAddIcon;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.tvExample = tvExample;
  }

  @NonNull
  public static ItemSecondaryRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecondaryRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses root only for layout params; true also adds the tree to it.
    return ViewDataBinding.<ItemSecondaryRealNameBinding>inflateInternal(inflater, R.layout.item_secondary_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSecondaryRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecondaryRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<ItemSecondaryRealNameBinding>inflateInternal(inflater, R.layout.item_secondary_real_name, null, false, component);
  }

  public static ItemSecondaryRealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSecondaryRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns, so view must be the root of
    // item_secondary_real_name.
    return (ItemSecondaryRealNameBinding)bind(component, view, R.layout.item_secondary_real_name);
  }
}
