/*
 * Abstract binding for R.layout.item_denomination, holding clBg, ivBackorder, tvActual and
 * tvAmount as public final fields. Callers create it through inflate or bind. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin,
 * which uses the layout id so ViewDataBinding can build or find the binding.
 */
package com.evsatro.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evsatro.recharge.R;

public abstract class ItemDenominationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivBackorder;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvAmount;

  /**
   * Parameter order fixes which view lands in which field, so it must match the order in which the
   * subclass passes its bindings slots.
   */
  protected ItemDenominationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBg, ImageView ivBackorder, TextView tvActual, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.ivBackorder = ivBackorder;
    this.tvActual = tvActual;
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated item is added to root as a child; when false, root
    // only lends its layout parameters.
    return ViewDataBinding.<ItemDenominationBinding>inflateInternal(inflater, R.layout.item_denomination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemDenominationBinding>inflateInternal(inflater, R.layout.item_denomination, null, false, component);
  }

  public static ItemDenominationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDenominationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_denomination; the cast relies on
    // that.
    return (ItemDenominationBinding)bind(component, view, R.layout.item_denomination);
  }
}
