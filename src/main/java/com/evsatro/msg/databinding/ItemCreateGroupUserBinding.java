/*
 * Exposes the item_create_group_user layout as a data-binding object: it holds the layout's
 * ShapeableImageView and the bindable CreateGroupItemViewModel, and offers static factories that
 * either inflate the layout or wrap an already inflated view. Each overload without a component
 * argument forwards DataBindingUtil's default component to the matching deprecated overload. That
 * overload passes this layout's resource id to ViewDataBinding, which builds the concrete binding.
 * The view model is only stored here; subclasses supply setViewModel and do all view updates.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.create.CreateGroupItemViewModel;

public abstract class ItemCreateGroupUserBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemCreateGroupUserImg;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected CreateGroupItemViewModel mViewModel;

  protected ItemCreateGroupUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemCreateGroupUserImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCreateGroupUserImg = itemCreateGroupUserImg;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CreateGroupItemViewModel viewModel);

  @Nullable
  public CreateGroupItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCreateGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed on even when attachToRoot is false, so the layout's root view gets layout
    // params suited to that parent.
    return ViewDataBinding.<ItemCreateGroupUserBinding>inflateInternal(inflater, R.layout.item_create_group_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view starts detached, and its root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ItemCreateGroupUserBinding>inflateInternal(inflater, R.layout.item_create_group_user, null, false, component);
  }

  @NonNull
  public static ItemCreateGroupUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateGroupUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_create_group_user.
    return (ItemCreateGroupUserBinding)bind(component, view, R.layout.item_create_group_user);
  }
}
