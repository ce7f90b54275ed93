/*
 * Gives typed access to the views of the activity_feedback_result layout, exposing its title bar
 * as a field and offering static inflate and bind entry points. The inflate overloads that take no
 * component pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads inflate the layout through ViewDataBinding.inflateInternal. bind wraps a view that was
 * already inflated from that layout, and each entry point returns the concrete subclass the
 * binding framework creates for this layout.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityFeedbackResultBinding extends ViewDataBinding {
  /**
   * The title bar is found by its id during binding, assigned once in the constructor and never
   * null afterwards.
   */
  @NonNull
  public final TitleBar feedbackResultBar;

  protected ActivityFeedbackResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar feedbackResultBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackResultBar = feedbackResultBar;
  }

  @NonNull
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers that pass no component use
    // whatever default is currently installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackResultBinding>inflateInternal(inflater, R.layout.activity_feedback_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityFeedbackResultBinding>inflateInternal(inflater, R.layout.activity_feedback_result, null, false, component);
  }

  public static ActivityFeedbackResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFeedbackResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding class to create for the view, and the result
    // is cast down from ViewDataBinding.
    return (ActivityFeedbackResultBinding)bind(component, view, R.layout.activity_feedback_result);
  }
}
