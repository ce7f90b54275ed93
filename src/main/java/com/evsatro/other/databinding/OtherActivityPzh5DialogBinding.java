/*
 * Declares the binding type for the other_activity_pzh5_dialog layout, exposing four views: the
 * FrameLayouts flContent and flContentContainer and the plain Views viewEmptyBg and viewSkeleton.
 * Nothing is bindable, so the binding serves only as typed access to these views. The static
 * inflate methods create the tree from the layout and bind wraps an existing one, both passing the
 * layout's resource id to ViewDataBinding.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class OtherActivityPzh5DialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final View viewEmptyBg;

  @NonNull
  public final View viewSkeleton;

  /**
   * The two FrameLayout parameters share a type, as do the two View parameters, so the subclass
   * must pass each pair in this order for the fields to hold the intended views.
   */
  protected OtherActivityPzh5DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      FrameLayout flContentContainer,
      View viewEmptyBg,
      View viewSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.flContentContainer = flContentContainer;
    this.viewEmptyBg = viewEmptyBg;
    this.viewSkeleton = viewSkeleton;
  }

  @NonNull
  public static OtherActivityPzh5DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherActivityPzh5DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherActivityPzh5DialogBinding>inflateInternal(inflater, R.layout.other_activity_pzh5_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OtherActivityPzh5DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherActivityPzh5DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<OtherActivityPzh5DialogBinding>inflateInternal(inflater, R.layout.other_activity_pzh5_dialog, null, false, component);
  }

  public static OtherActivityPzh5DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherActivityPzh5DialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an other_activity_pzh5_dialog tree.
    return (OtherActivityPzh5DialogBinding)bind(component, view, R.layout.other_activity_pzh5_dialog);
  }
}
