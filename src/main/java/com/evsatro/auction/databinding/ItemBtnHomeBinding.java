/*
 * Exposes the icon image and the name text of the item_btn_home layout, and gives static factories
 * for its binding. The inflate overloads differ only in whether the result goes under a parent,
 * and the shorter overloads add DataBindingUtil's default component before delegating. The bind
 * overloads wrap a view already inflated from item_btn_home.
 */
package com.evsatro.auction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.auction.R;

public abstract class ItemBtnHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the two views found by the subclass; the field count is forwarded to ViewDataBinding.
   */
  protected ItemBtnHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemBtnHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtnHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_btn_home under root as chosen by attachToRoot, and returns the binding made
    // for it.
    return ViewDataBinding.<ItemBtnHomeBinding>inflateInternal(inflater, R.layout.item_btn_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBtnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBtnHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root itself.
    return ViewDataBinding.<ItemBtnHomeBinding>inflateInternal(inflater, R.layout.item_btn_home, null, false, component);
  }

  public static ItemBtnHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBtnHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the item_btn_home layout id, and the cast assumes that
    // layout.
    return (ItemBtnHomeBinding)bind(component, view, R.layout.item_btn_home);
  }
}
