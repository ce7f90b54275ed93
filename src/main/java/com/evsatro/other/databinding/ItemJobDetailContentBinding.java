/*
 * Declares the binding type for the item_job_detail_content layout: one public TextView,
 * contentText, and one bindable InviteJobDetailIContentViewModel. The static inflate methods build
 * a fresh tree from that layout and bind wraps an existing one, each through ViewDataBinding with
 * R.layout.item_job_detail_content. setViewModel is abstract here, so storing the view model and
 * scheduling view updates fall to a subclass, while getViewModel only returns what was stored.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;
import com.evsatro.other.ui.activity.invitejob.InviteJobDetailIContentViewModel;

public abstract class ItemJobDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected InviteJobDetailIContentViewModel mViewModel;

  protected ItemJobDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the text view is fixed at construction for the binding's lifetime.
    this.contentText = contentText;
  }

  public abstract void setViewModel(@Nullable InviteJobDetailIContentViewModel viewModel);

  @Nullable
  public InviteJobDetailIContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemJobDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemJobDetailContentBinding>inflateInternal(inflater, R.layout.item_job_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJobDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJobDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ItemJobDetailContentBinding>inflateInternal(inflater, R.layout.item_job_detail_content, null, false, component);
  }

  public static ItemJobDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJobDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_job_detail_content tree.
    return (ItemJobDetailContentBinding)bind(component, view, R.layout.item_job_detail_content);
  }
}
