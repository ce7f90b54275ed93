/*
 * Gives typed access to the fifteen named views of the item_select_exposure_coupon layout,
 * together with a bindable CouponListItemViewModel, and creates instances through static
 * factories. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin passes the
 * layout id to ViewDataBinding, through inflateInternal for new views or bind for a view that is
 * already inflated. setViewModel is abstract, so a subclass decides what is stored in mViewModel,
 * and getViewModel reads that field back.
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

public abstract class ItemSelectExposureCouponBinding extends ViewDataBinding {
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
  public final TextView tvNotCanBeUse;

  @NonNull
  public final TextView useEndTime;

  @Bindable
  protected CouponListItemViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated tree and stores each one
   * unchanged; _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected ItemSelectExposureCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView couponCheck, TextView couponExplain, ShapeableImageView couponImg,
      TextView couponsIntroduce, ImageView couponsLabel, TextView couponsName,
      TextView couponsRuleExplain, TextView couponsValue, RelativeLayout itemRela,
      LinearLayout priceLinear, TextView scopeGameNames, RelativeLayout seizeRela,
      RelativeLayout selectLinear, TextView tvNotCanBeUse, TextView useEndTime) {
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
    this.tvNotCanBeUse = tvNotCanBeUse;
    this.useEndTime = useEndTime;
  }

  /**
   * Implemented by the concrete binding, which decides what getViewModel later returns.
   */
  public abstract void setViewModel(@Nullable CouponListItemViewModel viewModel);

  @Nullable
  public CouponListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectExposureCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal uses the parent to build layout params for the root, and with attachToRoot
    // true it also adds the new root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectExposureCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectExposureCouponBinding>inflateInternal(inflater, R.layout.item_select_exposure_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectExposureCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectExposureCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectExposureCouponBinding>inflateInternal(inflater, R.layout.item_select_exposure_coupon, null, false, component);
  }

  public static ItemSelectExposureCouponBinding bind(@NonNull View view) {
    // The view must be the root of an item_select_exposure_coupon layout, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectExposureCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for the layout id to this type.
    return (ItemSelectExposureCouponBinding)bind(component, view, R.layout.item_select_exposure_coupon);
  }
}
