/*
 * Abstract base for the item_punch layout. It exposes six views — a background ConstraintLayout,
 * three ImageViews, the day TextView and a covering View — and has no view model. Its inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which ask ViewDataBinding to inflate or bind R.layout.item_punch. Callers then set
 * the views directly through the public fields.
 */
package com.evsatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.user.R;

public abstract class ItemPunchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBg;

  @NonNull
  public final android.widget.ImageView ivPunchInSuccessfully;

  @NonNull
  public final android.widget.ImageView ivRollPacks;

  @NonNull
  public final android.widget.ImageView ivToBeClockedIn;

  @NonNull
  public final android.widget.TextView tvDay;

  @NonNull
  public final android.view.View viewCover;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount is 0 there, since nothing
   * is observed.
   */
  protected ItemPunchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clBg, android.widget.ImageView ivPunchInSuccessfully, android.widget.ImageView ivRollPacks, android.widget.ImageView ivToBeClockedIn, android.widget.TextView tvDay, android.view.View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivPunchInSuccessfully = ivPunchInSuccessfully;
    this.ivRollPacks = ivRollPacks;
    this.ivToBeClockedIn = ivToBeClockedIn;
    this.tvDay = tvDay;
    this.viewCover = viewCover;
  }

  @NonNull
  public static ItemPunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemPunchBinding>inflateInternal(inflater, R.layout.item_punch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned view carries no layout parameters from a container.
    return ViewDataBinding.<ItemPunchBinding>inflateInternal(inflater, R.layout.item_punch, null, false, component);
  }

  public static ItemPunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be an item_punch root.
    return (ItemPunchBinding)bind(component, view, R.layout.item_punch);
  }
}
