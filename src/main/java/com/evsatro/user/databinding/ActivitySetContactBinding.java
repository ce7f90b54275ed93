/*
 * Declares the contact-settings binding: the title bar as a public final field, a bindable
 * SetContactViewModel slot, and factories that inflate R.layout.activity_set_contact or attach to
 * an existing tree. The subclass keeps the layout's other views private. It also fills the field
 * and implements setViewModel so that a new model marks the bindings dirty.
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

public abstract class ActivitySetContactBinding extends ViewDataBinding {
  @NonNull
  public final com.evsatro.res.bar.TitleBar linkInfoBar;

  @Bindable
  protected com.evsatro.user.ui.activity.contactSetting.SetContactViewModel mViewModel;

  /**
   * The bar arrives already located; this class never searches the view tree itself.
   */
  protected ActivitySetContactBinding(Object _bindingComponent, View _root, int _localFieldCount, com.evsatro.res.bar.TitleBar linkInfoBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkInfoBar = linkInfoBar;
  }

  public abstract void setViewModel(@Nullable com.evsatro.user.ui.activity.contactSetting.SetContactViewModel viewModel);

  @Nullable
  public com.evsatro.user.ui.activity.contactSetting.SetContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetContactBinding>inflateInternal(inflater, R.layout.activity_set_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add the root view to a parent.
    return ViewDataBinding.<ActivitySetContactBinding>inflateInternal(inflater, R.layout.activity_set_contact, null, false, component);
  }

  public static ActivitySetContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetContactBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_set_contact tree for the cast to match.
    return (ActivitySetContactBinding)bind(component, view, R.layout.activity_set_contact);
  }
}
