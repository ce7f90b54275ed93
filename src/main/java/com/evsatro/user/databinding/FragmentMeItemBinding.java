/*
 * Abstract base for the fragment_me_item layout. It exposes the icon ImageView, the clickable
 * itemLinear row and the name TextView, holds the item view model, and offers static factories.
 * Each inflate or bind overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its matching overload, which asks ViewDataBinding for a
 * binding of R.layout.fragment_me_item. The concrete subclass supplies setViewModel and the rebind
 * logic.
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

public abstract class FragmentMeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconUrl;

  @NonNull
  public final android.widget.LinearLayout itemLinear;

  @NonNull
  public final android.widget.TextView name;

  @Bindable
  protected com.evsatro.user.ui.fragment.MeFragmentItemViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount is how many observable
   * fields that subclass will watch.
   */
  protected FragmentMeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconUrl, android.widget.LinearLayout itemLinear, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconUrl = iconUrl;
    this.itemLinear = itemLinear;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.fragment.MeFragmentItemViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.fragment.MeFragmentItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentMeItemBinding>inflateInternal(inflater, R.layout.fragment_me_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentMeItemBinding>inflateInternal(inflater, R.layout.fragment_me_item, null, false, component);
  }

  public static FragmentMeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes the view came from
    // fragment_me_item.
    return (FragmentMeItemBinding)bind(component, view, R.layout.fragment_me_item);
  }
}
