/*
 * Declares the binding type for the item_identity layout, exposing its RelativeLayout and TextView
 * as public final fields, with no bindable variables. The static inflate methods create a new tree
 * from R.layout.item_identity and bind wraps an existing one, both through ViewDataBinding, while
 * the subclass supplies the two views to the constructor.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class ItemIdentityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemRelaIdentity;

  @NonNull
  public final TextView itemTvIdentity;

  /**
   * Stores the views handed in by the subclass; the fields are final, so they keep pointing at the
   * same views for the binding's whole life.
   */
  protected ItemIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemRelaIdentity,
      TextView itemTvIdentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRelaIdentity = itemRelaIdentity;
    this.itemTvIdentity = itemTvIdentity;
  }

  @NonNull
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIdentityBinding>inflateInternal(inflater, R.layout.item_identity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the root with no parent and without attaching it, leaving placement to the caller.
    return ViewDataBinding.<ItemIdentityBinding>inflateInternal(inflater, R.layout.item_identity, null, false, component);
  }

  public static ItemIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type on the strength of the item_identity layout id passed with the view.
    return (ItemIdentityBinding)bind(component, view, R.layout.item_identity);
  }
}
