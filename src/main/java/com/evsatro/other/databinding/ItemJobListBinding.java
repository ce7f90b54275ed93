/*
 * Abstract binding for the job list item layout, holding five text views, the LinearLayout named
 * linear and an InviteJobListItemViewModel whose setter a subclass supplies. The static inflate
 * overloads and bind all route to variants that take the component as Object and pass
 * R.layout.item_job_list to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.invitejob.InviteJobListItemViewModel;

public abstract class ItemJobListBinding extends ViewDataBinding {
  @NonNull
  public final TextView jobAddress;

  @NonNull
  public final TextView jobEducation;

  @NonNull
  public final TextView jobExpRange;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView jobSalaryRange;

  @NonNull
  public final LinearLayout linear;

  /**
   * Only the subclass's setViewModel writes this; getViewModel returns it, or null before any set.
   */
  @Bindable
  protected InviteJobListItemViewModel mViewModel;

  /**
   * The subclass supplies the views in exactly this parameter order, taking each from its slot in
   * the mapped bindings array.
   */
  protected ItemJobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView jobAddress, TextView jobEducation, TextView jobExpRange, TextView jobName,
      TextView jobSalaryRange, LinearLayout linear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobAddress = jobAddress;
    this.jobEducation = jobEducation;
    this.jobExpRange = jobExpRange;
    this.jobName = jobName;
    this.jobSalaryRange = jobSalaryRange;
    this.linear = linear;
  }

  public abstract void setViewModel(@Nullable InviteJobListItemViewModel viewModel);

  @Nullable
  public InviteJobListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_job_list and builds the binding registered for it, adding the
    // view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_job_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it stays detached and gets no parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_job_list, null, false, component);
  }

  @NonNull
  public static ItemJobListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemJobListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from item_job_list for the cast to succeed.
    return (ItemJobListBinding)bind(component, view, R.layout.item_job_list);
  }
}
