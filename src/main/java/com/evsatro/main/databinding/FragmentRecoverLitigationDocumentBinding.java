/*
 * Declares the binding contract for the litigation document layout: a public handle to its
 * NestedScrollView, a bindable view model slot and static factories. Every inflate and bind
 * overload goes through DataBindingUtil's default component into ViewDataBinding with the layout
 * fragment__recover_litigation_document, so callers get a working subclass without naming it. The
 * abstract setViewModel is the one step a subclass must supply.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.recovery.fragment.LitigationDocumentViewModel;

public abstract class FragmentRecoverLitigationDocumentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView litiScrollview;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a view
   * model is supplied.
   */
  @Bindable
  protected LitigationDocumentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens on; the Impl passes 1,
   * for the document item list.
   */
  protected FragmentRecoverLitigationDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView litiScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.litiScrollview = litiScrollview;
  }

  public abstract void setViewModel(@Nullable LitigationDocumentViewModel viewModel);

  @Nullable
  public LitigationDocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecoverLitigationDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverLitigationDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoverLitigationDocumentBinding>inflateInternal(inflater, R.layout.fragment__recover_litigation_document, null, false, component);
  }

  @NonNull
  public static FragmentRecoverLitigationDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout params are built for that container, and attachToParent
    // true also adds the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverLitigationDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoverLitigationDocumentBinding>inflateInternal(inflater, R.layout.fragment__recover_litigation_document, parent, attachToParent, component);
  }

  public static FragmentRecoverLitigationDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoverLitigationDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from this same layout; the cast fails otherwise.
    return (FragmentRecoverLitigationDocumentBinding)bind(component, view, R.layout.fragment__recover_litigation_document);
  }
}
