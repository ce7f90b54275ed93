/*
 * Typed handle on the item_screening_title layout, exposing its tvTitle TextView. The inflate
 * overloads without a component pass the default DataBindingComponent to the overloads that take
 * one. Those call inflateInternal with this layout id. bind wraps a view already inflated from the
 * layout. ItemScreeningTitleBindingImpl finds the view and supplies the rebinding logic.
 */
package com.evsatro.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.R;

public abstract class ItemScreeningTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemScreeningTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the view the subclass found for tv_title.
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemScreeningTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreeningTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemScreeningTitleBinding>inflateInternal(inflater, R.layout.item_screening_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreeningTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreeningTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the XML layout params on the root view have nothing to apply to
    // until the caller adds it somewhere.
    return ViewDataBinding.<ItemScreeningTitleBinding>inflateInternal(inflater, R.layout.item_screening_title, null, false, component);
  }

  public static ItemScreeningTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreeningTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id, so view must be the root of
    // item_screening_title.
    return (ItemScreeningTitleBinding)bind(component, view, R.layout.item_screening_title);
  }
}
