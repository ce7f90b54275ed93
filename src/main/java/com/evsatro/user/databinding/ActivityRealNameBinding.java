/*
 * Holds typed references to the real-name form: a commit text view, two edit texts for the user's
 * name and number id, and a title bar, plus a bindable RealNameViewModel slot. The static inflate
 * overloads build R.layout.activity_real_name, while bind attaches to a view already inflated from
 * it; each returns the concrete subclass through ViewDataBinding. Callers set the model through
 * the abstract setViewModel and reach the views directly through the fields.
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

public abstract class ActivityRealNameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCommit;

  @NonNull
  public final android.widget.EditText etUserName;

  @NonNull
  public final android.widget.EditText etUserNumberId;

  @NonNull
  public final com.evsatro.res.bar.TitleBar realNameBar;

  @Bindable
  protected com.evsatro.user.ui.activity.auth.realname.RealNameViewModel mViewModel;

  /**
   * The argument order must match the subclass's call: commit view, name field, number field, then
   * bar.
   */
  protected ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCommit, android.widget.EditText etUserName, android.widget.EditText etUserNumberId, com.evsatro.res.bar.TitleBar realNameBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etUserName = etUserName;
    this.etUserNumberId = etUserNumberId;
    this.realNameBar = realNameBar;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.auth.realname.RealNameViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.auth.realname.RealNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's shared one; the overload that takes an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, null, false, component);
  }

  public static ActivityRealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_real_name.
    return (ActivityRealNameBinding)bind(component, view, R.layout.activity_real_name);
  }
}
