/*
 * Abstract binding for R.layout.activity_problem_feedback. It exposes three text views, a title
 * bar, a clickable RelativeLayout and a RecyclerView, and it holds a ProblemFeedbackViewModel that
 * subclasses assign. The inflate overloads reduce to inflateInternal and the bind overloads to
 * ViewDataBinding.bind, each keyed by the layout id. The view fields are final and set once; only
 * the view model can change later, through the abstract setter.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.feedback.ProblemFeedbackViewModel;
import com.evsatro.res.bar.TitleBar;

public abstract class ActivityProblemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView businessTypeTv;

  @NonNull
  public final TitleBar complaintCsBar;

  @NonNull
  public final TextView linkedGamesTv;

  @NonNull
  public final RelativeLayout problemFeedbackBtn;

  @NonNull
  public final TextView questionTypeTv;

  @NonNull
  public final RecyclerView rcIdentity;

  @Bindable
  protected ProblemFeedbackViewModel mViewModel;

  /**
   * Stores the six views the subclass cast from its slot array; the first three arguments go
   * straight to the ViewDataBinding constructor.
   */
  protected ActivityProblemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView businessTypeTv,
      TitleBar complaintCsBar,
      TextView linkedGamesTv,
      RelativeLayout problemFeedbackBtn,
      TextView questionTypeTv,
      RecyclerView rcIdentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessTypeTv = businessTypeTv;
    this.complaintCsBar = complaintCsBar;
    this.linkedGamesTv = linkedGamesTv;
    this.problemFeedbackBtn = problemFeedbackBtn;
    this.questionTypeTv = questionTypeTv;
    this.rcIdentity = rcIdentity;
  }

  /**
   * Subclasses decide what a new view model triggers, such as marking bits dirty and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ProblemFeedbackViewModel viewModel);

  @Nullable
  public ProblemFeedbackViewModel getViewModel() {
    // Returns whatever was last set, or null before any view model is assigned.
    return mViewModel;
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null only if attachToRoot is false; otherwise the tree is added to it.
    return ViewDataBinding.<ActivityProblemFeedbackBinding>inflateInternal(inflater, R.layout.activity_problem_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityProblemFeedbackBinding>inflateInternal(inflater, R.layout.activity_problem_feedback, null, false, component);
  }

  public static ActivityProblemFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the matching implementation; the cast fails for a view
    // from any other layout.
    return (ActivityProblemFeedbackBinding)bind(component, view, R.layout.activity_problem_feedback);
  }
}
