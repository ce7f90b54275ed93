/*
 * Gives typed access to the single TextView of item_evaluation_tag. The layout declares no bound
 * variables, so the class only stores that view reference. The static inflate and bind overloads
 * pass this layout's resource id to ViewDataBinding, and those without a component argument supply
 * DataBindingUtil's default component.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public abstract class ItemEvaluationTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEvaluationTag;

  /**
   * _localFieldCount is how many observables the subclass watches; the implementation for this
   * layout passes 0.
   */
  protected ItemEvaluationTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEvaluationTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEvaluationTag = tvEvaluationTag;
  }

  @NonNull
  public static ItemEvaluationTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluationTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed on even when attachToRoot is false, so the layout's root view gets layout
    // params suited to that parent.
    return ViewDataBinding.<ItemEvaluationTagBinding>inflateInternal(inflater, R.layout.item_evaluation_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvaluationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view starts detached, and its root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ItemEvaluationTagBinding>inflateInternal(inflater, R.layout.item_evaluation_tag, null, false, component);
  }

  @NonNull
  public static ItemEvaluationTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluationTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_evaluation_tag.
    return (ItemEvaluationTagBinding)bind(component, view, R.layout.item_evaluation_tag);
  }
}
