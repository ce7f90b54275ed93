/*
 * Declares the typed binding for the activity_mod_password layout. Its public fields expose the
 * SMS-code button, the title bar and the hint text, and mViewModel holds the bound
 * ModPasswordViewModel. The static inflate and bind methods create an instance for that layout or
 * attach one to it, and the concrete subclass implements setViewModel and keeps the views and the
 * model in step.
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

public abstract class ActivityModPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView modPasswordSmscodeBtn;

  @NonNull
  public final com.evsatro.res.bar.TitleBar modePasswordBar;

  @NonNull
  public final android.widget.TextView tvHint;

  @Bindable
  protected com.evsatro.user.ui.activity.password.ModPasswordViewModel mViewModel;

  /**
   * The subclass locates the views and passes them in; _localFieldCount sets how many observable
   * slots ViewDataBinding tracks for this binding.
   */
  protected ActivityModPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView modPasswordSmscodeBtn, com.evsatro.res.bar.TitleBar modePasswordBar, android.widget.TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modPasswordSmscodeBtn = modPasswordSmscodeBtn;
    this.modePasswordBar = modePasswordBar;
    this.tvHint = tvHint;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.password.ModPasswordViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.password.ModPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the app-wide default component, and the layout id lets the library build the class
    // registered for activity_mod_password.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityModPasswordBinding>inflateInternal(inflater, R.layout.activity_mod_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityModPasswordBinding>inflateInternal(inflater, R.layout.activity_mod_password, null, false, component);
  }

  public static ActivityModPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_mod_password layout.
    return (ActivityModPasswordBinding)bind(component, view, R.layout.activity_mod_password);
  }
}
