/*
 * Typed handle for the item_safe_title layout, exposing its titleBtn text view and a bindable
 * SafeCenterTitleItemViewModel. The constructor stores the view handed in by the concrete
 * subclass, and every inflate and bind overload resolves through ViewDataBinding with
 * R.layout.item_safe_title before casting the result to this type.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.safeCenter.SafeCenterTitleItemViewModel;

/**
 * Data binding for R.layout.item_safe_title: a catalogue tab of the safe centre.
 */
public abstract class ItemSafeTitleBinding extends ViewDataBinding {
  /**
   * The tab's text view; the subclass passes bindings[1], mapped by the titleBtn id.
   */
  @NonNull
  public final TextView titleBtn;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected SafeCenterTitleItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots; the Impl passes 0.
   */
  protected ItemSafeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBtn = titleBtn;
  }

  /**
   * In ItemSafeTitleBindingImpl this only stores the model, so setting it changes no view.
   */
  public abstract void setViewModel(@Nullable SafeCenterTitleItemViewModel viewModel);

  @Nullable
  public SafeCenterTitleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSafeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSafeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tab to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ItemSafeTitleBinding>inflateInternal(inflater, R.layout.item_safe_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSafeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSafeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemSafeTitleBinding>inflateInternal(inflater, R.layout.item_safe_title, null, false, component);
  }

  public static ItemSafeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSafeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from item_safe_title, or the cast fails.
    return (ItemSafeTitleBinding)bind(component, view, R.layout.item_safe_title);
  }
}
