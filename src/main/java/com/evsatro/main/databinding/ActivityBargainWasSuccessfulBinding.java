/*
 * Holds typed references to the views of the activity_bargain_was_successful layout. It offers
 * static factories that either inflate that layout or attach to an already inflated view. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and bind goes
 * through ViewDataBinding.bind. The default overloads pass DataBindingUtil.getDefaultComponent(),
 * and the deprecated overloads let the caller supply the component.
 */
package com.evsatro.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsatro.main.R;
import com.evsatro.res.textView.MediumFontTextView;

public abstract class ActivityBargainWasSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSuccessfulPolylines;

  @NonNull
  public final ImageView ivSuccessfulTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MediumFontTextView tvBargainPrice;

  @NonNull
  public final MediumFontTextView tvBuyNow;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvColon2;

  @NonNull
  public final AppCompatTextView tvCouponAmount;

  @NonNull
  public final TextView tvFailureTip;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final MediumFontTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWhen;

  /**
   * A subclass must pass the views in exactly this parameter order, because each argument is
   * stored by position into the matching field.
   */
  protected ActivityBargainWasSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl2, ImageView imageView, ImageView ivCancel,
      ImageView ivSuccessfulPolylines, ImageView ivSuccessfulTitle, LinearLayout llTitle,
      MediumFontTextView tvBargainPrice, MediumFontTextView tvBuyNow, TextView tvColon,
      TextView tvColon2, AppCompatTextView tvCouponAmount, TextView tvFailureTip,
      TextView tvPoints, TextView tvPrice, TextView tvSeconds, MediumFontTextView tvTitle,
      AppCompatTextView tvWhen) {
    // The local field count goes to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl2 = cl2;
    this.imageView = imageView;
    this.ivCancel = ivCancel;
    this.ivSuccessfulPolylines = ivSuccessfulPolylines;
    this.ivSuccessfulTitle = ivSuccessfulTitle;
    this.llTitle = llTitle;
    this.tvBargainPrice = tvBargainPrice;
    this.tvBuyNow = tvBuyNow;
    this.tvColon = tvColon;
    this.tvColon2 = tvColon2;
    this.tvCouponAmount = tvCouponAmount;
    this.tvFailureTip = tvFailureTip;
    this.tvPoints = tvPoints;
    this.tvPrice = tvPrice;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
    this.tvWhen = tvWhen;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityBargainWasSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBargainWasSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties this binding to one XML layout, so renaming or removing the layout
    // breaks every factory here.
    return ViewDataBinding.<ActivityBargainWasSuccessfulBinding>inflateInternal(inflater, R.layout.activity_bargain_was_successful, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBargainWasSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBargainWasSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityBargainWasSuccessfulBinding>inflateInternal(inflater, R.layout.activity_bargain_was_successful, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated, and the result is cast to this type. The view
   * must come from activity_bargain_was_successful.
   */
  public static ActivityBargainWasSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBargainWasSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBargainWasSuccessfulBinding)bind(component, view, R.layout.activity_bargain_was_successful);
  }
}
