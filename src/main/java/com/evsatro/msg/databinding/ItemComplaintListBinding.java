/*
 * Declares the data-binding type for the item_complaint_list layout. It holds the bound
 * ComplaintListItemViewModel and offers inflate and bind entry points, while a subclass supplies
 * setViewModel and the code that writes view-model values into the views. Every inflate overload
 * ends in inflateInternal with this layout, and every bind ends in the base class bind. The forms
 * without a component fill in DataBindingUtil's default component.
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

import com.evsatro.msg.R;
import com.evsatro.msg.ui.activity.complaint.ComplaintListItemViewModel;

public abstract class ItemComplaintListBinding extends ViewDataBinding {
  @Bindable
  protected ComplaintListItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register listeners on.
   */
  protected ItemComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ComplaintListItemViewModel viewModel);

  @Nullable
  public ComplaintListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComplaintListBinding>inflateInternal(inflater, R.layout.item_complaint_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must place the root itself.
    return ViewDataBinding.<ItemComplaintListBinding>inflateInternal(inflater, R.layout.item_complaint_list, null, false, component);
  }

  @NonNull
  public static ItemComplaintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplaintListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the item_complaint_list layout id and narrows it to this type.
    return (ItemComplaintListBinding)bind(component, view, R.layout.item_complaint_list);
  }
}
