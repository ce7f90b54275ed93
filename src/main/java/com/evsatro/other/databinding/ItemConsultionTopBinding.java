/*
 * Declares the data-binding contract for the top item layout: one root LinearLayout plus a
 * bindable view-model variable. The concrete subclass receives the view model through setViewModel
 * and pushes its values into the views. The static inflate and bind overloads all delegate to
 * ViewDataBinding helpers keyed by the same layout resource. The non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.consultationResponse.MyConsultionTopItemViewModel;

public abstract class ItemConsultionTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRela;

  /**
   * getViewModel reads this field and the subclass's setViewModel writes it. It stays null until a
   * view model is set.
   */
  @Bindable
  protected MyConsultionTopItemViewModel mViewModel;

  protected ItemConsultionTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRela = itemRela;
  }

  public abstract void setViewModel(@Nullable MyConsultionTopItemViewModel viewModel);

  @Nullable
  public MyConsultionTopItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemConsultionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the application-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsultionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance for its root view. The
    // explicit type argument fixes the return type.
    return ViewDataBinding.<ItemConsultionTopBinding>inflateInternal(inflater, R.layout.item_consultion_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsultionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsultionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates without a parent and never attaches.
    return ViewDataBinding.<ItemConsultionTopBinding>inflateInternal(inflater, R.layout.item_consultion_top, null, false, component);
  }

  public static ItemConsultionTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsultionTopBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves the binding for an already inflated view of this layout, and the result is
    // narrowed to this type.
    return (ItemConsultionTopBinding)bind(component, view, R.layout.item_consultion_top);
  }
}
