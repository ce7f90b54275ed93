/*
 * Typed access to the seventeen views of the marketing-plan coupon layout, plus a
 * MarketingPlanCouponViewModel slot. Callers get an instance through inflate or bind. Both resolve
 * R.layout.activity_marketing_plan_coupon through ViewDataBinding and return the generated
 * subclass. That subclass passes every view to the protected constructor in slot order, after
 * which the final fields never change. The view model is only stored and read back here, and this
 * class derives no view content from it.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.main.ui.activity.marketingplan.MarketingPlanCouponViewModel;
import com.evsatro.res.textView.AmountTextView;

/**
 * Data binding for R.layout.activity_marketing_plan_coupon: the coupon popup (background, animation, packet, coupon texts, countdown, goods card, action).
 */
public abstract class ActivityMarketingPlanCouponBinding extends ViewDataBinding {
  /**
   * Root of the layout, taken from slot 0, which mapBindings fills with the inflated root rather
   * than by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This field and the next two are typed as plain View, so only View methods can be called on
   * them without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewAnimationBg;

  @NonNull
  public final View viewAnimation;

  @NonNull
  public final ImageView ivPacket;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCouponTitle;

  /**
   * Typed as AmountTextView rather than TextView, so that class's own methods can be called on it
   * directly.
   */
  @NonNull
  public final AmountTextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponAmountDesc;

  @NonNull
  public final TextView tvCouponUsageRange;

  @NonNull
  public final TextView tvTimeLeft;

  /**
   * A second ConstraintLayout. Unlike clRoot, it is found by its id, in slot 11.
   */
  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvGoodsSampleInfo;

  @NonNull
  public final TextView tvGoodsDiscountPrice;

  @NonNull
  public final TextView tvCouponAction;

  /**
   * Null until setViewModel runs on the subclass, and getViewModel returns it unchanged.
   */
  @Bindable
  protected MarketingPlanCouponViewModel mViewModel;

  /**
   * Parameter order must match the slot order the subclass casts from. Swapping two same-typed
   * arguments, such as two TextViews, would still compile but would wire the wrong views to the
   * fields.
   */
  protected ActivityMarketingPlanCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, View viewBg, View viewAnimationBg, View viewAnimation, ImageView ivPacket, ImageView ivClose, TextView tvCouponTitle, AmountTextView tvCouponAmount, TextView tvCouponAmountDesc, TextView tvCouponUsageRange, TextView tvTimeLeft, ConstraintLayout clGoods, ImageView ivGoodsIcon, TextView tvGoodsTitle, TextView tvGoodsSampleInfo, TextView tvGoodsDiscountPrice, TextView tvCouponAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.viewBg = viewBg;
    this.viewAnimationBg = viewAnimationBg;
    this.viewAnimation = viewAnimation;
    this.ivPacket = ivPacket;
    this.ivClose = ivClose;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponAmountDesc = tvCouponAmountDesc;
    this.tvCouponUsageRange = tvCouponUsageRange;
    this.tvTimeLeft = tvTimeLeft;
    this.clGoods = clGoods;
    this.ivGoodsIcon = ivGoodsIcon;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvGoodsSampleInfo = tvGoodsSampleInfo;
    this.tvGoodsDiscountPrice = tvGoodsDiscountPrice;
    this.tvCouponAction = tvCouponAction;
  }

  public abstract void setViewModel(@Nullable MarketingPlanCouponViewModel viewModel);

  @Nullable
  public MarketingPlanCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMarketingPlanCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingPlanCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingPlanCouponBinding>inflateInternal(inflater, R.layout.activity_marketing_plan_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketingPlanCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketingPlanCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root comes back unattached and without parent layout params.
    return ViewDataBinding.<ActivityMarketingPlanCouponBinding>inflateInternal(inflater, R.layout.activity_marketing_plan_coupon, null, false, component);
  }

  public static ActivityMarketingPlanCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingPlanCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding, and the cast assumes view is the root of an
    // inflated activity_marketing_plan_coupon.
    return (ActivityMarketingPlanCouponBinding)bind(component, view, R.layout.activity_marketing_plan_coupon);
  }
}
