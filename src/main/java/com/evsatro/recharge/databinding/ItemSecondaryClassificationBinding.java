/*
 * Typed handle for the secondary classification item layout, holding its background
 * ConstraintLayout and name TextView. The static inflate and bind overloads build it from a
 * LayoutInflater or from an existing view. The shorter overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those pass this layout's resource id to the base
 * class. A concrete subclass maps the inflated views and hands the two references to the protected
 * constructor.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.recharge.R;

public abstract class ItemSecondaryClassificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; this constructor only
   * stores the two view references it is given.
   */
  protected ItemSecondaryClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSecondaryClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecondaryClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root view has not yet been added to it.
    return ViewDataBinding.<ItemSecondaryClassificationBinding>inflateInternal(inflater, R.layout.item_secondary_classification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSecondaryClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecondaryClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<ItemSecondaryClassificationBinding>inflateInternal(inflater, R.layout.item_secondary_classification, null, false, component);
  }

  public static ItemSecondaryClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSecondaryClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id; the cast relies on the view having been inflated
    // from this same layout.
    return (ItemSecondaryClassificationBinding)bind(component, view, R.layout.item_secondary_classification);
  }
}
