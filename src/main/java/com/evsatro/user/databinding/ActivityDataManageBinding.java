/*
 * Declares the typed binding for the activity_data_manage layout. Its public fields expose the
 * title bar and the user-id row, and mViewModel holds the bound DataManageViewModel. The static
 * inflate and bind methods create an instance for that layout, or attach one to it, through the
 * data binding library, while the concrete subclass supplies setViewModel and the rebinding logic.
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

public abstract class ActivityDataManageBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar dataManageBar;

  @NonNull
  public final android.widget.LinearLayout layUserId;

  @Bindable
  protected com.evsatro.user.ui.activity.dataManage.DataManageViewModel mViewModel;

  /**
   * The subclass locates the views and passes them in; _localFieldCount is the number of
   * observable slots the subclass will register, which ViewDataBinding uses to size its listener
   * table.
   */
  protected ActivityDataManageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar dataManageBar, android.widget.LinearLayout layUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataManageBar = dataManageBar;
    this.layUserId = layUserId;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.dataManage.DataManageViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.dataManage.DataManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDataManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the app-wide default component, and the layout id lets the library build the class
    // registered for activity_data_manage.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityDataManageBinding>inflateInternal(inflater, R.layout.activity_data_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityDataManageBinding>inflateInternal(inflater, R.layout.activity_data_manage, null, false, component);
  }

  public static ActivityDataManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_data_manage layout.
    return (ActivityDataManageBinding)bind(component, view, R.layout.activity_data_manage);
  }
}
