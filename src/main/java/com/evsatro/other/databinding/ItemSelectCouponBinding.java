/*
 * Abstract data-binding class for the item_select_coupon layout, with final references to fourteen
 * views and a bindable CouponListItemViewModel slot. Unlike ItemNotUseSelectCouponBinding, it has
 * no llCard or tvNotCanBeUse. The static inflate and bind factories pass
 * R.layout.item_select_coupon to ViewDataBinding, and the protected constructor fills the fields
 * from the views a concrete subclass supplies.
 */
package com.evsatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.other.R;
import com.evsatro.other.ui.activity.coupon.CouponListItemViewModel;

public abstract class ItemSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView couponCheck;

  @NonNull
  public final TextView couponExplain;

  @NonNull
  public final ShapeableImageView couponImg;

  @NonNull
  public final TextView couponsIntroduce;

  @NonNull
  public final ImageView couponsLabel;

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
  public final TextView scopeGameNames;

  @NonNull
  public final RelativeLayout seizeRela;

  @NonNull
  public final RelativeLayout selectLinear;

  @NonNull
  public final TextView useEndTime;

  /**
   * Holds whatever a subclass's setViewModel stores; null until then.
   */
  @Bindable
  protected CouponListItemViewModel mViewModel;

  /**
   * Parameters come in field order, and subclasses must keep that order: several share a type, so
   * a swap would compile and still wire the wrong views.
   */
  protected ItemSelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView couponCheck, TextView couponExplain, ShapeableImageView couponImg,
      TextView couponsIntroduce, ImageView couponsLabel, TextView couponsName,
      TextView couponsRuleExplain, TextView couponsValue, RelativeLayout itemRela,
      LinearLayout priceLinear, TextView scopeGameNames, RelativeLayout seizeRela,
      RelativeLayout selectLinear, TextView useEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCheck = couponCheck;
    this.couponExplain = couponExplain;
    this.couponImg = couponImg;
    this.couponsIntroduce = couponsIntroduce;
    this.couponsLabel = couponsLabel;
    this.couponsName = couponsName;
    this.couponsRuleExplain = couponsRuleExplain;
    this.couponsValue = couponsValue;
    this.itemRela = itemRela;
    this.priceLinear = priceLinear;
    this.scopeGameNames = scopeGameNames;
    this.seizeRela = seizeRela;
    this.selectLinear = selectLinear;
    this.useEndTime = useEndTime;
  }

  /**
   * The implementing subclass decides whether storing a model triggers any view update.
   */
  public abstract void setViewModel(@Nullable CouponListItemViewModel viewModel);

  @Nullable
  public CouponListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default DataBindingComponent from DataBindingUtil, which is null unless
    // one was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout against parent, attaching only when asked, and returns the binding for
    // the root.
    return ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, R.layout.item_select_coupon, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give no layout params from a parent and no attachment.
    return ViewDataBinding.<ItemSelectCouponBinding>inflateInternal(inflater, R.layout.item_select_coupon, null, false, component);
  }

  public static ItemSelectCouponBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view, and the result is cast to this type, so
    // view must come from item_select_coupon.
    return (ItemSelectCouponBinding)bind(component, view, R.layout.item_select_coupon);
  }
}
