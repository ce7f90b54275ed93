/*
 * Declares typed fields for the twelve views of the item_modify_the_price_header layout, together
 * with static inflate and bind methods for that layout. The plain overloads add DataBindingUtil's
 * default component and forward to deprecated overloads, which pass
 * R.layout.item_modify_the_price_header to ViewDataBinding so the library returns the concrete
 * binding. Subclasses look up the views and hand them to the constructor, which stores each one
 * once in a final field. The root view has no field here; a subclass may keep its own reference to
 * it.
 */
package com.evsatro.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.msg.R;

public abstract class ItemModifyThePriceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMerchantDiscountAmount;

  @NonNull
  public final LinearLayoutCompat llNoCoupons;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvCompensation;

  @NonNull
  public final TextView tvCompensationPaid;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvMerchantDiscountAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReimbursementFees;

  @NonNull
  public final TextView tvTheNumberPriceHasBeenPaid;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUseACoupon;

  /**
   * Each view parameter lands in the field at the same position, so callers must keep this order.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemModifyThePriceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMerchantDiscountAmount,
      LinearLayoutCompat llNoCoupons, TextView textView16, TextView tvCompensation,
      TextView tvCompensationPaid, TextView tvCoupon, TextView tvMerchantDiscountAmount,
      TextView tvPrice, TextView tvReimbursementFees, TextView tvTheNumberPriceHasBeenPaid,
      TextView tvTotalPrice, TextView tvUseACoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMerchantDiscountAmount = clMerchantDiscountAmount;
    this.llNoCoupons = llNoCoupons;
    this.textView16 = textView16;
    this.tvCompensation = tvCompensation;
    this.tvCompensationPaid = tvCompensationPaid;
    this.tvCoupon = tvCoupon;
    this.tvMerchantDiscountAmount = tvMerchantDiscountAmount;
    this.tvPrice = tvPrice;
    this.tvReimbursementFees = tvReimbursementFees;
    this.tvTheNumberPriceHasBeenPaid = tvTheNumberPriceHasBeenPaid;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUseACoupon = tvUseACoupon;
  }

  @NonNull
  public static ItemModifyThePriceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the result matches calling the four-argument form with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModifyThePriceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. The layout ID tells the library
    // which binding class to create.
    return ViewDataBinding.<ItemModifyThePriceHeaderBinding>inflateInternal(inflater, R.layout.item_modify_the_price_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModifyThePriceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModifyThePriceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemModifyThePriceHeaderBinding>inflateInternal(inflater, R.layout.item_modify_the_price_header, null, false, component);
  }

  @NonNull
  public static ItemModifyThePriceHeaderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModifyThePriceHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the base type, so the cast narrows it to this binding.
    return (ItemModifyThePriceHeaderBinding)bind(component, view, R.layout.item_modify_the_price_header);
  }
}
