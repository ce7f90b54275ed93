/*
 * Declares the typed handle for the permission-rule layout: public final fields for the title bar
 * and the content text, a bindable view-model slot, and static factories. inflate builds the view
 * tree from R.layout.activity_permission_rule, and bind attaches to a tree that already exists;
 * both delegate to ViewDataBinding, which returns the concrete subclass that fills the fields. The
 * view model is written only through the abstract setViewModel, so a subclass can mark the binding
 * dirty before getViewModel reads the value back.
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

public abstract class ActivityPermissionRuleBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar permissionRuleBar;

  @NonNull
  public final android.widget.TextView permissionRuleContent;

  @Bindable
  protected com.evsatro.core.base.BaseViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots to reserve.
   */
  protected ActivityPermissionRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar permissionRuleBar, android.widget.TextView permissionRuleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionRuleBar = permissionRuleBar;
    this.permissionRuleContent = permissionRuleContent;
  }

  public abstract void setViewModel(@Nullable com.evsatro.core.base.BaseViewModel viewModel);

  @Nullable
  public com.evsatro.core.base.BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPermissionRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityPermissionRuleBinding>inflateInternal(inflater, R.layout.activity_permission_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout parameters declared on the XML root are not applied.
    return ViewDataBinding.<ActivityPermissionRuleBinding>inflateInternal(inflater, R.layout.activity_permission_rule, null, false, component);
  }

  public static ActivityPermissionRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from activity_permission_rule for the returned binding to
    // match its fields.
    return (ActivityPermissionRuleBinding)bind(component, view, R.layout.activity_permission_rule);
  }
}
