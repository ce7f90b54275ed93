/*
 * Declares the binding type for the item_hone_name layout, with two view fields: llContent and
 * tvGameName. A subclass such as ItemHoneNameBindingImpl supplies the binding logic. Every inflate
 * and bind overload passes the layout ID to ViewDataBinding's inflateInternal or bind, and the
 * overloads that take no component use DataBindingUtil's default component.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;

public abstract class ItemHoneNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvGameName;

  /**
   * Subclasses call this with views already located; _localFieldCount is the number of observable
   * fields the subclass will track.
   */
  protected ItemHoneNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llContent, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvGameName = tvGameName;
  }

  @NonNull
  public static ItemHoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the component is passed through
    // to the binding.
    return ViewDataBinding.<ItemHoneNameBinding>inflateInternal(inflater, R.layout.item_hone_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHoneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHoneNameBinding>inflateInternal(inflater, R.layout.item_hone_name, null, false, component);
  }

  public static ItemHoneNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHoneNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast back to this type, so view should be the root of an item_hone_name
    // layout.
    return (ItemHoneNameBinding)bind(component, view, R.layout.item_hone_name);
  }
}
