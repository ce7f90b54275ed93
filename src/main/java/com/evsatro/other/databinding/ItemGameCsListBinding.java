/*
 * Base binding for the item_game_cs_list layout; it exposes no view fields and carries one
 * bindable value, a GuarranTeeGameCsListItemViewModel. Subclasses implement setViewModel, and
 * getViewModel returns whatever was last stored in mViewModel, or null before any set. The inflate
 * and bind overloads create or wrap the layout's views. Forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.cs.GuarranTeeGameCsListItemViewModel;

public abstract class ItemGameCsListBinding extends ViewDataBinding {
  @Bindable
  protected GuarranTeeGameCsListItemViewModel mViewModel;

  /**
   * Takes no view arguments; this binding holds no view references of its own.
   */
  protected ItemGameCsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GuarranTeeGameCsListItemViewModel viewModel);

  @Nullable
  public GuarranTeeGameCsListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_game_cs_list under root, attaching the tree only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemGameCsListBinding>inflateInternal(inflater, R.layout.item_game_cs_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCsListBinding>inflateInternal(inflater, R.layout.item_game_cs_list, null, false, component);
  }

  public static ItemGameCsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding DataBindingUtil builds for view.
    return (ItemGameCsListBinding)bind(component, view, R.layout.item_game_cs_list);
  }
}
