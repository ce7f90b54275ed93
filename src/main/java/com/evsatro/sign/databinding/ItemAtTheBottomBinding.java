/*
 * Declares the binding type for the item_at_the_bottom layout and exposes its one TextView as
 * tvName. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The shorter overloads only fill in DataBindingUtil's
 * default component and forward to the longer ones.
 */
package com.evsatro.sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.sign.R;

public abstract class ItemAtTheBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The concrete binding calls this once it has found the TextView. The reference is final, so it
   * cannot be swapped after construction.
   */
  protected ItemAtTheBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAtTheBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAtTheBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemAtTheBottomBinding>inflateInternal(inflater, R.layout.item_at_the_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAtTheBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAtTheBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without layout params
    // taken from a parent.
    return ViewDataBinding.<ItemAtTheBottomBinding>inflateInternal(inflater, R.layout.item_at_the_bottom, null, false, component);
  }

  public static ItemAtTheBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAtTheBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds because the layout id is fixed to
    // item_at_the_bottom.
    return (ItemAtTheBottomBinding)bind(component, view, R.layout.item_at_the_bottom);
  }
}
