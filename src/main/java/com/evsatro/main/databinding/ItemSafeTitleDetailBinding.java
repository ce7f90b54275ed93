/*
 * Typed handle for the item_safe_title_detail layout: it declares no view fields, only a bindable
 * SafeCenterTitleDetailItemViewModel and static factories. Each inflate and bind overload
 * delegates to ViewDataBinding with R.layout.item_safe_title_detail and casts the result, so the
 * object returned is the concrete subclass mapped to that layout, ItemSafeTitleDetailBindingImpl
 * among those shown.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleDetailItemViewModel;

/**
 * Data binding for R.layout.item_safe_title_detail: a numbered document of the safe centre, opened on a click.
 */
public abstract class ItemSafeTitleDetailBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected SafeCenterTitleDetailItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots; the Impl passes 2.
   */
  protected ItemSafeTitleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In ItemSafeTitleDetailBindingImpl this also raises a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SafeCenterTitleDetailItemViewModel viewModel);

  @Nullable
  public SafeCenterTitleDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSafeTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSafeTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ItemSafeTitleDetailBinding>inflateInternal(inflater, R.layout.item_safe_title_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSafeTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSafeTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemSafeTitleDetailBinding>inflateInternal(inflater, R.layout.item_safe_title_detail, null, false, component);
  }

  public static ItemSafeTitleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSafeTitleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from item_safe_title_detail, or the cast fails.
    return (ItemSafeTitleDetailBinding)bind(component, view, R.layout.item_safe_title_detail);
  }
}
