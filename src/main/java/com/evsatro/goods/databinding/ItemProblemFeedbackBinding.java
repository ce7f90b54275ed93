/*
 * Base binding for the item_problem_feedback layout that exposes its one TextView as
 * tvProblemFeedback. The inflate overloads without a component resolve
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which inflate
 * R.layout.item_problem_feedback through inflateInternal. The bind overloads do the same for a
 * view that already exists.
 */
package com.evsatro.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.goods.R;

public abstract class ItemProblemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvProblemFeedback;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. tvProblemFeedback arrives from the
   * subclass's view lookup, and the final field fixes it for the binding's lifetime.
   */
  protected ItemProblemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvProblemFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProblemFeedback = tvProblemFeedback;
  }

  @NonNull
  public static ItemProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProblemFeedbackBinding>inflateInternal(inflater, R.layout.item_problem_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProblemFeedbackBinding>inflateInternal(inflater, R.layout.item_problem_feedback, null, false, component);
  }

  public static ItemProblemFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the item_problem_feedback layout id and casts the
    // result to this type.
    return (ItemProblemFeedbackBinding)bind(component, view, R.layout.item_problem_feedback);
  }
}
