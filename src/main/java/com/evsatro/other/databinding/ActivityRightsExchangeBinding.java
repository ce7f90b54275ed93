/*
 * Declares the typed handle for the rights-exchange layout: public references to the key input,
 * confirm button, background image and title bar, plus a bindable view-model slot. The static
 * inflate and bind helpers all resolve to the activity_rights_exchange layout through
 * ViewDataBinding, defaulting to the app-wide binding component. The concrete subclass supplies
 * setViewModel and the logic that moves data between the model and the views.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.cdkey.RightsExchangeViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityRightsExchangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText cdkeyInput;

  @NonNull
  public final TextView confirmExchangeBtn;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TitleBar rightsExchangeBar;

  /**
   * Kept here so getViewModel works for any subclass. The concrete setter decides whether
   * assigning a model schedules a rebind.
   */
  @Bindable
  protected RightsExchangeViewModel mViewModel;

  /**
   * The subclass has already located and cast these views. _localFieldCount tells the base class
   * how many observable fields it may register.
   */
  protected ActivityRightsExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cdkeyInput, TextView confirmExchangeBtn, ImageView ivBg,
      TitleBar rightsExchangeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdkeyInput = cdkeyInput;
    this.confirmExchangeBtn = confirmExchangeBtn;
    this.ivBg = ivBg;
    this.rightsExchangeBar = rightsExchangeBar;
  }

  /**
   * Implementations store the model and decide which views it refreshes. The annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable RightsExchangeViewModel viewModel);

  @Nullable
  public RightsExchangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRightsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot true the inflated views
    // are added under root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRightsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRightsExchangeBinding>inflateInternal(inflater, R.layout.activity_rights_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRightsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRightsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRightsExchangeBinding>inflateInternal(inflater, R.layout.activity_rights_exchange, null, false, component);
  }

  @NonNull
  public static ActivityRightsExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRightsExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The view must come from activity_rights_exchange for
    // the cast to hold.
    return (ActivityRightsExchangeBinding)bind(component, view, R.layout.activity_rights_exchange);
  }
}
