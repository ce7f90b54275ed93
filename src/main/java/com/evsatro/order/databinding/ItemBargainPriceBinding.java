/*
 * Declares the data-binding holder for item_bargain_price: six public view references plus static
 * factories. A subclass supplies the views through the protected constructor. Each factory without
 * a component argument forwards to its component-taking twin, passing
 * DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding's static helpers with
 * this layout's id, and the helpers decide which binding object to create.
 */
package com.evsatro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.order.R;

public abstract class ItemBargainPriceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBargainPriceIcon;

  @NonNull
  public final LinearLayoutCompat llBargainPriceContent;

  @NonNull
  public final TextView tvBargainPriceTime;

  @NonNull
  public final TextView tvBargainPriceTitle;

  @NonNull
  public final TextView tvBargainPriceValue;

  /**
   * A plain View typed as View, not a widget subclass, since the layout only needs its bounds and
   * drawing.
   */
  @NonNull
  public final View viewDashedLine;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; it is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemBargainPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBargainPriceIcon, LinearLayoutCompat llBargainPriceContent,
      TextView tvBargainPriceTime, TextView tvBargainPriceTitle, TextView tvBargainPriceValue,
      View viewDashedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBargainPriceIcon = ivBargainPriceIcon;
    this.llBargainPriceContent = llBargainPriceContent;
    this.tvBargainPriceTime = tvBargainPriceTime;
    this.tvBargainPriceTitle = tvBargainPriceTitle;
    this.tvBargainPriceValue = tvBargainPriceValue;
    this.viewDashedLine = viewDashedLine;
  }

  @NonNull
  public static ItemBargainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params. attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBargainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to build. The
    // result is returned under this type through the type argument.
    return ViewDataBinding.<ItemBargainPriceBinding>inflateInternal(inflater, R.layout.item_bargain_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBargainPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and has no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBargainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBargainPriceBinding>inflateInternal(inflater, R.layout.item_bargain_price, null, false, component);
  }

  @NonNull
  public static ItemBargainPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBargainPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding returns for item_bargain_price being an
    // ItemBargainPriceBinding.
    return (ItemBargainPriceBinding) bind(component, view, R.layout.item_bargain_price);
  }
}
