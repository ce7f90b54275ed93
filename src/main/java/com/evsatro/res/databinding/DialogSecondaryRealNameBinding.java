/*
 * Holds typed references to the views of the dialog_secondary_real_name layout: an ImageView, a
 * RecyclerView and two TextViews, exposed as final fields set once by the protected constructor.
 * Instances come from the static inflate overloads, which create the tree from the layout
 * resource, or from bind, which wraps an existing one. Both paths go through ViewDataBinding with
 * this layout's id and use DataBindingUtil's default component when none is supplied.
 */
package com.evsatro.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.res.R;

public abstract class DialogSecondaryRealNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rcAddImg;

  @NonNull
  public final TextView tvProvideInformation;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass views in field order. ivCancel and rcAddImg differ in type, but the two
   * TextViews could be swapped without a compile error.
   */
  protected DialogSecondaryRealNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, RecyclerView rcAddImg, TextView tvProvideInformation,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rcAddImg = rcAddImg;
    this.tvProvideInformation = tvProvideInformation;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSecondaryRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecondaryRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<DialogSecondaryRealNameBinding>inflateInternal(inflater, R.layout.dialog_secondary_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecondaryRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecondaryRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSecondaryRealNameBinding>inflateInternal(inflater, R.layout.dialog_secondary_real_name, null, false, component);
  }

  public static DialogSecondaryRealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for this layout's id and casts it to this type, so the view is expected
   * to be that layout's root.
   */
  @Deprecated
  public static DialogSecondaryRealNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSecondaryRealNameBinding)bind(component, view, R.layout.dialog_secondary_real_name);
  }
}
