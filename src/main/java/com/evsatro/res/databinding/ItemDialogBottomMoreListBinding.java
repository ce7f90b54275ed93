/*
 * Abstract base of the binding for one row of a bottom list dialog. It holds the row's id-tagged
 * TextView and static factories for creating the binding. The inflate overloads load
 * item_dialog_bottom_more_list through ViewDataBinding, falling back to the default component. The
 * bind overloads attach to an inflated row view. Both routes hand back the binding data binding
 * builds for this layout.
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

public abstract class ItemDialogBottomMoreListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected ItemDialogBottomMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemDialogBottomMoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; false uses root only for the row's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogBottomMoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogBottomMoreListBinding>inflateInternal(inflater, R.layout.item_dialog_bottom_more_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogBottomMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogBottomMoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated with no parent, so its XML layout params stay unresolved until the
    // caller adds it to a container.
    return ViewDataBinding.<ItemDialogBottomMoreListBinding>inflateInternal(inflater, R.layout.item_dialog_bottom_more_list, null, false, component);
  }

  public static ItemDialogBottomMoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogBottomMoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of item_dialog_bottom_more_list, since the layout id picks which
    // binding is looked up.
    return (ItemDialogBottomMoreListBinding)bind(component, view, R.layout.item_dialog_bottom_more_list);
  }
}
