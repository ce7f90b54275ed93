/*
 * Declares the binding for the item_coupon layout. The constructor stores twenty-seven views as
 * final, non-null fields, so callers reach each part of the card as a field rather than by id
 * lookup. The static inflate overloads create a new view tree from the layout, and the bind
 * overloads wrap an existing one. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work through
 * ViewDataBinding.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.other.R;

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponExplain;

  @NonNull
  public final TextView couponsName;

  @NonNull
  public final TextView couponsRuleExplain;

  @NonNull
  public final TextView couponsValue;

  /**
   * line is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCouponExplainToggle;

  @NonNull
  public final LinearLayout llCouponsValue;

  /**
   * llDetailExpand is a NestedScrollView, not a LinearLayout like most ll-prefixed fields, so code
   * that casts it or adds children must use the scroll view type.
   */
  @NonNull
  public final NestedScrollView llDetailExpand;

  @NonNull
  public final LinearLayout llDetailExpandContent;

  @NonNull
  public final LinearLayout llExposure;

  @NonNull
  public final LinearLayout llLeftValuePanel;

  /**
   * llRightPanel is a RelativeLayout despite its ll prefix.
   */
  @NonNull
  public final RelativeLayout llRightPanel;

  @NonNull
  public final TextView rmbSymbol;

  @NonNull
  public final TextView scopeGameNames;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final TextView tvCouponId;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvTimesUnit;

  @NonNull
  public final TextView tvUseRange;

  @NonNull
  public final TextView tvUseRule;

  @NonNull
  public final TextView tvUseScope;

  @NonNull
  public final TextView usableValue;

  @NonNull
  public final TextView useEndTime;

  @NonNull
  public final TextView useText;

  /**
   * vDetailExpandMask is a plain View, like line.
   */
  @NonNull
  public final View vDetailExpandMask;

  /**
   * Views arrive in the same order as the fields are declared, and the subclass must pass each one
   * in that order. Two adjacent TextView parameters swapped would still compile but send text to
   * the wrong view. _localFieldCount is the number of observed fields and goes straight to
   * ViewDataBinding.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponExplain,
      TextView couponsName,
      TextView couponsRuleExplain,
      TextView couponsValue,
      View line,
      LinearLayout llCard,
      LinearLayout llCouponExplainToggle,
      LinearLayout llCouponsValue,
      NestedScrollView llDetailExpand,
      LinearLayout llDetailExpandContent,
      LinearLayout llExposure,
      LinearLayout llLeftValuePanel,
      RelativeLayout llRightPanel,
      TextView rmbSymbol,
      TextView scopeGameNames,
      ImageView tagImg,
      TextView tvCouponId,
      TextView tvCouponType,
      TextView tvDiscounts,
      TextView tvTimesUnit,
      TextView tvUseRange,
      TextView tvUseRule,
      TextView tvUseScope,
      TextView usableValue,
      TextView useEndTime,
      TextView useText,
      View vDetailExpandMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponExplain = couponExplain;
    this.couponsName = couponsName;
    this.couponsRuleExplain = couponsRuleExplain;
    this.couponsValue = couponsValue;
    this.line = line;
    this.llCard = llCard;
    this.llCouponExplainToggle = llCouponExplainToggle;
    this.llCouponsValue = llCouponsValue;
    this.llDetailExpand = llDetailExpand;
    this.llDetailExpandContent = llDetailExpandContent;
    this.llExposure = llExposure;
    this.llLeftValuePanel = llLeftValuePanel;
    this.llRightPanel = llRightPanel;
    this.rmbSymbol = rmbSymbol;
    this.scopeGameNames = scopeGameNames;
    this.tagImg = tagImg;
    this.tvCouponId = tvCouponId;
    this.tvCouponType = tvCouponType;
    this.tvDiscounts = tvDiscounts;
    this.tvTimesUnit = tvTimesUnit;
    this.tvUseRange = tvUseRange;
    this.tvUseRule = tvUseRule;
    this.tvUseScope = tvUseScope;
    this.usableValue = usableValue;
    this.useEndTime = useEndTime;
    this.useText = useText;
    this.vDetailExpandMask = vDetailExpandMask;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_coupon and returns the binding created for its root;
    // the type argument fixes the return type without a cast.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no layout parameters until it is added
    // to a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_coupon tree, since the layout id passed here selects the
    // binding that is built.
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
