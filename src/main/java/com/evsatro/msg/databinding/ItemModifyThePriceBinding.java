/*
 * Declares typed fields for fifteen views of the item_modify_the_price layout, together with
 * static methods that inflate or bind that layout through the data binding library. Each overload
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * matching deprecated overload. That overload hands the layout ID to ViewDataBinding, which
 * creates the concrete binding for the layout. The constructor only stores views that a subclass
 * has already found, so the fields are final and set once.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.msg.R;

public abstract class ItemModifyThePriceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView couponCheck;

  @NonNull
  public final TextView couponExplain;

  @NonNull
  public final ShapeableImageView couponImg;

  @NonNull
  public final TextView couponsIntroduce;

  @NonNull
  public final TextView couponsName;

  @NonNull
  public final TextView couponsRuleExplain;

  @NonNull
  public final TextView couponsValue;

  @NonNull
  public final RelativeLayout itemRela;

  @NonNull
  public final LinearLayout priceLinear;

  @NonNull
  public final TextView rmbSymbol;

  @NonNull
  public final TextView scopeGameNames;

  @NonNull
  public final RelativeLayout seizeRela;

  @NonNull
  public final RelativeLayout selectLinear;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView useEndTime;

  /**
   * Views must be passed in exactly this parameter order, since each one is stored into the field
   * at the same position. _localFieldCount is handed straight to the ViewDataBinding constructor.
   */
  protected ItemModifyThePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView couponCheck, TextView couponExplain, ShapeableImageView couponImg,
      TextView couponsIntroduce, TextView couponsName, TextView couponsRuleExplain,
      TextView couponsValue, RelativeLayout itemRela, LinearLayout priceLinear, TextView rmbSymbol,
      TextView scopeGameNames, RelativeLayout seizeRela, RelativeLayout selectLinear,
      TextView tvDiscounts, TextView useEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCheck = couponCheck;
    this.couponExplain = couponExplain;
    this.couponImg = couponImg;
    this.couponsIntroduce = couponsIntroduce;
    this.couponsName = couponsName;
    this.couponsRuleExplain = couponsRuleExplain;
    this.couponsValue = couponsValue;
    this.itemRela = itemRela;
    this.priceLinear = priceLinear;
    this.rmbSymbol = rmbSymbol;
    this.scopeGameNames = scopeGameNames;
    this.seizeRela = seizeRela;
    this.selectLinear = selectLinear;
    this.tvDiscounts = tvDiscounts;
    this.useEndTime = useEndTime;
  }

  @NonNull
  public static ItemModifyThePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component so callers need not pass one; the result is the
    // same as calling the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModifyThePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding that the library creates for this layout ID.
    return ViewDataBinding.<ItemModifyThePriceBinding>inflateInternal(inflater, R.layout.item_modify_the_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModifyThePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModifyThePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without a parent's
    // layout params.
    return ViewDataBinding.<ItemModifyThePriceBinding>inflateInternal(inflater, R.layout.item_modify_the_price, null, false, component);
  }

  @NonNull
  public static ItemModifyThePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModifyThePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(component, view, layoutId) is declared to return a general
    // ViewDataBinding, so the result is cast to this type.
    return (ItemModifyThePriceBinding)bind(component, view, R.layout.item_modify_the_price);
  }
}
