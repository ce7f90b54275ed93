/*
 * Abstract binding for R.layout.item_popu_gamne that exposes ivGame and tvName as public final
 * fields, while the root stays in the subclass. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass the layout
 * id to ViewDataBinding to inflate or bind.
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

public abstract class ItemPopuGamneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView tvName;

  /**
   * ivGame and tvName are the mapped children; the root is not a parameter here.
   */
  protected ItemPopuGamneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGame, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame = ivGame;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPopuGamneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopuGamneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemPopuGamneBinding>inflateInternal(inflater, R.layout.item_popu_gamne, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopuGamneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopuGamneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPopuGamneBinding>inflateInternal(inflater, R.layout.item_popu_gamne, null, false, component);
  }

  public static ItemPopuGamneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopuGamneBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose tree came from item_popu_gamne, as the cast assumes.
    return (ItemPopuGamneBinding)bind(component, view, R.layout.item_popu_gamne);
  }
}
