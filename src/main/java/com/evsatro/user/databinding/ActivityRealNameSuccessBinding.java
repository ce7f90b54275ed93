/*
 * Holds typed references to the four views of the activity_real_name_success layout: two text
 * views for name and id, a back text view and a TitleBar. The inflate overloads create the layout,
 * and the bind overloads wrap an existing view. Each one resolves through ViewDataBinding with
 * R.layout.activity_real_name_success, and a subclass supplies the views through the protected
 * constructor.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.res.bar.TitleBar;
import com.evsatro.user.R;

public abstract class ActivityRealNameSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView realNameSuccessBack;

  @NonNull
  public final TitleBar realNameSuccessBar;

  @NonNull
  public final TextView realNameSuccessId;

  @NonNull
  public final TextView realNameSuccessName;

  /**
   * _localFieldCount goes to ViewDataBinding; the four views are stored unchanged in the final
   * fields.
   */
  protected ActivityRealNameSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView realNameSuccessBack, TitleBar realNameSuccessBar,
      TextView realNameSuccessId, TextView realNameSuccessName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realNameSuccessBack = realNameSuccessBack;
    this.realNameSuccessBar = realNameSuccessBar;
    this.realNameSuccessId = realNameSuccessId;
    this.realNameSuccessName = realNameSuccessName;
  }

  /**
   * Uses the default DataBindingUtil component and adds the layout to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameSuccessBinding>inflateInternal(inflater, R.layout.activity_real_name_success, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, leaving placement of the returned root view
   * to the caller.
   */
  @NonNull
  public static ActivityRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameSuccessBinding>inflateInternal(inflater, R.layout.activity_real_name_success, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_real_name_success.
   */
  public static ActivityRealNameSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRealNameSuccessBinding)bind(component, view, R.layout.activity_real_name_success);
  }
}
