/*
 * Abstract base for the item_contact_list layout. It publishes no view fields, only the
 * ContactListItemViewModel, and supplies inflate and bind factories. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which ask
 * ViewDataBinding to inflate or bind R.layout.item_contact_list. The subclass implements
 * setViewModel and the view updates.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.R;

public abstract class ItemContactListBinding extends ViewDataBinding {
  @Bindable
  protected com.evsatro.user.ui.activity.auth.compensation.ContactListItemViewModel mViewModel;

  /**
   * No views are passed up, so the subclass keeps its views private.
   */
  protected ItemContactListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.compensation.ContactListItemViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.auth.compensation.ContactListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemContactListBinding>inflateInternal(inflater, R.layout.item_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the inflated row comes back detached.
    return ViewDataBinding.<ItemContactListBinding>inflateInternal(inflater, R.layout.item_contact_list, null, false, component);
  }

  public static ItemContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_contact_list layout.
    return (ItemContactListBinding)bind(component, view, R.layout.item_contact_list);
  }
}
