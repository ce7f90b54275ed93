/*
 * Gives typed access to a title bar and two RelativeLayout rows of the activity_complaint_feedback
 * layout. Unlike layouts with a view model, it declares no variable, so there is no setter or
 * getter. Instances come from the inflate overloads or from bind on an existing view, and the
 * subclass supplies the three views to the constructor.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityComplaintFeedbackBinding extends ViewDataBinding {
  /**
   * Non-null and set once in the constructor, like the two row fields below.
   */
  @NonNull
  public final TitleBar complaintFeedbackBar;

  @NonNull
  public final RelativeLayout complaintFeedbackComplaint;

  @NonNull
  public final RelativeLayout complaintFeedbackProblemFeedback;

  /**
   * Parameters are in field-name order, and the subclass passes its mapped views in the same
   * sequence.
   */
  protected ActivityComplaintFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar complaintFeedbackBar,
      RelativeLayout complaintFeedbackComplaint,
      RelativeLayout complaintFeedbackProblemFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complaintFeedbackBar = complaintFeedbackBar;
    this.complaintFeedbackComplaint = complaintFeedbackComplaint;
    this.complaintFeedbackProblemFeedback = complaintFeedbackProblemFeedback;
  }

  /**
   * Uses the default binding component, which may be null. Attaching to root happens only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintFeedbackBinding>inflateInternal(inflater, R.layout.activity_complaint_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintFeedbackBinding>inflateInternal(inflater, R.layout.activity_complaint_feedback, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_complaint_feedback and casts the generic result to
   * this type.
   */
  public static ActivityComplaintFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityComplaintFeedbackBinding)bind(component, view, R.layout.activity_complaint_feedback);
  }
}
