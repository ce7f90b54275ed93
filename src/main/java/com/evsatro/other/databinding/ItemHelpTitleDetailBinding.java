/*
 * Declares the binding type for the item_help_title_detail layout, with one
 * HelpCenterTitleDetailItemViewModel as its bindable variable. The static inflate methods build a
 * new view tree from that layout, and bind wraps a tree that already exists; both pass this
 * layout's resource id to ViewDataBinding. Callers hand the binding a view model through
 * setViewModel, whose body lives in a subclass, and read it back through getViewModel.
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
import com.evsatro.other.ui.activity.helpCenter.HelpCenterTitleDetailItemViewModel;

public abstract class ItemHelpTitleDetailBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected HelpCenterTitleDetailItemViewModel mViewModel;

  protected ItemHelpTitleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HelpCenterTitleDetailItemViewModel viewModel);

  @Nullable
  public HelpCenterTitleDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHelpTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this behaves like the deprecated
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpTitleDetailBinding>inflateInternal(inflater, R.layout.item_help_title_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHelpTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHelpTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root is not added to any view group
    // and the caller must place it.
    return ViewDataBinding.<ItemHelpTitleDetailBinding>inflateInternal(inflater, R.layout.item_help_title_detail, null, false, component);
  }

  public static ItemHelpTitleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpTitleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed along; the view is expected to be the root of an
    // item_help_title_detail tree.
    return (ItemHelpTitleDetailBinding)bind(component, view, R.layout.item_help_title_detail);
  }
}
