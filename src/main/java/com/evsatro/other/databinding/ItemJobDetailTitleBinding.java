/*
 * Abstract binding for the job detail title layout, exposing titleText and holding an
 * InviteJobDetailItemViewModel whose setter a subclass supplies. Every static inflate and bind
 * overload ends in a variant that takes the component as Object and hands
 * R.layout.item_job_detail_title to ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.invitejob.InviteJobDetailItemViewModel;

public abstract class ItemJobDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass's
   * executeBindings; it is null until set.
   */
  @Bindable
  protected InviteJobDetailItemViewModel mViewModel;

  protected ItemJobDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    // _localFieldCount sizes the table of observed-field slots; the concrete class passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable InviteJobDetailItemViewModel viewModel);

  @Nullable
  public InviteJobDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemJobDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemJobDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type registered for it; when
    // attachToRoot is true the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_job_detail_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemJobDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view stays detached, and no parent layout params are applied to its root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_job_detail_title, null, false, component);
  }

  @NonNull
  public static ItemJobDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemJobDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that is already inflated; the view has to come from this same
    // layout for the cast to hold.
    return (ItemJobDetailTitleBinding)bind(component, view, R.layout.item_job_detail_title);
  }
}
